package com.apps.jainjinvaani.framework.map;

import java.util.Comparator;

/**
 * This is a comparator that compares places by their distance from the origin
 */
public class PlacesDistanceComparator implements Comparator<Place> {

	@Override
	public int compare(Place lhs, Place rhs) {

		// Ascending order, so the place nearest the origin sorts first.
		return Float.compare(lhs.getDistanceFromOrigion(), rhs
				.getDistanceFromOrigion());
	}

}
