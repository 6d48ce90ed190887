/*
 * Binds sub-list rows that show the name in two languages and, when the item has a raw audio
 * resource, a play/stop icon that controls playback through Util. The icon state and the audio
 * resource id are stored as view tags. The click listener therefore reads the row's current values
 * even on a recycled view. lastClickedView remembers the icon last switched to stop, so starting
 * another row resets that icon to play.
 */
package com.apps.jainjinvaani.framework;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.apps.jainjinvaani.R;
import com.apps.jainjinvaani.framework.dataobjects.SubListItem;
import com.apps.jainjinvaani.utils.Util;

import java.util.List;

public class SubListItemAdapter extends ArrayAdapter<SubListItem> {

	private List<SubListItem> lstTitles;
	LayoutInflater layoutInflater;
	private int textViewResourceId = 0;
	/**
	 * Shared by all rows of this adapter; it is not cleared when a row is stopped by hand.
	 */
	private ImageView lastClickedView = null;

	public SubListItemAdapter(Context context, int resource,
			int textViewResourceId, List<SubListItem> objects) {
		super(context, resource, textViewResourceId, objects);
		lstTitles = objects;
		layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.textViewResourceId = textViewResourceId;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = layoutInflater.inflate(textViewResourceId, null);
		}
		if (convertView != null && lstTitles != null
				&& position < lstTitles.size()) {
			SubListItem subListItem = lstTitles.get(position);

			String audioContent = subListItem.getAudio_content();
			// The audio name is resolved among raw resources, with 0 meaning none.
			int audioRecourceId = Util.getResourceId(audioContent, "raw");

			ImageView imageView = (ImageView) convertView
					.findViewById(R.id.sublist_item_icon);

			// A resource id of 0 means the row has no audio, so the icon and any click listener
			// left by a recycled view are cleared.
			if (audioRecourceId != 0) {
				imageView.setImageResource(R.drawable.play);
				// The image-set tag holds the icon state (PLAY_IMAGE or STOP_IMAGE), and the audio
				// tag holds the audio resource id. They are set on every bind, so a recycled view
				// plays this row's audio.
				imageView.setTag(Util.TAG_TYPE_IMAGE_SET, Util.PLAY_IMAGE);
				imageView.setTag(Util.TAG_TYPE_AUDIO_RESOURCE_ID, audioRecourceId);
				imageView.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						final ImageView imageView = (ImageView) v;
						Integer imageInView = (Integer) imageView
								.getTag(Util.TAG_TYPE_IMAGE_SET);
						Integer audioRecourceId = (Integer) imageView
								.getTag(Util.TAG_TYPE_AUDIO_RESOURCE_ID);
						// A PLAY_IMAGE tag starts playback and switches to stop, and a STOP_IMAGE
						// tag stops playback and switches back to play.
						if (imageInView.equals(Util.PLAY_IMAGE)) {
							Util.playAudio(getContext(), audioRecourceId);
							// The previous row is reset before this one is marked; if it is the
							// same view, the next lines set it to stop again.
							if (lastClickedView != null) {
								lastClickedView.setImageResource(R.drawable.play);
								lastClickedView.setTag(Util.TAG_TYPE_IMAGE_SET, Util.PLAY_IMAGE);
							} 
							imageView.setImageResource(R.drawable.stop);
							imageView.setTag(Util.TAG_TYPE_IMAGE_SET, Util.STOP_IMAGE);
							lastClickedView = imageView;
						} else if (imageInView.equals(Util.STOP_IMAGE)) {
							// This is the same stop call that SubListActivity makes in onDestroy.
							Util.stopPlayingMedia();
							imageView.setImageResource(R.drawable.play);
							imageView.setTag(Util.TAG_TYPE_IMAGE_SET, Util.PLAY_IMAGE);
						}
					}
				});
			} else {
				imageView.setImageDrawable(null);
				imageView.setOnClickListener(null);
			}

			String titleFromJSON = subListItem.getName();

			TextView textView = (TextView) convertView
					.findViewById(R.id.sublist_item_name);
			// The main text shows the secondary-language part of the name, and the alternate text
			// shows the primary-language part.
			textView.setText(Util.getNameInSecondaryLanguage(titleFromJSON));

			TextView textView_alternate = (TextView) convertView
					.findViewById(R.id.sublist_item_name_alternate);
			textView_alternate.setText(Util
					.getNameInPrimaryLanguage(titleFromJSON));
		}
		return convertView;
	}

}
