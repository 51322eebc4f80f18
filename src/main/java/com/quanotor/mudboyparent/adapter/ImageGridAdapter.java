/*
 * Backs a picture grid from a list of path strings in which the literal "add" marks the add tile.
 * The list passed in is kept and changed in place, and an empty one gets "add" at once. addPath
 * and removePath put "add" back last only while fewer than nine entries remain and delete mode is
 * off, which caps the grid at nine pictures. Clicks find their entry by the position stored in the
 * image's tag and go to the PictureActionListener.
 */
package com.quanotor.mudboyparent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quanotor.mudboyparent.R;

import java.util.ArrayList;

/**
 * The adapter of a picture grid that ends with an "add" item.
 * 
 */
public final class ImageGridAdapter extends BaseAdapter implements View.OnClickListener, View.OnLongClickListener {
	private ArrayList<String> paths;

	private LayoutInflater inflater;
	/**
	 * Cell width in pixels, used for the view layout and as the requested thumbnail size.
	 */
	private int itemSize;
	private int padding;
	private Context context;
	private PictureActionListener listener;

	/**
	 * Non-zero while delete icons are shown; no "add" item is appended then.
	 */
	private int deleteMode = 0;

	public ImageGridAdapter(Context context, ArrayList<String> paths, int actualWidth, PictureActionListener listener) {
		this.inflater = LayoutInflater.from(context);
		this.paths = paths;
		if (paths.size() == 0) {
			this.paths.add("add");
		}
		this.context = context;
		this.itemSize = actualWidth;
		this.listener = listener;
		padding = context.getResources().getDimensionPixelSize(R.dimen.padding_in_gallery_grid);
	}

	/**
	 * Only clears the flag; the add tile returns on a later addPath with mode 0 or a removePath
	 * below nine entries.
	 */
	public void exitDeleteMode() {
		deleteMode = 0;
	}

	/**
	 * Only the first matching entry is removed; "add" is taken out and re-appended at the end when
	 * the list is below nine and delete mode is off.
	 */
	public void removePath(String path) {
		paths.remove(path);
		paths.remove("add");

		if (paths.size() < 9) {
			boolean needAdd = true;
			for (String entry : paths) {
				if (entry.equals("add")) {
					needAdd = false;
					break;
				}
			}

			if (needAdd && deleteMode == 0) {
				paths.add("add");
			}
		}

		notifyDataSetChanged();
	}

	public void addPath(String path, int mode) {
		// The mode is stored as the delete flag before the list changes, so a non-zero mode also
		// keeps the add tile away.
		deleteMode = mode;
		paths.remove("add");
		paths.add(path);

		// Example: with 8 pictures plus "add", adding a ninth leaves 9 entries and no add tile;
		// with 3 pictures the tile comes back as the fifth entry.
		if (paths.size() < 9) {
			boolean needAdd = true;
			for (String entry : paths) {
				if (entry.equals("add")) {
					needAdd = false;
					break;
				}
			}

			if (needAdd && mode == 0) {
				paths.add("add");
			}
		}

		notifyDataSetChanged();
	}

	/**
	 * Number of paths, not counting the "add" item.
	 */
	public int getPathCount() {
		int count = paths.size();
		// An empty list, left when delete mode removes the last picture, counts none.
		if (count > 0 && "add".equals(paths.get(count - 1))) {
			count--;
		}

		return count;
	}

	public void clearPaths() {
		try {
			paths.clear();
		} catch (Exception e) {
			e.printStackTrace();
		}

		if (paths.size() == 0) {
			paths.add("add");
		}
		notifyDataSetChanged();
	}

	/**
	 * Remove the empty path.
	 */
	public void removeEmptyPath() {
		removePath("");
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public Object getItem(int position) {
		return paths.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String item = (String) getItem(position);
		ImageGridViewHolder viewHolder = null;

		if (null == convertView) {
			convertView = inflater.inflate(R.layout.grid_image_gallery, parent, false);
			viewHolder = new ImageGridViewHolder();
			viewHolder.image = (ImageView) convertView.findViewById(R.id.item_image);
			viewHolder.deleteIcon = (ImageView) convertView.findViewById(R.id.overlay_icon);

			// Both views get the cell size minus padding on each side; for example, itemSize 200
			// with padding 8 gives 184-pixel views padded by 8.
			viewHolder.image.setLayoutParams(new RelativeLayout.LayoutParams(itemSize - padding * 2, itemSize - padding * 2));
			viewHolder.image.setPadding(padding, padding, padding, padding);
			viewHolder.deleteIcon.setLayoutParams(new RelativeLayout.LayoutParams(itemSize - padding * 2, itemSize - padding * 2));
			viewHolder.deleteIcon.setPadding(padding, padding, padding, padding);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ImageGridViewHolder) convertView.getTag();
		}

		if (deleteMode == 0) {
			viewHolder.deleteIcon.setVisibility(View.GONE);
		} else {
			viewHolder.deleteIcon.setVisibility(View.VISIBLE);
		}

		// The position tag is rewritten on every bind because the holder is reused for other
		// positions.
		viewHolder.image.setTag(position);
		viewHolder.image.setOnClickListener(this);
		viewHolder.image.setOnLongClickListener(this);
		com.quanotor.mudboyparent.easemob.ImageLoader.loadThumbnail(context, item, R.drawable.add_picture, viewHolder.image, itemSize, itemSize);
		return convertView;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) {
			if (getItem((Integer) v.getTag()).equals("add")) {
				listener.onAddClick(v);
			} else {
				listener.onPictureClick(v);
			}
		}
	}

	@Override
	public boolean onLongClick(View v) {
		if (listener != null) {
			if (!getItem((Integer) v.getTag()).equals("add")) {
				listener.onPictureLongClick(v);
			}
		}
		// Always consumes the long click, including on the add tile, where nothing is reported.
		return true;
	}
}
