/*
 * Displays one content item's text on its own screen. The item comes through Util's static slot
 * rather than the intent, which supplies only the title, so the caller must store the item in Util
 * before starting this activity.
 */
package com.apps.jainjinvaani;

import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;
import android.widget.TextView;

import com.apps.jainjinvaani.framework.dataobjects.SubListItem;
import com.apps.jainjinvaani.utils.Util;

/**
 * Shows the item stored in Util.getContentToShow as text: its text_content itself, or the asset
 * that text_content names when the content type is TEXT_FILE.
 */
public class DetailsActivity extends ActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);
		setTitle(getIntent().getStringExtra(Util.DETAILS_INTENT_KEY));

		SubListItem subListItem = Util.getContentToShow();
		String text = subListItem.getText_content();
		// The comparison ignores case, so any casing of the TEXT_FILE type reads the named asset
		// instead of showing text_content as it is.
		if (Util.CONTENT_TYPE_TEXT_FILE.equalsIgnoreCase(subListItem.getContent_type())) {
			text = Util.getFileContent(getAssets(), text);
		}
		((TextView) findViewById(R.id.details_text)).setText(text);
	}
}
