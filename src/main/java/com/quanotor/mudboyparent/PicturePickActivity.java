/*
 * Reads the path of every image in external storage into pictures, then lets taps toggle each
 * picture's selected flag while the count stays within max. On OK, each selected picture is
 * compressed on the UI thread into a path from FileUtils. Its EXIF orientation is carried over to
 * the copy, and the paths are returned in list order.
 */
package com.quanotor.mudboyparent;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;

import com.quanotor.mudboyparent.adapter.PropertyPictureAdapter;
import com.quanotor.mudboyparent.databeans.PictureProperty;
import com.quanotor.mudboyparent.util.BitmapUtils;
import com.quanotor.mudboyparent.util.FileUtils;

import java.util.ArrayList;

/**
 * Picks pictures from the device's gallery, newest first, as many as fill the nine places of an
 * image wall that holds "number" already. OK answers with copies scaled to fit 720x1280 at JPEG
 * quality 80, in the extra EXTRA_TYPE_COMPRESSED_IMAGE_URLS.
 */
public class PicturePickActivity extends Activity implements AdapterView.OnItemClickListener, View.OnClickListener {
	private final ArrayList<PictureProperty> pictures = new ArrayList<PictureProperty>();
	private PropertyPictureAdapter adapter;
	private TextView title;
	private int max;
	private int selected;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.picture_pick_act);
		// The number of places left: with number 4, max is 5; with no extra, max is 9.
		max = 9 - getIntent().getIntExtra("number", 0);
		Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, null, null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
		// A null cursor leaves the list empty instead of failing.
		while (cursor != null && cursor.moveToNext()) {
			PictureProperty picture = new PictureProperty();
			picture.DATA = cursor.getString(0);
			pictures.add(picture);
		}
		if (cursor != null) {
			cursor.close();
		}
		title = (TextView) findViewById(R.id.title);
		GridView grid = (GridView) findViewById(R.id.gridView);
		adapter = new PropertyPictureAdapter(this, getResources().getDisplayMetrics().widthPixels, pictures);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		findViewById(R.id.ok_btn).setOnClickListener(this);
		showCount();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		PictureProperty picture = pictures.get(position);
		// Unselecting is always allowed. Only a new selection is refused at the limit, with a
		// toast naming max.
		if (!picture.selected && selected >= max) {
			Toast.makeText(this, getString(R.string.load_image_max, max), Toast.LENGTH_SHORT).show();
			return;
		}
		picture.selected = !picture.selected;
		// selected mirrors the number of flagged pictures, so the title and the limit check need
		// no scan.
		selected += picture.selected ? 1 : -1;
		adapter.notifyDataSetChanged();
		showCount();
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> paths = new ArrayList<String>();
		for (PictureProperty picture : pictures) {
			if (picture.selected) {
				String path = FileUtils.getInstance().createOutputPath(picture.DATA);
				// Read from the original before decoding, so that the copy can be given the same
				// orientation after it is written.
				int orientation = BitmapUtils.getExifOrientation(picture.DATA);
				BitmapUtils.saveBitmap(BitmapUtils.decodeSampledBitmap(picture.DATA, 720, 1280), 80, path);
				BitmapUtils.setExifOrientation(path, orientation);
				paths.add(path);
			}
		}
		// With nothing selected the result is an empty array, still sent with RESULT_OK.
		setResult(RESULT_OK, new Intent().putExtra("EXTRA_TYPE_COMPRESSED_IMAGE_URLS", paths.toArray(new String[0])));
		finish();
	}

	private void showCount() {
		title.setText(getString(R.string.pick_image_selected, selected, max));
	}
}
