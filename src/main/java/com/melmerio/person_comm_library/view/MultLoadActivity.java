/*
 * Shows a web page in a WebView with its own title bar, a progress bar, a reload panel for load
 * failures and a share button. actionToActivity builds the launching Intent. initView reads those
 * extras back, normalises the URL, configures the WebView through initData and setWebView, then
 * loads the page. Page scripts can call back into the app through InJavaScriptLocalObj to open
 * doctor and hospital screens. Share results from the share dialog are posted to HealthHandler,
 * which closes the dialog and toasts success or failure, while the presenter's loadSuccess and
 * loadFail callbacks are empty.
 */
package com.melmerio.person_comm_library.view;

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

import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.util.StatusBarUtil1;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.plastic.PlasticDocListActivity;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialog;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialogConstants;
import com.melmerio.person_doctor_library.module.sharesdk.ShareModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public class MultLoadActivity extends com.igoodstore.quicklibrary.comm.base.BaseActivity<String, HealthSpecialPresenter> implements HealthSpecialContract.IHealthSpecialView, View.OnClickListener {

    private TextView mTvTitle;
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private String mUrlData;
    /**
     * Bridge object exposed to page JavaScript; setWebView registers it under a name that depends
     * on mIs_plastic.
     */
    InJavaScriptLocalObj local;
    /**
     * Icon image attached to every share model built in showShare.
     */
    private String mImageUrl = "http://share.example/dist/img/share_icon.png";
    private ShareAlertDialog mShareDialog;
    /**
     * Created during construction, so its messages are handled on the thread that built the
     * activity; share callbacks post messages here instead of touching the dialog themselves.
     */
    private HealthHandler mHealthHandler = new HealthHandler(this);
    private WebSettings mWebSettings;
    /**
     * Time of the last JavaScript alert toast, used by onJsAlert to show at most one toast per
     * second.
     */
    private long mToastTime;
    private Button btnReload;
    private View mLoadFailedView;
    private String title;
    private String mMult_title;
    private boolean mIs_plastic;
    /**
     * doc_id and type are fields rather than locals, so they keep their values between calls to
     * skipToDoctorList.
     */
    private String doc_id;
    private String type;


    @Override
    public int getLayoutId() {
        return R.layout.health_special_activity;
    }

    /**
     * The title travels as extra linsi_content and the URL as linsi_content_1, the same keys
     * initView reads back. This overload sets no linsi_data extra, so mMult_title stays null.
     */
    public static Intent actionToActivity(boolean is_plastic, Context context, String str, String url) {
        Intent intent = new Intent(context, MultLoadActivity.class);
        intent.putExtra("linsi_content", str);
        intent.putExtra("linsi_content_1", url);
        intent.putExtra("is_plastic", is_plastic);
        return intent;
    }

    /**
     * Adds mult_title as linsi_data, which getMultTitle returns only when is_plastic is true.
     */
    public static Intent actionToActivity(boolean is_plastic, Context context, String str, String url, String mult_title) {
        Intent intent = new Intent(context, MultLoadActivity.class);
        intent.putExtra("linsi_content", str);
        intent.putExtra("linsi_content_1", url);
        intent.putExtra("linsi_data", mult_title);
        intent.putExtra("is_plastic", is_plastic);
        return intent;
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public String getToolBarTitle() {
        return title;
    }

    @Override
    public String getMultTitle() {
        // Plastic pages report the separate multi title, and all others reuse the page title.
        return mIs_plastic ? mMult_title : title;
    }

    @Override
    public void initView(View rootView) {
        StatusBarUtil1.immersive(this, AppHolder.getApplicationContext().getResources().getColor(R.color.white));
        StatusBarUtil1.darkMode(this, true);
        ShareSDK.initSDK(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mWebView = (WebView) findViewById(R.id.myWebView);
        mLoadFailedView = findViewById(R.id.id_fail_load);
        btnReload = (Button) findViewById(R.id.id_re_load);

        title = getIntent().getStringExtra("linsi_content");
        mMult_title = getIntent().getStringExtra("linsi_data");
        mUrlData = getIntent().getStringExtra("linsi_content_1");
        mIs_plastic = getIntent().getBooleanExtra("is_plastic", false);

        if (StringUtil.isNotEmpty(mUrlData) && !mUrlData.startsWith("http")) {
            mUrlData = "http://" + mUrlData;
        }
        // The extras must be read before initData because setWebView picks the JavaScript bridge
        // name from mIs_plastic. initData must run before loadWeb so the clients and bridge are
        // attached before the first request.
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
                // Network images stay blocked until the page reports 100 percent, so text lays out
                // first. The bar is hidden at that point and shown again if a later load starts.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    mWebSettings.setBlockNetworkImage(false);
                } else {
                    if (android.view.View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }

            // 处理JavaScript中的警报对话框
            @Override
            public boolean onJsAlert(final WebView view, String url,
                                     final String message, final JsResult result) {
                // One specific localStorage message is ignored. Other alerts become centred toasts
                // throttled to one per second: an alert at 0 ms shows, one at 500 ms is dropped,
                // and one at 1200 ms shows because more than 1000 ms have passed since the last
                // toast.
                if (message != null && !"This browser does NOT support localStorage".equals(message)) {
                    if ((System.currentTimeMillis() - mToastTime) > 1000) {
                        Toast toast = Toast.makeText(getApplicationContext(), message,
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        mToastTime = System.currentTimeMillis();
                    }
                }
                // Cancelling the result and returning true tells the WebView the alert is handled,
                // so no native dialog appears and the script continues.
                result.cancel();
                return true;
            }

            // 处理JavaScript中的确认对话框
            @Override
            public boolean onJsConfirm(WebView view, String url, String message,
                                       final android.webkit.JsResult result) {
                return super.onJsConfirm(view, url, message, result);
            }

            // 处理JavaScript 提示框。
            @Override
            public boolean onJsPrompt(final WebView view, String url, String message,
                                      String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }
        });
    }

    private void setWebView() {
        local = new InJavaScriptLocalObj();
        mWebSettings = mWebView.getSettings();
        mWebSettings.setSupportZoom(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        //关闭图片加载
        mWebSettings.setBlockNetworkImage(true);
        //设置优先级
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Plastic pages call the bridge as AndroidWebView and other pages call it as local_obj;
        // the same object serves both.
        if (mIs_plastic) {
            mWebView.addJavascriptInterface(local, "AndroidWebView");
        } else {
            mWebView.addJavascriptInterface(local, "local_obj");
        }
        mWebSettings.setDisplayZoomControls(false);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // The default zoom follows screen density: 240 and extra-high density use FAR, 160 uses
        // MEDIUM and 120 uses CLOSE. Any other density keeps the WebView default.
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
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthSpecialPresenter(this);
    }

    @Override
    public void loadSuccess(String healthSpecial) {

    }

    @Override
    public void loadFail(String msg) {

    }

    private void loadWeb() {
        // Nothing loads when no URL extra was given; the reload button calls this again.
        if (mUrlData != null) {
            mWebView.loadUrl(mUrlData);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean result;
        // Back walks the WebView history first and only leaves the activity when there is no
        // earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            result = true;
        } else {
            result = super.onKeyDown(keyCode, event);
        }
        return result;
    }


    @Override
    public void onResume() {
        super.onResume();
        // WebView timers apply to the whole process, so they are resumed here after being paused
        // in onPause.
        mWebView.resumeTimers();
        // Returning to this screen, for example from a share target, closes any share dialog still
        // open.
        if (mShareDialog != null) {
            mShareDialog.cancel();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.pauseTimers();
        // When the activity is finishing, loading a blank page replaces the current page so its
        // scripts stop before onDestroy destroys the WebView.
        if (isFinishing()) {
            mWebView.loadUrl("about:blank");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);
        if (mWebView != null) {
            // Child views are removed before destroy releases the WebView.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.id_re_load) {
            // Reload retries the starting URL rather than the page that failed, and hides the
            // failure panel shown by onReceivedError.
            loadWeb();
            mLoadFailedView.setVisibility(View.GONE);
        } else if (id == R.id.tv_black) {
            finish();
        } else if (id == R.id.iv_black_share) {
            showShare();
        }
    }

    private void showShare() {
        mShareDialog = new ShareAlertDialog(this, ShareAlertDialogConstants.NAME4, ShareAlertDialogConstants.ICON4);
        mShareDialog.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // Platform callbacks are turned into messages for HealthHandler: what 1 for an
                // error, 2 for completion with the action and platform attached, and 0 for cancel.
                Message msg = Message.obtain();
                msg.what = 1;
                mHealthHandler.sendMessage(msg);
            }

            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> arg2) {
                int msgType = 2;
                Message msg = Message.obtain();
                msg.what = msgType;
                msg.arg1 = 1;
                msg.arg2 = action;
                msg.obj = plat;
                mHealthHandler.sendMessage(msg);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                Message msg = Message.obtain();
                msg.what = 0;
                mHealthHandler.sendMessage(msg);
            }
        });

        mShareDialog.showShareWindow(new ShareAlertDialog.OnShareItemClickListener() {
            @Override
            public void itemClick(int position) {
                ShareModel shareModel = new ShareModel();
                // text takes the activity's page title before the local title below shadows the
                // field, and the shared heading is a fixed string.
                String text = title;
                String title = "健康助手";
                String shareUrl = mUrlData;
                // share=1 is appended with the right separator, so a.html becomes a.html?share=1
                // and a.html?x=1 becomes a.html?x=1&share=1.
                if (shareUrl != null) {
                    if (shareUrl.contains("?")) {
                        shareUrl += "&share=1";
                    } else {
                        shareUrl += "?share=1";
                    }
                }
                shareModel.setImageUrl(mImageUrl);
                shareModel.setText(text);
                shareModel.setTitle(title);
                shareModel.setUrl(shareUrl);
                // The dialog builds the share for the chosen item from this model.
                mShareDialog.initShareParams(shareModel);
            }
        });
    }

    /**
     * Holds the activity weakly so a queued message does not keep a finished activity alive;
     * messages that arrive after it is collected do nothing.
     */
    private static class HealthHandler extends Handler {
        WeakReference<MultLoadActivity> weak;

        public HealthHandler(MultLoadActivity actvity) {
            weak = new WeakReference<>(actvity);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weak.get() != null) {
                int what = msg.what;
                // Every message, including cancel (0), closes the dialog, but only 1 and 2 show a
                // toast.
                if (weak.get().mShareDialog != null) {
                    weak.get().mShareDialog.cancel();
                }
                //失败
                if (what == 1) {
                    Toast.makeText(weak.get(), R.string.share_fail, Toast.LENGTH_SHORT).show();
                }
                //成功
                if (what == 2) {
                    Toast.makeText(weak.get(), R.string.share_success, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }


    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only http and https links are intercepted. Tools.openOtherHost gets the link and the
            // starting URL, and when it returns false the link opens in this WebView. Returning
            // true in both cases stops the WebView's own navigation, while other schemes return
            // false and are left to the WebView.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                if (!Tools.openOtherHost(MultLoadActivity.this, url, mUrlData)) {
                    view.loadUrl(url);
                }
                return true;
            } else {
                return false;
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.i("web", "erroCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
            // The failed content is stopped and cleared, and the failure panel with the reload
            // button is shown in its place.
            view.stopLoading();
            view.clearView();
            mLoadFailedView.setVisibility(View.VISIBLE);
        }
    }

    /*
    * JS调用android的方法
    *  */
    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void test() {
            ToastUtil.shortShow("android ");
        }

        @JavascriptInterface
        public void skipToNetDoctorList() {
            // The target activity is named by a class-name string, so it is resolved only when the
            // intent starts.
            Intent intent = new Intent();
            intent.setClassName(MultLoadActivity.this, "com.melmerio.network_hospital.view.nethos.NetHospitalActivity");
            IntentUtil.startActivity(MultLoadActivity.this, intent);
        }

        /**
         * id 形如 "编号&类型"
         */
        @JavascriptInterface
        public void skipToDoctorList(String id) {
            // The id is split on &. For 123&0, doc_id becomes 123 and type becomes 0, which opens
            // the team doctor detail with doctorname; type 1 opens the team doctor list with
            // dept_code and comefrom set. Empty or missing parts leave the previous field values,
            // so an id with no type part reuses the last type. If the type is neither 0 nor 1,
            // nothing starts.
            if (StringUtil.isNotEmpty(id)) {
                String[] list = id.split("&");
                if (list.length > 0 && StringUtil.isNotEmpty(list[0])) {
                    doc_id = list[0];
                }
                if (list.length > 1 && StringUtil.isNotEmpty(list[1])) {
                    type = list[1];
                }
                Intent intent = new Intent();
                if ("0".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorname", doc_id);
                    intent.putExtras(bundle);
                    intent.setClassName(MultLoadActivity.this, "com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity");
                    IntentUtil.startActivity(MultLoadActivity.this, intent);
                } else if ("1".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dept_code", doc_id);
                    bundle.putBoolean("comefrom", true);
                    intent.putExtras(bundle);
                    intent.setClassName(MultLoadActivity.this, "com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity");
                    IntentUtil.startActivity(MultLoadActivity.this, intent);
                }
            }
        }

        @JavascriptInterface
        public void JumpToDoctorDetail(String doctorCode) {
            // Opens the doctor detail with is_expert set to 0 and the boolean linsi_data flag set
            // to true.
            LogUtil.e("==========doctorCode", doctorCode);
            Bundle bundle = new Bundle();
            bundle.putString("doctorname", doctorCode);
            bundle.putInt("is_expert", 0);
            bundle.putBoolean("linsi_data", true);
            Intent intent = new Intent();
            intent.setClassName(MultLoadActivity.this, "com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity");
            intent.putExtras(bundle);
            IntentUtil.startActivity(MultLoadActivity.this, intent);
        }

        /**
         * 跳整形列表
         */
        @JavascriptInterface
        public void JumpToDoctorList() {
            // Unlike the other bridge methods, this starts PlasticDocListActivity by class rather
            // than by a class-name string.
            IntentUtil.startActivity(MultLoadActivity.this, new Intent(MultLoadActivity.this, PlasticDocListActivity.class));
        }

    }
}
