/*
 * Binds places to rows showing the name, the vicinity, and the distance from
 * Util.getRecentLocation in whole kilometres rounded up. A row is inflated from the
 * textViewResourceId layout when no recycled view is offered. The same list instance is kept and
 * passed to ArrayAdapter.
 */
package com.apps.jainjinvaani.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.apps.jainjinvaani.R;
import com.apps.jainjinvaani.framework.map.Place;
import com.apps.jainjinvaani.utils.Util;

import java.util.List;

/**
 * This allows Place to be used in List View
 * 
 */
public class PlacesListItemAdapter extends ArrayAdapter<Place> {
	private List<Place> places;
	private int textViewResourceId = 0;
	private LayoutInflater layoutInflater;

	public PlacesListItemAdapter(Context context, int resource,
			int textViewResourceId, List<Place> objects) {
		super(context, resource, textViewResourceId, objects);
		this.places = objects;
		this.textViewResourceId = textViewResourceId;
		// Kept so getView can inflate rows without looking the service up on each call.
		this.layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(textViewResourceId, null);
		}
		if (convertView != null && places != null
				&& places.size() > (position - 1)) {
			Place place = places.get(position);
			TextView tv = (TextView) convertView.findViewById(R.id.place_name);
			tv.setText(place.getName());
			tv = (TextView) convertView.findViewById(R.id.place_distance);
			// The distance in metres is divided by 1000 and rounded up: 1200 m gives 1.2, which
			// becomes 2.0 and is shown as ~2.0km, since Math.ceil returns a double.
			tv.setText("~"
					+ Math.ceil(place
							.distanceFromOrigionInMtrs(Util.getRecentLocation()) / 1000.0F)
					+ "km");
			tv = (TextView) convertView.findViewById(R.id.place_location);
			tv.setText(place.getVicinity());
		}
		return convertView;
	}
}
