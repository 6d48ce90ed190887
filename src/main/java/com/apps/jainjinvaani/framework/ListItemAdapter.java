/*
 * Binds main-list items to rows that show an icon and the item's name in two languages. When no
 * recycled view is offered, a row is inflated from the textViewResourceId layout. The icon name is
 * resolved to a drawable through Util.getResourceId. Util splits the single JSON name string into
 * its secondary-language and primary-language texts.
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
import com.apps.jainjinvaani.framework.dataobjects.MainListItem;
import com.apps.jainjinvaani.utils.Util;

import java.util.List;

public class ListItemAdapter extends ArrayAdapter<MainListItem>{

	
	/**
	 * This is the same list that is handed to ArrayAdapter, and getView reads rows from it
	 * directly.
	 */
	private List<MainListItem> lstTitles;
	LayoutInflater layoutInflater;
	int textViewResourceId =0;
	
	public ListItemAdapter(Context context, int resource, int textViewResourceId, List<MainListItem> objects) {
		super(context, resource, textViewResourceId, objects);
		lstTitles = objects;
		layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.textViewResourceId = textViewResourceId;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null) {
			// Rows are inflated from textViewResourceId, not resource, with no parent.
			convertView = layoutInflater.inflate(this.textViewResourceId, null);
		}
		// For a position beyond the list, the view is returned without binding.
		if(convertView != null &&  this.lstTitles != null && position < lstTitles.size()) {
			MainListItem mainListItem = lstTitles.get(position);
 			
			ImageView imageView = (ImageView) convertView.findViewById(R.id.list_item_icon);
			imageView.setImageResource(Util.getResourceId(mainListItem.getIcon(), "drawable"));
			
			String titleFromJSON = mainListItem.getName();

			TextView textView = (TextView) convertView.findViewById(R.id.list_item_name);
			// The main text shows the secondary-language part of the name, and the alternate text
			// shows the primary-language part.
			textView.setText(Util.getNameInSecondaryLanguage(titleFromJSON));

			TextView textView_alternate = (TextView) convertView.findViewById(R.id.list_item_name_alternate);
			textView_alternate.setText(Util.getNameInPrimaryLanguage(titleFromJSON));
		}
		return convertView;
	}

}
