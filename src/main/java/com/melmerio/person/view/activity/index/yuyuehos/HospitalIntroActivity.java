/*
 * Shows one hospital's introduction page in a bridge-enabled WebView and lets the user go on to
 * apply there. The hospital arrives as a serializable intent extra; its link seeds mUrl before the
 * layout is set. initView wires the WebView and then asks the presenter to refresh. The presenter
 * reads the URL back through getUrl and hands it to loadSuccess, which loads it. The toolbar back
 * arrow and the hardware back key both walk the WebView history before leaving. The apply button
 * passes the hospital name to the presenter.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseRefreshActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.webviewjsbridge.BridgeWebView;
import com.igoodstore.quicklibrary.comm.view.webviewjsbridge.DefaultHandler;
import com.igoodstore.quicklibrary.comm.view.webviewjsbridge.IWebViewClientCallBack;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HospitalListResp;

/**
 * Description: 预约医院介绍
 */
public class HospitalIntroActivity extends BaseRefreshActivity<String, HospitalIntroPresenter> implements HospitalIntroContract.IHospitalIntroView,
        View.OnClickListener {

    /**
     * Log tag made of a fixed prefix plus the simple class name.
     */
    private final String TAG = "appdev_" + HospitalIntroActivity.class.getSimpleName();


    private static final String SUCCESS_APP_TO_H5 = "{result:1}";
    private static final String ERROR_APP_TO_H5 = "{result:0}";
    private ProgressBar progress;
    private BridgeWebView webView;
    private String mUrl;
    private TextView mApply;


    /**
     * Hospital taken from the intent; its link gives the first URL and its name is passed on
     * apply.
     */
    private HospitalListResp mHospitalInfo;

    /**
     * Builds the only intent form that onBeforeSetContentLayout can read, with the hospital stored
     * under the same extra key.
     */
    public static Intent actionToActivity(Context context, HospitalListResp reportResp) {
        Intent intent = new Intent(context, HospitalIntroActivity.class);
        intent.putExtra("appdev_content", reportResp);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.hospital_intro_activity;
    }

    @Override
    public void onBeforeSetContentLayout() {
        // The activity must be started with an intent from actionToActivity; without the extra
        // this is null and getLink throws.
        mHospitalInfo = (HospitalListResp) getIntent().getSerializableExtra("appdev_content");
        mUrl = mHospitalInfo.getLink();
        super.onBeforeSetContentLayout();
    }

    @Override
    public void initView(View view) {
        progress = (ProgressBar) findViewById(R.id.progress);
        progress.setVisibility(View.VISIBLE);
        webView = (BridgeWebView) findViewById(R.id.comm_wVi);
        initRegisterHandler();
        intWebView();
        // Runs after the WebView is configured, because the refresh ends in loadSuccess, which
        // loads into the WebView.
        mPresenter.doRefreshReq();

        mTitleHeaderBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps back one page in the WebView while it has history, and finishes the
                // activity only once the first page is shown.
                if (webView.canGoBack())
                    webView.goBack();
                else {
                    finish();
                }
            }
        });
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        mApply = (TextView) findViewById(R.id.btn_apply);
        mApply.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new HospitalIntroPresenter(this);
    }


    @Override
    public String getUrl() {
        // Prefers the page the WebView is on now, so a refresh reloads where the user navigated
        // and not the original link. Before anything has loaded, the WebView reports no URL and
        // the hospital link is kept.
        if (StringUtil.isNotEmpty(webView.getUrl())) {
            mUrl = webView.getUrl();
        }
        return mUrl;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.hospital_intro);
    }

    private void initRegisterHandler() {}


    private void intWebView() {

        webView.setDefaultHandler(new DefaultHandler());
        webView.setWebChromeClient(new WebChromeClient() {
            // The two-argument form forwards to the one-argument form; neither form takes any
            // action.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType, String capture) {
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg, String AcceptType) {
                this.openFileChooser(uploadMsg);
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Mirrors WebView load progress, from 0 to 100, into the progress bar.
                progress.setProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });

        webView.setiWebViewClientCallBack(new IWebViewClientCallBack() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // The bar is shown for each page start and hidden on finish, so it reappears when
                // the user follows a link.
                progress.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                progress.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }

            @Override
            public boolean shouldNewWebview(String url) {
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return false;
            }

        });
        WebSettings webSettings = webView.getSettings();
        webSettings.setAppCacheEnabled(true);//开启Application Caches功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // 设置 缓存模式

        // JavaScript and DOM storage are turned on for the bridged page's scripts. Wide viewport
        // with overview mode fits the page to the screen width.
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
    }

    @Override
    public void loadSuccess(String baseResp) {
        LogUtil.i(TAG, baseResp);
        // Calls refreshComplete before loading, so the refresh state ends even when the URL is
        // empty and nothing is loaded.
        refreshComplete();
        if (!StringUtil.isEmpty(baseResp)) {
            webView.loadUrl(baseResp);
            webView.send("hello");
        }
    }


    @Override
    public void loadFail(String msg) {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key while the WebView has history; otherwise the
        // default handling finishes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (webView != null) {
            // Child views are removed before destroy. Pending progress messages are cleared so the
            // handler does not touch the bar after teardown.
            webView.removeAllViews();
            webView.destroy();
        }
        mHandler.removeMessages(MSG_PRO);
    }

    private final int MSG_PRO = 2;
    /**
     * Created on the main thread, so it handles messages on the main looper. It sets the bar from
     * arg1 of each MSG_PRO message.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_PRO:
                    progress.setProgress(msg.arg1);
                    break;
            }
        }
    };


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_apply:
                // The hospital name is what doApply receives as its type argument.
                mPresenter.doApply(mHospitalInfo.getName());
                break;
        }
    }
}
