package com.quanotor.mudboyparent.album;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's media gallery for tests: pictures and videos as rows of the media provider, which
 * Robolectric does not have. Rows come from add() and from the app's own inserts.
 */
public final class DeviceGallery extends ContentProvider {
	private static final String[] COLUMNS = { MediaStore.MediaColumns._ID, MediaStore.MediaColumns.TITLE,
			MediaStore.MediaColumns.DATA, MediaStore.Video.Media.DURATION, MediaStore.MediaColumns.SIZE,
			MediaStore.MediaColumns.DATE_MODIFIED };
	private static final List<Object[]> rows = new ArrayList<Object[]>();
	private static final List<Uri> tables = new ArrayList<Uri>();

	public static void install() {
		rows.clear();
		tables.clear();
		Robolectric.setupContentProvider(DeviceGallery.class, "media");
	}

	/** Adds a file to the gallery table (images or videos) and returns its uri. */
	public static Uri add(Uri table, String path, long durationMs, long size) {
		long id = rows.size() + 1;
		rows.add(new Object[] { id, path.substring(path.lastIndexOf('/') + 1), path, durationMs, size, id });
		tables.add(table);
		return ContentUris.withAppendedId(table, id);
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		String[] columns = projection == null ? COLUMNS : projection;
		MatrixCursor cursor = new MatrixCursor(columns);
		for (int i = 0; i < rows.size(); i++) {
			boolean wanted = tables.get(i).equals(uri) || ContentUris.withAppendedId(tables.get(i), i + 1).equals(uri);
			if (wanted) {
				Object[] row = new Object[columns.length];
				for (int c = 0; c < columns.length; c++) {
					row[c] = rows.get(i)[java.util.Arrays.asList(COLUMNS).indexOf(columns[c])];
				}
				cursor.addRow(row);
			}
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		return add(uri, values.getAsString(MediaStore.MediaColumns.DATA), values.getAsLong(MediaStore.Video.Media.DURATION),
				values.getAsLong(MediaStore.MediaColumns.SIZE));
	}

	/** The media scan the framework asks for a file handed to another app: the file joins the pictures. */
	@Override
	public Bundle call(String method, String path, Bundle extras) {
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, path, 0, 0));
		return out;
	}

	/** The file of a gallery uri. */
	public static String path(Uri uri) {
		return (String) rows.get((int) ContentUris.parseId(uri) - 1)[2];
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 0;
	}
}
