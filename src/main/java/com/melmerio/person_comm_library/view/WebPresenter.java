/*
 * Presenter for the web screen. It only adjusts a WebView's settings, sends no requests, and keeps
 * no state beyond the view handed to BasePresenter. The settings apply to pages the WebView loads
 * after the call.
 */
package com.melmerio.person_comm_library.view;

import android.webkit.WebSettings;
import android.webkit.WebView;

import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;

/**
 * 网页：WebView 的配置（脚本、缩放、自适应屏幕）；不发请求
 */
public class WebPresenter extends BasePresenter<WebContract.IWebView> implements WebContract.IWebPresenter {

    public WebPresenter(WebContract.IWebView iBaseView) {
        super(iBaseView);
    }

    @Override
    public void setWebViewSetting(WebView web) {
        WebSettings settings = web.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // A wide viewport plus overview mode lays the page out at its declared viewport width and
        // zooms it out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
    }
}
