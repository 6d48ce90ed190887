/*
 * Turns a point into a nearby search request and parses the JSON reply with Gson. It then stamps
 * each place with its distance from that point and sorts the results with
 * PlacesDistanceComparator. All state is static: the address and key are public fields read on
 * every call, so tests can redirect them before calling.
 */
package com.apps.jainjinvaani.framework.map;

import android.location.Location;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

/**
 * Asks the Places web service for Jain temples near a point.
 */
public class GooglePlacesService {

	/** Where the Places web service is; a run or test may point it at another server. */
	public static String placesServiceAddress = "https://maps.googleapis.com";

	public static String PLACES_API_KEY = "YOUR_PLACES_API_KEY";

	public static final int SEARCH_RADIUS_IN_MTRS = 10000;

	/**
	 * Returns the places found, nearest first, each with its distance from the point; null when the
	 * service can't be reached.
	 */
	public static PlacesResponse getNearbyPlaces(final double longitude, final double latitude) {
		final Location origin = new Location("");
		origin.setLatitude(latitude);
		origin.setLongitude(longitude);
		try {
			final HttpURLConnection connection = (HttpURLConnection) new URL(placesServiceAddress
					+ "/maps/api/place/nearbysearch/json?location=" + latitude + "," + longitude
					+ "&radius=" + SEARCH_RADIUS_IN_MTRS + "&keyword=jain&key=" + PLACES_API_KEY)
					.openConnection();
			// Any IOException ends in null, including the one getInputStream throws when the
			// server answers with an error status.
			try (Reader reader = new InputStreamReader(connection.getInputStream(), "UTF-8")) {
				final PlacesResponse placesResponse = new Gson().fromJson(reader, PlacesResponse.class);
				// Every place gets its distance before the sort below, which orders by that
				// distance.
				for (final Place place : placesResponse.getResults()) {
					place.setDistanceFromOrigion(place.distanceFromOrigionInMtrs(origin));
				}
				// The sort works in place on the response's own list, so the returned object
				// carries the ordered results.
				Collections.sort(placesResponse.getResults(), new PlacesDistanceComparator());
				return placesResponse;
			} finally {
				// This runs after the reader closes, whether parsing succeeded or threw.
				connection.disconnect();
			}
		} catch (final IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
