package com.quanotor.mudboyparent.easemob.chatlist;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import java.util.List;

/**
 * Pages are built up front, and this adapter only attaches and detaches them. Each page view
 * serves as its own key.
 */
public final class ViewPagerAdapter extends PagerAdapter{
    private List<View> pages;
    
    public ViewPagerAdapter(List<View> pages) {
        super();
        this.pages = pages;
    }
    
    @Override
    public final int getCount() {
        return pages.size();
    }
    
    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // An identity comparison works because instantiateItem returns the page view itself.
        return view == object;
    }
    
    @Override
    public final Object instantiateItem(View container,int position){  
        ((ViewPager) container).addView(pages.get(position));
        return pages.get(position) ;
    }
    
    @Override
    public final void destroyItem(View container,int position,Object object){
        ((ViewPager) container).removeView(pages.get(position));//删除页卡    
    }
}
