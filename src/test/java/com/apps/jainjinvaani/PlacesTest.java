/*
 * Drives the places screen end to end against a local HTTP server that answers from a JSON file.
 * AsyncTasks run inline, so results arrive before the assertions. Each test opens MainActivity,
 * may feed it a GPS location, clicks the third entry, and reads the list fragment and the map's
 * text lines. The tests cover results in distance order, taps opening the map application, and
 * empty outcomes for no location, no results and no server.
 */
package com.apps.jainjinvaani;

import static com.apps.jainjinvaani.MainActivityTest.open;
import static com.apps.jainjinvaani.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.jainjinvaani.framework.map.GooglePlacesService;
import com.apps.jainjinvaani.utils.Util;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;

import placesserver.PlacesServer;

@RunWith(RobolectricTestRunner.class)
public class PlacesTest {

	private HttpServer server;

	@Before
	public void startPlacesServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back on the next line.
		server = PlacesServer.start(0, new File("stubs/places-server/places.json"));
		// The address is static, so it stays redirected across tests; each @Before points it at
		// that test's new server.
		GooglePlacesService.placesServiceAddress = "http://127.0.0.1:" + server.getAddress().getPort();
		// Background work runs on the calling thread, so the search completes synchronously when
		// the screen is opened.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	@After
	public void stopPlacesServer() {
		server.stop(0);
	}

	private static Location at(double latitude, double longitude) {
		Location location = new Location(LocationManager.GPS_PROVIDER);
		location.setLatitude(latitude);
		location.setLongitude(longitude);
		return location;
	}

	/** The nearby temples screen as MainActivity opens it, with the device at the given point. */
	private static PlacesActivity placesScreenAt(Location location) {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		if (location != null) {
			// The simulated location reaches MainActivity's listener, which stores it in Util.
			shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
			// Idling the main looper delivers the queued location callback before the places
			// screen opens.
			shadowOf(Looper.getMainLooper()).idle();
		}
		PlacesActivity places = open(main, 2, PlacesActivity.class);
		// This drains posted work, such as delivering the search's results.
		shadowOf(Looper.getMainLooper()).idle();
		// Some dialog must have been shown by now, or this throws, and it must already be closed.
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		return places;
	}

	private static ListView placesList(PlacesActivity places) {
		// The list page's fragment view is the ListView itself, since PlacesInListFragment returns
		// one directly.
		return (ListView) ((TabsPagerAdapter) ((ViewPager) places.findViewById(R.id.pager)).getAdapter())
				.getPlacesInListFragment().getView();
	}

	/** The map's lines: where the camera went, then "title - snippet" for each marker. */
	private static ViewGroup mapView(PlacesActivity places) {
		// The framework fragment manager is used because this map fragment extends
		// android.app.Fragment, not the support Fragment.
		return (ViewGroup) places.getFragmentManager().findFragmentById(R.id.map).getView();
	}

	private static String line(ViewGroup map, int index) {
		return ((TextView) map.getChildAt(index)).getText().toString();
	}

	@Test
	public void nearbyTemplesAreListedNearestFirstAndMarkedOnTheMap() {
		PlacesActivity places = placesScreenAt(at(28.65, 77.23));

		ListView list = placesList(places);
		// Two temples lie within the search radius of this point, nearest first.
		assertEquals(2, list.getAdapter().getCount());
		View nearest = list.getAdapter().getView(0, null, list);
		assertEquals("Shri Parshvanath Jain Mandir", text(nearest, R.id.place_name));
		assertEquals("~1.0km", text(nearest, R.id.place_distance));
		assertEquals("Chandni Chowk, Delhi", text(nearest, R.id.place_location));
		assertEquals("~3.0km", text(list.getAdapter().getView(1, null, list), R.id.place_distance));

		ViewGroup map = mapView(places);
		// One camera line plus one line per marker: 1 + 2 = 3.
		assertEquals(3, map.getChildCount());
		assertEquals("Shri Adinath Digambar Jain Mandir - Sadar Bazar, Delhi", line(map, 2));
		// The camera moves to 28.63,77.22 at zoom 13, not to the device's own point.
		assertEquals("camera: 28.63,77.22 zoom 13.0", line(map, 0));
	}

	@Test
	public void aListedPlaceOrAMarkerOpensTheMapApplication() {
		PlacesActivity places = placesScreenAt(at(28.65, 77.23));
		// The expected geo URI holds the place's coordinates, then its vicinity and its name in
		// the query. The newline inside the parentheses is part of the expected text.
		String geo = "geo:28.6562,77.2346?q=Chandni Chowk, Delhi(Shri Parshvanath Jain Mandir\n)";

		ListView list = placesList(places);
		list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
		Intent fromList = shadowOf(places).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, fromList.getAction());
		assertEquals(geo, fromList.getData().toString());

		// Child 1 is the first marker line, after the camera line at 0. It must open the same
		// place as list row 0.
		mapView(places).getChildAt(1).performClick();
		assertEquals(geo, shadowOf(places).getNextStartedActivity().getData().toString());
	}

	@Test
	public void nothingIsShownWithoutLocationPlacesOrServer() throws Exception {
		// Util's private static location is cleared by reflection, so the screen starts with no
		// location at all.
		java.lang.reflect.Field recent = Util.class.getDeclaredField("recentLocation");
		recent.setAccessible(true);
		recent.set(null, null);
		PlacesActivity noLocation = placesScreenAt(null);
		assertEquals(0, placesList(noLocation).getAdapter().getCount());
		// Only the camera line is present, because no markers were added.
		assertEquals(1, mapView(noLocation).getChildCount());

		// The point 0,0 gets no results, and the map's camera line stays empty, so the camera
		// never moves.
		PlacesActivity nothingNear = placesScreenAt(at(0, 0));
		assertEquals(0, placesList(nothingNear).getAdapter().getCount());
		assertEquals("", line(mapView(nothingNear), 0));

		server.stop(0);
		// With the server stopped, the connection fails and getNearbyPlaces returns null. Its
		// arguments are longitude then latitude.
		assertNull(GooglePlacesService.getNearbyPlaces(77.23, 28.65));
		PlacesActivity serverDown = placesScreenAt(at(28.65, 77.23));
		// A null response leaves an empty list and does not crash.
		assertEquals(0, placesList(serverDown).getAdapter().getCount());
	}
}
