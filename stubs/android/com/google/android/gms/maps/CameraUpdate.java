/*
 * Unlike the real, opaque class, its toString gives the text this GoogleMap shows.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Google Maps Android API's CameraUpdate: a target and a zoom level. */
public final class CameraUpdate {

	private final LatLng target;

	private final float zoom;

	CameraUpdate(final LatLng target, final float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	@Override
	public String toString() {
		return target.latitude + "," + target.longitude + " zoom " + zoom;
	}
}
