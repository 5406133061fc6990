/*
 * Shows a health-info article in a WebView loaded from the URL passed in the launching Intent. It
 * exposes a JavaScript bridge named local_obj so the page can trigger sharing, favouriting
 * (collect) and liking. Bridge calls hop to the UI thread with runOnUiThread. Collect and like
 * then send a request through DiagnoseServer, and its callbacks post a message to mHandler, which
 * calls the page's cli_refresh function with the outcome. onclick_state is shared by the bridge
 * and the handler: collect sets it to 2 when a request starts, and the handler sets it back to 1
 * when a collect result arrives. Sharing fills the title, url, text and imageurl fields, then
 * opens a SharePopupWindowH whose result callbacks reach handleMessage through UIHandler.
 */
package com.melmerio.app.view.activity.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.mob.tools.utils.UIHandler;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoRoot;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.sharesdk.SharePopupWindowH;
import com.melmerio.app.common.sharesdk.custome.ShareModel;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Acts as the click listener for the back, share and reload views, and as the Handler.Callback
 * that UIHandler uses to deliver share results to handleMessage.
 */
@SuppressLint("NewApi")
public class HealthinfoDetailActivity extends BaseActivity implements
		android.view.View.OnClickListener, Handler.Callback {

	private ProgressBar bar;
	private WebView webView;
	private WebSettings webSettings;
	private ImageView backid, shareimg;
	/**
	 * Error view that onReceivedError shows and the reload button hides again.
	 */
	private View fail_load;
	private Button btReload;
	private Context context;
	private TextView healthinfo_title;
	/**
	 * Bridge instance registered with the WebView under the name local_obj in setWebView.
	 */
	InJavaScriptLocalObj local;
	
	/**
	 * topic_title holds the topics_id extra and Title the healthtitle extra; initdata uses both to
	 * choose the header text.
	 */
	private String topic_title,Title;

	/**
	 * onStart overwrites this with the healthdata extra before any load. If that extra is absent
	 * the value becomes null and loadWeb does nothing. It is also the reference URL handed to
	 * Tools.openOtherHost.
	 */
	private String urldata = "http://192.168.2.4:8080/testweb/";
	/**
	 * Built on the thread that constructs the activity, so its messages run on the UI thread,
	 * where WebView calls must happen. The what codes are 1 collect ok, 2 collect failed, 3 like
	 * ok and 4 like failed. cli_refresh receives (2 for collect or 1 for like, type, 1 for ok or 0
	 * for failed). For example, a successful collect with type "1" loads
	 * javascript:cli_refresh(2,1,1).
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {
			String type = (String) msg.obj;
			switch (msg.what) {
			case 1:
				// Re-arms collect so the page can send another one once this result is in.
				onclick_state = 1;
				webView.loadUrl("javascript:cli_refresh(2," + type + ",1" + ")");
				break;

			case 2:
				onclick_state = 1;
				webView.loadUrl("javascript:cli_refresh(2," + type + ",0" + ")");
				break;
			case 3:
				webView.loadUrl("javascript:cli_refresh(1," + type + ",1" + ")");
				break;

			case 4:
				webView.loadUrl("javascript:cli_refresh(1," + type + ",0" + ")");
				break;

			}
		}
	};
	/**
	 * 请求的状态 0代表失败，1代表成功
	 */
	String httpErrcode = "0";
	/**
	 * 1 means a collect may start; 2 means one is in flight and further collect calls are ignored.
	 */
	int onclick_state = 1;// 避免点击多次
	class InJavaScriptLocalObj {
		public void test() {
			Tools.toastInCenter(context, "android ");
		}

		/**
		 * Stores the four page-supplied values in the share fields, then opens the share window on
		 * the UI thread. It returns "1" at once, before the window appears.
		 */
		@JavascriptInterface
		public String onShareweb(String titlew, String urlw, String imgurl,
				String jianjie) {
			title = titlew;
			url = urlw;
			text = jianjie;
			imageurl = imgurl;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					onShare();
				}
			});

			return "1";
		}

		/**
		 * Acts only while onclick_state is 1. Being logged in means both key_user_id and
		 * key_access_token are non-empty; otherwise LoginActivity opens and no request is sent.
		 */
		@JavascriptInterface
		public String collect(final String type, final String id) {
			if (onclick_state == 1) {
				if (!SpTools.getString(context, "key_user_id", "")
						.equals("")
						&& !SpTools.getString(context,
								"key_access_token", "").equals("")) {
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							httpCollect(type, id);
						}
					});
					// Set right after posting, before httpCollect runs, so a second quick call
					// from the page is already blocked.
					onclick_state = 2;
				} else {
					loadActivityNorm(LoginActivity.class);
				}
			}

			return "1";
		}

		/**
		 * Same login check as collect, but with no in-flight guard, so each call from the page
		 * sends its own request.
		 */
		@JavascriptInterface
		public String pointLike(final String type, final String id) {

			if (!SpTools.getString(context, "key_user_id", "").equals(
					"")
					&& !SpTools.getString(context, "key_access_token",
							"").equals("")) {
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						httpPointLike(type, id);
					}
				});
			} else {
				loadActivityNorm(LoginActivity.class);
			}
			return "1";
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.healthinfodetail);

	}

	/**
	 * All setup runs here rather than in onCreate. Each time the activity starts again, the extras
	 * are re-read, listeners and WebView settings are applied again, and the page reloads.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		context = this;
		Bundle bundle = getIntent().getExtras();
		topic_title = bundle.getString("topics_id");
		Title=bundle.getString("healthtitle");
		urldata = bundle.getString("healthdata");
		
		initview();
		initdata();
		loadWeb();
	}

	public void initview() {
		backid = (ImageView) findViewById(R.id.backid);
		shareimg = (ImageView) findViewById(R.id.shareimg);
		healthinfo_title = (TextView) findViewById(R.id.healthinfo_title);

		bar = (ProgressBar) findViewById(R.id.myProgressBar);
		webView = (WebView) findViewById(R.id.myWebView);
		fail_load = findViewById(R.id.id_fail_load);
		btReload = (Button) findViewById(R.id.id_re_load);

	}

	public void initdata() {
		backid.setOnClickListener(this);
		shareimg.setOnClickListener(this);
		// Title is shown only when it equals that one fixed string. A non-empty topic_title, set
		// afterwards, overrides it.
		if((Title!=null && !Title.equals(""))&&Title.equals("常见问题")){
			healthinfo_title.setText(Title);
		}
		if (topic_title != null && !topic_title.equals("")) {
			healthinfo_title.setText(topic_title);
		}
		btReload.setOnClickListener(this); 
		// Must come before any load, since it registers the bridge and blocks network images.
		setWebView();
		webView.setWebViewClient(new webViewClient());
		webView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100% the bar hides and the image block set in setWebView is lifted, so images
				// load after the page itself.
				if (newProgress == 100) {
					bar.setVisibility(View.GONE);
					webSettings.setBlockNetworkImage(false);
				} else {
					if (View.GONE == bar.getVisibility()) {
						bar.setVisibility(View.VISIBLE);
					}
					bar.setProgress(newProgress);
				}
			}
		});
		// Paired with ShareSDK.stopSDK in onDestroy.
		ShareSDK.initSDK(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backid:
			// The back icon walks back through WebView history first and leaves the activity only
			// when there is none.
			if (webView.canGoBack() == true) {
				webView.goBack();
			} else {
				onBackPressed();
			}
			break;
		case R.id.id_re_load: // 重新加载
			// If this load fails again, onReceivedError shows the error view once more.
			loadWeb();
			fail_load.setVisibility(View.GONE);
			break;

		}

	}

	private void loadWeb() {
		if (urldata != null) {
			webView.loadUrl(urldata);
		}
	}

	private void setWebView() {
		local = new InJavaScriptLocalObj();
		webSettings = webView.getSettings();
		// 设置可以支持缩放
		webSettings.setSupportZoom(true);
		// 开启JavaScript支持
		webSettings.setJavaScriptEnabled(true);
		webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
		// 设置WebView可触摸放大缩小
		webSettings.setBuiltInZoomControls(true);

		webSettings.setUseWideViewPort(true);
		// 设置WebView的内容是否采用概览模式加载
		webSettings.setLoadWithOverviewMode(true);
		// 先阻止网络图片，页面加载完成后再放开
		webSettings.setBlockNetworkImage(true);

		// 优先级设为高
		webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

		// Page script reaches the bridge as local_obj; only methods marked @JavascriptInterface
		// are exposed.
		webView.addJavascriptInterface(local, "local_obj");

		webSettings.setDisplayZoomControls(false);

		DisplayMetrics metrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// Density maps to default zoom: 240 gives FAR, 160 gives MEDIUM, 120 gives CLOSE, and
		// DENSITY_XHIGH or DENSITY_XXHIGH give FAR. For example, a 320 dpi device matches
		// DENSITY_XHIGH and gets FAR. Any other density keeps the WebView default.
		int mDensity = metrics.densityDpi;
		Log.i("webview", "densityDpi = " + mDensity);
		if (mDensity == 240) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (mDensity == 160) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
		} else if (mDensity == 120) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
		} else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		} else if (mDensity == DisplayMetrics.DENSITY_XXHIGH) {
			webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
		}

	}

	private class webViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {

			// For http and https links, Tools.openOtherHost is consulted first; if it returns
			// false the link loads in this WebView. Either way true is returned, so the WebView
			// does not load it again. Other schemes return false and load the WebView's default
			// way.
			if (url.startsWith("http:") || url.startsWith("https:")) {
				if (!Tools.openOtherHost(HealthinfoDetailActivity.this, url, urldata)) {
					view.loadUrl(url);
				}
				return true;
			}
			return false;
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			Log.i("web", "erroCode:" + errorCode + " description:" + description
					+ " failingUrl:" + failingUrl);
			// Stops and blanks the broken page before showing the error view over it.
			view.stopLoading();
			view.clearView();
			fail_load.setVisibility(View.VISIBLE);
		}

	}

	/**
	 * web健康分收藏处理
	 * 
	 * @param type
	 *            1为收藏，2为取消收藏
	 * @param id
	 */
	public void httpCollect(final String type, String id) {
		DiagnoseServer diagnoseServer = YdyBusinessFactory
				.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid",
				SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token",
				SpTools.getString(context, "key_access_token", ""));
		requestParams.add("id", id);
		requestParams.add("type", type);

		// Mirrors the request values as name=value strings, but leaves out uid and access_token
		// when they are empty, whereas requestParams always carries them.
		List<String> listv = new ArrayList<String>();

		if (!SpTools.getString(context, "key_user_id", "").equals("")) {
			listv.add("uid="
					+ SpTools.getString(context, "key_user_id", ""));
		}
		if (!SpTools.getString(context, "key_access_token", "").equals(
				"")) {
			listv.add("access_token="
					+ SpTools.getString(context, "key_access_token", ""));
		}
		listv.add("id=" + id);
		listv.add("type=" + type);

		diagnoseServer.GetHttpData(requestParams, new ServiceListener() {
			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
					byte[] bytes) {
				Gson gson = new Gson();
				// A parsed errcode of 0 counts as success; type "1" or "2" picks which toast to
				// show.
				HealthinfoRoot mHealthinfoRoot = gson.fromJson(
						returnObj.toString(), HealthinfoRoot.class);
				if (mHealthinfoRoot != null) {
					if (mHealthinfoRoot.getErrcode() == 0) {
						if (type.equals("1")) {
							Tools.toastInCenter(context,
									R.string.add_collect_success);
						} else if (type.equals("2")) {
							Tools.toastInCenter(context,
									R.string.cancel_collect_success);
						}

						httpErrcode = "1";
						Message msg = new Message();
						msg.what = 1;
						msg.obj = type;
						mHandler.sendMessage(msg);

					} else {
						// Errcode 40014 also opens LoginActivity, and the page is still told the
						// collect failed.
						if (mHealthinfoRoot.getErrcode() == 40014) {
							loadActivityNorm(LoginActivity.class);
						}
						httpErrcode = "0";
						Message msg = new Message();
						msg.what = 2;
						msg.obj = type;
						mHandler.sendMessage(msg);
					}
				} else {
					// An empty parse result is treated like a network error and reported as
					// failed.
					httpErrcode = "0";
					Tools.toastInCenter(context, R.string.net_error);

					Message msg = new Message();
					msg.what = 2;
					msg.obj = type;
					mHandler.sendMessage(msg);
				}
			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj,
					Operation operation) {
				// Transport failure also sends what 2, so onclick_state resets and the page is
				// told.
				Tools.toastInCenter(context, R.string.net_error);
				httpErrcode = "0";
				Message msg = new Message();
				msg.what = 2;
				msg.obj = type;
				mHandler.sendMessage(msg);
			}

			@Override
			public void serviceBefore(boolean needLoad, Object returnObj,
					Operation operation) {
			}
		}, Operation.HttpCollect,
				HealthInfoUrl.healthdetailCollect, listv);
	}

	/**
	 * web健康分点赞处理
	 * 
	 * @param type
	 *            1为点赞，2为取消点赞
	 * @param id
	 */
	public void httpPointLike(final String type, String id) {
		DiagnoseServer diagnoseServer = YdyBusinessFactory
				.create().createDiagnoseServer();
		RequestParams requestParams = new RequestParams();
		requestParams.add("uid",
				SpTools.getString(context, "key_user_id", ""));
		requestParams.add("access_token",
				SpTools.getString(context, "key_access_token", ""));
		requestParams.add("id", id);
		requestParams.add("type", type);

		// Same parameter mirroring as httpCollect.
		List<String> listv = new ArrayList<String>();

		if (!SpTools.getString(context, "key_user_id", "").equals("")) {
			listv.add("uid="
					+ SpTools.getString(context, "key_user_id", ""));
		}
		if (!SpTools.getString(context, "key_access_token", "").equals(
				"")) {
			listv.add("access_token="
					+ SpTools.getString(context, "key_access_token", ""));
		}
		listv.add("id=" + id);
		listv.add("type=" + type);

		diagnoseServer.GetHttpData(requestParams, new ServiceListener() {
			@Override
			public void serviceSuccess(Object returnObj, Operation operation,
					byte[] bytes) {
				Gson gson = new Gson();
				HealthinfoRoot mHealthinfoRoot = gson.fromJson(
						returnObj.toString(), HealthinfoRoot.class);
				if (mHealthinfoRoot != null) {
					if (mHealthinfoRoot.getErrcode() == 0) {
						if (type.equals("1")) {
							Tools.toastInCenter(context, R.string.like_success);
						} else if (type.equals("2")) {
							Tools.toastInCenter(context,
									R.string.cancel_like_success);
						}
						httpErrcode = "1";

						Message msg = new Message();
						// Like results use what 3 and 4, so cli_refresh gets 1 as its first
						// argument; onclick_state is left untouched.
						msg.what = 3;
						msg.obj = type;
						mHandler.sendMessage(msg);

					} else {
						// As with collect, 40014 opens LoginActivity before the page is told the
						// like failed.
						if (mHealthinfoRoot.getErrcode() == 40014) {
							loadActivityNorm(LoginActivity.class);
						}
						httpErrcode = "0";

						Message msg = new Message();
						msg.what = 4;
						msg.obj = type;
						mHandler.sendMessage(msg);
					}
				} else {
					httpErrcode = "0";
					Tools.toastInCenter(context, R.string.net_error);
					httpErrcode = "0";

					Message msg = new Message();
					msg.what = 4;
					msg.obj = type;
					mHandler.sendMessage(msg);
				}
			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj,
					Operation operation) {
				Tools.toastInCenter(context, R.string.net_error);
				httpErrcode = "0";
				Message msg = new Message();
				msg.what = 4;
				msg.obj = type;
				mHandler.sendMessage(msg);
			}

			@Override
			public void serviceBefore(boolean needLoad, Object returnObj,
					Operation operation) {
			}
		}, Operation.HttpPointLike,
				HealthInfoUrl.healthdetailpointLike, listv);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Hardware back steps through WebView history before the activity handles the key.
		if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
			webView.goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Share fields start with defaults and are replaced by onShareweb before onShare reads them.
	 */
	private String text = "";
	private String imageurl = "http://share.example:6061/dist/img/share_icon.png";
	private String title = "健康之家";
	private String url = "http://www.taobao.com";

	private SharePopupWindowH share;

	/**
	 * Builds a new popup on each call and replaces share. Results are posted to UIHandler with
	 * this activity as callback: onError sends what 1, onCancel sends what 0, and onComplete
	 * leaves what at 0 and puts the action and platform in arg2 and obj.
	 */
	public void onShare() {
		share = new SharePopupWindowH(this);
		share.setPlatformActionListener(new PlatformActionListener() {

			@Override
			public void onError(Platform platform, int action, Throwable arg2) {

				Message msg = new Message();
				System.out.println("分享失败" + arg2.toString());
				msg.what = 1;
				UIHandler.sendMessage(msg, HealthinfoDetailActivity.this);

			}

			@Override
			public void onComplete(Platform plat, int action,
					HashMap<String, Object> res) {
				Message msg = new Message();
				msg.arg1 = 1;
				msg.arg2 = action;
				msg.obj = plat;
				UIHandler.sendMessage(msg, HealthinfoDetailActivity.this);

			}

			@Override
			public void onCancel(Platform platform, int action) {

				Message msg = new Message();
				msg.what = 0;
				UIHandler.sendMessage(msg, HealthinfoDetailActivity.this);

			}
		});

		ShareModel model = new ShareModel();
		model.setImageUrl(imageurl);
		model.setText(text);
		model.setTitle(title);
		model.setUrl(url);
		share.initShareParams(model);

		share.showShareWindow();
		// Anchored to the WebView and centred on screen.
		share.showAtLocation((View) findViewById(R.id.myWebView), Gravity.CENTER, 0, 0); // 设置layout在PopupWindow中显示的位置

	}

	/**
	 * Only what 1, an error, shows a toast, and any share result closes the open popup. Returning
	 * false reports the message as not fully handled.
	 */
	@Override
	public boolean handleMessage(Message msg) {

		if (msg.what == 1) {
			Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
		}
		if (share != null) {

			share.dismiss();
		}

		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Closes any popup left open whenever the activity resumes, for example after returning
		// from a share target.
		if (share != null) {
			share.dismiss();
		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		ShareSDK.stopSDK(this);
	}
}
