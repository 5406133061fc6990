/*
 * Screen that shows a web page whose title and url arrive as Intent extras, with a toolbar title
 * and a progress bar. actionToActivity packs the extras, and getToolBarTitle and initView read
 * them back. initView wires a WebChromeClient for progress and page title, plus a bridge callback
 * that shows the bar while a page loads and hides it on finish or error, then loads the url. Back
 * steps through the WebView history first, and onDestroy releases the WebView.
 */
package com.igoodstore.quicklibrary.modular.webview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.igoodstore.quicklibrary.R;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.view.webviewjsbridge.BridgeWebView;
import com.igoodstore.quicklibrary.comm.view.webviewjsbridge.IWebViewClientCallBack;

/**
 * 通用网页页面：标题 + 进度条 + 网页。返回键先在网页历史里后退。
 */
public class H5WebViewActivity extends BaseActivity<String, BasePresenter> {

    private static final String EXTRA_TITLE = "h5_title";
    private static final String EXTRA_URL = "h5_url";

    private BridgeWebView mWebView;
    private ProgressBar mProgressBar;

    /**
     * Only builds the Intent; the caller must start it. A null title gives an empty toolbar title,
     * which lets the page's own title be shown, and a null url loads nothing.
     */
    public static Intent actionToActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, H5WebViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_h5_webview_activity;
    }

    @Override
    public String getToolBarTitle() {
        // A missing extra yields an empty string rather than null.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        return title != null ? title : "";
    }

    @Override
    public void initPresenter() {
    }

    @Override
    public void initView(View contentView) {
        mProgressBar = contentView.findViewById(R.id.comm_h5_progress);
        mWebView = contentView.findViewById(R.id.comm_h5_webview);
        // DOM storage (localStorage/sessionStorage) is off by default in WebView and is turned on
        // here so pages that rely on it can work.
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, so with the ProgressBar's default max of 100 a
                // value of 45 fills 45% of the bar.
                mProgressBar.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The page's title replaces the toolbar title only when no title came in the
                // Intent, and it is skipped when mTitleHeaderBar is null.
                if (StringUtil.isEmpty(getToolBarTitle()) && mTitleHeaderBar != null) {
                    mTitleHeaderBar.setTitle(title);
                }
            }
        });
        mWebView.setiWebViewClientCallBack(new IWebViewClientCallBack() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                mProgressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Errors also hide the bar, so it does not stay visible after a failed load.
                mProgressBar.setVisibility(View.GONE);
            }

            @Override
            public boolean shouldNewWebview(String url) {
                // Returning false keeps every link in this same WebView instead of opening a new
                // page.
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false means this screen never claims a link for itself.
                return false;
            }
        });
        String url = getIntent().getStringExtra(EXTRA_URL);
        // If no url was passed, the WebView stays blank.
        if (StringUtil.isNotEmpty(url)) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        // mWebView is still null if initView has not run yet.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void loadSuccess(String s) {
    }

    @Override
    public void loadFail(String msg) {
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // The WebView is released before the base class's teardown runs.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
