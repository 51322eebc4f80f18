/*
 * Adapts headline messages into message_item rows. setMessages replaces the list with parsed
 * GardenMessageInfo. addMessages takes chat EMMessages and parses their text bodies as JSON with
 * the shared Gson. getView groups rows by day: the date shows only on the first row of each day. A
 * time gap or a divider follows each row, depending on whether the next row shares its day.
 * Tapping a row hands its GardenMessageInfo to the callback.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;
import com.google.gson.Gson;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.GardenMessageInfo;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.network.DataRestoreController;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.DateFormatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园消息适配器
 */
public final class HeadlineMessageAdapter extends MessageAdapterBase {
	
	private LayoutInflater inflater;
	private ArrayList<GardenMessageInfo> messages;
	private Gson gson;
	private Context context;
	/**
	 * Package-visible so HeadlineClickListener can read it at click time; when it is null, taps
	 * are ignored.
	 */
	GardenMessageClickCallback listener;
	
	/**
	 * HeadlineMessageAdapter
	 * @param context  上下文
	 * @param listener 点击回调
	 */
	public HeadlineMessageAdapter(Context context, GardenMessageClickCallback listener) {
		inflater = LayoutInflater.from(context);
		messages = new ArrayList<GardenMessageInfo>();
		gson = DataRestoreController.getGson();
		this.context = context;
		this.listener = listener;
	}
	

	@Override
	public int getCount() {
		return messages.size();
	}
	
	@Override
	public void sortByTopicType(int topicType) {
	}
	
	@Override
	public void addMessages(List<EMMessage> newMessages) {
		// Each parsed message of the batch is inserted at the old end index, so the batch lands
		// after the existing items in reverse order: [A] plus a batch of x, y gives [A, y, x].
		int index = messages.size();
		for (EMMessage msg : newMessages) {
			// Each body must be a TextMessageBody; otherwise the cast throws, and the rest of the
			// batch and the notify are skipped.
			String body = ((TextMessageBody) msg.getBody()).getMessage();
			GardenMessageInfo info = null;
			try {
				// A body that fails to parse, or parses to null, is skipped without adding
				// anything.
				info = gson.fromJson(body, GardenMessageInfo.class);
			} catch (Exception e) {
			}
			if (info != null) {
				messages.add(index, info);
			}
		}
		notifyDataSetChanged();
	}
	
	@Override
	public void setMessages(List<GardenMessageInfo> newMessages) {
		messages.clear();
		// The caller's elements are copied into this adapter's own list, so later changes to the
		// caller's list are not seen.
		messages.addAll(newMessages);
		notifyDataSetChanged();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HeadlineViewHolder holder;
		GardenMessageInfo info = (GardenMessageInfo) getItem(position);
		if (convertView == null) { 
			convertView = inflater.inflate(R.layout.message_item, parent, false);
			holder = new HeadlineViewHolder();
			holder.dateView = (TextView) convertView.findViewById(R.id.drabs_text_date);
			holder.photoView = (ImageView) convertView.findViewById(R.id.headPhoto);
			holder.titleView = (TextView) convertView.findViewById(R.id.message_text_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.message_text_abstract);
			holder.itemLayout = convertView.findViewById(R.id.drabs_item_layout);
			holder.timeGapView = convertView.findViewById(R.id.drabs_item_timegap);
			holder.dividerView = convertView.findViewById(R.id.drabs_item_divider);
			convertView.setTag(holder);
		} else 
		{
			holder = (HeadlineViewHolder) convertView.getTag();
		}
		
		/* 头像 */
		if (info.getImageList().size() > 0) 
		{
			String url = UploadTask.toThumbnailUrl(info.getImageList().get(0));
			ImageLoader.loadImage(context, url, 
					R.drawable.default_avatar, holder.photoView, null);
		} else 
		{
			ImageLoader.loadImage(context, null, 
					R.drawable.default_avatar, holder.photoView, null);
		}
		/* 日期 */
		if (position - 1 >= 0 && DateFormatUtils.isSameDay(((GardenMessageInfo) getItem(position - 1)).getTime(), info.getTime())) 
		{
			holder.dateView.setVisibility(View.GONE);
		} else
		{
			holder.dateView.setVisibility(View.VISIBLE);
			holder.dateView.setText(DateFormatUtils.formatFriendlyTime(info.getTime(), context, true));
		}
		
		/* 显示分割线 */
		if (position + 1 < getCount() && DateFormatUtils.isSameDay(((GardenMessageInfo) getItem(position + 1)).getTime(), info.getTime()))
		{
			holder.timeGapView.setVisibility(View.VISIBLE);
			holder.dividerView.setVisibility(View.GONE);
		} else
		{
			holder.timeGapView.setVisibility(View.GONE);
			holder.dividerView.setVisibility(View.VISIBLE);
		}
		
		/* 标题和内容摘要 */
		holder.titleView.setText(info.getTitle());
		holder.contentView.setText(info.getContent());
		// A new listener on each bind ties the tap to the message now at this position, not to the
		// one the recycled row showed before.
		holder.itemLayout.setOnClickListener(new HeadlineClickListener(this, info));
		return convertView;
	}

}
