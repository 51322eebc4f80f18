/*
 * Adapter for parenting classify items, each row showing a thumbnail and two text lines. The
 * constructor derives the thumbnail size once from resources and the grid width. getView reuses
 * rows through an ImageTextViewHolder kept in the view tag and loads the thumbnail through
 * ImageLoader. Depending on the item's content URL, it sets either a right-icon click or a
 * whole-row click, and each listener is built with this adapter and the item.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quanotor.mudboyparent.AppUtils;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.ParentingClassifyInfo;
import com.quanotor.mudboyparent.easemob.ImageLoader;

import java.util.ArrayList;

/**
 * 分类适配器
 */
public final class ClassifyAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	//分类集合数据项
	private ArrayList<ParentingClassifyInfo> items;
	//默认图片尺寸
	private int iconWidth, iconHeight;
	private Context context;
	private int layoutType;
	private int columnWidth;
	/**
	 * Package-private, so classes in this package, such as the click listeners built with this
	 * adapter, can read it.
	 */
	ParentingClassifyListener listener;
	public ClassifyAdapter(Context context,int parentId, int gridViewWidth,
			ArrayList<ParentingClassifyInfo> items,ParentingClassifyListener listener) {
		inflater = LayoutInflater.from(context);
		this.items = items;
		this.context = context;
		iconWidth = context.getResources().getDimensionPixelSize(
				R.dimen.parenting_classify_item_height);
		// Keeps a 39:72 width-to-height shape using integer division; e.g. width 100 gives 7200 /
		// 39 = 184.
		iconHeight = iconWidth * 72 / 39;
		// Half of the grid width after one half-padding gap; e.g. width 730 with padding 10 gives
		// (730 - 10) >> 1 = 360.
		columnWidth = (gridViewWidth - context.getResources()
				.getDimensionPixelSize(R.dimen.common_harf_padding)) >> 1;
		// Type 12 loads square thumbnails one column wide instead.
		if (parentId == 12) {
			iconWidth = iconHeight = columnWidth;
		}
		layoutType = parentId;
		this.listener=listener;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ParentingClassifyInfo classifyInfo = items.get(position);
		ImageTextViewHolder holder;
		// Only new rows look up their views and get the type-12 square layout params; recycled
		// rows already carry both through the tag.
		if (convertView == null) {
			convertView = inflater.inflate(
					R.layout.classify_grid_item, parent,
					false);

			holder = new ImageTextViewHolder();
			holder.titleText = (TextView) convertView
					.findViewById(R.id.item_title_txt);
			holder.subtitleText = (TextView) convertView
					.findViewById(R.id.item_subtitle_txt);
			holder.rightIcon = (ImageView) convertView
					.findViewById(R.id.item_right_icon);
			holder.leftIcon = (ImageView) convertView
					.findViewById(R.id.thmb_image);

			if (layoutType == 12) {
				RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(columnWidth, columnWidth);
				holder.leftIcon.setLayoutParams(lp);
			}
			convertView.setTag(holder);
		} else {
			holder = (ImageTextViewHolder) convertView.getTag();
		}

		// 加载缩略图
		ImageLoader.loadImage(context, AppUtils.toFullUrl(classifyInfo.getIconUrl()),
				R.drawable.default_big_image, holder.leftIcon, iconHeight,
				iconWidth);
		
		// A null content URL, or one not ending in "html", gets a clickable right icon, and a row
		// recycled from an html item drops its row listener. Html items hide the icon and make the
		// whole row clickable instead.
		if (classifyInfo.getContentUrl() == null
				|| !classifyInfo.getContentUrl().endsWith("html")) {
			holder.rightIcon.setVisibility(View.VISIBLE);
			holder.rightIcon.setOnClickListener(new ParentingClassifyClickListener(this,classifyInfo));
			convertView.setOnClickListener(null);
		} else {
			holder.rightIcon.setVisibility(View.GONE);
			convertView.setOnClickListener(new ClassifyClickListener(this,classifyInfo));
		}

		// 设置显示内容
		holder.subtitleText.setText(classifyInfo.getTitle());
		holder.titleText.setText(classifyInfo.getUsedNum());
		return convertView;
	}
}
