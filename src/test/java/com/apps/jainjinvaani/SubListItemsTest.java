/*
 * Tests each content type in the first sublist, opened from the launcher. Text and text-file items
 * show in DetailsActivity. A PDF is copied to external storage and handed to a viewer. A YouTube
 * item cues its video or reports why it can't. Audio buttons share one app-level MediaPlayer that
 * calls pause and leaving stops. Rows 0 to 3 map to those items in the bundled assets, so the
 * tests rely on that order.
 */
package com.apps.jainjinvaani;

import static com.apps.jainjinvaani.MainActivityTest.listOf;
import static com.apps.jainjinvaani.MainActivityTest.open;
import static com.apps.jainjinvaani.MainActivityTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.apps.jainjinvaani.utils.Util;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class SubListItemsTest {

	private SubListActivity sublist;

	@Before
	public void openStotraSublist() {
		// This runs before every test, so each test starts from a fresh launcher and sublist.
		sublist = open(Robolectric.setupActivity(MainActivity.class), 0, SubListActivity.class);
	}

	private TextView detailsOf(int position) {
		DetailsActivity details = open(sublist, position, DetailsActivity.class);
		// The title comes from the intent, and it must match the name of the item stored in Util.
		assertEquals(Util.getContentToShow().getName(), details.getTitle());
		return (TextView) details.findViewById(R.id.details_text);
	}

	@Test
	public void textItemsShowTheirTextOrTheirFile() {
		// Rows 0 and 1 cover the two text paths: text held in the item and text read from a named
		// asset.
		assertTrue(detailsOf(0).getText().toString().startsWith("Namo Arihantanam\nNamo Siddhanam"));
		assertTrue(detailsOf(1).getText().toString().startsWith("Bhaktamar Stotra\n\nA hymn"));
	}

	@Test
	public void pdfItemIsCopiedAndHandedToAViewer() throws Exception {
		ListView items = listOf(sublist);
		// The click both copies the asset and starts the viewer; no looper idling is needed.
		items.performItemClick(row(items, 2), 2, 2);

		File copy = new File(Environment.getExternalStorageDirectory(), "JAIN_JINVAANI/pooja_vidhi.pdf");
		assertTrue(copy.isFile());
		// Checking the PDF header shows the bytes were really copied, not just an empty file
		// created.
		assertTrue(new String(Files.readAllBytes(copy.toPath())).startsWith("%PDF-1.4"));
		Intent viewer = shadowOf(sublist).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, viewer.getAction());
		assertEquals("application/pdf", viewer.getType());
		assertEquals(Uri.fromFile(copy), viewer.getData());

		// Storage that is full when the copy is written leaves no file behind and opens nothing.
		copy.delete();
		// A link to /dev/full makes every write fail for lack of space, so the copy must fail.
		Files.createSymbolicLink(copy.toPath(), Paths.get("/dev/full"));
		items.performItemClick(row(items, 2), 2, 2);
		// exists() follows the link, so false means the link itself was removed too.
		assertFalse(copy.exists());
		// No viewer may start after a failed copy.
		assertNull(shadowOf(sublist).getNextStartedActivity());
	}

	@Test
	public void youTubeItemCuesItsVideoOrToldWhyNot() {
		WatchYouTubeVideos watch = open(sublist, 3, WatchYouTubeVideos.class);
		// Row 3's item cues the video id JainPravach.
		assertEquals("video: JainPravach",
				((TextView) watch.findViewById(R.id.youtube_view)).getText().toString());

		String key = Util.YOUTUBE_DEVELOPER_KEY;
		// An empty key makes initialization fail. The key is a shared static, so finally restores
		// it for later tests.
		Util.YOUTUBE_DEVELOPER_KEY = "";
		try {
			// Built without the sublist's intent, since only the key matters on the failure path.
			Robolectric.buildActivity(WatchYouTubeVideos.class).setup();
			assertTrue(ShadowToast.getTextOfLatestToast().contains("DEVELOPER_KEY_INVALID"));
		} finally {
			Util.YOUTUBE_DEVELOPER_KEY = key;
		}
	}

	private static int shownIcon(View button) {
		return shadowOf(((ImageView) button).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void audioButtonsPlayOneClipAtATime() {
		// Every data source reports a 200 ms length and no preparation delay, so playback starts
		// at once.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
		ListView items = listOf(sublist);
		View first = row(items, 0).findViewById(R.id.sublist_item_icon);
		View second = row(items, 1).findViewById(R.id.sublist_item_icon);
		// Row 2, the PDF item, has no audio icon.
		assertNull(((ImageView) row(items, 2).findViewById(R.id.sublist_item_icon)).getDrawable());
		assertEquals(R.drawable.play, shownIcon(first));

		first.performClick();
		// The first player is kept so it can be checked after the second click makes Util hold
		// another.
		MediaPlayer firstPlayer = Util.getApplevelMediaPlayer();
		assertTrue(firstPlayer.isPlaying());
		assertEquals(R.drawable.stop, shownIcon(first));

		second.performClick();
		// Starting a second clip stops the first and resets the first clip's icon.
		assertFalse(firstPlayer.isPlaying());
		assertTrue(Util.getApplevelMediaPlayer().isPlaying());
		assertEquals(R.drawable.play, shownIcon(first));
		assertEquals(R.drawable.stop, shownIcon(second));

		// A second click on the playing clip stops it and restores the play icon.
		second.performClick();
		assertFalse(Util.getApplevelMediaPlayer().isPlaying());
		assertEquals(R.drawable.play, shownIcon(second));
	}

	@Test
	public void callsPauseAudioAndLeavingStopsIt() {
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(200, 0));
		// A separate controller lets the test drive pause, stop and destroy. It reuses the
		// sublist's own intent.
		ActivityController<SubListActivity> controller = Robolectric.buildActivity(
				SubListActivity.class, sublist.getIntent()).setup();
		ListView items = listOf(controller.get());
		row(items, 0).findViewById(R.id.sublist_item_icon).performClick();
		MediaPlayer player = Util.getApplevelMediaPlayer();
		TelephonyManager telephony = (TelephonyManager) controller.get().getSystemService(Context.TELEPHONY_SERVICE);

		// Both ringing and an answered call pause the clip, and returning to idle resumes it.
		for (int call : new int[] { TelephonyManager.CALL_STATE_RINGING, TelephonyManager.CALL_STATE_OFFHOOK }) {
			shadowOf(telephony).setCallState(call);
			assertFalse(player.isPlaying());
			shadowOf(telephony).setCallState(TelephonyManager.CALL_STATE_IDLE);
			assertTrue(player.isPlaying());
		}

		// Leaving the screen stops playback fully, not merely pausing it.
		controller.pause().stop().destroy();
		assertFalse(player.isPlaying());
		assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(player).getState());
		// Leaving also stops listening for calls, so none can start its clip again.
		assertEquals(PhoneStateListener.LISTEN_NONE, shadowOf(telephony).getEventFlags());
	}
}
