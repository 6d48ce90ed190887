/*
 * Gson fills both fields from reply keys of the same names. results stays null if the reply has no
 * such key.
 */
package com.apps.jainjinvaani.framework.map;

import java.util.List;

/**
 * The Places nearby search's reply: its status (OK, ZERO_RESULTS, ...) and the places found.
 */
public class PlacesResponse {

	private List<Place> results;

	private String status;

	public List<Place> getResults() {
		return results;
	}

	public String getStatus() {
		return status;
	}
}
