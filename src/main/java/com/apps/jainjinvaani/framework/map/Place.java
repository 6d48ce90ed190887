/*
 * Holds a place's name, address line and nested geometry exactly as Gson reads them. The distance
 * field is filled in later by the caller, from distanceFromOrigionInMtrs. Coordinates stay as
 * strings and become doubles only when a distance is measured.
 */
package com.apps.jainjinvaani.framework.map;

/**
 * One result of the Places web service as Gson reads it, plus its distance from the searched point.
 */
public class Place {

	private String name;

	private String vicinity;

	private Geometry geometry;

	/**
	 * This stays 0 until setDistanceFromOrigion is called.
	 */
	private float distanceFromOrigion;

	public Place(final String name, final String vicinity, final Geometry geometry) {
		this.name = name;
		this.vicinity = vicinity;
		this.geometry = geometry;
	}

	public String getName() {
		return name;
	}

	public String getVicinity() {
		return vicinity;
	}

	public Geometry getGeometry() {
		return geometry;
	}

	public float getDistanceFromOrigion() {
		return distanceFromOrigion;
	}

	public void setDistanceFromOrigion(final float distanceFromOrigion) {
		this.distanceFromOrigion = distanceFromOrigion;
	}

	/**
	 * Metres along the earth's surface from origin to this place.
	 */
	public float distanceFromOrigionInMtrs(final android.location.Location origin) {
		final float[] results = new float[1];
		// A non-numeric lat or lng throws NumberFormatException here. A missing geometry or
		// location throws NullPointerException.
		android.location.Location.distanceBetween(origin.getLatitude(), origin.getLongitude(),
				Double.valueOf(geometry.getLocation().getLat()),
				Double.valueOf(geometry.getLocation().getLng()), results);
		// distanceBetween writes the distance into results[0], so a place one kilometre away gives
		// about 1000.
		return results[0];
	}

	@Override
	public String toString() {
		return "Place [name=" + name + ", vicinity=" + vicinity + "]";
	}

	public static class Geometry {

		private Location location;

		public Location getLocation() {
			return location;
		}

		public void setLocation(final Location location) {
			this.location = location;
		}
	}

	/**
	 * Inside Place this nested type hides android.location.Location, which is why the Android
	 * class is written out in full in distanceFromOrigionInMtrs.
	 */
	public static class Location {

		private String lat;

		private String lng;

		public Location(final String lat, final String lng) {
			this.lat = lat;
			this.lng = lng;
		}

		public String getLat() {
			return lat;
		}

		public String getLng() {
			return lng;
		}
	}
}
