/*
 * Supplies the two tab pages: index 0 is the places list and index 1 is the map. Both fragments
 * are created with the adapter, and getItem returns those same instances every time. Callers can
 * therefore reach them through the getters to feed them data. The constructor hands the context
 * only to the list fragment.
 */
package com.apps.jainjinvaani;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public class TabsPagerAdapter extends FragmentPagerAdapter {

	Context context;
	PlacesInMapFragment placesInMapFragment = new PlacesInMapFragment();
	PlacesInListFragment placesInListFragment = new PlacesInListFragment();
	
	public TabsPagerAdapter(FragmentManager fm, Context context) {
		super(fm);
		// The context field is not set here, so getContext returns null until setContext is
		// called.
		placesInListFragment.setContext(context);
	}

	@Override
	public Fragment getItem(int index) {
		// Any index other than 0 or 1 returns null; getCount keeps the pager to those two.
		Fragment fragment = null;
		switch (index) {
		case 0:
			fragment = placesInListFragment;
			break;
		case 1:
			fragment = placesInMapFragment;
			break;
		}
		return fragment;
	}

	public PlacesInListFragment getPlacesInListFragment() {
		return placesInListFragment;
	}

	public void setPlacesInListFragment(PlacesInListFragment placesInListFragment) {
		this.placesInListFragment = placesInListFragment;
	}

	public PlacesInMapFragment getPlacesInMapFragment() {
		return placesInMapFragment;
	}

	public void setPlacesInMapFragment(PlacesInMapFragment placesInMapFragment) {
		this.placesInMapFragment = placesInMapFragment;
	}

	@Override
	public int getCount() {
		// get item count - equal to number of tabs
		return 2;
	}

	public Context getContext() {
		return context;
	}

	public void setContext(Context context) {
		this.context = context;
	}
	
	
}
