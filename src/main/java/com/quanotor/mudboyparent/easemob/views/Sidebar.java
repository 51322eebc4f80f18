package com.quanotor.mudboyparent.easemob.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * The index bar beside the contact list. The contact list keeps it hidden, so it needs nothing of
 * the list it stands beside.
 */
public final class Sidebar extends View {
	public Sidebar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setListView(ListView listView) {
	}
}
