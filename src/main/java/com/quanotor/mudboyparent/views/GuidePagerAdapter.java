/*
 * Pages a fixed list of ready-made ImageViews in a ViewPager. The item object for each position is
 * that list element itself: it is added to the container when instantiated and removed when
 * destroyed. Since item and view are the same object, isViewFromObject is a plain reference
 * comparison.
 */
package com.quanotor.mudboyparent.views;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

public final class GuidePagerAdapter extends PagerAdapter
{
    private List<ImageView> pages;

    final GuideView guideView;
    /**
     * Takes a raw List that is assigned unchecked to List<ImageView>, so callers must pass only
     * ImageViews.
     */
    public GuidePagerAdapter( GuideView guideView, List pages )
    {
        this.guideView = guideView;
        this.pages = pages;
    }

    @Override
    public final int getCount()
    {
        return pages.size();
    }

	@Override
	public final boolean isViewFromObject(View view, Object object)
	{
		return view==object;
	}

    /** @see android.support.v4.view.PagerAdapter#instantiateItem(android.view.ViewGroup, int) */
    @Override
    public final Object instantiateItem( ViewGroup container, int position )
    {
        // Each page view can belong to one parent at a time, so destroyItem must remove it before
        // the pager instantiates it again.
        container.addView( pages.get( position ), 0 );
        return this.pages.get( position );
    }

    /** @see android.support.v4.view.PagerAdapter#destroyItem(android.view.ViewGroup, int, Object) */
    @Override
    public final void destroyItem( ViewGroup container, int position, Object object )
    {
        container.removeView( this.pages.get( position ) );
    }

}
