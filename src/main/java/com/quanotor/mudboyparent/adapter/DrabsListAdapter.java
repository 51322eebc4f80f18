/*
 * Binds a list of DrabsInfo posts to drabs_list_item rows. getView reuses a recycled row through
 * its DrabsViewHolder tag and fills in the text and images. It then attaches fresh per-row click
 * listeners, which carry the row's DrabsInfo back through the package-visible listener field to
 * the DrabsActionListener. Cover images load through Universal Image Loader with a
 * VideoRatioLoadListener, which toggles the row's spinner and records a ratio on the DrabsInfo.
 * Avatars load through the app's own ImageLoader. The constructor keeps the list it is given by
 * reference, so changes to that list show once the adapter is notified.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.quanotor.mudboyparent.R;
import com.quanotor.mudboyparent.databeans.DrabsInfo;
import com.quanotor.mudboyparent.easemob.ImageLoader;
import com.quanotor.mudboyparent.upload.UploadTask;
import com.quanotor.mudboyparent.util.AppPrefs;
import com.quanotor.mudboyparent.util.DateFormatUtils;

import java.util.ArrayList;

public final class DrabsListAdapter extends BaseAdapter {
	
	private LayoutInflater inflater;
	private ArrayList<DrabsInfo> drabs;
	DrabsActionListener listener;
	/**
	 * Read once, when the adapter is created. The delete-button check compares each publisher
	 * against this value, so an existing adapter does not see a later change of user.
	 */
	private String currentUserId = AppPrefs.getInstance().getUsername();
	private DisplayImageOptions displayOptions;
	private com.nostra13.universalimageloader.core.ImageLoader imageLoader;
	private Resources resources;
	private String thumbsFormat;
	private Context context;
	/**
	 * Grown to sixteen spaces in the constructor and prepended to every detail text that getView
	 * sets.
	 */
	private String indentPrefix = "";
	
	public DrabsListAdapter(Context context, final ArrayList<DrabsInfo> drabs, 
			final DrabsActionListener listener) {
		inflater = LayoutInflater.from(context);
		this.context = context;
		this.resources = this.context.getResources();
		this.listener = listener;
		this.drabs = drabs;
		for(int i=0; i < 16; ++i) {
			indentPrefix += " ";
		}
		thumbsFormat = context.getResources().getString(R.string.format_drabs_thumbs);
		imageLoader = com.nostra13.universalimageloader.core.ImageLoader.getInstance();
        // One set of options for every cover load. Images are cached in memory and on disk, and
        // EXIF orientation is honoured. tu4 is shown while loading, for an empty URI and on
        // failure. The view is cleared before each load, so a recycled row does not show the
        // previous cover. RGB_565 uses half the memory per pixel of ARGB_8888.
        displayOptions =  new DisplayImageOptions.Builder().considerExifParams(true)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .showImageOnLoading(R.drawable.tu4).showImageForEmptyUri(R.drawable.tu4).showImageOnFail(R.drawable.tu4)
                .resetViewBeforeLoading(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	@Override
	public int getCount() {
		return drabs.size();
	}

	@Override
	public Object getItem(int position) {
		return drabs.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so the same post gets a different id when the list changes.
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		DrabsViewHolder holder;
		DrabsInfo info = (DrabsInfo) getItem(position);
		// Only a fresh row is inflated and scanned with findViewById; a recycled row already
		// carries its holder as its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.drabs_list_item, parent, false);
			holder = new DrabsViewHolder();
			holder.timeView = (TextView) convertView.findViewById(R.id.drabs_text_date);
			holder.avatarView = (ImageView) convertView.findViewById(R.id.drabs_image_avatar);
			holder.titleView = (TextView) convertView.findViewById(R.id.drabs_text_title);
			holder.contentView = (TextView) convertView.findViewById(R.id.drabs_text_abstract);
			holder.nicknameView = (TextView) convertView.findViewById(R.id.dranbs_text_nickname);
			holder.imageView = (ImageView) convertView.findViewById(R.id.drabs_image_cover);
			holder.videoIconLayout = convertView.findViewById(R.id.drabs_video_icon);
			holder.imageLayout = convertView.findViewById(R.id.drabs_image_layout);
			holder.imageCountView = (TextView) convertView.findViewById(R.id.drabs_text_counter);
			holder.loadingView = convertView.findViewById(R.id.pb_loading);
			holder.thumbView = (ImageView) convertView.findViewById(R.id.drabs_image_thumb_flag);
			holder.detailView = (TextView) convertView.findViewById(R.id.drabs_text_message);
			holder.thumbCountView = (TextView) convertView.findViewById(R.id.drabs_text_thumb_count);
			holder.expandArrow = (ImageView) convertView.findViewById(R.id.drabs_expand_arrow);
			holder.deleteButton = (Button) convertView.findViewById(R.id.drabs_delete_btn);
			convertView.setTag(holder);
		} else {
			holder = (DrabsViewHolder) convertView.getTag();
		}
		
		/* 头像 */
		String headurl = UploadTask.toThumbnailUrl(info.getPublisherHeadurl());
		ImageLoader.loadImage(context, headurl, 
				R.drawable.default_avatar, holder.avatarView, null);
		/* 发送时间 */
		holder.timeView.setText(DateFormatUtils.formatFriendlyTime(info.getTime(), context, false));
		/* 昵称 */
		holder.nicknameView.setText(info.getPublisherNickname());
		/* 标题 */
		holder.titleView.setText(info.getTitle());
		/* 内容摘要 */
		holder.contentView.setText(info.getContent());
		// Each visibility below is set in both branches, because a recycled row keeps whatever
		// state the previous position left on it.
		if (TextUtils.isEmpty(info.getContent())) 
		{
			holder.contentView.setVisibility(View.GONE);
		} else 
		{
			holder.contentView.setVisibility(View.VISIBLE);
		}
		
		/* 扩展/收缩 */
		if (info.getThumbsCount() > 5) 
		{
			holder.expandArrow.setVisibility(View.VISIBLE);
			if (info.getExpandFlag()) 
			{
				String content = indentPrefix + info.getAllContent();
				holder.detailView.setText(content);
				holder.expandArrow.setSelected(true);
			} else 
			{
				String content = indentPrefix + info.getAttachDatas() + thumbsHint(info);
				holder.detailView.setText(content);
				holder.expandArrow.setSelected(false);
			}
		} else 
		{
			// Here the count is at most five, so thumbsHint adds an empty string and only the
			// attach data follows the indent.
			String content = indentPrefix + info.getAttachDatas() + thumbsHint(info);
			holder.detailView.setText(content);
			holder.expandArrow.setVisibility(View.GONE);
		}
		
		/* 删除按钮：只有自己发布的动态才会出现 */
		if (this.currentUserId.equals(info.getPublisher())) {
			holder.deleteButton.setVisibility(View.VISIBLE);
			holder.deleteButton.setOnClickListener(new DrabsDeleteClickListener(this, info));
		} else {
			holder.deleteButton.setVisibility(View.GONE);
			holder.timeView.setVisibility(View.VISIBLE);
		}
		
		
		/* 喜欢数 */
		holder.thumbCountView.setText(info.getThumbsCount() + "");
		
		/* 读取文件路径，加载封面图 */
		if (info.getImages() != null && info.getImages().size() > 0) 
		{
			holder.imageCountView.setVisibility(View.VISIBLE);
			holder.videoIconLayout.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(info.getVideoPath()) && info.getVideoPath().endsWith(".mp4"))
			{
				holder.imageCountView.setVisibility(View.GONE);
				holder.videoIconLayout.setVisibility(View.VISIBLE);
			}
			holder.imageView.setVisibility(View.VISIBLE);
			holder.imageLayout.setVisibility(View.VISIBLE);
			String url = UploadTask.toUploadUrl(info.getImages().get(0));
			imageLoader.displayImage(url, holder.imageView, displayOptions, new VideoRatioLoadListener(this, holder, info));
			// The counter is formatted with 1 and the image total; a post with four images passes
			// 1 and 4.
			holder.imageCountView.setText(resources.getString(R.string.drabs_image_count, 1, info.getImages().size()));
		} else 
		{
			holder.imageView.setVisibility(View.GONE);
			holder.imageLayout.setVisibility(View.GONE);
			holder.videoIconLayout.setVisibility(View.GONE);
			holder.imageCountView.setVisibility(View.GONE);
			holder.loadingView.setVisibility(View.GONE);
		}
		// Listeners are bound after all the branches, so the cover layout, thumb and arrow get a
		// handler even while hidden. Each new listener captures this position's info.
		holder.imageLayout.setOnClickListener(new DrabsItemClickListener(this, info));
		// The thumb icon is selected exactly when getThumbFlag is 1; any other value leaves it
		// unselected.
		holder.thumbView.setSelected(info.getThumbFlag() == 1);
		holder.thumbView.setOnClickListener(new DrabsThumbClickListener(this, info));
		holder.expandArrow.setOnClickListener(new DrabsExpandClickListener(this, info));
		return convertView;
	}
	
	/**
	 * Returns text only above five thumbs: a count of 8 gives String.format(thumbsFormat, 8). Five
	 * or fewer gives an empty string, so callers can concatenate the result unconditionally.
	 */
	private String thumbsHint(DrabsInfo info) {
		if (info.getThumbsCount() <= 5) {
			return "";
		}
		return String.format(thumbsFormat, info.getThumbsCount());
	}

}
