/*
 * Shows a web page, given by intent, in a WebView with its own title bar, a load progress bar, a
 * reload panel on error and a share button. initView reads the title, URL and share text that
 * actionToActivity stores, sets up the WebView through initData and setWebView, then loads the
 * URL. Scripts on the page can call the object registered as "AndroidWebView" to open a doctor
 * detail or department list screen. Sharing goes through ShareAlertDialog, whose ShareSDK
 * callbacks post messages to HealthHandler, which closes the dialog and shows a toast. The
 * lifecycle methods pause, resume, blank and destroy the WebView.
 */
package com.melmerio.person.view.activity.index;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.core.AppHolder;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.util.StatusBarUtil1;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.HealthSpecialContract;
import com.melmerio.person_comm_library.view.HealthSpecialPresenter;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialog;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialogConstants;
import com.melmerio.person_doctor_library.module.sharesdk.ShareModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class HealthSpecialActivity extends BaseActivity<String, HealthSpecialPresenter> implements HealthSpecialContract.IHealthSpecialView, View.OnClickListener {

    private TextView mTvTitle;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private WebSettings mWebSettings;
    private View mLoadFailedView;
    /**
     * Time in milliseconds of the last toast shown for a page alert, used to allow at most one
     * such toast per second.
     */
    private long mToastTime;
    private Button btnReload;
    private String title;
    private String mUrlData;
    private String mContent;
    private ShareAlertDialog mShareDialog;
    /**
     * Created with the activity so the share callbacks always have a handler to post to; it holds
     * the activity only weakly.
     */
    private HealthHandler mHealthHandler = new HealthHandler(this);
    /**
     * Fixed icon attached to every share, whatever page is shown.
     */
    private String mImageUrl = "http://share.example/dist/img/share_icon.png";
    private String mTitleText;

    @Override
    public int getLayoutId() {
        return R.layout.health_special_activity;
    }

    /**
     * The extra keys here must match those read in initView: title goes to "linsi_content", url to
     * "linsi_content_1" and content, later used as the share text, to "linsi_data".
     */
    public static Intent actionToActivity(Context context, String title, String url, String content) {
        Intent intent = new Intent(context, HealthSpecialActivity.class);
        intent.putExtra("linsi_content", title);
        intent.putExtra("linsi_content_1", url);
        intent.putExtra("linsi_data", content);
        return intent;
    }

    @Override
    public boolean hasToolBar() {
        // No BaseActivity toolbar; the title is shown in the layout's tv_title view instead.
        return false;
    }

    @Override
    public String getToolBarTitle() {
        return title;
    }


    @Override
    public void initView(View view) {
        StatusBarUtil1.immersive(this, AppHolder.getApplicationContext().getResources().getColor(com.symetia.ecg.axd.lib.R.color.white));
        StatusBarUtil1.darkMode(this,true);
        // Paired with ShareSDK.stopSDK in onDestroy; it must run before the share dialog is built.
        ShareSDK.initSDK(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mWebView = (WebView) findViewById(R.id.myWebView);
        mLoadFailedView = findViewById(R.id.id_fail_load);
        btnReload = (Button) findViewById(R.id.id_re_load);
        // The extras are read before initData, which sets the title text, and before loadWeb,
        // which needs mUrlData.
        title = getIntent().getStringExtra("linsi_content");
        mUrlData = getIntent().getStringExtra("linsi_content_1");
        mContent = getIntent().getStringExtra("linsi_data");
        // Settings and clients are installed before loadWeb so the first load already uses them.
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
                // Network images were blocked in setWebView and are only fetched once a load
                // reaches 100; at 40 the bar shows 40, at 100 it is hidden.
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
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts other than null and that exact localStorage message become a centred
                // toast, throttled: alerts at 0, 600 and 1200 ms give toasts at 0 and 1200 only.
                if (message != null && !message.equals("This browser does NOT support localStorage")) {
                    long time = System.currentTimeMillis();
                    if (time - mToastTime > 1000) {
                        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        mToastTime = time;
                    }
                }
                // Cancelling the result lets the page's alert call return, and returning true
                // stops the WebView from showing its own dialog.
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


    InJavaScriptLocalObj local;

    private void setWebView() {
        local = new InJavaScriptLocalObj();
        mWebSettings = mWebView.getSettings();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setBuiltInZoomControls(true);//检测用户滑动以及缩放
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true); //设置WebView是按照什么比例来加载图片的

        // Stays blocked until onProgressChanged reports 100.
        mWebSettings.setBlockNetworkImage(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebView.addJavascriptInterface(local, "AndroidWebView");
        mWebSettings.setDisplayZoomControls(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Maps screen density to default zoom: 240, 320 and 480 dpi give FAR, 160 gives MEDIUM,
        // 120 gives CLOSE; any other value, such as 640, keeps the default.
        int mDensity = metrics.densityDpi;
        LogUtil.i("webview", "densityDpi = " + mDensity);
        if (mDensity == 240) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (mDensity == 160) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        } else if (mDensity == 120) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);

        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (mDensity == DisplayMetrics.DENSITY_XXHIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthSpecialPresenter(this);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    private void loadWeb() {

        // With no URL extra nothing is loaded and the failure view stays hidden.
        if (mUrlData != null) {
            mWebView.loadUrl(mUrlData);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean b;
        // Back first walks the page history; only when there is none does the activity handle the
        // key.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            b = true;
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on all WebViews in the process, not only this one.
        mWebView.resumeTimers();
        // Closes the share dialog left open when the user comes back from a share target.
        if (mShareDialog != null) {
            mShareDialog.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.pauseTimers();
        if (isFinishing()) {
            // Blanking the page when finishing stops its scripts and media before onDestroy
            // destroys the view.
            mWebView.loadUrl("about:blank");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
        if (mWebView != null) {
            // Child views are removed before destroy so the WebView is torn down without them.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_re_load) {
            // Retries the original URL, not the page that failed, and hides the failure view.
            loadWeb();
            mLoadFailedView.setVisibility(View.GONE);
        } else if (id == R.id.tv_black) {
            finish();
        } else if (id == R.id.iv_black_share) {
            // Records an analytics event before the share dialog opens.
            TCAgent.onEvent(this, "健康专题-分享");
            showShare();
        }
    }

    private void showShare() {
        // A new dialog is built on each tap, and the field points to the latest one for onResume
        // and the handler.
        mShareDialog = new ShareAlertDialog(this, ShareAlertDialogConstants.NAME4, ShareAlertDialogConstants.ICON4);
        mShareDialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int action, Throwable throwable) {
                Message msg = Message.obtain();
                // Message codes: 0 cancel, 1 error, 2 complete; the handler reads only what, so
                // arg1, arg2 and obj are unused there.
                msg.what = 1;
                mHealthHandler.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform plat, int action,
                                   HashMap<String, Object> res) {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.arg1 = 1;
                msg.arg2 = action;
                msg.obj = plat;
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
            public void itemClick(int postion) {
                ShareModel shareModel = new ShareModel();
                String text = mContent;
                mTitleText = title;
                shareModel.setImageUrl(mImageUrl);
                String url = mUrlData + "?model=0&share=1";
                shareModel.setUrl(url);
                shareModel.setText(text);
                shareModel.setTitle(mTitleText);
                mShareDialog.initShareParams(shareModel);
            }
        });

    }

    /**
     * Static with a weak reference so queued messages do not keep a finished activity alive.
     */
    private static class HealthHandler extends Handler {
        WeakReference<HealthSpecialActivity> weak;

        public HealthHandler(HealthSpecialActivity ac) {
            weak = new WeakReference<>(ac);
        }

        @Override
        public void handleMessage(Message msg) {
            // Each code closes the dialog; cancel (0) shows no toast, 1 shows the failure text, 2
            // the success text.
            if (weak.get() != null) {
                int what = msg.what;
                if (weak.get().mShareDialog != null) {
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

    /**
     * Written by the JavaScript bridge and cleared at the start of each call, so values from an
     * earlier call never carry over.
     */
    private String doc_id;
    private String type;

    /**
     * Its methods are called from page JavaScript on a WebView thread, not the main thread.
     */
    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void test() {
            ToastUtil.shortShow("android ");
        }

        // parm has the form "<id>&<type>": type "0" opens a doctor, type "1" a department list
        @JavascriptInterface
        public void skipToDoctorList(String parm) {
            if (StringUtil.isNotEmpty(parm)) {
                // "D12&0" gives doc_id "D12" and opens the doctor detail under "doctorname";
                // "K01&1" opens the department list with dept_code "K01"; "D12" with no '&' leaves
                // type null and opens nothing.
                String[] list = parm.split("&");
                doc_id = null;
                type = null;
                if (StringUtil.isNotEmpty(list[0])) {
                    doc_id = list[0];
                }
                if (list.length > 1 && StringUtil.isNotEmpty(list[1])) {
                    type = list[1];
                }

                if ("0".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorname", doc_id);
                    IntentUtil.startActivity(HealthSpecialActivity.this, new Intent(HealthSpecialActivity.this, TeamDoctorDetailActivity.class).putExtras(bundle));
                } else if ("1".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dept_code", doc_id);
                    bundle.putBoolean("comefrom", true);
                    IntentUtil.startActivity(HealthSpecialActivity.this, new Intent(HealthSpecialActivity.this, TeamDocNewListActivity.class).putExtras(bundle));
                }
            }
        }
    }

    /**
     * Decides where http and https links go and shows the failure view on load errors.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean b;
            // Links with these two schemes are always handled here (true): Tools.openOtherHost
            // gets the link and the starting URL, and when it returns false the link loads in this
            // WebView; other schemes return false and are left to the WebView.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                if (!Tools.openOtherHost(HealthSpecialActivity.this, url, mUrlData)) {
                    view.loadUrl(url);
                }
                b = true;
            } else {
                b = false;
            }
            return b;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.i("web", "erroCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
            // Stops and clears the broken page and shows the failure view, whose reload button
            // loads mUrlData again.
            view.stopLoading();
            view.clearView();
            mLoadFailedView.setVisibility(View.VISIBLE);
        }
    }
}
