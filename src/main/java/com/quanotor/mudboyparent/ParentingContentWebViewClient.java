package com.quanotor.mudboyparent;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class ParentingContentWebViewClient extends WebViewClient {
	final ParentingContentActivity activity;

	ParentingContentWebViewClient(ParentingContentActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// A pay link opens the pay screen; any other link opens in the same page.
		if (!ParentingContentActivity.handlePayUrl(activity, url)) {
			view.loadUrl(url);
		}
		return true;
	}
}
