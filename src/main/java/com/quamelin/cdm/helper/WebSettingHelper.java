/*
 * Applies one set of WebView settings and a WebViewClient that shows loadingView when a page
 * starts and hides it when the page finishes.
 */
package com.quamelin.cdm.helper;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Common WebView settings; loadingView shows while a page loads.
 */
public class WebSettingHelper {

    public static void initWebView(WebView webView, View loadingView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Wide viewport together with overview mode lays the page out at its own width and zooms
        // out to fit the WebView.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Replaces any WebViewClient set on this WebView before the call.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // INVISIBLE keeps the loading view's layout space, so the page around it does not
                // shift.
                loadingView.setVisibility(View.INVISIBLE);
            }
        });
    }
}
