/*
 * Caches one feedback child row's name and read-state text views for reuse.
 */
package com.quanotor.mudboyparent.adapter;

import android.widget.TextView;

final class FeedbackChildHolder {
	TextView nameView;
	TextView stateView;
}
