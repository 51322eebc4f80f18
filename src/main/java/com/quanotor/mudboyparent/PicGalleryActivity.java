/*
 * Builds a pager whose adapter inflates one page per picture on demand and removes it when the
 * pager drops it. onPageSelected keeps the counter in step. The intent is read once in onCreate,
 * and "url_list" must be present because its size is used at once.
 */
package com.quanotor.mudboyparent;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.quanotor.mudboyparent.easemob.ImageLoader;

import java.util.ArrayList;

/**
 * Shows the pictures of "url_list" (URLs or local files) full size, one a page, from "index"; each
 * can be zoomed. The counter tells which of the "number" pictures is showing.
 */
public class PicGalleryActivity extends Activity implements ViewPager.OnPageChangeListener {
	private ArrayList<String> urls;
	private TextView counter;
	private int number;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pic_gallery);
		urls = getIntent().getStringArrayListExtra("url_list");
		// Defaults to the list size, so with five URLs and no "number" extra the counter's total
		// is 5.
		number = getIntent().getIntExtra("number", urls.size());
		counter = (TextView) findViewById(R.id.image_number);
		ViewPager pager = (ViewPager) findViewById(R.id.pic_gallery);
		pager.setAdapter(new PagerAdapter() {
			@Override
			public int getCount() {
				return urls.size();
			}

			@Override
			public boolean isViewFromObject(View view, Object object) {
				// Each page is its own key, because instantiateItem returns the view itself.
				return view == object;
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				// Inflated with attachToRoot false and added by hand, because the pager expects
				// instantiateItem to add the view and return it as the page key.
				View page = getLayoutInflater().inflate(R.layout.pic_gallery_page, container, false);
				ImageLoader.loadImage(PicGalleryActivity.this, urls.get(position), R.drawable.tu4,
						(ImageView) page.findViewById(R.id.big_image), null);
				container.addView(page);
				return page;
			}

			@Override
			public void destroyItem(ViewGroup container, int position, Object object) {
				container.removeView((View) object);
			}
		});
		pager.setOnPageChangeListener(this);
		int index = getIntent().getIntExtra("index", 0);
		pager.setCurrentItem(index);
		// Called directly because setCurrentItem(0) does not change the page and fires no
		// callback, which would leave the counter empty. With index 2 the counter's first value is
		// 3.
		onPageSelected(index);
	}

	@Override
	public void onPageSelected(int position) {
		// Positions are zero-based, so the first page shows 1.
		counter.setText(getString(R.string.drabs_image_count, position + 1, number));
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
