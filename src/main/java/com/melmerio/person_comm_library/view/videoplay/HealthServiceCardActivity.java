/*
 * Hosts a web page that sells a doctor service card and connects it to native payment. The page
 * comes from the intent's URL and picks a pay type through the "AndroidWebView" JavaScript bridge.
 * The activity then asks HealthServiceCardPresenter for a prepay id, and loadSuccess starts WeChat
 * Pay or Alipay, or treats a balance purchase as complete. Results from the Alipay listener, the
 * EventBus pay events and loadFail all go through callBackFromWechat, which passes "1" or "0" to
 * the page. Login data and payment requests are honoured only while the page stays on the start
 * URL's host. On destroy, the activity broadcasts a refresh and posts whether a payment succeeded.
 */
package com.melmerio.person_comm_library.view.videoplay;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import com.google.gson.Gson;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.AndroidToJSBean;
import com.melmerio.person_comm_library.model.bean.diagnose.GetPrepayidBean;
import com.melmerio.person_comm_library.model.event.FreeCardRefreshEvent;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_pharmacy_library.event.MsgEventPayCancel;
import com.melmerio.person_pharmacy_library.event.MsgEventPayFail;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import java.lang.reflect.Field;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:健康医生服务卡支付页
 */

public class HealthServiceCardActivity extends BaseActivity<GetPrepayidBean, HealthServiceCardPresenter> implements View.OnClickListener, Handler.Callback
        , HealthServiceCardContract.IHealthServiceCardView {
    private ProgressBar mProgressBar;
    private WebView mWebView;
    private View mLoadFailedView;
    /**
     * The URL that the retry button and the login broadcast reload. It is replaced each time an
     * http or https link is followed.
     */
    private String mCurrentURL = "";
    /**
     * Set once from the intent. Its host decides which pages may receive user info and start a
     * payment.
     */
    private String mStartURL = "";
    /**
     * Marked volatile because bridge methods run on a WebView background thread, while
     * onPageStarted and onPageFinished write this field on the UI thread.
     */
    private volatile String mPageURL = "";
    private MyReceiver mMyReceiver = new MyReceiver();
    private IWXAPI msgApi;
    /**
     * Filled by loadSuccess and handed to whichever payment SDK mPayType selects.
     */
    private String mPrePayID = "";

    private JsInterface mJsInterface;
    /**
     * Each of these three constants must match the page's trade_type string exactly. "APP" is also
     * the default pay type.
     */
    private static final String WXPAY = "APP";
    private static final String ALIPAY = "ALIPAY";
    private static final String BALANCE = "BALANCE";
    private String mLoginJson = "";
    /**
     * Set by callWechatPay before each prepay request and read again in loadSuccess and loadFail.
     * The response is therefore handled as the most recently chosen type.
     */
    private String mPayType = WXPAY;
    /**
     * Becomes true on any successful payment and is never reset. onDestroy reports its value in
     * FreeCardRefreshEvent.
     */
    boolean pay_success;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.doctor_service_card);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_health_service_card;
    }

    @Override
    public void initView(View view) {
        // Order matters here. getBundleExtras must run before initUI, because initUI loads
        // mCurrentURL straight away. Registering with EventBus first lets pay events arrive as
        // soon as the page is up; onDestroy unregisters.
        EventBus.getDefault().register(this);
        //初始化数据
        getBundleExtras();
        //初始化页面
        initUI();
        //初始化微信appid
        initWechat();
        //初始化广播接收器
        setRegisterReceiver();
    }

    @Override
    public void loadSuccess(GetPrepayidBean bean) {
        // A null bean keeps the earlier mPrePayID, so the payment starts with that value.
        if (bean != null) {
            mPrePayID = bean.getPrepay_id();
        }
        // WeChat's result comes back later as an EventBus event, while Alipay reports through the
        // listener below. Balance has no client step: a successful prepay response counts as a
        // completed purchase.
        if (WXPAY.equals(mPayType)) {
            sendPayReq();
        } else if (ALIPAY.equals(mPayType)) {
            // Alipay's outcome reaches the page directly through this listener, not through the
            // onMsgEventPay handlers.
            AlipayUtil.pay(this, mPrePayID, new AlipayUtil.PayResult.OnPayFinishListener() {
                @Override
                public void onPayFinish(boolean isSuccessful) {
                    if (isSuccessful) {
                        pay_success = true;
                        mJsInterface.callBackFromWechat("1");
                    } else {
                        mJsInterface.callBackFromWechat("0");
                    }
                }
            });
        } else if (BALANCE.equals(mPayType)) {
            LogUtil.i("===========","购买成功");
            pay_success = true;
            mJsInterface.callBackFromWechat("1");
        }
    }
    @Override
    public void loadFail(String msg) {
        // For a balance payment, every failure is shown as insufficient balance, whatever msg
        // holds.
        if(mPayType.equals(BALANCE)){
            ToastUtil.shortShow("余额不足,请充值");
        }
        // Every failure, of any pay type, reports "0" to the page.
        mJsInterface.callBackFromWechat("0");
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthServiceCardPresenter(this);
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the WebView history and finishes only when no history is left.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    /**
     * 初始化微信appid
     */
    private void initWechat() {
        // The app id is not given at creation. registerApp on the next line supplies it, and the
        // SDK needs this before WechatPayUtil.clientPay can send a request.
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constants.APP_ID);
    }

    private void getBundleExtras() {
        //用户登录信息
        getAndroidJsJson();
        if (getIntent() != null) {
            // The start URL comes only from this extra. If the extra is missing, both fields
            // become null, nothing loads, and isStartOrigin returns false for every page.
            mCurrentURL = getIntent().getStringExtra("from_index_packet_url");
            mStartURL = mCurrentURL;
        }
        // A snapshot of the login data taken at startup, used by sendInfoToJs(View). The
        // no-argument sendInfoToJs builds fresh JSON instead.
        mLoginJson = getAndroidJsJson();
    }

    /**
     * 判断页面是否与入口页面属于同一站点
     */
    private boolean isStartOrigin(String url) {
        if (mStartURL == null || url == null) {
            return false;
        }
        String startHost = Uri.parse(mStartURL).getHost();
        String pageHost = Uri.parse(url).getHost();
        // Only hosts are compared, ignoring case, scheme, port and path. A page on the same host
        // over http still matches, while a start URL that has no host never matches.
        return startHost != null && startHost.equalsIgnoreCase(pageHost);
    }

    /**
     * 初始化页面数据
     */
    private void initUI() {
        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mWebView = (WebView) findViewById(R.id.myWebView);
        mLoadFailedView = findViewById(R.id.id_fail_load);

        findViewById(R.id.id_re_load).setOnClickListener(this);

        setWebView();
        // Loading starts here, before the clients below are attached. Their callbacks arrive on
        // later UI-thread turns.
        if (mCurrentURL != null) {
            mWebView.loadUrl(mCurrentURL);
        }
        // Routes link handling, error display and page URL tracking through the inner
        // WebViewClient class.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and login info is pushed to the page. sendInfoToJs checks
                // the host itself.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    //加载完毕，调用js里面的函数，显示用户登录信息
                    mJsInterface.sendInfoToJs();
                } else {
                    // Shows the bar again when a new load starts after an earlier one has
                    // finished.
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

            }
        });
        // Assigned after loadUrl has started. Progress callbacks are posted to the UI thread after
        // this method returns, so the field is set by the time they use it. Native code uses this
        // instance to call into the page; setWebView registers a separate instance as the bridge.
        mJsInterface = new JsInterface(this);
    }

    /**
     * 注册广播接收器
     */
    private void setRegisterReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        // MyReceiver handles only this action, reloading the current page after a login.
        intentFilter.addAction("loginsuccess");
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mMyReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMyReceiver, intentFilter);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPaySuccess(MsgEventPaySuccess msg) {
        // These handlers run for any pay event posted on the bus while the activity is registered,
        // whatever mPayType holds.
        pay_success = true;
        mJsInterface.callBackFromWechat("1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayFail(MsgEventPayFail msg) {
        mJsInterface.callBackFromWechat("0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayCancel(MsgEventPayCancel msg) {
        mJsInterface.callBackFromWechat("0");
    }

    private void setLoadFailedView(boolean isShow) {
        // onReceivedError sets this to true, and the next link followed in
        // shouldOverrideUrlLoading sets it back to false.
        if (isShow) {
            mWebView.setVisibility(View.GONE);
            mLoadFailedView.setVisibility(View.VISIBLE);
        } else {
            mWebView.setVisibility(View.VISIBLE);
            mLoadFailedView.setVisibility(View.GONE);
        }
    }

    private void setWebView() {
        WebSettings webSettings = mWebView.getSettings();
        // 设置与Js交互的权限
        webSettings.setSupportZoom(true);
        // JavaScript must be enabled for the bridge and for the javascript: URLs used to call page
        // functions.
        webSettings.setJavaScriptEnabled(true);
        // 设置允许JS弹窗
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDisplayZoomControls(false);
        //设置网页字体大小
        webSettings.setTextZoom(100);
        // 设置Web视图--将网络APP的JS函数名"AndroidWebView"与本地的JsInterface类绑定
        // "AndroidWebView" 是在网页JS中调用的时候的JS函数名
        mWebView.addJavascriptInterface(new JsInterface(this),
                "AndroidWebView");
        // 启用数据库存储
        webSettings.setDatabaseEnabled(true);
        // This private app directory serves as the geolocation database path below.
        String dir = this.getDir("database", Context.MODE_PRIVATE).getPath();

        // 启用地理定位
        webSettings.setGeolocationEnabled(true);
        // 设置地理定位服务权限
        webSettings.setGeolocationDatabasePath(dir);
        // 开启DOM
        webSettings.setDomStorageEnabled(true);

        // Hides the built-in zoom buttons while pinch zoom stays enabled.
        setZoomControlGone(mWebView);

        //根据屏幕密度设置默认缩放
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;

        LogUtil.d("webview", "densityDpi = " + mDensity);

        // Picks a default zoom from the screen density. 120 gives CLOSE, 160 gives MEDIUM, and 240
        // or 320 give FAR. Any other density, for example 480, keeps the WebView default.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);

        } else if (mDensity == 320) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }


    /**
     * 隐藏webview控件默认缩放控件
     *
     * @param view
     */
    @SuppressWarnings("unchecked")
    public void setZoomControlGone(View view) {
        Class classType;
        Field field;
        try {
            classType = WebView.class;
            // Reaches a private WebView field through reflection. If this platform version has no
            // such field, NoSuchFieldException is logged and the zoom buttons stay as they are.
            field = classType.getDeclaredField("mZoomButtonsController");
            field.setAccessible(true);
            ZoomButtonsController mZoomButtonsController = new ZoomButtonsController(
                    view);
            mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
            try {
                // Replaces the WebView's own controller with one whose zoom controls are already
                // hidden.
                field.set(view, mZoomButtonsController);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.id_re_load) {
            // Retry reloads the last followed URL. A null or empty URL does nothing.
            if (mCurrentURL != null && !mCurrentURL.equals("")) {
                mWebView.loadUrl(mCurrentURL);
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Returning false leaves every message unhandled.
        return false;
    }

    private class MyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Reloading lets the page see the new login. Once the load reaches 100, the fresh user
            // info is pushed again.
            if (action.equals("loginsuccess")) {
                if (mCurrentURL != null) {
                    mWebView.loadUrl(mCurrentURL);
                }
            }
        }
    }


    // 具体的WebViewClient
    private class WebViewClient extends android.webkit.WebViewClient {
        public WebViewClient() {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean needOverride = false;
            setLoadFailedView(false);
            // Http and https links load in this WebView and are recorded for retry and login
            // reloads. Returning true tells WebView the URL was handled here. Other schemes return
            // false, so WebView loads them itself and mCurrentURL is left unchanged.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                needOverride = true;
                view.loadUrl(url);
                mCurrentURL = url;
            }
            return needOverride;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            LogUtil.i("web", "erroCode:" + errorCode + " description:"
                    + description + " failingUrl:" + failingUrl);
            // Stops the load and blanks the view before switching to the failure layout.
            view.stopLoading();
            view.clearView();
            setLoadFailedView(true);
        }

        @Override
        public void onPageStarted(WebView view, String url, android.graphics.Bitmap favicon) {
            // mPageURL is what callWechatPay checks, because mWebView.getUrl() must be called on
            // the UI thread and bridge calls do not run there.
            mPageURL = url;
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            mPageURL = url;
            super.onPageFinished(view, url);
        }

    }

    private class JsInterface {
        private Context mContext;

        public JsInterface(Context context) {
            mContext = context;
        }

        @JavascriptInterface
        public void isLoginApp() {
            // If the user is not logged in, opens LoginActivity. The "loginsuccess" broadcast
            // later reloads this page.
            if (!PersonAppHolder.CacheData.isLogin()) {
                ToastUtil.shortShow("请先登录");
                IntentUtil.startActivity(HealthServiceCardActivity.this, new Intent(HealthServiceCardActivity.this, LoginActivity.class));
            }
        }

        /**
         * 给APP传递数据
         */
        public void sendInfoToJs() {
            // The WebView may only be touched on the UI thread, so every push into the page is
            // posted there.
            HealthServiceCardActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isStartOrigin(mWebView.getUrl())) {
                        // Builds the JSON fresh on each call, so it carries the current login. It
                        // is sent only when the page is on the start host.
                        mWebView.loadUrl("javascript:getInfoFromApp('" + getAndroidJsJson() + "')");
                    }
                }
            });
        }

        public void sendBarHeightToJs(int barHeight) {
            HealthServiceCardActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:getBarHeightFromAndroid('" + barHeight + "')");
                }
            });
        }

        @JavascriptInterface
        public void updateLocation() {

        }

        @JavascriptInterface
        public void backToAndroid() {
            // Lets the page close the activity.
            finish();
        }

        @JavascriptInterface
        public void callWechatPay(String trade_type) {//"APP",分别为微信支付
            LogUtil.d("===========", "进入这个方法");
            // Payment can start only from a page on the start host; calls from any other page are
            // ignored.
            if (!isStartOrigin(mPageURL)) {
                return;
            }
            // For example, "ALIPAY" with the Alipay app installed sets ALIPAY and requests a
            // prepay id. "APP" without WeChat installed shows a toast and stops. An empty or
            // unknown trade_type keeps the previous mPayType and still requests a prepay id.
            if (StringUtil.isNotEmpty(trade_type) && WXPAY.equals(trade_type)) {
                if (!Tools.isPackageAvailable(HealthServiceCardActivity.this, "com.tencent.mm")) {
                    Toast.makeText(HealthServiceCardActivity.this, "您尚末安装微信应用,无法完成支付", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPayType = WXPAY;
            } else if (StringUtil.isNotEmpty(trade_type) && ALIPAY.equals(trade_type)) {
                if (!Tools.isPackageAvailable(HealthServiceCardActivity.this, "com.eg.android.AlipayGphone")) {
                    Toast.makeText(HealthServiceCardActivity.this, "您尚末安装支付宝应用,无法完成支付", Toast.LENGTH_SHORT).show();
                    return;
                }
                mPayType = ALIPAY;
            } else if (StringUtil.isNotEmpty(trade_type) && BALANCE.equals(trade_type)) {
                mPayType = BALANCE;
            }
            getPrepayId();
        }

        public void sendInfoToJs(View view) {
            HealthServiceCardActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (isStartOrigin(mWebView.getUrl())) {
                        // Sends the login snapshot taken in getBundleExtras, not fresh data.
                        mWebView.loadUrl("javascript:getInfoFromApp('" + mLoginJson + "')");
                    }
                }
            });
        }

        public void callBackFromWechat(final String result) {
            LogUtil.d(TAG, "============支付回调=============" + result);
            HealthServiceCardActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The single path for every payment result: "1" means success, and "0" means
                    // failure or cancellation.
                    mWebView.loadUrl("javascript:homeDoctorCardAppCallBack('" + result + "')");
                }
            });
        }

        public void sendLocation(final String location) {
            LogUtil.d("======获取位置信息", location);
            HealthServiceCardActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mWebView.loadUrl("javascript:showPosition('" + location + "')");
                }
            });
        }
    }

    /**
     * 获取JS需要的JSON格式数据,包括用户信息,token，
     *
     * @return
     */
    private String getAndroidJsJson() {
        // Combines the uid, token and name cached in PersonAppHolder with the phone number from
        // SharedPreUtil, then serialises them with Gson for the page.
        AndroidToJSBean androidToJSBean = new AndroidToJSBean();
        androidToJSBean.setUid(PersonAppHolder.CacheData.getUid());
        androidToJSBean.setAccess_token(PersonAppHolder.CacheData.getAccessToken());
        androidToJSBean.setPhone(SharedPreUtil.getUserPhone(this));
        androidToJSBean.setName(PersonAppHolder.CacheData.getUserName());
        Gson gson = new Gson();
        return gson.toJson(androidToJSBean);
    }

    /**
     * 获取prepay_id
     */
    private void getPrepayId() {
        // The response arrives in loadSuccess or loadFail, which read mPayType again.
        mPresenter.getPrepayId(mPayType);
    }

    // 按键监听，监听返回键，返回webView操作记录
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue = false;
        // Handles the back key the same way as onBackPressed, walking the WebView history first.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
            returnValue = true;
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return returnValue;
    }

    /**
     * Only sends the request; WeChat's result comes back later through the onMsgEventPay handlers.
     */
    private void sendPayReq() {
        //调用接口
        WechatPayUtil.clientPay(msgApi, mPrePayID);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //退出时,通知刷新图文数据
        Intent intent = new Intent("refresh_tuwen");
        // Tells other screens to refresh their data when this page closes.
        sendBroadcast(intent);

        FreeCardRefreshEvent freeCardRefreshEvent = new FreeCardRefreshEvent();
        freeCardRefreshEvent.setPay_success(pay_success);
        // Listeners learn through pay_success whether a purchase went through during this visit.
        EventBus.getDefault().post(freeCardRefreshEvent);

        if (mMyReceiver != null) {
            unregisterReceiver(mMyReceiver);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (mWebView != null) {
            // Detaches the WebView's children before destroying it, after the receiver and
            // EventBus registration have been released.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // resumeTimers and pauseTimers act on every WebView in the process, not only this one.
        mWebView.resumeTimers();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.pauseTimers();
        if (isFinishing()) {
            // Loading a blank page when finishing stops the page's scripts before onDestroy tears
            // the WebView down.
            mWebView.loadUrl("about:blank");
        }
    }
}
