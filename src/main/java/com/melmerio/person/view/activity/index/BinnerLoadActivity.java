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
import com.melmerio.core.AppHolder;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity;
import com.melmerio.person_comm_library.util.StatusBarUtil1;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.HealthSpecialContract;
import com.melmerio.person_comm_library.view.HealthSpecialPresenter;
import com.melmerio.person_comm_library.view.plastic.PlasticDocListActivity;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialog;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialogConstants;
import com.melmerio.person_doctor_library.module.sharesdk.ShareModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * 轮播图 专家 娱互和网络医院链接
 */

public class BinnerLoadActivity extends BaseActivity<String, HealthSpecialPresenter> implements HealthSpecialContract.IHealthSpecialView, View.OnClickListener {
    /**
     * Taken from the "is_plastic" extra in initView before setWebView reads it when registering
     * the script object.
     */
    private boolean mIs_plastic;
    /**
     * 标题
     */
    private TextView mTvTitle;

    private ProgressBar mProgressBar;
    private WebView mWebView;
    private Button btnReload;
    /**
     * 要加载的页面地址
     */
    private String mUrlData;
    /**
     * Optional share text from "linsi_content_2"; when it is non-empty it becomes the share body
     * and the page title becomes the share heading.
     */
    private String mShareData;
    /**
     * 标题
     */
    private String title;
    /**
     * 是否是开屏广告打开
     */
    private boolean mIsFromAd;
    /**
     * 加载失败时显示的视图
     */
    private View mLoadFailedView;
    /**
     * Dialog from the most recent share tap, null until the first one; onResume and HealthHandler
     * cancel it.
     */
    private ShareAlertDialog mShareDialog;

    /**
     * Every overload stores the title under "linsi_content" and the URL under "linsi_content_1";
     * any key an overload leaves out is read back in initView as null or false.
     */
    public static Intent actionToActivity(Context mContext, String title, String uRl) {
        Intent intent = new Intent(mContext, BinnerLoadActivity.class);
        intent.putExtra("linsi_content", title);
        intent.putExtra("linsi_content_1", uRl);
        return intent;
    }

    /**
     * isFromAd marks a launch from the splash advert; when such a page finishes, onPause opens
     * WorkMainActivity.
     */
    public static Intent actionToActivity(Context mContext, String title, String uRl, boolean isFromAd) {
        Intent intent = new Intent(mContext, BinnerLoadActivity.class);
        intent.putExtra("linsi_content", title);
        intent.putExtra("linsi_content_1", uRl);
        intent.putExtra("linsi_data", isFromAd);
        return intent;
    }

    public static Intent actionToActivity(boolean is_plastic, Context mContext, String title, String uRl) {
        Intent intent = new Intent(mContext, BinnerLoadActivity.class);
        intent.putExtra("linsi_content", title);
        intent.putExtra("linsi_content_1", uRl);
        intent.putExtra("is_plastic", is_plastic);
        return intent;
    }

    public static Intent actionToActivity(Context mContext, String title, String uRl, String data) {
        Intent intent = new Intent(mContext, BinnerLoadActivity.class);
        intent.putExtra("linsi_content", title);
        intent.putExtra("linsi_content_1", uRl);
        intent.putExtra("linsi_content_2", data);
        return intent;
    }

    @Override
    public int getLayoutId() {
        return R.layout.health_special_activity;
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
    public void initView(View view) {
        // The base toolbar is off (hasToolBar returns false), so the status bar is made immersive
        // in white with dark icons over the page's own title bar.
        StatusBarUtil1.immersive(this, AppHolder.getApplicationContext().getResources().getColor(com.symetia.ecg.axd.lib.R.color.white));
        StatusBarUtil1.darkMode(this, true);
        // Started here and stopped in onDestroy, matching the activity's lifetime.
        ShareSDK.initSDK(this);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mWebView = (WebView) findViewById(R.id.myWebView);
        mLoadFailedView = findViewById(R.id.id_fail_load);
        btnReload = (Button) findViewById(R.id.id_re_load);
        title = getIntent().getStringExtra("linsi_content");
        mUrlData = getIntent().getStringExtra("linsi_content_1");
        mShareData = getIntent().getStringExtra("linsi_content_2");
        mIsFromAd = getIntent().getBooleanExtra("linsi_data", false);
        mIs_plastic = getIntent().getBooleanExtra("is_plastic", false);
        if (StringUtil.isNotEmpty(mUrlData) && !mUrlData.startsWith("http")) {
            mUrlData = "http://" + mUrlData;
        }
        // initData must run before loadWeb so the settings, clients and script object are in place
        // for the first request.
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
                // At 100 the bar is hidden and network images, blocked in setWebView, are allowed
                // again; below 100 the bar is shown again if an earlier load hid it.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    mWebSettings.setBlockNetworkImage(false);
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Alerts become centered toasts, skipping the localStorage warning text, and at
                // most one per second is shown via mToastTime; two alerts 400 ms apart show only
                // the first.
                if (message != null && !message.equals("This browser does NOT support localStorage")) {

                    if (System.currentTimeMillis() - mToastTime > 1000) {
                        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        mToastTime = System.currentTimeMillis();
                    }
                }

                // 否则页面会阻塞
                result.cancel();

                // Returning true tells the WebView the alert is handled, so no native dialog
                // appears.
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
     * Epoch milliseconds of the last alert toast; it starts at 0, so the first alert always passes
     * the one-second check.
     */
    private long mToastTime;
    /**
     * Bridge object exposed to page scripts, created in setWebView.
     */
    InJavaScriptLocalObj local;

    private void setWebView() {
        local = new InJavaScriptLocalObj();
        // Kept in a field because onProgressChanged later lifts the network image block on these
        // settings.
        mWebSettings = mWebView.getSettings();

        mWebSettings.setSupportZoom(true);          //支持缩放
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //下面三个是缩放用的
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);
        // 先阻止加载网络图片，页面加载完成后再放开
        mWebSettings.setBlockNetworkImage(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);  //提高渲染的优先级
        if (mIs_plastic) {
            mWebView.addJavascriptInterface(local, "AndroidWebView");//添加android自定义js对象.current:android native java custom js
        } else {
            mWebView.addJavascriptInterface(local, "AndroidWebView");//添加android自定义js对象.current:android native java custom js
        }
        mWebSettings.setDisplayZoomControls(false);//将本身的zoom 控制 去掉

        // The initial zoom follows screen density: 240 dpi, xhigh and xxhigh get FAR, 160 gets
        // MEDIUM, 120 gets CLOSE, and any other density keeps the WebView default.
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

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
    public void loadFail(String err) {

    }


    /**
     * An http or https link is first offered to Tools.openOtherHost along with the starting URL,
     * and loads in this WebView only if that call returns false. Either way it returns true, so
     * the WebView never loads the link on its own. Other schemes return false and are left to the
     * WebView.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
			if (url.startsWith("http:") || url.startsWith("https:")) {
				if (!Tools.openOtherHost(BinnerLoadActivity.this, url, mUrlData)) {
					view.loadUrl(url);
				}
				return true;
			} else {
				return false;
			}
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description,
                                    String failingUrl) {
            LogUtil.i("web", "erroCode:" + errorCode +
                    " description:" + description + " failingUrl:" + failingUrl);
            // The page is stopped and blanked before the failure view is shown over it; the reload
            // button hides that view again.
            view.stopLoading();
            view.clearView();
            mLoadFailedView.setVisibility(View.VISIBLE);
        }
    }


    private void loadWeb() {
        // With no URL extra nothing is loaded, and the WebView stays empty.
        if (mUrlData != null) {
            mWebView.loadUrl(mUrlData);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history, and only leaves the activity once there is no
        // earlier page.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Undoes pauseTimers from onPause; these timers are shared by every WebView in the
        // process, not just this one.
        mWebView.resumeTimers();
        // Coming back from a share target closes any share dialog that is still open.
        if (mShareDialog != null) {
            mShareDialog.cancel();
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        mWebView.pauseTimers();
        // Only when the activity is really ending: the page is blanked so its scripts stop. A
        // splash-ad launch then continues to the main screen instead of simply closing.
        if (isFinishing()) {
            mWebView.loadUrl("about:blank");
            if (mIsFromAd) {
                IntentUtil.startActivity(BinnerLoadActivity.this, new Intent(BinnerLoadActivity.this, WorkMainActivity.class));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareSDK.stopSDK(this);

        // destroy releases the WebView's resources, and the view must not be used after it.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        }

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Reload requests mUrlData again and hides the failure view.
        if (id == R.id.id_re_load) {
            loadWeb();
            mLoadFailedView.setVisibility(View.GONE);
        } else if (id == R.id.tv_black) {
            finish();
        } else if (id == R.id.iv_black_share) {
            showShare();
        }
    }

    /**
     * Fixed icon URL attached to every share.
     */
    private String mImageUrl = "http://share.example/dist/img/share_icon.png";

    private void showShare() {
        // A new dialog is built on each tap and replaces the field that onResume and the handler
        // cancel.
        mShareDialog = new ShareAlertDialog(this, ShareAlertDialogConstants.NAME4, ShareAlertDialogConstants.ICON4);

        mShareDialog.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onError(Platform platform, int i1, Throwable throwable) {
                //这里错误回调 有主线程回来不能进行UI操作 的异常
                Message message = Message.obtain();
                // Codes sent to HealthHandler: 1 for error, 2 for complete (arg1 is 1, arg2 the
                // action code, obj the platform), 0 for cancel.
                message.what = 1;
                mHealthHandler.sendMessage(message);
            }

            @Override
            public void onComplete(Platform platform, int i1, HashMap<String, Object> stringObjectHashMap) {
                Message message = Message.obtain();
                message.what = 2;
                message.arg1 = 1;
                message.arg2 = i1;
                message.obj = platform;
                mHealthHandler.sendMessage(message);
            }

            @Override
            public void onCancel(Platform platform, int i1) {
                Message message = Message.obtain();
                message.what = 0;
                mHealthHandler.sendMessage(message);
            }
        });
        mShareDialog.showShareWindow(new ShareAlertDialog.OnShareItemClickListener() {
            @Override
            public void itemClick(int position) {
                ShareModel shareModel = new ShareModel();
                // By default the page title is the text under a fixed heading; with mShareData the
                // data becomes the text and the page title becomes the heading.
                String text = BinnerLoadActivity.this.title;
                String title = "健康助手";
                if (StringUtil.isNotEmpty(mShareData)) {
                    text = mShareData;
                    title = BinnerLoadActivity.this.title;
                }
                String shareUrl;
                if (mUrlData.contains("?")) {
                    shareUrl = mUrlData + "&share=1";
                } else {
                    shareUrl = mUrlData + "?share=1";
                }
                shareModel.setImageUrl(mImageUrl);

                shareModel.setText(text);
                shareModel.setTitle(title);
                shareModel.setUrl(shareUrl);

                mShareDialog.initShareParams(shareModel);
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor while the activity is being built on the
     * main thread, so handleMessage runs on the main thread.
     */
    private HealthHandler mHealthHandler = new HealthHandler(this);

    /**
     * Holds the activity only weakly so queued messages do not keep a finished activity alive, and
     * messages for a collected activity are dropped. Each code closes the dialog; only 1 and 2
     * show a toast.
     */
    private static class HealthHandler extends Handler {
        WeakReference<BinnerLoadActivity> weak;

        public HealthHandler(BinnerLoadActivity weak) {
            this.weak = new WeakReference<>(weak);
        }

        @Override
        public void handleMessage(Message msg) {
            if (weak.get() != null) {
                int status = msg.what;
                if (weak.get().mShareDialog != null) {
                    weak.get().mShareDialog.cancel();
                }
                if (status == 1) {
                    Toast.makeText(weak.get(), R.string.share_fail, Toast.LENGTH_SHORT).show();
                }
                if (status == 2) {
                    Toast.makeText(weak.get(), R.string.share_success, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private WebSettings mWebSettings;
    /**
     * 轮播图打开 疑问云 医生列表 的id和type 医生列表ids
     */
    private String doc_id, type;


    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void test() {
            ToastUtil.shortShow("android ");
        }

        /**
         * 转到网络医院医生列表
         */
        @JavascriptInterface
        public void skipToNetDoctorList() {
            IntentUtil.startActivity(BinnerLoadActivity.this, new Intent(BinnerLoadActivity.this, NetHospitalActivity.class));
        }

        /**
         * 转到智库医生列表
         */
        @JavascriptInterface
        public void skipToDoctorList(String url) {
            // Expects "id&type": "D12&0" opens the doctor detail with doctorname D12, "K3&1" opens
            // the department list with dept_code K3 and comefrom true, and any other type opens
            // nothing.
            if (StringUtil.isNotEmpty(url)) {
                String[] urls = url.split("&");
                if (StringUtil.isNotEmpty(urls[0])) {
                    doc_id = urls[0];
                }
                if (urls.length > 1 && StringUtil.isNotEmpty(urls[1])) {
                    type = urls[1];
                }
                if ("0".equals(type)) {

                    Bundle bundle = new Bundle();
                    bundle.putString("doctorname", doc_id);
                    IntentUtil.startActivity(BinnerLoadActivity.this, new Intent(BinnerLoadActivity.this, TeamDoctorDetailActivity.class).putExtras(bundle));

                } else if ("1".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dept_code", doc_id);
                    bundle.putBoolean("comefrom", true);
                    IntentUtil.startActivity(BinnerLoadActivity.this, new Intent(BinnerLoadActivity.this, TeamDocNewListActivity.class).putExtras(bundle));
                }
            }
        }

        /**
         * 转到网络医院医生详情
         */
        @JavascriptInterface
        public void JumpToDoctorDetail(String url) {
            // The argument is passed unchanged as the doctor key, with s_expert fixed at 0.
            Bundle bundle = new Bundle();
            bundle.putString("doctorname", url);
            bundle.putInt("s_expert", 0);
            Intent intent = new Intent(BinnerLoadActivity.this, NetHospitalDoctorDetailsActivity.class);
            intent.putExtras(bundle);
            IntentUtil.startActivity(BinnerLoadActivity.this, intent);
        }

        /**
         * 转到可复制专家列表
         */
        @JavascriptInterface
        public void JumpToDoctorList() {
            IntentUtil.startActivity(BinnerLoadActivity.this, new Intent(BinnerLoadActivity.this, PlasticDocListActivity.class));
        }
    }


}
