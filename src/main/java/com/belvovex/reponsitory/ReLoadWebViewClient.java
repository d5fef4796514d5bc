/*
 * WebView client for pages with SSL errors: handler.cancel stops that load, and JavaScript is then
 * switched on in the view's settings.
 */
package com.belvovex.reponsitory;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.just.agentweb.WebViewClient;

public class ReLoadWebViewClient extends WebViewClient {

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        handler.cancel();
        WebSettings settings = view.getSettings();
        settings.setJavaScriptEnabled(true);
    }

}
