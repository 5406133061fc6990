/*
 * Shows the shopping mall web page in a WebView and links it to native features. The page calls
 * JsInterface methods to start WeChat or Alipay payments, sharing, location lookups and closing
 * the screen. Results go back to the page as javascript: URLs that jsLoad loads on the UI thread.
 * The start URL comes from the intent extra, or else from the saved mall URL. Login data and
 * coordinates reach the page only when its host matches that start URL. WeChat pay results arrive
 * as EventBus events, and location uses at most one Baidu LocationClient at a time, dropped after
 * its first fix.
 */
package com.melmerio.person.view.activity.common;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.google.gson.Gson;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.melmerio.core.AppHolder;
import com.melmerio.core.support.wxapi.Constants;
import com.melmerio.core.util.AlipayUtil;
import com.melmerio.core.util.WechatPayUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.YytDataSource;
import com.melmerio.person_comm_library.model.bean.AndroidToJSBean;
import com.melmerio.person_comm_library.model.bean.resp.LocationResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialog;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialogConstants;
import com.melmerio.person_doctor_library.module.sharesdk.ShareModel;
import com.melmerio.person_pharmacy_library.event.MsgEventPayCancel;
import com.melmerio.person_pharmacy_library.event.MsgEventPayFail;
import com.melmerio.person_pharmacy_library.event.MsgEventPaySuccess;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher generates MallWebAcivityPermissionsDispatcher from these annotations;
 * getLocationWithCheck and onRequestPermissionsResult below go through that generated class.
 */
@RuntimePermissions
public class MallWebAcivity extends BaseActivity{
	private String                 TAG              = MallWebAcivity.class.getSimpleName();
	/**
	 * Request code for the openFileChooser path; onActivityResult checks it only below Lollipop.
	 */
	private static final int       FILECHOOSER_RESULTCODE = 2;
	/**
	 * Request code for onShowFileChooser; onActivityResult also starts a location request whenever
	 * this code comes back.
	 */
	public static final int           REQUEST_SELECT_FILE = 100;
	private WebView             webView;
	private WebSettings         webSettings;
	/**
	 * Time of the last exitApp call that did not finish; a second call within 3000 ms finishes the
	 * activity.
	 */
	private long             mExitTime;
	private ProgressBar         bar;
	/**
	 * Start page; its host is what isMallHost compares every page against.
	 */
	private String             url              = "";
	/**
	 * JSON of the user's login data, built once in getData and passed to the page by sendInfoToJs.
	 */
	private String             loginJson        = "";
	private View             mLoad;

	private IWXAPI               msgApi;
	/**
	 * Payment id and order code are set by the JS payment calls and read later by the pay
	 * callbacks. On success the page gets order_code_mall back.
	 */
	String                     prePayID;
	String                     order_code_mall;
	private StringBuffer       sb;

	/**
	 * Set at the end of initUI; the back key, pay events, location results and page-load
	 * completion all reach the page through it.
	 */
	private JsInterface         mJsINterface;

	private LinearLayout         mLlTitle;
	/**
	 * Starts empty so the contains checks in onProgressChanged are safe; onReceivedError stores
	 * the failing URL here, and the retry button reloads it.
	 */
	private String             currentURL			="";

	/**
	 * Both coordinates stay 0.0 until MyLocationListener gets its first fix.
	 */
	private double             latitude         = 0.0;// 纬度

	private double             longitude        = 0.0;// 经度

	private LocationClient       mLocationClient;
	public MyLocationListener mMyLocationListener;
	private boolean             isLocation 			= false;
	private boolean             isComeLocation;

	private View             web_content_lay;
	private View             faiload_lay;
	private Button             id_re_load;
	/**
	 * Set in getData: the status bar height above API 19, otherwise 0.
	 */
	private int                 statusBarHeight;
	/**
	 * Counts completed loads (progress 100); the title bar is shown during loading only while this
	 * is 0 or 1.
	 */
	int loadNum = 0;

	private ValueCallback<Uri> mUploadMessage;
	public ValueCallback<Uri[]> uploadMessage;

	/**
	 * Created with the activity on the main thread, so share results posted to it are handled
	 * there.
	 */
	private MallHandler mMallHandler = new MallHandler(this);
	private ShareAlertDialog mShareDialog;
	/**
	 * True until a load completes. While true, loadWeb shows the full-screen loading view mLoad.
	 * The retry button sets it back to true.
	 */
	private boolean isFirst = true;

    /**
     * Builds the launch intent; getData reads only the "linsi_content" extra as the page URL.
     */
    public static Intent actionToActivity(Context context,String title,String url){
        Intent intent = new Intent(context, MallWebAcivity.class);
        intent.putExtra("linsi_title",title);
        intent.putExtra("linsi_content",url);
        return intent;
    }
	@Override
	public int getLayoutId() {
		return R.layout.mall_web_activity;
	}

	@Override
	public void onBeforeSetContentLayout() {//View初始化之前的操作
		super.onBeforeSetContentLayout();
        getData();
	}

	@Override
	public void onBackPressed() {
		return;
	}

	@Override
	public void initView(View rootView) {
		// Order matters: initWechat creates msgApi and registers for pay events before initUI
		// starts loading the page that can request payment.
		ShareSDK.initSDK(this);
        initWechat();
		initUI();
	}

	@Override
	public void initPresenter() {

	}

	@Override
	public void loadSuccess(Object obj) {

	}

	@Override
	public void loadFail(String errorInfo) {

	}

	private void initWechat(){
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp(Constants.APP_ID);
        sb=new StringBuffer();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPaySuccess(MsgEventPaySuccess msg){
        mJsINterface.callBackFromWechat(order_code_mall);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayFail(MsgEventPayFail msg){
        mJsINterface.callBackFromWechat("0");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventPayCancel(MsgEventPayCancel msg){
    }

	private void getData() {
		// The status bar height is measured only above API 19.
		if(Build.VERSION.SDK_INT>19){//判断是否需要加状态栏
			statusBarHeight= Tools.getStatusBar_Height(this);
		}else{
			statusBarHeight=0;
		}
		// Without extras the second branch reads the same key and gets null, so the fallback below
		// supplies the URL.
		if (getIntent () != null && getIntent ().getExtras() != null){
			url = getIntent().getExtras().getString("linsi_content");
		}else {
			url = getIntent().getStringExtra("linsi_content");
		}

		if(StringUtil.isEmpty(url)){
			// The fallback is built from the mall URL saved in shared preferences.
			url= YytDataSource.subMallUrl(SharedPreUtil.getMallShowUrl(this));//商城页面URL初始化
		}
		loginJson = getAndroidJsJson();//全局变量重初始化
	}

	private void setFailoadView(boolean isfail){
		// Exactly one of the content layout and the failure layout is visible at any time.
		if(isfail){//显示加载失败view
			web_content_lay.setVisibility(View.GONE);
			faiload_lay.setVisibility(View.VISIBLE);
		}else{//显示加载成功view
			web_content_lay.setVisibility(View.VISIBLE);
			faiload_lay.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean hasToolBar() {
		return false;
	}

	@SuppressLint({ "JavascriptInterface", "SetJavaScriptEnabled" })
	private void initUI() {
		mLoad = findViewById(R.id.progressBar);
		mLlTitle = (LinearLayout) findViewById(R.id.ll_title);
		webView = (WebView) findViewById(R.id.myWebView);
		bar = (ProgressBar) findViewById(R.id.progress);
		web_content_lay = findViewById(R.id.web_content_lay);
		faiload_lay = findViewById(R.id.faiload_lay);
		setFailoadView(false);

		id_re_load = (Button) findViewById(R.id.id_re_load);
		// Retry resets isFirst and loadNum so the loading view and title bar show again, then
		// reloads the URL that failed. If no failure was recorded, only the content layout comes
		// back.
		id_re_load.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setFailoadView(false);
				isFirst=true;
				loadNum=0;
				if(currentURL != null && !currentURL.equals("")){
					webView.loadUrl(currentURL);
				}
			}
		});
		//动态设置进度条居于标题栏底部且停留在状态栏下面
		int width= Tools.displayW(this);
		// On a pad wider than 420 the width is capped at 530 before the height is worked out.
		FrameLayout.LayoutParams bar_params = (FrameLayout.LayoutParams) bar.getLayoutParams();
		if(SystemManageUtil.isPad(this)&&width>420){
			width=530;
		}
		// Title height and progress bar top margin are both width*0.44/3.75. Examples: width 375
		// gives 44, width 1080 gives 126, and a pad capped at 530 gives 62.
		int top = (int) (width*0.44f/3.75f);
		bar_params.setMargins(0, top, 0, 0);
		bar.setLayoutParams(bar_params);
		//动态设置title高度
		FrameLayout.LayoutParams ll_params = (FrameLayout.LayoutParams) mLlTitle.getLayoutParams();
		ll_params.height=top;
		mLlTitle.setLayoutParams(ll_params);
		mLlTitle.setBackgroundColor(this.getResources().getColor(R.color.title_green_backgroud));
		// 打开网页时不调用系统浏览器， 而是在本WebView中显示
		setWebView();

		// The inner WebViewClient below sends payment and system schemes out and keeps http(s)
		// pages in this WebView.
		webView.setWebViewClient(new WebViewClient());
		webView.setWebChromeClient(new WebChromeClient(){
			@Override
			public void onGeolocationPermissionsShowPrompt(String origin,
														   GeolocationPermissions.Callback callback) {
				// Geolocation is allowed only for pages on the mall host. Retain is false, so the
				// choice is not remembered and each new request is checked again.
				callback.invoke(origin, isMallHost(origin), false);
				super.onGeolocationPermissionsShowPrompt(origin, callback);
			}

			// 加载进度变化
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				LogUtil.e(TAG, currentURL);
				// At 100% the bar, title and loading view are hidden and login data is sent to
				// mall-host pages. isFirst is cleared and the completed load is counted.
				if (newProgress == 100) {
					bar.setVisibility(View.GONE);
					mLlTitle.setVisibility(View.GONE);
					if (isMallHost(view.getUrl())) {
						mJsINterface.sendInfoToJs(webView);
					}
					mLoad.setVisibility(View.GONE);
					isFirst = false;
					loadNum++;
				} else {
					// Progress below 100: the title bar shows only during the first two loads.
					if(loadNum<=1) {
						mLlTitle.setVisibility(View.VISIBLE);
					}
					// A hidden bar means a new load has begun. The bar reappears unless currentURL
					// is an Alipay or pay-type page. mLoad is then set visible only if currentURL
					// contains "alipay".
					if (View.GONE == bar.getVisibility()) {
						if(!currentURL.contains("mclient.alipay") && !currentURL.contains("mall/cart_new/pay_type")) {
							bar.setVisibility(View.VISIBLE);
						}
						if(isFirst) {
							mLoad.setVisibility(View.VISIBLE);
						}
						if(currentURL.contains("alipay")){
							mLoad.setVisibility(View.VISIBLE);
						} else {
							mLoad.setVisibility(View.GONE);
						}
					}
					bar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}

			// These openFileChooser overloads are not overrides. Older WebView versions call them
			// by name. Each one stores the single-Uri callback and opens an image picker with
			// FILECHOOSER_RESULTCODE.
			protected void openFileChooser(ValueCallback uploadMsg,	String acceptType) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(	Intent.createChooser(i, "File Browser"),FILECHOOSER_RESULTCODE);
			}

			public void openFileChooser(ValueCallback<Uri> uploadMsg,String acceptType, String capture) {
				mUploadMessage = uploadMsg;
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				startActivityForResult(Intent.createChooser(intent,	AppHolder.getApplicationContext().getString(R.string.file_choose_title)),FILECHOOSER_RESULTCODE);
			}

			protected void openFileChooser(ValueCallback<Uri> uploadMsg) {
				mUploadMessage = uploadMsg;
				Intent i = new Intent(Intent.ACTION_GET_CONTENT);
				i.addCategory(Intent.CATEGORY_OPENABLE);
				i.setType("image/*");
				startActivityForResult(	Intent.createChooser(i,AppHolder.getApplicationContext().getString(R.string.file_choose_title)),FILECHOOSER_RESULTCODE);
			}

			@Override
			@TargetApi(21)
			public boolean onShowFileChooser(WebView mWebView,ValueCallback<Uri[]> filePathCallback,FileChooserParams fileChooserParams) {
				// A chooser still pending gets null first, so the page is not left waiting. If no
				// activity can handle the chooser intent, the callback is dropped and false is
				// returned to say no chooser was shown.
				if (uploadMessage != null) {
					uploadMessage.onReceiveValue(null);
					uploadMessage = null;
				}

				uploadMessage = filePathCallback;

				Intent intent = fileChooserParams.createIntent();

				try{
					startActivityForResult(intent, REQUEST_SELECT_FILE);
				}catch(ActivityNotFoundException ex){
					uploadMessage = null;
					ToastUtil.shortShow(AppHolder.getApplicationContext().getString(R.string.file_openload_fail));
					return false;
				}
				return true;
			}
		});
		// 加载需要显示的网页
		loadWeb();
		// Created after loadWeb, which only starts the load; progress and key callbacks that use
		// this field arrive later on the main thread.
		mJsINterface = new JsInterface(this);
	}


	/**
	 * Shows the loading view only on the first load; a null url loads nothing.
	 */
	private void loadWeb() {
		if (url != null){
			if(isFirst) {
				mLoad.setVisibility(View.VISIBLE);
			}
			LogUtil.e(TAG, url);
			webView.loadUrl(url);
		}
	}
	// WebView参数设置
	@SuppressLint("SetJavaScriptEnabled")
	private void setWebView() {
		// JavaScript, zoom without on-screen buttons, wide viewport, DOM storage and geolocation
		// are turned on. The geolocation database lives in the app-private "database" directory.
		webSettings = webView.getSettings();
		webSettings.setSupportZoom(true);
		webSettings.setJavaScriptEnabled(true);// 支持JavaScript脚本 当网页代码含有JS特效时， 必须设置为true(**)
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		webSettings.setBuiltInZoomControls(true);// 设置显示缩放按钮 将网页放大或缩小(**)
		webSettings.setUseWideViewPort(true);// 展示不全的网页调整到设备屏幕适当大小显示(**)
		webSettings.setLoadWithOverviewMode(true);// 将图片调整到适合WebView的大小 (**)
		webSettings.setDisplayZoomControls(false);// 不显示缩放控制按钮
		webSettings.setTextZoom(100);
		// This JsInterface instance is the one the page reaches as window.AndroidWebView. It is
		// separate from mJsINterface, but both act on this activity's fields.
		webView.addJavascriptInterface(new JsInterface(this), "AndroidWebView");
		//启用地理定位
		webSettings.setDatabaseEnabled(true);
		String dir =this.getDir("database", Context.MODE_PRIVATE).getPath();
		webSettings.setGeolocationEnabled(true);
		webSettings.setGeolocationDatabasePath(dir);
		webSettings.setDomStorageEnabled(true);
		DisplayMetrics metrics = new  DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		// Screen density sets the default zoom: 120 gives CLOSE, 160 gives MEDIUM, and 240 or 320
		// gives FAR. Any other density keeps WebView's default.
		final int mDensity = metrics.densityDpi;
		LogUtil.i("webview", "densityDpi = "+ mDensity );
		// 按屏幕密度设置WebView默认缩放
		if (mDensity == 240) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (mDensity == 160) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		} else if (mDensity == 120) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		}else if(mDensity == 320){
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		}else if(mDensity == 320){
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		}
	}

	/**
	 * Uses reflection to replace WebView's private mZoomButtonsController field with a controller
	 * whose zoom controls are hidden. Any error in the lookup or the set is logged and ignored.
	 */
	public void setZoomControlGone(View view) {
		Field field;
		Class<?>            classType;
		ZoomButtonsController mZoomButtonsController;
		try {
			classType = WebView.class;
			field = classType.getDeclaredField("mZoomButtonsController");
			field.setAccessible(true);
			mZoomButtonsController = new ZoomButtonsController(view);
			mZoomButtonsController.getZoomControls().setVisibility(View.GONE);
			try {
				field.set(view, mZoomButtonsController);
			} catch (IllegalArgumentException e) {
				LogUtil.e(TAG, e.getMessage());
			} catch (IllegalAccessException e) {
				LogUtil.e(TAG, e.getMessage());
			}
		} catch (SecurityException e) {
			LogUtil.e(TAG, e.getMessage());
		} catch (NoSuchFieldException e) {
			LogUtil.e(TAG, e.getMessage());
		}
	}



	/**
	 * 对返回键进行接管
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The page's mallBack() decides what back means, for example calling backToAndroid to
		// close. Returning true stops the activity from handling the key itself.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			mJsINterface.mallBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * 退出App程序
	 */
	private void exitApp() {
		// A call more than 3000 ms after the last recorded one only records the time; a call
		// within that window finishes the activity.
		if ((System.currentTimeMillis() - mExitTime) > 3 * 1000) {
			Toast.makeText(MallWebAcivity.this, "再按一次退出应用", Toast.LENGTH_SHORT);
			mExitTime = System.currentTimeMillis();
		} else {
			finish();
		}
	}
	/**
	 * 通过JS与webview内容交互
	 */
	private class JsInterface{
		private Context mContext;
		public JsInterface(Context context){
			mContext = context;
		}

		// 定义js调用的方法，注意此方法没有在主UI线程中调用，所以更新UI要用runOnUIThread
		@JavascriptInterface
		public void reloadWebview(){
		}

		@JavascriptInterface
		public void backToAndroid(){
			// 订单页面点击返回按钮时
			LogUtil.w(TAG,"backToAndroid");
			// The page calls this to close the mall screen, since the back key never closes it
			// directly.
			finish();
		}

		/**
		 * 调用微信支付
		 * @param prepay_id 预支付订单ID
		 * @param order_code 支付成功后返回给H5的订单号
		 */
		@JavascriptInterface
		public void callWechatPay(String prepay_id,String order_code){
			// Stores the order code for onMsgEventPaySuccess, then sends the WeChat pay request;
			// the result comes back later as an EventBus event.
			order_code_mall = order_code;
			prePayID        = prepay_id;
			sendPayReq();
		}

		/**
		 * 调用支付宝支付
		 * @param id 支付宝支付签名参数
		 * @param order_code 支付成功后返回给H5的订单号
		 */
		@JavascriptInterface
		public void callaliPay(String id,String order_code){
			LogUtil.w(TAG,"callaliPay");
			LogUtil.e(TAG,id);
			LogUtil.e(TAG,order_code);
			order_code_mall=order_code;
			prePayID        = id;
			// The Alipay listener reports the stored order code on success or "0" on failure.
			// Because jsLoad posts to the UI thread, it can be called from any thread.
			AlipayUtil.pay(MallWebAcivity.this, id, new AlipayUtil.PayResult.OnPayFinishListener() {

				@Override
				public void onPayFinish(boolean isSuccessful) {
					if(isSuccessful){
						mJsINterface.callBackFromalipay(order_code_mall);
					}else{
						mJsINterface.callBackFromalipay("0");
					}
				}
			});
		}

		/**
		 * 商城H5调用Android分享   里面是调用Android视图和传值
		 * @param title 分享标题
		 * @param content 分享内容
		 */
		@JavascriptInterface
		public void callShare(final String title, final String content, final String picUrl, final String webUrl){
			// Posted to the UI thread because showShare builds and shows a dialog.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showShare(title,content,picUrl,webUrl);
				}
			});
		}

		@JavascriptInterface
		public void updateLocation(){
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					// The generated dispatcher asks for the location and phone-state permissions
					// when needed, then calls getLocation; denial goes to onDenied or
					// onNeverAskAgain.
					MallWebAcivityPermissionsDispatcher.getLocationWithCheck(MallWebAcivity.this);
				}
			});
		}

		@JavascriptInterface
		public void isClickLocationView(){
			isComeLocation = true;
		}
		/**
		 * 页面加载完成后给H5传递登录数据
		 * @param webView
		 */
		public void sendInfoToJs(View webView){
			//调用Js中的js方法
			String jsCode = "javascript:getInfoFromApp('"+loginJson+"')";
			// loginJson is put between single quotes inside a javascript: URL, so the page must
			// define getInfoFromApp(string).
			jsLoad(jsCode);
		}

		public void mallBack(){
			// Asks the page to handle back; see onKeyDown.
			String jsCode = "javascript:mallBack()";
			jsLoad(jsCode);
		}

		/**
		 * Android回调H5通知是否支付成功
		 * @param result 支付成功后会传入指定订单号,支付失败的话传入"0"
		 */
		public void callBackFromWechat(String result){
			// The page gets the order code on success or "0" on failure.
			LogUtil.d(TAG,"============商城支付回调============="+result);
			String jsCode = "javascript:callBackFromWechat('"+result+"')";
			jsLoad(jsCode);
		}

		public void callBackFromalipay(String result){
			String jsCode = "javascript:callBackFromalipay('"+result+"')";
			jsLoad(jsCode);
		}

		/**
		 * Android回调H5通知分享结果
		 * @param result 分享结果
		 */
		public void callShareFromWechat(String result){
			LogUtil.w(TAG,"============分享状态反馈============="+result);
			String jsCode = "javascript:callSharFromWechat('"+result+"')";
			jsLoad(jsCode);
		}

		public void showPosition(String s){
			// Receives the coordinate JSON built by setLocation.
			LogUtil.w(TAG,"============位置反馈============="+s);
			String jsCode = "javascript:showPosition('"+s+"')";
			jsLoad(jsCode);
		}

		public void showconfirm() {
			if(MallWebAcivity.this != null){
				String jsCode = "javascript:showconfirm()";
				jsLoad(jsCode);
			}
		}
	}

	/**
	 * 专门用来进行js调用的方法
	 * 要放在主线程中执行
	 * @param jsCode
	 */
	private void jsLoad(final String jsCode){
		// WebView must be driven from the UI thread, and callers include JS-thread methods, so
		// loading the javascript: URL is always posted.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl(jsCode);
			}
		});
	}

	/**
	 * 页面是否在打开商城时的域名下：登录数据与位置只给商城自己的页面，结算时跳到的别的域名不给
	 */
	private boolean isMallHost(String pageUrl) {
		// Hosts are compared ignoring case, so a host that differs only in letter case still
		// matches. A null page URL, a URL without a host, or a null start url gives false.
		String host = pageUrl == null ? null : Uri.parse(pageUrl).getHost();
		return host != null && url != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
	}

	private String getAndroidJsJson(){
		// Builds the JSON sent to the page: uid, access token, phone and user name.
		AndroidToJSBean androidToJSBean = new AndroidToJSBean();
		androidToJSBean.setUid(PersonAppHolder.CacheData.getUid());
		androidToJSBean.setAccess_token(PersonAppHolder.CacheData.getAccessToken());
		androidToJSBean.setPhone(SharedPreUtil.getUserPhone(this));
		androidToJSBean.setName(PersonAppHolder.CacheData.getUserName());
		Gson gson = new Gson();
		String json = gson.toJson(androidToJSBean);
		return json;
	}

	@SuppressLint("NewApi")
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// A REQUEST_SELECT_FILE result also starts a location request, and this happens before the
		// file result is handled.
		if(requestCode == REQUEST_SELECT_FILE) {
			startLocation();
		}
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			if (requestCode == REQUEST_SELECT_FILE) {
				if (uploadMessage == null)
					return;
				// From Lollipop on, parseResult turns the result into the Uri array, or null on
				// cancel; the callback is cleared so the next chooser starts fresh.
				uploadMessage.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, intent));
				uploadMessage = null;
			}
		}else {
			if (requestCode == FILECHOOSER_RESULTCODE) {
				if (null == mUploadMessage)
					return;
				// Below Lollipop the single Uri is passed only on RESULT_OK with data, otherwise
				// null. Any other request code shows the upload-failure toast.
				Uri result = intent == null || resultCode != RESULT_OK ? null: intent.getData();
				mUploadMessage.onReceiveValue(result);
				mUploadMessage = null;
			}else {
				ToastUtil.shortShow(AppHolder.getApplicationContext().getString(R.string.file_upload_fail));
			}
		}

	}
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Needed so the generated dispatcher can run getLocation or the denial handlers after the
		// system dialog.
		MallWebAcivityPermissionsDispatcher.onRequestPermissionsResult(MallWebAcivity.this, requestCode, grantResults);
	}
	@NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
	public void getLocation() {
		initLocation();
	}

	/**
	 * 跳到系统定位设置
	 */
	public void toggleGPS() {
		// Confirm opens the system location settings; cancel still starts a location request.
		YytDialogUtil.getCenterMessageDialog(this, getString(R.string.prompt_), "尚未打开定位设置?请前往打开", 0, new DialogUtil.OnClickListener() {
			@Override
			public void onClickSure() {
				SystemManageUtil.gotoLocationSettings(MallWebAcivity.this);
			}

			@Override
			public void onClickCancel() {
				startLocation();
			}
		});
	}

	public void setLocation() {
		LocationResp locationResp = new LocationResp();
		LocationResp.CoordsBean coordsBean = new LocationResp.CoordsBean();
		// Coordinates are sent as strings; a fix of 31.2 and 121.5 becomes
		// {"coords":{"latitude":"31.2","longitude":"121.5"}} if LocationResp has no other fields
		// set.
		coordsBean.setLatitude(String.valueOf(latitude));
		coordsBean.setLongitude(String.valueOf(longitude));
		locationResp.setCoords(coordsBean);
		Gson gson = new Gson();
		String json = gson.toJson(locationResp);
		// Only mall-host pages receive the position.
		if (isMallHost(webView.getUrl())) {
			mJsINterface.showPosition(json);
		}
	}

	@OnShowRationale({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
	void showRationaleFor(PermissionRequest request) {
		// The rationale step continues straight to the system request without showing an
		// explanation.
		request.proceed();
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	@OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
	void onDenied() {
		// The message follows getPermissionState: 1 means location is missing, 2 means phone state
		// is missing, 3 means both. A 0 keeps the default text.
		String content = getString(R.string.permission_storare_audio_denied);
		switch (getPermissionState()) {
			case 0:
				break;
			case 1:
				content = getString(R.string.permission_local_denied);
				break;
			case 2:
				content = getString(R.string.permission_phone_state_denied);
				break;
			case 3:
				content = getString(R.string.permission_storare_audio_denied);
				break;
		}
		Toast.makeText(this, content, Toast.LENGTH_SHORT).show();
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	@OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
	void onNeverAskAgain() {
		String content = getString(R.string.set_phone_state_local_camera);
		switch (getPermissionState()) {
			case 0:
				break;
			case 1:
				content = getString(R.string.set_local_camera);
				break;
			case 2:
				content = getString(R.string.set_phone_state_camera);
				break;
			case 3:
				content = getString(R.string.set_phone_state_local_camera);
				break;
		}
		YytDialogUtil.getCenterMessageDialog(this, getString(R.string.prompt_), content, 0, new DialogUtil.OnClickListener() {
			@Override
			public void onClickSure() {
				//跳转至系统设置页面
				SystemManageUtil.getToSettingActivity(getContext());
			}

			@Override
			public void onClickCancel() {
			}
		});
	}

	@RequiresApi(api = Build.VERSION_CODES.M)
	public int getPermissionState() {
		// Returns 0 when all permissions are granted, 1 when only location is missing, 2 when only
		// phone state is missing, and 3 when both are missing.
		boolean hasPhonePermission = true;
		boolean hasLocalPermission = true;
		if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			hasPhonePermission = false;
		}
		// Location counts as granted only when both fine and coarse location are granted.
		if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				|| checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED
				) {
			hasLocalPermission = false;
		}
		if (hasLocalPermission && hasPhonePermission) {
			return 0;
		} else if (hasPhonePermission && !hasLocalPermission) {
			return 1;
		} else if (!hasPhonePermission && hasLocalPermission) {
			return 2;
		} else {
			return 3;
		}
	}

	private void sendPayReq() {
		LogUtil.e(TAG,prePayID);
		WechatPayUtil.clientPay(msgApi, prePayID );///调用微信支付
	}


    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE})
    public void initLocation() {
		//启动定位
		if(!isOPen(MallWebAcivity.this)){//判断是否开启了定位服务
			// With neither GPS nor network location on, the user is asked to enable one; both
			// dialog buttons can still lead on to startLocation.
			toggleGPS();
		}else{
			startLocation();
		}
    }

	/**
	 * True when the GPS or the network provider is enabled.
	 */
	public static final boolean isOPen(final Context context) {
		LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
        //gps定位
		boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
		//网络定位
		boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	    if (gps || network) {
	        return true;
	    }
	    return false;
	}
	private void startLocation(){
		if(mLocationClient != null){//上次启动的定位尚未回来：由它回给页面，不另起一个
			return;
		}
		// A new client with its own listener. Both are dropped again after the first fix, so later
		// calls create a new pair.
		mLocationClient = new LocationClient(this); //声明LocationClient类实例并配置定位参数
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener); //注册监听函数
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);
		option.setCoorType("bd09ll");
		// Updates are asked for every 1000 ms, but the listener stops the client after the first
		// non-null location.
		option.setScanSpan(1000); //设置定位间隔，单位毫秒
		option.setLocationNotify(true); //设置是否定位到精确位置时进行及时定位通知
		option.setIgnoreKillProcess(true); //设置是否需要在应用退出时停止定位服务
		option.setEnableSimulateGps(false);
		option.setIsNeedLocationDescribe(true);
		option.setIsNeedLocationPoiList(true);
		option.setIsNeedAddress(true);
		try{
			// If applying options throws, the error is printed and the client still starts.
			mLocationClient.setLocOption(option);	//设置定位客户端的定位选项
		}catch(Exception e){
			e.printStackTrace();
		}
		if(!mLocationClient.isStarted()){
			mLocationClient.start();  //启动定位
		}
	}

	public class MyLocationListener implements BDLocationListener{//接收定位回调的
		@Override
		public void onReceiveLocation(BDLocation location) {
			// A null location is ignored and the client keeps running. A real fix stores both
			// coordinates and sends them to the page, then ends this request.
			if (location != null){
				latitude  = location.getLatitude();
				longitude = location.getLongitude();
				setLocation();
				LogUtil.e("====经纬度","经度" + latitude +"纬度"+ longitude);
				if(mLocationClient != null){
					if(mMyLocationListener != null){
						mLocationClient.unRegisterLocationListener(mMyLocationListener);
					}
					if(mLocationClient.isStarted()){
						mLocationClient.stop();
					}
					// Clearing the fields lets the next startLocation create a new client instead
					// of returning early.
					mLocationClient= null;
					mMyLocationListener= null;
				}
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Resumes WebView timers, and restarts a client that onPause stopped while its request was
		// still open.
		webView.resumeTimers();//恢复
		if(mLocationClient != null && !mLocationClient.isStarted()){
			mLocationClient.start();//注册定位监听
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The client is stopped but the reference is kept, so onResume can start it again; WebView
		// timers are paused for the whole process.
		if(mLocationClient!=null && mLocationClient.isStarted()){
			mLocationClient.stop();
		}
		webView.pauseTimers();//针对全局，要先与resumeTimer对应
		if(this.isFinishing()){
			// When finishing, a blank page is loaded so the mall page stops running.
			webView.loadUrl("about:blank");
		}
	}

	@Override
	protected void onDestroy() {
		// Unregisters from pay events, releases any open location request, then destroys the
		// WebView before calling super.
		EventBus.getDefault().unregister(this);
		if(mLocationClient != null){
			if(mMyLocationListener != null){
				mLocationClient.unRegisterLocationListener(mMyLocationListener);
			}
			if(mLocationClient.isStarted()){
				mLocationClient.stop();
			}
			mLocationClient= null;
			mMyLocationListener= null;
		}
		if (webView != null) {
			webView.removeAllViews();
			webView.destroy();
		}

		super.onDestroy();
	}
	/**
	 * 微信分享
	 * @param title
	 * @param content
	 */
	private void showShare(String title, String content, String picUrl, String webUrl) {
		LogUtil.e("MallWeb","title="+title+"   content="+content+"   picUrl="+picUrl+"  webUrl="+webUrl);
		mShareDialog = new ShareAlertDialog(MallWebAcivity.this, ShareAlertDialogConstants.NAME4, ShareAlertDialogConstants.ICON4);
		// Outcomes become handler messages: 0 for cancel, 1 for error, 2 for complete. MallHandler
		// then shows the matching toast on the main thread.
		mShareDialog.setPlatformActionListener(new PlatformActionListener() {
			@Override
			public void onError(Platform arg0, int arg1, Throwable arg2) {
				LogUtil.e("MallWeb",arg2.getMessage());
				Message msg = Message.obtain();
				msg.what = 1;
				mMallHandler.sendMessage(msg);
			}

			@Override
			public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
				Message msg = Message.obtain();
				msg.what = 2;
				msg.arg1 = 1;
				msg.arg2 = action;
				msg.obj = plat;
				mMallHandler.sendMessage(msg);
			}

			@Override
			public void onCancel(Platform arg0, int arg1) {
				Message msg = Message.obtain();
				msg.what = 0;
				mMallHandler.sendMessage(msg);
			}
		});
		// Whatever item is tapped, the share model is filled from the page's title, text, image
		// and link.
		mShareDialog.showShareWindow(new ShareAlertDialog.OnShareItemClickListener() {
			@Override
			public void itemClick(int position) {
				ShareModel model= new ShareModel();
				String txt = content;
				String tle = title;
				model.setImageUrl(picUrl);
				model.setText(txt);
				model.setTitle(tle);
				model.setUrl(webUrl);
				mShareDialog.initShareParams(model);
			}
		});
	}
	/**
	 * Holds the activity weakly, so a late message after the activity is gone is ignored.
	 */
	private static class MallHandler extends Handler {
		WeakReference<MallWebAcivity> weak;
		public MallHandler (MallWebAcivity activity){
			weak = new WeakReference<MallWebAcivity>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			// Every message closes the share dialog. Message 1 shows the failure toast, 2 shows
			// the success toast, and 0 only closes the dialog.
			if(weak.get() != null) {
				int what = msg.what;
				if(weak.get().mShareDialog != null){
					weak.get().mShareDialog.cancel();
				}
				if(what == 1){
					Toast.makeText(weak.get(), R.string.share_fail, Toast.LENGTH_SHORT).show();
				}
				if(what == 2){
					Toast.makeText(weak.get(), R.string.share_success, Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**自定义webview客户*/
	private class WebViewClient extends android.webkit.WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			setFailoadView(false);
			// Alipay scheme links open the Alipay app. If that fails, a dialog offers the download
			// page, and the link is consumed either way.
			if (url.startsWith("alipays:") || url.startsWith("alipay")) {
				final Activity context = MallWebAcivity.this;
				try {
					context.startActivity(new Intent(Intent.ACTION_VIEW, Uri
							.parse(url)));
				} catch (Exception e) {
					DialogUtil.getCenterMessageDialog(MallWebAcivity.this, "提示",
							"未检测到支付宝客户端，请安装后重试。", 0, "取消", "立即安装", new DialogUtil.OnClickListener() {
								@Override
								public void onClickSure() {
									Uri alipayUrl = Uri.parse("https://d.alipay.com");
									context.startActivity(new Intent(
											Intent.ACTION_VIEW, alipayUrl));
								}

								@Override
								public void onClickCancel() {
								}
							});
				}
				return true;
			}
			// mailto, geo and tel links go to the system; if no app can handle them, the link is
			// still consumed.
			if ((url != null) && url.startsWith("mailto:")
					|| url.startsWith("geo:") || url.startsWith("tel:")) {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException e) {
					e.printStackTrace();
				}
				return true;
			}
			// http(s) links load in this same WebView instead of an outside browser.
			if (url.startsWith("http:") || url.startsWith("https:")) {
				view.loadUrl(url);
				return true;
			}
			// Returning false lets WebView handle any other scheme itself.
			return false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
			super.onReceivedError(view,errorCode, description,failingUrl);
			LogUtil.w(TAG,"erroCode:"+errorCode+" description:"+description+" failingUrl:"+failingUrl);
			view.stopLoading();//WebView停止加载网络数据
			view.clearView();
			// Stores the failing URL for the retry button, blanks the WebView and shows the
			// failure layout.
			currentURL = failingUrl;
			webView.loadUrl("about:blank");
			setFailoadView(true);
		}
	}

}
