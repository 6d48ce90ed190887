/*
 * Records calls as text lines in the given column instead of drawing. The camera line always stays
 * first, and markers follow in the order they were added.
 */
package com.google.android.gms.maps;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/**
 * Stand-in for the Google Maps Android API's GoogleMap: it draws no tiles. Its first line shows where
 * the camera was moved, then one line per marker, "title - snippet"; clicking a marker's line acts
 * as a click on its info window.
 */
public class GoogleMap {

	public interface OnInfoWindowClickListener {
		void onInfoWindowClick(Marker marker);
	}

	private final LinearLayout view;

	private final TextView camera;

	private OnInfoWindowClickListener onInfoWindowClickListener;

	GoogleMap(final LinearLayout view) {
		this.view = view;
		camera = new TextView(view.getContext());
		view.addView(camera);
	}

	/** No location layer is drawn here. */
	public void setMyLocationEnabled(final boolean enabled) {
	}

	public Marker addMarker(final MarkerOptions options) {
		final Marker marker = new Marker(options);
		final TextView line = new TextView(view.getContext());
		line.setText(marker.getTitle() + " - " + marker.getSnippet());
		line.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (onInfoWindowClickListener != null) {
					onInfoWindowClickListener.onInfoWindowClick(marker);
				}
			}
		});
		view.addView(line);
		return marker;
	}

	public void moveCamera(final CameraUpdate update) {
		camera.setText("camera: " + update);
	}

	public void setOnInfoWindowClickListener(final OnInfoWindowClickListener listener) {
		onInfoWindowClickListener = listener;
	}
}
