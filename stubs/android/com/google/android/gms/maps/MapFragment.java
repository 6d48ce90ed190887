/*
 * Makes its GoogleMap only in onCreateView, with no Play services check.
 */
package com.google.android.gms.maps;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Stand-in for the Google Maps Android API's MapFragment, which needs the Play services app: its
 * view is a plain column of text lines that its GoogleMap fills.
 */
public class MapFragment extends Fragment {

	private GoogleMap map;

	/** The fragment's map, or null before its view is made. */
	public GoogleMap getMap() {
		return map;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final LinearLayout view = new LinearLayout(getActivity());
		view.setOrientation(LinearLayout.VERTICAL);
		map = new GoogleMap(view);
		return view;
	}
}
