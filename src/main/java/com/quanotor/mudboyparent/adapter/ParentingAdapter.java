/*
 * Lists ParentingInfo entries, kept by reference from the caller, as rows with an icon, a title
 * and a summary. Recycled rows are reused through a ParentingViewHolder stored in the view tag.
 * Tapping a row's container goes through a ParentingClickListener, which reports the item's
 * content URL and title to the adapter's ArticleClickListener.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.ParentingInfo;
import com.quanotor.mudboyparent.AppUtils;

import java.util.ArrayList;

public final class ParentingAdapter extends BaseAdapter {
	private ArrayList<ParentingInfo> items;
	private LayoutInflater inflater;
	private Context context;
	/**
	 * Package-visible so ParentingClickListener can read it at click time; when it is null, taps
	 * do nothing.
	 */
	ArticleClickListener listener;
	
	public ParentingAdapter(Context context, ArrayList<ParentingInfo> items, ArticleClickListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		this.listener = listener;
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ParentingInfo item = (ParentingInfo) getItem(position);
		ParentingViewHolder viewHolder = null;

		if (convertView == null) {
			convertView = inflater.inflate(R.layout.list_parenting_item, parent, false);
			viewHolder = new ParentingViewHolder();
			viewHolder.icon = (ImageView) convertView.findViewById(R.id.parenting_icon);
			viewHolder.title = (TextView) convertView.findViewById(R.id.parenting_title);
			viewHolder.summary = (TextView) convertView.findViewById(R.id.parenting_summary);
			viewHolder.container = convertView.findViewById(R.id.parenting_container);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ParentingViewHolder) convertView.getTag();
		}
		
		// Load image resource.
		com.quanotor.mudboyparent.easemob.ImageLoader.loadImage(context, 
				AppUtils.toFullUrl(item.getIconUrl()), R.drawable.header_default_health, viewHolder.icon, null);
		viewHolder.title.setText(item.getTitle());
		viewHolder.summary.setText(item.getDes());
		// A new listener is bound on every call, so a recycled row opens the item it now shows,
		// not the one it first held.
		viewHolder.container.setOnClickListener(new ParentingClickListener(this, item));

		return convertView;
	}
}
