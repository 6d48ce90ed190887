package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps Android API's LatLng. */
public final class LatLng {

	public final double latitude;

	public final double longitude;

	public LatLng(final double latitude, final double longitude) {
		// Values are kept as given, while the real class clamps latitude to ±90 and wraps
		// longitude into [-180, 180).
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
