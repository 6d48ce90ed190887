/*
 * Shows places as markers on a Google map and hands a tapped info window to an external map app
 * through Util.startMapApplication. The map comes from a MapFragment with id map, which
 * onViewCreated looks up in the activity's platform fragment manager. renderPlacesInMap only draws
 * after that lookup has produced a map; while googleMap is null it does nothing. Each place
 * becomes one marker, and the camera then centres on the last place added.
 */
package com.apps.jainjinvaani;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.apps.jainjinvaani.framework.map.Place;
import com.apps.jainjinvaani.framework.map.PlacesResponse;
import com.apps.jainjinvaani.utils.Util;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

@SuppressLint("NewApi")
public class PlacesInMapFragment extends Fragment implements
		GoogleMap.OnInfoWindowClickListener {

	private GoogleMap googleMap;

	public PlacesInMapFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_places_in_map,
				container, false);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		initilizeMap();
	}

	public void renderPlacesInMap(PlacesResponse placesResponse) {

		// With no map yet, nothing is drawn and the click listener is not set.
		if (googleMap != null) {
			googleMap.setMyLocationEnabled(true);
			// A null response or null results still enables the my-location layer and the
			// info-window listener below.
			if (placesResponse != null && placesResponse.getResults() != null) {
				LatLng latLng = null;
				for (Place place : placesResponse.getResults()) {
					// Coordinates are held as strings and parsed with Double.valueOf, so a
					// non-numeric value throws NumberFormatException.
					latLng = new LatLng(Double.valueOf(place.getGeometry().getLocation().getLat()), Double.valueOf(place.getGeometry().getLocation().getLng()));
					googleMap.addMarker(new MarkerOptions().title(place.getName()).snippet(place.getVicinity()).position(latLng));
				}
				// latLng ends up as the last place's position; on an empty list it stays null and
				// the camera is left where it was.
				if(latLng != null) {
					googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 13));
				}
			}
			googleMap.setOnInfoWindowClickListener(this);
		}
	}

	/**
	 * function to load map. If map is not created it will create it for you
	 * */
	@SuppressLint("NewApi")
	private void initilizeMap() {
		if (googleMap == null) {
			// The lookup uses the activity's platform fragment manager, not the support one, and
			// getMap can return null, which the next check handles.
			googleMap = ((MapFragment) getActivity().getFragmentManager()
					.findFragmentById(R.id.map)).getMap();
			// check if map is created successfully or not
			if (googleMap == null) {
				Toast.makeText(getActivity().getApplicationContext(),
						"Sorry! unable to create maps", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}

	@Override
	public void onInfoWindowClick(Marker marker) {
		LatLng latLng = marker.getPosition();
		String title = marker.getTitle();
		String vicinity = marker.getSnippet();
		
		// A new Place is built from what the marker holds: title, snippet and position; no other
		// field of the original place is carried.
		Place.Geometry geometry = new Place.Geometry();
		geometry.setLocation(new Place.Location(String.valueOf(latLng.latitude), String.valueOf(latLng.longitude)));
		Place place = new Place(title, vicinity, geometry);
		
		Util.startMapApplication(place, this);
		
	}
}
