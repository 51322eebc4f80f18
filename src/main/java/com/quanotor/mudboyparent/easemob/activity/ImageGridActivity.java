package com.quanotor.mudboyparent.easemob.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

/**
 * Picks or records a video: hosts the video grid, which answers for this screen with the video's
 * "path" and "dur".
 */
public class ImageGridActivity extends FragmentActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(android.R.id.content, new VideoGridFragment(getIntent().getStringExtra("value_content")))
					.commit();
		}
	}
}
