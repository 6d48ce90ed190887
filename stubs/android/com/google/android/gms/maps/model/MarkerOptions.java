package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps Android API's MarkerOptions. */
public final class MarkerOptions {

	String title;

	String snippet;

	LatLng position;

	public MarkerOptions title(final String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions snippet(final String snippet) {
		this.snippet = snippet;
		return this;
	}

	public MarkerOptions position(final LatLng position) {
		this.position = position;
		return this;
	}
}
