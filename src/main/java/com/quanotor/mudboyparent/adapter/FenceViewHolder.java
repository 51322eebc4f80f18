package com.quanotor.mudboyparent.adapter;

import android.widget.EditText;
import android.widget.Spinner;

/**
 * Cached views of one fence row and the name watcher bound to it, stored as the row tag so
 * recycled rows skip findViewById.
 */
final class FenceViewHolder {
	EditText titleEdit;
	Spinner reportSpinner;
	Spinner rangSpinner;
	Spinner positionSpinner;
	FenceNameWatcher nameWatcher;
}
