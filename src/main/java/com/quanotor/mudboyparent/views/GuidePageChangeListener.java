package com.quanotor.mudboyparent.views;

import android.support.v4.view.ViewPager;

/**
 * Keeps the guide's dot indicator in step with the pager; only page selection matters, and scroll
 * progress and state are ignored.
 */
final class GuidePageChangeListener implements ViewPager.OnPageChangeListener
{

    /** Field containing a reference to the view */
    final GuideView guideView;

    /**
     * Creates a new instance of the GuidePageChangeListener with the
     * view instance
     */
    GuidePageChangeListener( GuideView guideView )
    {
        this.guideView = guideView;
    }

    /** @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageSelected(int) */
    @Override
    public final void onPageSelected(int position) {
        // Position is the zero-based index of the newly selected page.
        guideView.dots.setCurrentIndex(position);
    }

    /** @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrollStateChanged(int) */
    @Override
    public final void onPageScrollStateChanged(int state) {
        // Unused implementation
    }

    /** @see android.support.v4.view.ViewPager.OnPageChangeListener#onPageScrolled(int, float, int) */
    @Override
    public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Unused implementation
    }

}
