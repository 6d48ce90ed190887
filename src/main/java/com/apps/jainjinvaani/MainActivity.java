/*
 * Starts the app and routes each list click by one rule. It gives Util the Resources, fills the
 * list from the main JSON asset, and sends a click either to the places screen or to the sublist
 * screen with the entry's asset path. It also registers one location listener for both providers,
 * which lives until this activity is destroyed. Util holds both the latest location and that
 * listener, so the places screen reads the location and onDestroy finds the listener without any
 * reference passing between them.
 */
package com.apps.jainjinvaani;

import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AdapterView;
import android.widget.ListView;

import com.apps.jainjinvaani.framework.ListItemAdapter;
import com.apps.jainjinvaani.framework.dataobjects.MainListItem;
import com.apps.jainjinvaani.framework.map.MyLocationListener;
import com.apps.jainjinvaani.utils.Util;

/**
 * The launcher: lists assets/mainlist.json and opens each entry's sublist, or the nearby temples
 * screen for the entry whose location is Util.PLACES_CUE_TEXT. It also keeps Util's location fresh.
 */
public class MainActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// This must run before anything asks Util for resource ids, and that includes the adapter
		// built just below. The tests start this activity before calling Util.getResourceId.
		Util.setResources(getResources());
		setContentView(R.layout.activity_main);

		final ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new ListItemAdapter(this, R.layout.list_item_view,
				R.layout.list_item_view, Util.fetchMainListItems(getAssets())));

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView<?> parent,
					final android.view.View view, int position, long id) {
				MainListItem mainListItem = (MainListItem) parent
						.getItemAtPosition(position);
				// The check is exact and case-sensitive. An entry whose location differs only in
				// case is treated as a sublist asset path.
				if (Util.PLACES_CUE_TEXT.equals(mainListItem.getSublist_location())) {
					startActivity(new Intent(MainActivity.this, PlacesActivity.class));
				} else {
					Intent intent = new Intent(MainActivity.this, SubListActivity.class);
					// The sublist screen gets only the asset file name. In the tests the first
					// entry sends "stotra.json".
					intent.putExtra(Util.SUBLIST_INTENT_KEY, mainListItem.getSublist_location());
					startActivity(intent);
				}
			}
		});

		registerForLocationUpdates();
	}

	private void registerForLocationUpdates() {
		LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		// Network goes first and GPS second, so a cached GPS location, when there is one, replaces
		// the network one. Either call returns null when that provider has no cached location.
		Util.setRecentLocation(locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER));
		Util.setRecentLocation(locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER));
		// The listener is kept in Util because removeUpdates in onDestroy needs the very same
		// instance that was registered.
		Util.setLocationListener(new MyLocationListener());
		// A zero minimum time and distance ask for every update each provider gives. Both
		// providers feed one listener, so the newest location from either wins.
		locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, Util.getLocationListener());
		locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, Util.getLocationListener());
	}

	@Override
	protected void onDestroy() {
		((LocationManager) getSystemService(LOCATION_SERVICE)).removeUpdates(Util.getLocationListener());
		super.onDestroy();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The settings item is consumed and nothing else happens.
		if (item.getItemId() == R.id.action_settings) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
