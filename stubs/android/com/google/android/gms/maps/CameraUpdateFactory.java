/*
 * Needs no map initialization first, unlike the real factory.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/** Stand-in for the Google Maps Android API's CameraUpdateFactory. */
public final class CameraUpdateFactory {

	public static CameraUpdate newLatLngZoom(final LatLng latLng, final float zoom) {
		return new CameraUpdate(latLng, zoom);
	}
}
