/*
 * Drives the progress bar of a ProgressWebView from the WebView's load progress. The bar is hidden
 * once progress reaches 100. Otherwise it is shown and set to the new value.
 */
package com.quanotor.mudboyparent.views;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class ProgressWebChromeClient extends WebChromeClient
{

    final ProgressWebView webView;

    /**
     * Creates a new instance of the ProgressWebChromeClient with the {@link ProgressWebView}
     * instance reference
     */
    public ProgressWebChromeClient( ProgressWebView webView )
    {
        this.webView = webView;
    }

    /** @see android.webkit.WebChromeClient#onProgressChanged(android.webkit.WebView, int) */
    @Override
    public final void onProgressChanged( WebView view, int newProgress )
    {
        if( newProgress == 100 )
        {
            this.webView.progressBar.setVisibility( View.GONE );
        }
        else
        {
            // Makes the bar visible again when a new load reports progress after an earlier load
            // reached 100.
            if( this.webView.progressBar.getVisibility() == View.GONE )
                this.webView.progressBar.setVisibility( View.VISIBLE );
            this.webView.progressBar.setProgress( newProgress );
        }
        // Passes the event on to WebChromeClient after updating the bar.
        super.onProgressChanged( view, newProgress );
    }

}
