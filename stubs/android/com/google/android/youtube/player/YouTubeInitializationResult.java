package com.google.android.youtube.player;

/** Stand-in for the YouTube Android Player API's reasons that a player could not start. */
public enum YouTubeInitializationResult {
	/**
	 * Only one reason exists here; the real enum has many more.
	 */
	DEVELOPER_KEY_INVALID
}
