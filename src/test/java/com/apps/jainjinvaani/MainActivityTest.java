/*
 * Robolectric tests of the launcher list, navigation to a sublist, both options menus, and Util's
 * name splitting and resource lookup. The static helpers listOf, row, text and open are shared
 * with the other test classes. The tests depend on the bundled assets: three main entries, the
 * first leading to a sublist of four items.
 */
package com.apps.jainjinvaani;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.jainjinvaani.utils.Util;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	static ListView listOf(Activity activity) {
		return (ListView) activity.findViewById(R.id.listView);
	}

	static View row(ListView listView, int position) {
		// A fresh row is built with no recycled view, so it shows the data at that position rather
		// than whatever is on screen.
		return listView.getAdapter().getView(position, null, listView);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	/** Clicks a row of activity's list and builds the activity that the click started. */
	static <T extends Activity> T open(Activity activity, int position, Class<T> type) {
		ListView listView = listOf(activity);
		// The click needs the row view. The position is passed again as the id.
		listView.performItemClick(row(listView, position), position, position);
		// getNextStartedActivity removes the intent it returns and gives null when nothing was
		// started, in which case the next line throws.
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(type.getName(), started.getComponent().getClassName());
		// Building from the captured intent carries its extras over, so the new activity sees what
		// the click sent.
		return Robolectric.buildActivity(type, started).setup().get();
	}

	@Test
	public void mainListShowsEachEntryWithBothNamesAndItsIcon() {
		ListView listView = listOf(Robolectric.setupActivity(MainActivity.class));
		// Index 2 is the places entry that PlacesTest opens.
		assertEquals(3, listView.getAdapter().getCount());

		View first = row(listView, 0);
		assertEquals("Stotra", text(first, R.id.list_item_name));
		assertEquals("स्तोत्र", text(first, R.id.list_item_name_alternate));
		assertEquals(R.drawable.icon_stotra,
				shadowOf(((ImageView) first.findViewById(R.id.list_item_icon)).getDrawable()).getCreatedFromResId());
		// The second entry's row shows no drawable at all.
		assertNull(((ImageView) row(listView, 1).findViewById(R.id.list_item_icon)).getDrawable());
	}

	@Test
	public void clickOpensTheEntrysSublist() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		SubListActivity sublist = open(main, 0, SubListActivity.class);
		assertEquals("stotra.json", sublist.getIntent().getStringExtra(Util.SUBLIST_INTENT_KEY));

		ListView items = listOf(sublist);
		assertEquals(4, items.getAdapter().getCount());
		assertEquals("Namokar Mantra", text(row(items, 0), R.id.sublist_item_name));
		assertEquals("णमोकार मंत्र", text(row(items, 0), R.id.sublist_item_name_alternate));
	}

	@Test
	public void optionsMenuHoldsSettings() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Both the launcher and a sublist screen must inflate a menu holding the settings item.
		for (Activity activity : new Activity[] { main, open(main, 1, SubListActivity.class) }) {
			RoboMenu menu = new RoboMenu(activity);
			activity.onCreateOptionsMenu(menu);
			assertNotNull(menu.findItem(R.id.action_settings));
			assertEquals("Settings", menu.findItem(R.id.action_settings).getTitle());
		}
	}

	@Test
	public void namesSplitAtTheFirstSlash() {
		// Spaces around each part are trimmed. " Alpha / Beta / Gamma" gives "Alpha" and "Beta",
		// and the third part is dropped.
		assertEquals("Alpha", Util.getNameInPrimaryLanguage(" Alpha / Beta / Gamma"));
		assertEquals("Beta", Util.getNameInSecondaryLanguage(" Alpha / Beta / Gamma"));
		assertEquals("Alpha", Util.getNameInPrimaryLanguage("Alpha"));
		// No slash, or nothing after it, gives an empty secondary name rather than null.
		assertEquals("", Util.getNameInSecondaryLanguage("Alpha"));
		assertEquals("", Util.getNameInSecondaryLanguage("Alpha/"));
	}

	@Test
	public void blankOrUnknownResourceNamesGiveZero() {
		// The activity must start first so that Util holds Resources.
		Robolectric.setupActivity(MainActivity.class);
		// A blank, null or unknown name each give 0, Android's id for no resource.
		assertEquals(0, Util.getResourceId(" ", "drawable"));
		assertEquals(0, Util.getResourceId(null, "drawable"));
		assertEquals(0, Util.getResourceId("no_such_icon", "drawable"));
		assertEquals(R.raw.namokar, Util.getResourceId("namokar", "raw"));
	}
}
