/*
 * Shows nearby places as a plain ListView and opens the map application for the tapped place. The
 * adapter is not made by the fragment itself: whoever creates the fragment must call setContext
 * before onCreateView, or the list gets a null adapter. The same adapter is reachable through
 * getPlacesListItemAdapter, so places can be added to it whether or not the view exists yet.
 */
package com.apps.jainjinvaani;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.apps.jainjinvaani.framework.PlacesListItemAdapter;
import com.apps.jainjinvaani.framework.map.Place;
import com.apps.jainjinvaani.utils.Util;

import java.util.ArrayList;

/**
 * The list tab of the nearby temples screen. Its adapter exists from setContext on, so places that
 * arrive before the view is made are kept.
 */
public class PlacesInListFragment extends Fragment {

	private PlacesListItemAdapter placesListItemAdapter;

	public PlacesInListFragment() {
	}

	/**
	 * Each call makes a new, empty adapter. A list view made earlier keeps the old adapter, so
	 * calling this a second time after the view exists detaches the two.
	 */
	public void setContext(final Context context) {
		placesListItemAdapter = new PlacesListItemAdapter(context,
				R.layout.places_list_item_view, R.layout.places_list_item_view,
				new ArrayList<Place>());
	}

	public PlacesListItemAdapter getPlacesListItemAdapter() {
		return placesListItemAdapter;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// A fresh ListView is built each time the view is made, bound to the same adapter, so rows
		// survive the view being recreated.
		final ListView listView = new ListView(getActivity());
		listView.setAdapter(placesListItemAdapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The fragment itself goes to Util together with the tapped place.
				Util.startMapApplication((Place) parent.getItemAtPosition(position),
						PlacesInListFragment.this);
			}
		});
		return listView;
	}
}
