/*
 * Passes every location it receives to Util, replacing the one held there. The status and provider
 * callbacks do nothing, so a disabled provider leaves the last location in Util unchanged.
 */
package com.apps.jainjinvaani.framework.map;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.apps.jainjinvaani.utils.Util;

/**
 * Keeps Util's recent location up to date with each new fix.
 */
public class MyLocationListener implements LocationListener {

	@Override
	public void onLocationChanged(final Location location) {
		Util.setRecentLocation(location);
	}

	@Override
	public void onStatusChanged(final String provider, final int status, final Bundle extras) {
	}

	@Override
	public void onProviderEnabled(final String provider) {
	}

	@Override
	public void onProviderDisabled(final String provider) {
	}
}
