package com.melmerio.person_comm_library.view.chat;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.util.StatusBarUtil1;
import com.melmerio.person_comm_library.view.HealthSpecialContract;
import com.melmerio.person_comm_library.view.HealthSpecialPresenter;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialog;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialogConstants;
import com.melmerio.person_doctor_library.module.sharesdk.ShareModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class CommUrlShareActivity extends BaseActivity<String, HealthSpecialPresenter> implements HealthSpecialContract.IHealthSpecialView, View.OnClickListener {

    private TextView mTvTitle;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private View mLoadFailedView;
    private Button btnReload;

    private String doc_id;
    private String type;
    /**
     * Holds the time of the last alert toast, so page alerts that come within 1000 ms of it are
     * dropped.
     */
    private long mToastTime;
    /**
     * Holds the title, page URL and optional share text, all read from the intent extras in
     * initView.
     */
    private String title,mUrlData,mShareData;
    private ShareAlertDialog mShareDialog;
    /**
     * The icon image URL attached to every share.
     */
    private String mImageUrl = "http://app.example/dist/img/share_icon.png";
    /**
     * Created with the activity, so it belongs to the thread that built the activity.
     */
    private HealthHandler mHealthHandler = new HealthHandler(this);
    @Override
    public int getLayoutId() {
        return R.layout.health_special_activity;
    }
    /**
     * These extra keys must match the ones initView reads. If shareData is null or empty, the
     * title is shared as the text.
     */
    public static Intent actionToActivity(Context context,String cName,String url,String shareData) {
        Intent intent = new Intent(context, CommUrlShareActivity.class);
        intent.putExtra("linsi_content", cName);
        intent.putExtra("linsi_content_1", url);
        intent.putExtra("linsi_content_2", shareData);
        return intent;
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public String getToolBarTitle() {
        // This is null until initView has read the title extra.
        return title;
    }

    @Override
    public void initView(View mRootView) {
        StatusBarUtil1.immersive(this, AppHolder.getApplicationContext().getResources().getColor(R.color.white));
        StatusBarUtil1.darkMode(this, true);
        // ShareSDK is started here and stopped in onDestroy.
        ShareSDK.initSDK(this); //注册ShareSdk
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mWebView = (WebView) findViewById(R.id.myWebView);
        mLoadFailedView = findViewById(R.id.id_fail_load);
        btnReload = (Button) findViewById(R.id.id_re_load);
        title = getIntent().getStringExtra("linsi_content");
        mUrlData = getIntent().getStringExtra("linsi_content_1");
        mShareData = getIntent().getStringExtra("linsi_content_2");
        if(StringUtil.isNotEmpty(mUrlData)){
            if (!mUrlData.startsWith("http")) {
                mUrlData = "http://" + mUrlData;
            }
        }
        // The settings and clients must be in place before loadWeb starts the first load.
        initData();
        loadWeb();
        findViewById(R.id.tv_black).setOnClickListener(this);
        findViewById(R.id.iv_black_share).setOnClickListener(this);
    }

    private void initData() {
        mTvTitle.setText(title);
        btnReload.setOnClickListener(this);

        setWebView();

        mWebView.setWebViewClient(new webViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden and network images are allowed again. setWebView
                // blocked them until the page finished.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    mWebSettings.setBlockNetworkImage(false);
                } else {
                    // Shows the bar again when a new load starts after an earlier one finished.
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                // Alerts appear as a centered toast instead of a dialog. The localStorage warning
                // is never shown. Alerts within 1000 ms of the last toast are dropped: alerts at 0
                // ms and 600 ms show only the first.
                if (message != null && !message.equals("This browser does NOT support localStorage")
                        && (System.currentTimeMillis() - mToastTime) > 1000) {
                    Toast toast = Toast.makeText(getApplicationContext(),
                            message, Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                    mToastTime = System.currentTimeMillis();
                }
                // Cancelling releases the page script that waits on the alert. Returning true
                // tells the WebView the alert was handled, so no default dialog appears.
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

        });

    }

    /**
     * Kept as a field so onProgressChanged can unblock images when loading ends.
     */
    private WebSettings mWebSettings;
    InJavaScriptLocalObj local;
    private void setWebView() {
        local = new InJavaScriptLocalObj();
        mWebSettings = mWebView.getSettings();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //设置支持缩放
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        //其他细节操作
        mWebSettings.setBlockNetworkImage(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH); //提高渲染的优先级
        // The page script reaches local under the name "AndroidWebView". Only methods marked
        // @JavascriptInterface can be called.
        mWebView.addJavascriptInterface(local, "AndroidWebView");
        mWebSettings.setDisplayZoomControls(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        LogUtil.i("webview", "densityDpi = " + mDensity);
        // Picks the default zoom from the screen density: 240 dpi and DENSITY_XHIGH (320) give
        // FAR, 160 gives MEDIUM, 120 gives CLOSE. Any other density keeps the WebView default.
        if (mDensity == 240) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }

    /**
     * The object handed to page script, whose one callable method shows a short toast.
     */
    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void test() {
            ToastUtil.shortShow("android ");
        }
    }

    @Override
    public void loadSuccess(String content) {

    }

    @Override
    public void loadFail(String content) {

    }

    private class webViewClient extends WebViewClient {

        /**
         * http and https links load inside this WebView, and returning true consumes them. Other
         * schemes return false and are left to the WebView itself.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.i("web","erroCode:"+ errorCode+" description:"+ description+" failingUrl:"+failingUrl);
            view.stopLoading();
            view.clearView();
            mLoadFailedView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthSpecialPresenter(this);
    }

    private void loadWeb() {
        // When the URL is null, the WebView stays blank.
        if (mUrlData!= null) {
            mWebView.loadUrl(mUrlData);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks the WebView history. Only when there is nothing to go back to
        // does it fall through to super.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) { //表示按返回键时的操作
            mWebView.goBack();   //后退
            return true;    //已处理
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // This pairs with pauseTimers in onPause. WebView timers apply to every WebView in the
        // process.
        mWebView.resumeTimers();
        // Closes a share dialog that is still open when the screen comes back into view.
        if(mShareDialog != null){
            mShareDialog.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.pauseTimers();
        // When finishing, the page is swapped for a blank one so its content stops before
        // onDestroy.
        if (isFinishing()) {
            mWebView.loadUrl("about:blank");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
        if (mWebView != null) {
            // Child views are removed before destroy is called.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_re_load) {
            // Reload starts the load again and hides the failure view.
            loadWeb();
            mLoadFailedView.setVisibility(View.GONE);
        } else if (id == R.id.tv_black) {
            finish();
        } else if (id == R.id.iv_black_share) {
            showShare();
        }
    }
    private void showShare() {
        // A new dialog is built on each tap. The field keeps the latest one so onResume and
        // HealthHandler can cancel it.
        mShareDialog = new ShareAlertDialog(this, ShareAlertDialogConstants.NAME4, ShareAlertDialogConstants.ICON4);
        mShareDialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                // Results are sent as Messages with these codes: 0 for cancel, 1 for error, 2 for
                // complete. HealthHandler handles them on its own thread. It reads only what, so
                // arg1, arg2 and obj are not used.
                Message msg = Message.obtain();
                msg.what = 1;
                mHealthHandler.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform platform, int action, HashMap<String, Object> hashMap) {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.arg1 = 1;
                msg.arg2 = action;
                msg.obj = platform;
                mHealthHandler.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Message msg = Message.obtain();
                msg.what = 0;
                mHealthHandler.sendMessage(msg);
            }
        });
        mShareDialog.showShareWindow(new ShareAlertDialog.OnShareItemClickListener() {
            @Override
            public void itemClick(int position) {
                ShareModel sm = new ShareModel();
                String text = title;
                String titlePhoto = "示例健康";
                if(StringUtil.isNotEmpty(mShareData)){
                    text = mShareData;
                    titlePhoto = title;
                }
                String shareUrl = mUrlData;
                if (shareUrl != null){
                    if (shareUrl.contains("?")){
                        shareUrl = shareUrl+"&share=1";
                    }else{
                        shareUrl = shareUrl+"?share=1";
                    }
                }
                sm.setImageUrl(mImageUrl);
                sm.setText(text);
                sm.setTitle(titlePhoto);
                sm.setUrl(shareUrl);
                mShareDialog.initShareParams(sm);
            }
        });
    }
    /**
     * A static class with a weak reference, so queued messages do not keep the activity alive.
     */
    private static class HealthHandler extends Handler {

        WeakReference<CommUrlShareActivity> weak;

        public HealthHandler(CommUrlShareActivity health) {
            weak = new WeakReference<CommUrlShareActivity>(health);
        }

        @Override
        public void handleMessage(Message msg) {
            // If the activity is already gone, the message is dropped. Every message closes the
            // dialog, but only codes 1 and 2 show a toast, so a cancel just closes it.
            if (weak.get() != null) {
                int what = msg.what;
                if(weak.get().mShareDialog != null){
                    weak.get().mShareDialog.cancel();
                }
                if (what == 1) {
                    Toast.makeText(weak.get(), R.string.share_fail, Toast.LENGTH_SHORT).show();
                }
                if (what == 2) {
                    Toast.makeText(weak.get(), R.string.share_success, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
