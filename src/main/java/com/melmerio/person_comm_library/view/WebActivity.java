/*
 * Shows a web page in a WebView whose URL and title are chosen by the "from" int extra, with a
 * progress bar during loading and a failure view that offers a reload. initView reads the extras,
 * wires the views, picks the URL and then loads it, in that order, because choosing the URL
 * touches the buttons and loading needs the URL. Some sources also show a buy or submit button
 * that opens BuyHealthPackageActivity with the health package passed in the extras.
 */
package com.melmerio.person_comm_library.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.model.bean.healthinfo.NewHealthInfoTab;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;

public class WebActivity extends com.igoodstore.quicklibrary.comm.base.BaseActivity<String,WebPresenter> implements View.OnClickListener,WebContract.IWebView{
    private WebView mWebView;
    private Button mBtnSubmit;
    private View mLoadFailedView;
    private String mUrl;
    private HealthPackageBean mHealthPackageBean;
    private Button mBtnBuy;
    /**
     * Read from the "has_heath_package" extra; when true, the buy button stays hidden for source
     * 8.
     */
    private boolean mHasPackage;
    private NewHealthInfoTab.NewHealthInfoTabList healthInfo;
    private ProgressBar mProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.web_fragment;
    }

    @Override
    public void initView(View view) {
        // The package and the flag read here are used later by getData and the button handlers.
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            mHealthPackageBean = (HealthPackageBean) bundle.getSerializable("package");
            mHasPackage = bundle.getBoolean("has_heath_package");
        }
        initUI();
        getData();
        loadWeb();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The WebView is detached from its parent before removeAllViews and destroy are called on
        // it.
        if (mWebView != null) {
            //先从父布局移除，再销毁
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public void loadSuccess(String t) {

    }

    @Override
    public void loadFail(String error) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new WebPresenter(this);
    }

    private void initUI() {
        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mWebView = (WebView) findViewById(R.id.myWebView);
        mLoadFailedView = findViewById(R.id.id_fail_load);
        mBtnSubmit = (Button) findViewById(R.id.bt_submit);
        mBtnBuy = (Button) findViewById(R.id.bt_buy);

        findViewById(R.id.id_re_load).setOnClickListener(this);

        // The presenter applies its WebView settings before the clients are attached and before
        // anything is loaded.
        mPresenter.setWebViewSetting(mWebView);

        mWebView.setWebViewClient(new WebClient());
        mWebView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it again if it was hidden, so a
                // later page load brings it back.
                if (newProgress == 100){
                    mProgressBar.setVisibility(View.GONE);
                }else{
                    if (View.GONE == mProgressBar.getVisibility()){
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });//监听加载进度



    }

    private void getData() {
        // Unknown or missing sources, which default to -1, leave mUrl null, so loadWeb loads
        // nothing; source 11 sets a title and the submit button but no URL.
        int from = getIntent().getIntExtra("from", -1);
        if(from == 1){
            // Source 1 builds the URL from the service base URL plus the info item's link, and
            // only when that item is set.
            if(healthInfo!= null){
                mUrl = ServiceURL.SERVICEURL+healthInfo.getLink();
            }
        }else if(from == 2){
            mUrl = getIntent().getStringExtra("url");
            mTitleHeaderBar.getTitleTextView().setText(R.string.service_protocol_tv);
        }else if(from == 3){
            mUrl = getIntent().getStringExtra("map");
            mTitleHeaderBar.getTitleTextView().setText(getIntent().getStringExtra("name"));
        }else if(from == 4){
            mUrl = getIntent().getStringExtra("from_about");
            mTitleHeaderBar.getTitleTextView().setText(R.string.hospital_introduction);
        }else if(from == 5){
            mUrl = getIntent().getStringExtra("from_about");
            mTitleHeaderBar.getTitleTextView().setText(R.string.hospital_protocol);
        } else if (from == 8){
            mUrl = getIntent().getStringExtra("guwen_introduction");
            mTitleHeaderBar.getTitleTextView().setText("详情介绍");
            // Source 8 shows the buy button only when the user has no package yet.
            if (!mHasPackage) {
                mBtnBuy.setOnClickListener(this);
                mBtnBuy.setVisibility(View.VISIBLE);
            }
        } else if (from == 9){
            mUrl = getIntent().getStringExtra("guwen_introduction");
            mTitleHeaderBar.getTitleTextView().setText("详情介绍");

        } else if (from == 11){
            mTitleHeaderBar.getTitleTextView().setText("系统通知");
            mBtnSubmit.setOnClickListener(this);
            mBtnSubmit.setVisibility(View.VISIBLE);
        }else if (from == 10){
            mUrl = getIntent().getStringExtra("key_qrcode");
            mTitleHeaderBar.getTitleTextView().setText("医生名片");
        }
    }

    private void loadWeb() {
        // A null URL leaves the WebView empty rather than loading anything.
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
    }
    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.back) {
            onBackPressed();
        } else if (vId == R.id.id_re_load) {
            loadWeb();
            mLoadFailedView.setVisibility(View.GONE);
        } else if (vId == R.id.bt_submit) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("package", mHealthPackageBean);
            // Only the submit path tags the purchase screen with the key_from extra; the buy path
            // passes just the package.
            bundle.putString("key_from", "package_youhui");
            IntentUtil.startActivity(getContext(),new Intent(getContext(), BuyHealthPackageActivity.class).putExtras(bundle));
        } else if (vId == R.id.bt_buy) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("package", mHealthPackageBean);
            IntentUtil.startActivity(getContext(),new Intent(getContext(), BuyHealthPackageActivity.class).putExtras(bundle));
        }
    }
    private class WebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Web links load in this same WebView and return true; other schemes return false, so
            // the WebView handles them itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int erroCode, String description, String failingUrl) {
            LogUtil.i("web","erroCode:"+erroCode+" description:"+description+" failingUrl:"+failingUrl);
            // Stops the failing load and clears the page before the failure view is shown over it.
            view.stopLoading();
            view.clearView();
            mLoadFailedView.setVisibility(View.VISIBLE);

        }
    }
}
