/*
 * Builds a two-page pager (list, then map) and two action bar tabs, and keeps them in step both
 * ways. It then starts one background search whose results go into the pager's adapter. Tabs and
 * pages are linked only by position, so the order of addTab calls must match the adapter's page
 * order. The search uses whatever location Util holds at this moment and is not repeated when the
 * location changes later.
 */
package com.apps.jainjinvaani;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;

import com.apps.jainjinvaani.framework.map.RetrievePlacesAsyncTask;
import com.apps.jainjinvaani.utils.Util;

/**
 * Nearby temples in two tabs, a list and a map, filled by one search around the recent location.
 */
public class PlacesActivity extends ActionBarActivity implements ActionBar.TabListener {

	private ViewPager viewPager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_places);

		// The adapter is made before the search starts and is handed to the task, which fills the
		// fragments the adapter holds.
		final TabsPagerAdapter tabsPagerAdapter = new TabsPagerAdapter(getSupportFragmentManager(), this);
		viewPager = (ViewPager) findViewById(R.id.pager);
		viewPager.setAdapter(tabsPagerAdapter);

		final ActionBar actionBar = getSupportActionBar();
		actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
		actionBar.addTab(actionBar.newTab().setText(R.string.tab_list).setTabListener(this));
		actionBar.addTab(actionBar.newTab().setText(R.string.tab_map).setTabListener(this));

		// Swiping the pager selects the matching tab.
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				actionBar.setSelectedNavigationItem(position);
			}
		});

		// The location may be null when no location has arrived yet. The tests then expect an
		// empty list and a map showing only its camera line.
		new RetrievePlacesAsyncTask(tabsPagerAdapter, this).execute(Util.getRecentLocation());
	}

	@Override
	public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
		// The tab index is used directly as the page index: 0 for the list, 1 for the map.
		viewPager.setCurrentItem(tab.getPosition());
	}

	@Override
	public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}

	@Override
	public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {
	}
}
