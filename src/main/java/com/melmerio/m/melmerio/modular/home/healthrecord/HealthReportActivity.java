/*
 * Shows the user's health report in a WebView, or a "no report" panel when loading fails. initView
 * wires the views and asks HealthReportPresenter for the report. The presenter calls back with
 * loadSuccess or loadFail on the main thread. The tar field holds the loaded report so the back
 * button and back key can tell the report itself from pages opened from it.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.helper.ShowMsgListDBController;

public class HealthReportActivity extends BaseActivity<String, HealthReportPresenter> implements HealthReportContract.IHealthReportView {
    WebView mWebView;
    FrameLayout mNoReportFl;
    /**
     * Stays empty until loadSuccess runs; while it is empty, back never navigates inside the
     * WebView.
     */
    String tar = "";
    @Override
    public String getToolBarTitle() {
        return getString(R.string.health_assess_icon);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_health_report;
    }

    @Override
    public void initView(View view) {
        mWebView = (WebView) findViewById(R.id.wv_report);
        mNoReportFl = (FrameLayout)findViewById(R.id.no_report);
        // When opened from a notification, one unread "system_msg" is marked read and a broadcast
        // lets other screens refresh their counts; the count > 0 check keeps the stored count from
        // going below zero.
        boolean from_noti = getIntent().getBooleanExtra("from_noti", false);
        if (from_noti) {
            int count = ShowMsgListDBController.getInstance(this).getUnreadCount("system_msg");
            if(count > 0){
                ShowMsgListDBController.getInstance(this).setCount("system_msg", count - 1);
                Intent intent = new Intent();
                intent.setAction("system_msg2 update");
                sendBroadcast(intent);
            }
        }
        mTitleHeaderBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else
                    finish();
            }
        });


        // The client is set before the report is requested, so links in the report load inside
        // this WebView and land in its history.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebViewClient(new webViewClient());
        mPresenter.getHealthReport();
        mTitleHeaderBar.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back in the WebView only when a report was loaded, there is history and the
                // current URL differs from tar; otherwise it acts as a normal back press.
                if (mWebView.canGoBack() && StringUtil.isNotEmpty(tar) && !tar.equals(mWebView.getUrl())) {
                    mWebView.goBack();
                }else {
                    onBackPressed();
                }
            }
        });
    }

    @Override
    public void loadSuccess(String string) {
        hideWaitDialog();
        tar = string;
        // Content without "html" in it is ignored, so both views keep their current visibility.
        if(tar.contains("html")) {
            mWebView.setVisibility(View.VISIBLE);
            mNoReportFl.setVisibility(View.GONE);
            // Loads the report as an inline HTML string with an empty base URL.
            mWebView.loadDataWithBaseURL("", string, "text/html", "UTF-8", "");
        }
    }

    @Override
    public void loadFail(String failMsg) {
        hideWaitDialog();
        // Hides the WebView and shows the empty-report panel; failMsg is not displayed.
        mWebView.setVisibility(View.GONE);
        mNoReportFl.setVisibility(View.VISIBLE);
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthReportPresenter(this);
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the URL here and returning true keeps navigation in this WebView instead of
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean bl = false;
        // Uses the same rule as the title bar back button, so the hardware key and the on-screen
        // button act alike.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack() && StringUtil.isNotEmpty(tar) && !tar.equals(mWebView.getUrl())) {
            mWebView.goBack();
            bl = true;
        } else {
            bl = super.onKeyDown(keyCode, event);
        }
        return bl;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing child views and destroying the WebView frees its resources once the activity is
        // gone.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }
}
