/*
 * Initializes the YouTube player view with Util's developer key. Once the player is ready, it cues
 * the video id stored in Util's content slot. If initialization fails, a long toast names the
 * reason. The slot must hold the item before this activity starts, because both callbacks read it
 * from Util rather than from the intent.
 */
package com.apps.jainjinvaani;

import android.os.Bundle;
import android.widget.Toast;

import com.apps.jainjinvaani.utils.Util;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

/**
 * Plays the YouTube video whose id is the text_content of the item in Util.getContentToShow.
 */
public class WatchYouTubeVideos extends YouTubeBaseActivity implements
		YouTubePlayer.OnInitializedListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_watch_you_tube_videos);
		YouTubePlayerView youTubeView = (YouTubePlayerView) findViewById(R.id.youtube_view);
		youTubeView.initialize(Util.YOUTUBE_DEVELOPER_KEY, this);
	}

	@Override
	public void onInitializationSuccess(YouTubePlayer.Provider provider,
			YouTubePlayer player, boolean wasRestored) {
		// A restored player keeps its own state, so the video is not cued again. cueVideo loads
		// the video without starting playback.
		if (!wasRestored) {
			player.cueVideo(Util.getContentToShow().getText_content());
		}
	}

	@Override
	public void onInitializationFailure(YouTubePlayer.Provider provider,
			YouTubeInitializationResult errorReason) {
		// The reason's enum name ends up in the text; for example, an empty key gives
		// DEVELOPER_KEY_INVALID, which the tests look for.
		Toast.makeText(this, "Unable to play the video: " + errorReason,
				Toast.LENGTH_LONG).show();
	}
}
