package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for the YouTube Android Player API's player view: it plays nothing and shows the cued
 * video's id as plain text. A blank developer key fails to initialise.
 */
public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider {

	public YouTubePlayerView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void initialize(final String developerKey, final YouTubePlayer.OnInitializedListener listener) {
		if (developerKey == null || developerKey.trim().isEmpty()) {
			listener.onInitializationFailure(this, YouTubeInitializationResult.DEVELOPER_KEY_INVALID);
			return;
		}
		// The listener runs before initialize returns, and wasRestored is always false; the real
		// view reports back later.
		listener.onInitializationSuccess(this, new YouTubePlayer() {
			@Override
			public void cueVideo(final String videoId) {
				setText("video: " + videoId);
			}
		}, false);
	}
}
