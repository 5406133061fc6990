/*
 * Callbacks through which a BridgeWebView reports page start, page finish and load errors to its
 * host, and asks whether a link opens in a new page or is handled by the host.
 */
package com.igoodstore.quicklibrary.comm.view.webviewjsbridge;

import android.graphics.Bitmap;
import android.webkit.WebView;

/**
 * BridgeWebView 的页面事件
 */
public interface IWebViewClientCallBack {

    void onPageStarted(WebView view, String url, Bitmap favicon);

    void onPageFinished(WebView view, String url);

    void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    /**
     * 返回 true 时链接在新的网页页面（H5WebViewActivity）中打开
     */
    boolean shouldNewWebview(String url);

    /**
     * 返回 true 表示页面自己处理了这个链接
     */
    boolean shouldOverrideUrlLoading(WebView view, String url);
}
