/*
 * Static helpers and app-wide state: loading list data from JSON assets with Gson, looking up
 * resources by name, and holding one shared MediaPlayer with play, stop, pause and resume. It also
 * remembers the last location and listener, opens a map app for a place, and splits two-language
 * titles at '/'. All state is static, so setResources must run before getResourceId, and every
 * caller shares the same player and paused flag.
 */
package com.apps.jainjinvaani.utils;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.location.Location;
import android.media.MediaPlayer;
import android.net.Uri;
import android.support.v4.app.Fragment;

import com.apps.jainjinvaani.R;
import com.apps.jainjinvaani.framework.dataobjects.MainListDO;
import com.apps.jainjinvaani.framework.dataobjects.MainListItem;
import com.apps.jainjinvaani.framework.dataobjects.SubListDO;
import com.apps.jainjinvaani.framework.dataobjects.SubListItem;
import com.apps.jainjinvaani.framework.map.MyLocationListener;
import com.apps.jainjinvaani.framework.map.Place;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class Util {
	
	public static final String PLACES_CUE_TEXT = "location";
	
	public static final int TAG_TYPE_AUDIO_RESOURCE_ID = R.drawable.play;
	
	public static final int TAG_TYPE_IMAGE_SET = R.drawable.stop;
	
	/**
	 * Set by setContentToShow and read by getContentToShow; shared across the process, so the last
	 * call wins.
	 */
	private static SubListItem contentToShow;
	
	private static Resources resources;
	
	private static Location recentLocation;
	
	private static MyLocationListener locationListener;

	public static String SUBLIST_INTENT_KEY = "SUBLIST_INTENT_KEY";
	
	public static String DETAILS_INTENT_KEY = "DETAILS_INTENT_KEY";
	
	public static final Integer PLAY_IMAGE = 0;
	
	public static final Integer STOP_IMAGE = 1;
	
	public static String CONTENT_TYPE_PDF = "PDF";
	
	public static String CONTENT_TYPE_TEXT_FILE = "TEXT_FILE";
	
	public static String CONTENT_TYPE_YOUTUBE_VIDEO = "YOUTUBE_VIDEO";
	
	public static String YOUTUBE_DEVELOPER_KEY = "YOUR_YOUTUBE_DEVELOPER_KEY";
	
	public static void setResources(final Resources resources) {
		Util.resources = resources;
	}

	/**
	 * If the asset can't be read, json is null, Gson returns null, and the return line throws
	 * NullPointerException.
	 */
	public static List<MainListItem> fetchMainListItems(final AssetManager am) {

		final String json = Util.getFileContent(am, "mainlist.json");

		final MainListDO mainListDO = new Gson().fromJson(json, MainListDO.class);

		return mainListDO.getMain_list();
	}
	
	public static List<SubListItem> fetchSubListItems(final AssetManager am,final String sublistLocation) {

		final String json = Util.getFileContent(am,sublistLocation);

		final SubListDO subListDO = new Gson().fromJson(json, SubListDO.class);

		return subListDO.getSublist();
	}

	/**
	 * Reads the whole asset into one UTF-8 string, sizing the buffer with available(). On
	 * IOException it prints the stack trace and returns null.
	 */
	public static String getFileContent(final AssetManager am, final String file) {

		String json = null;
		try {
			final InputStream is = am.open(file);

			final int size = is.available();
			final byte[] buffer = new byte[size];
			is.read(buffer);
			is.close();

			json = new String(buffer, "UTF-8");

		} catch (final IOException ex) {
			ex.printStackTrace();

		}

		return json;
	}

	public static SubListItem getContentToShow() {
		return contentToShow;
	}

	public static void setContentToShow(SubListItem contentToShow) {
		Util.contentToShow = contentToShow;
	}
	
	// looks up a resource id by name; blank names give 0
	public static int getResourceId(String identifierString, String type){
		if (identifierString != null &&
				identifierString.trim().length() >= 1) {
			// Looks the name up in the app package. getIdentifier also gives 0 when nothing
			// matches, so callers can't tell a blank name from an unknown one.
			return resources.getIdentifier(identifierString, type, "com.apps.jainjinvaani");
		} else {
			return 0;
		}
	}
	
	/**
	 * The one player shared by the whole app; playAudio releases it and replaces it.
	 */
	private static MediaPlayer applevelMediaPlayer;

	public static MediaPlayer getApplevelMediaPlayer() {
		return applevelMediaPlayer;
	}

	public static void setApplevelMediaPlayer(MediaPlayer applevelMediaPlayer) {
		Util.applevelMediaPlayer = applevelMediaPlayer;
	}
	
	public static void stopPlayingMedia(){
		if (null != applevelMediaPlayer && applevelMediaPlayer.isPlaying()){
			applevelMediaPlayer.stop();
		}
	}
	
	/**
	 * Set by pausePlayingMedia and cleared by resumePlayingMedia; stopPlayingMedia and playAudio
	 * leave it as it is.
	 */
	private static boolean isMediaPaused = false;
	
	/**
	 * Does nothing unless a track is playing, so a second pause leaves the flag set from the
	 * first.
	 */
	public static void pausePlayingMedia(){
		if (null != applevelMediaPlayer && applevelMediaPlayer.isPlaying()){
			applevelMediaPlayer.pause();
			isMediaPaused = true;
		}
	}
	
	public static void resumePlayingMedia(){
		if (null != applevelMediaPlayer && isMediaPaused){
			applevelMediaPlayer.start();
			isMediaPaused = false;
		}
	}
	
	public static void playAudio(Context context,int audioResourceId){
		// Stop first so two tracks never play at once, and release the old player.
		stopPlayingMedia();
		if (null != applevelMediaPlayer) {
			applevelMediaPlayer.release();
		}
		// create returns a player already prepared from the resource, so start can follow at once.
		applevelMediaPlayer = MediaPlayer.create(context, audioResourceId);
		applevelMediaPlayer.start();
	}

	public static Location getRecentLocation() {
		return recentLocation;
	}

	/**
	 * Null is ignored, so the last known fix is kept.
	 */
	public static void setRecentLocation(Location recentLocation) {
		if (null != recentLocation) {
			Util.recentLocation = recentLocation;
		}
	}

	public static MyLocationListener getLocationListener() {
		return locationListener;
	}

	public static void setLocationListener(final MyLocationListener locationListener) {
		Util.locationListener = locationListener;
	}
	
	/**
	 * Builds a geo: URI from lat,lng with a query of vicinity then name in parentheses, e.g.
	 * geo:12.5,77.6?q=Main Road(Temple\n). Does nothing if the place or its coordinates are
	 * missing.
	 */
	public static void startMapApplication(final Place place, final Fragment fragment){	
		if (null != place && place.getGeometry() != null && place.getGeometry().getLocation() != null) {
			final Place.Location location = place.getGeometry().getLocation();
			Intent mapIntent = new Intent(android.content.Intent.ACTION_VIEW, 
			        Uri.parse("geo:"
			            + location.getLat() + "," 
			            + location.getLng() + "?q=" + place.getVicinity() + "(" + place.getName() + "\n)"));
			fragment.startActivity(mapIntent);
		}
	}
	
	/**
	 * Returns the trimmed text before the first '/', e.g. "Alpha / Beta" gives "Alpha". A title
	 * with no '/' is only trimmed, and "/Beta" gives "". A null title throws at trim.
	 */
	public static String getNameInPrimaryLanguage(String titleFromJSON){
		String resultant = titleFromJSON;
		
		if (null != titleFromJSON && titleFromJSON.contains("/")){
			resultant = titleFromJSON.split("/")[0];
		}
		
		return resultant.trim();
	}
	
	/**
	 * Returns the trimmed text between the first and second '/', e.g. "Alpha / Beta" gives "Beta".
	 * A null title or one with no '/' gives "", and so does "Alpha/", because split drops trailing
	 * empty strings.
	 */
	public static String getNameInSecondaryLanguage(String titleFromJSON){
		String nameInSecondaryLan = "";
		
		if (null != titleFromJSON && titleFromJSON.contains("/")){
			String[] names = titleFromJSON.split("/");
			if (names.length > 1) {
				nameInSecondaryLan = names[1];
			} else {
				nameInSecondaryLan = "";
			}
		}
		
		return nameInSecondaryLan.trim();
	}
}
