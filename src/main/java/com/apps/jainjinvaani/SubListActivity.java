/*
 * Lists sub-items loaded from an asset location named in the launching intent, then opens the
 * tapped item according to its content type. A click first stores the item with
 * Util.setContentToShow, which the next screens read. PDF items go to the ViewPDFActivity helper,
 * YouTube items to WatchYouTubeVideos, and all others to DetailsActivity. A call-state listener
 * registered in onCreate pauses and resumes Util's media playback during phone calls, and
 * onDestroy unregisters it.
 */
package com.apps.jainjinvaani;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.apps.jainjinvaani.framework.SubListItemAdapter;
import com.apps.jainjinvaani.framework.dataobjects.SubListItem;
import com.apps.jainjinvaani.utils.Util;

public class SubListActivity extends ActionBarActivity {

	/**
	 * Kept in a field so onDestroy can unregister the same listener instance.
	 */
	private PhoneStateListener phoneStateListener;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		Intent intent = getIntent();
		// The extra under SUBLIST_INTENT_KEY names the asset location that Util.fetchSubListItems
		// reads the rows from.
		String sublist_location = (String) intent.getExtras().get(
				Util.SUBLIST_INTENT_KEY);

		final ListView listView = (ListView) findViewById(R.id.listView);

		// The same layout is given as both resource and text view id; SubListItemAdapter inflates
		// the second one itself.
		ArrayAdapter<SubListItem> adapter = new SubListItemAdapter(this,
				R.layout.sublist_item_view, R.layout.sublist_item_view,
				Util.fetchSubListItems(getAssets(), sublist_location));

		listView.setAdapter(adapter);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(android.widget.AdapterView<?> parent,
					final android.view.View view, int position, long id) {
				SubListItem subListItem = (SubListItem) parent
						.getItemAtPosition(position);
				// This must come before any launch, because ViewPDFActivity.openFile and
				// startTextContentActivity read the item back through Util.getContentToShow.
				Util.setContentToShow(subListItem);
				// Types are compared ignoring case, and any other type, including null, falls
				// through to the text screen.
				if (Util.CONTENT_TYPE_PDF.equalsIgnoreCase(subListItem
						.getContent_type())) {
					startPDFContentActivity();
				} else if (Util.CONTENT_TYPE_YOUTUBE_VIDEO
						.equalsIgnoreCase(subListItem.getContent_type())) {
					startWatchYouTubeVideoActivity();
				} else {
					startTextContentActivity();
				}
			}
		});

		registerForPhoneState();
	}

	@Override
    protected void onStart() {
        super.onStart();
    }
	
	private void registerForPhoneState() {
		phoneStateListener = new PhoneStateListener() {
			@Override
			public void onCallStateChanged(int state, String incomingNumber) {
				// Ringing and off-hook both pause, and idle resumes, so playback continues after a
				// call is answered and ended, or rejected.
				if (state == TelephonyManager.CALL_STATE_RINGING) {
					Util.pausePlayingMedia();
				} else if (state == TelephonyManager.CALL_STATE_IDLE) {
					Util.resumePlayingMedia();
				} else if (state == TelephonyManager.CALL_STATE_OFFHOOK) {
					Util.pausePlayingMedia();
				}
				super.onCallStateChanged(state, incomingNumber);
			}
		};
		TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		// Without a telephony service, calls do not pause playback.
		if (mgr != null) {
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
		}
	}
	
	private void startTextContentActivity() {
		Intent intent = new Intent(this, DetailsActivity.class);
		// Only the item's name is passed as the extra.
		intent.putExtra(Util.DETAILS_INTENT_KEY, Util.getContentToShow().getName());
		startActivity(intent);
	}

	private void startPDFContentActivity() {
		// ViewPDFActivity is a plain helper, not an Android activity; it starts an external PDF
		// viewer from this activity.
		ViewPDFActivity viewPDFActivity = new ViewPDFActivity(this);
		viewPDFActivity.openFile();
	}

	private void startWatchYouTubeVideoActivity() {
		Intent intent = new Intent(this, WatchYouTubeVideos.class);
		startActivity(intent);
	}

	@Override
	protected void onDestroy() {
		// Stops audio and call listening here so playback does not outlive this screen.
		Util.stopPlayingMedia();
		// Passing LISTEN_NONE with the same instance stops call-state callbacks.
		TelephonyManager mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
		if (mgr != null) {
			mgr.listen(phoneStateListener, PhoneStateListener.LISTEN_NONE);
		}
		super.onDestroy();
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Handle action bar item clicks here. The action bar will
		// automatically handle clicks on the Home/Up button, so long
		// as you specify a parent activity in AndroidManifest.xml.
		int id = item.getItemId();

		// noinspection SimplifiableIfStatement
		if (id == R.id.action_settings) {
			// The settings item is consumed without any action.
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

	/**
	 * A placeholder fragment containing a simple view.
	 */
	public static class PlaceholderFragment extends Fragment {

		public PlaceholderFragment() {
		}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			return inflater.inflate(R.layout.fragment_main, container,
					false);
		}
	}
}
