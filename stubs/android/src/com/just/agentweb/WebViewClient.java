// 替身：AgentWeb 的 com.just.agentweb.WebViewClient（AgentWeb 不在可用的仓库中）。
// 直接沿用 Android 的 android.webkit.WebViewClient，供 ReLoadWebViewClient 继承。
package com.just.agentweb;

public class WebViewClient extends android.webkit.WebViewClient {
}
