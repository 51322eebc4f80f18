package com.quanotor.mudboyparent.views;

import android.graphics.drawable.Drawable;

public interface PageIconProvider
{
	public int getPageIconResId( int position );
	public Drawable getPageIcon(int position);
	public Drawable getPageSelectedIcon(int position);
}
