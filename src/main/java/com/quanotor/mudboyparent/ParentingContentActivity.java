/*
 * Shows a web page in a WebView, taking the url and title from the "value_content" and
 * "value_title" extras. parseUrlParams pulls named query values out of a url. handlePayUrl uses it
 * to recognise pay links and start the payment screen with the amount, reason and details. The
 * WebView client is created with this activity. The back key goes through onBackPressed, which
 * steps back through the WebView history and closes the activity only when there is nothing left
 * to go back to.
 */
package com.quanotor.mudboyparent;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.quanotor.mudboyparent.util.AppPrefs;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ParentingContentActivity extends Activity {

    private WebView webView;

    /**
     * Decodes the whole url first. Then, for each key already in params, it searches for
     * "key=value" ending at '&' or at the end of the url and overwrites that entry with the first
     * match. Keys that aren't found keep their old value. For example, "p?UUID=7&total_money=1.5"
     * gives UUID "7" and total_money "1.5". It returns the same map it was given, or null if
     * decoding fails.
     */
    static Map<String, String> parseUrlParams(String url, Map<String, String> params) {
        try {
            // Matching runs on the decoded text, so the values come back already decoded.
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }

        for (Map.Entry<String, String> entry : params.entrySet()) {
            String name = entry.getKey();

            String patternStr = name + "=([^&]*)(&|$)";
            Pattern pattern = Pattern.compile(patternStr);
            Matcher m = pattern.matcher(url);
            if (m.find()) {
                params.put(name, m.group(1));
            }
        }

        return params;
    }

    // Starts the payment screen when the url carries pay parameters.
    static boolean handlePayUrl(ParentingContentActivity activity, String url) {
        // Each key starts as an empty string, so an absent parameter reads back as empty instead
        // of null.
        Map<String, String> params = new HashMap<>();
        params.put("UUID", "");
        params.put("total_money", "");
        params.put("pay_reason", "");
        params.put("buy_info", "");
        Map<String, String> result = parseUrlParams(url, params);
        // Only a non-empty UUID marks a pay link. Without one the method returns false and starts
        // nothing.
        if (result != null && !TextUtils.isEmpty(result.get("UUID"))) {
            String uuid = result.get("UUID");
            String totalMoney = result.get("total_money");
            String payReason = result.get("pay_reason");
            String buyInfo = result.get("buy_info");
            // The UUID is stored in AppPrefs before the payment screen starts.
            AppPrefs.getInstance().setCardCurrentUuid(uuid, 0);
            Intent intent = new Intent("com.quanotor.mudboyparent.wxpay");
            // Each '$' in buy_info becomes a line break, so "a$b" shows as two lines. total_money
            // is parsed as a float, so "1.5" becomes 1.5f.
            intent.putExtra("pay_info", buyInfo.replaceAll("\\$", "\n"));
            intent.putExtra("value_content", payReason);
            intent.putExtra("number", Float.parseFloat(totalMoney));
            intent.putExtra("pay_uuid", uuid);
            activity.startActivity(intent);
            return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Steps back through the page history first and calls finish() only once there is nothing
        // to go back to.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            finish();
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String url = getIntent().getStringExtra("value_content");
        String title = getIntent().getStringExtra("value_title");

        setContentView(R.layout.activity_parenting_details);
        webView = (WebView) findViewById(R.id.parenting_details_web_view);

        // Pinch zoom is allowed while the on-screen zoom buttons stay hidden. A wide viewport with
        // overview mode fits wide pages to the screen width. JavaScript and DOM storage are
        // switched on for the page.
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new ParentingContentWebViewClient(this));

        webView.loadUrl(url);

        View backButton = findViewById(R.id.quanotor_back);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new ParentingContentBackListener(this));

        ((TextView) findViewById(R.id.title)).setText(title);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and sent to onBackPressed, so it follows the WebView
        // history. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
