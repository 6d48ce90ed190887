package com.google.android.gms.maps.model;

/** Stand-in for the Google Maps Android API's Marker: what its options gave. */
public final class Marker {

	private final MarkerOptions options;

	/**
	 * Getters read the options live, so changing them later changes this marker, unlike a real one
	 * added to a map.
	 */
	public Marker(final MarkerOptions options) {
		this.options = options;
	}

	public LatLng getPosition() {
		return options.position;
	}

	public String getTitle() {
		return options.title;
	}

	public String getSnippet() {
		return options.snippet;
	}
}
