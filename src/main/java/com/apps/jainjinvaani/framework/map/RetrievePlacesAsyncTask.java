package com.apps.jainjinvaani.framework.map;

import android.app.Activity;
import android.app.ProgressDialog;
import android.location.Location;
import android.os.AsyncTask;

import com.apps.jainjinvaani.TabsPagerAdapter;

import java.util.List;

public class RetrievePlacesAsyncTask extends
		AsyncTask<Location, Integer /* progress info to broadcast */, PlacesResponse /* result */> {

    Activity activity;
    private ProgressDialog progressDialog;

	/**
	 * Inputs types in AsyncTask<?, ?, ?>
	 * 
	 * Param 1 can be passed when calling execute()
	 * 
	 * Param 2 can be used to publish progress info
	 * 
	 * Param 3 will be returned by doInBackground()
	 */

	public RetrievePlacesAsyncTask() {

	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();

		// Needs the two-argument constructor, since the dialog is built from activity.
		progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("gathering nearby temples");
        progressDialog.setIndeterminate(true);
        // Not cancelable, so it stays up until onPostExecute dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.show();
	}

	TabsPagerAdapter tabsPagerAdapter;

	public RetrievePlacesAsyncTask(final TabsPagerAdapter tabsPagerAdapter, Activity activity) {
		this.tabsPagerAdapter = tabsPagerAdapter;
        this.activity = activity;
	}

	/**
	 * Runs off the UI thread. With no location or a null one the result is null, which
	 * onPostExecute skips.
	 */
	@Override
	protected PlacesResponse doInBackground(final Location... params) {

		// the current location is passed as params[0]
		if (params.length == 0) {
			return null;
		}
		if (params[0] == null) {
			return null;
		}

		return GooglePlacesService.getNearbyPlaces(params[0].getLongitude(), params[0].getLatitude());
	}

	@Override
	protected void onPostExecute(final PlacesResponse placesResponse) {
		super.onPostExecute(placesResponse);

		// Runs on the UI thread. A null response or null results leaves the list and map as they
		// were.
		if ((placesResponse != null) && (placesResponse.getResults() != null)) {

			final List<Place> places = placesResponse.getResults();

			if (tabsPagerAdapter.getPlacesInListFragment().getPlacesListItemAdapter() != null) {
				// Clear before addAll so places from an earlier search do not remain.
				tabsPagerAdapter.getPlacesInListFragment().getPlacesListItemAdapter().clear();
				tabsPagerAdapter.getPlacesInListFragment().getPlacesListItemAdapter().addAll(places);
			}
			
			if (tabsPagerAdapter.getPlacesInMapFragment() != null){
				tabsPagerAdapter.getPlacesInMapFragment().renderPlacesInMap(placesResponse);
			}
		}
		
		// Reached for every outcome, so the dialog never stays on screen.
		progressDialog.dismiss();
	}

}
