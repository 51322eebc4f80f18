package com.quanotor.mudboyparent.easemob.chatlist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.quanotor.mudboyparent.R;

import java.util.List;

/**
 * Each item is a drawable resource name, shown as an image in a row_single_bigimage row.
 */
public final class DrawableArrayAdapter extends ArrayAdapter<String> {

	public DrawableArrayAdapter(Context context, int textViewResourceId,
			List<String> objects) {
		super(context, 1, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(),
					R.layout.row_single_bigimage, null);
		}
		ImageView imageView = (ImageView) convertView
				.findViewById(R.id.image);
		String drawable = getItem(position);
		// The name is resolved in this app's package on every bind. getIdentifier returns 0 when
		// no drawable has that name.
		int id = getContext().getResources().getIdentifier(
				drawable, "drawable", getContext().getPackageName());
		imageView.setImageResource(id);
		return convertView;
	}

}
