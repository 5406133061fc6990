/*
 * Shows a pushed news page in a WebView and links the page's script to native collect, like and
 * share actions. onCreate reads the "url" extra, wires the views and WebView, then loads the page.
 * The page calls methods on the "local_obj" bridge, which switch to the UI thread to send a
 * collect or like request or to open the share popup. Each server reply becomes a message to
 * mHandler, which calls the page's cli_refresh function with the outcome. Share callbacks come
 * back through handleMessage, which closes the popup.
 */
package com.melmerio.app.view.activity.message;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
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
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.sharesdk.SharePopupWindowH;
import com.melmerio.app.common.sharesdk.custome.ShareModel;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.view.activity.MainActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 新闻详情
 */
public class PushNewsActivity extends Activity implements View.OnClickListener, Handler.Callback {
    /**
     * Only clicks from backid and the reload button are handled in onClick; shareimg is registered
     * but has no case of its own.
     */
    private ImageView backid, shareimg;// 返回，分享
    private TextView healthinfo_title;// 标题
    private ProgressBar bar;
    private WebView webView;
    private View fail_load;
    private Button btReload;
    /**
     * Not read anywhere in this class; the header text view is looked up but never set here.
     */
    private String Title;
    private WebSettings webSettings;
    private String id;
    /**
     * Page address from the launching intent; loadWeb reloads it and the WebView client passes it
     * to Tools.openOtherHost with each link.
     */
    private String urldata = "";
    private Context context;
    private SharePopupWindowH share;

    /**
     * Built on the UI thread, so it dispatches on the main looper even though server callbacks
     * post to it. msg.obj is the request's type string; a non-numeric type returns before any
     * script runs. Codes 1 and 2 come from httpCollect (success and failure) and pass 2 as the
     * first argument; 3 and 4 come from httpPointLike and pass 1. Example: collect with type "1"
     * succeeds, so what=1 and the page runs cli_refresh(2,1,1).
     */
    private Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            String type = (String) msg.obj;
            int typeValue;
            try {
                typeValue = Integer.parseInt(type);
            } catch (NumberFormatException e) {
                return;
            }
            switch (msg.what) {
                case 1:
                    webView.loadUrl("javascript:cli_refresh(2," + typeValue + ",1)");
                    break;
                case 2:
                    webView.loadUrl("javascript:cli_refresh(2," + typeValue + ",0)");
                    break;
                case 3:
                    webView.loadUrl("javascript:cli_refresh(1," + typeValue + ",1)");
                    break;
                case 4:
                    webView.loadUrl("javascript:cli_refresh(1," + typeValue + ",0)");
                    break;
            }
        }
    };
    /**
     * Set to "1" after a request with errcode 0 and to "0" on any other outcome; nothing in this
     * class reads it.
     */
    String httpErrcode = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.pushnews);
        // May be null when the extra is missing, and loadWeb then passes null to loadUrl.
        urldata = getIntent().getStringExtra("url");
        context = PushNewsActivity.this;

        // Order matters: initdata uses the views found by initview, and loadWeb needs the settings
        // and clients that initdata installs.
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
        // Opening a push counts as reading one, so the "newsPush" unread count drops by one and
        // never goes below zero. The broadcast then tells listeners for "healthinfo update" to
        // refresh.
        int unreadCount = ShowMsgListDBController.getInstance(this).getUnreadCount("newsPush");
        if(unreadCount >= 1){
            ShowMsgListDBController.getInstance(PushNewsActivity.this).setCount("newsPush",unreadCount - 1);
        }
        Intent healthinfoUpdateIntent = new Intent();
        healthinfoUpdateIntent.setAction("healthinfo update");
        sendBroadcast(healthinfoUpdateIntent);

        backid.setOnClickListener(this);
        shareimg.setOnClickListener(this);
        btReload.setOnClickListener(this);
        setWebView();
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Network images are blocked in setWebView so text renders first; they are let
                // through only when progress reaches 100. The bar is shown again if a later load
                // starts after it was hidden.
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
                // MainActivity is started here, and onBackPressed starts it once more before
                // finishing this screen.
                Intent intent = new Intent(PushNewsActivity.this, MainActivity.class);
                startActivity(intent);
                onBackPressed();
                break;
            case R.id.id_re_load:
                // Hides the error view that onReceivedError showed, after the reload has been
                // started.
                loadWeb();
                fail_load.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 加载网页
     */
    private void loadWeb() {
        webView.loadUrl(urldata);
    }


    InJavaScriptLocalObj local;

    @SuppressLint("SetJavaScriptEnabled")
    private void setWebView() {
        // The bridge object is kept in a field and exposed to page script as "local_obj"; script
        // can call it only because JavaScript is enabled below.
        local = new InJavaScriptLocalObj();
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Lifted again in onProgressChanged at 100% progress.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webView.addJavascriptInterface(local, "local_obj");
        webSettings.setDisplayZoomControls(false); // 隐藏原生缩放控件

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        Log.i("webview", "densityDpi = " + mDensity);
        // Only these five densities set a default zoom: 240, xhigh and xxhigh use FAR, 160 uses
        // MEDIUM and 120 uses CLOSE. Any other density keeps the WebView default.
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
            boolean ret = false;
            if (url.startsWith("http:") || url.startsWith("https:")) {
                if (!Tools.openOtherHost(PushNewsActivity.this, url, urldata)) {
                    view.loadUrl(url);
                }
                ret = true;
            }
            return ret;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            Log.i("web", "erroCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
            view.stopLoading();
            view.clearView();
            fail_load.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Bridge methods run on a WebView thread rather than the UI thread, so each annotated method
     * posts its work with runOnUiThread. Each one returns "1" at once, before that work or any
     * network reply.
     */
    class InJavaScriptLocalObj {
        public void test() {
            Tools.toastInCenter(context, "android ");
        }

        @JavascriptInterface
        public String onShareweb(String titlew, String urlw, String imgurl, String jianjie) {
            // Overwrites the default share fields that onShare reads, so the next share uses the
            // page's title, link, image and summary.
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

        @JavascriptInterface
        public String collect(String type, String id) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    httpCollect(type, id);
                }
            });
            return "1";
        }

        @JavascriptInterface
        public String pointLike(String type, String id) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    httpPointLike(type, id);
                }
            });
            return "1";
        }
    }

    /**
     * requestParams always carries uid and access_token, even when they are empty, but listv
     * leaves out an empty entry. id and type are always in both. Any outcome ends in a message to
     * mHandler: what=1 on errcode 0 and what=2 on a non-zero errcode, a null parse or a failure.
     */
    public void httpCollect(final String type, String id) {
        DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
        requestParams.add("id", id);
        requestParams.add("type", type);

        List<String> listv = new ArrayList<String>();
        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        }
        if (!SpTools.getString(context, "key_access_token", "").equals("")) {
            listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
        }
        listv.add("id=" + id);
        listv.add("type=" + type);

        diagnoseServer.GetHttpData(requestParams, new ServiceListener() {

            @Override
            public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
                Gson gson = new Gson();
                // A null result, which Gson returns for empty input, takes the net_error branch
                // below.
                HealthinfoRoot mHealthinfoRoot = gson.fromJson(returnObj.toString(), HealthinfoRoot.class);
                if (mHealthinfoRoot != null) {
                    if (mHealthinfoRoot.getErrcode() == 0) {
                        // Only types "1" and "2" have a toast. Any other type with errcode 0 still
                        // reaches what=1, and mHandler's parse decides whether the script runs.
                        if (type.equals("1")) {
                            Tools.toastInCenter(context, R.string.add_collect_success);

                        } else if (type.equals("2")) {
                            Tools.toastInCenter(context, R.string.cancel_collect_success);
                        }
                        httpErrcode = "1";
                        Message msg = new Message();
                        msg.what = 1;
                        msg.obj = type;
                        mHandler.sendMessage(msg);
                    } else {
                        httpErrcode = "0";
                        Message msg = new Message();
                        msg.what = 2;
                        msg.obj = type;
                        mHandler.sendMessage(msg);
                    }

                } else {
                    httpErrcode = "0";
                    Tools.toastInCenter(context, R.string.net_error);
                    Message msg = new Message();
                    msg.what = 2;
                    msg.obj = type;
                    mHandler.sendMessage(msg);
                }

            }

            @Override
            public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
                Tools.toastInCenter(context, R.string.net_error);
                httpErrcode = "0";
                Message msg = new Message();
                msg.what = 2;
                msg.obj = type;
                mHandler.sendMessage(msg);
            }

            @Override
            public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

            }
        }, Operation.HttpCollect, HealthInfoUrl.healthdetailCollect, listv);
    }

    /**
     * Follows the same pattern as httpCollect, but success sends what=3 and every other outcome
     * sends what=4, so the page gets 1 as the first cli_refresh argument.
     */
    public void httpPointLike(final String type, String id) {
        DiagnoseServer diagnoseServer = YdyBusinessFactory.create().createDiagnoseServer();
        RequestParams requestParams = new RequestParams();
        requestParams.add("uid", SpTools.getString(context, "key_user_id", ""));
        requestParams.add("access_token", SpTools.getString(context, "key_access_token", ""));
        requestParams.add("id", id);
        requestParams.add("type", type);

        List<String> listv = new ArrayList<String>();
        if (!SpTools.getString(context, "key_user_id", "").equals("")) {
            listv.add("uid=" + SpTools.getString(context, "key_user_id", ""));
        }
        if (!SpTools.getString(context, "key_access_token", "").equals("")) {
            listv.add("access_token=" + SpTools.getString(context, "key_access_token", ""));
        }
        listv.add("id=" + id);
        listv.add("type=" + type);

        diagnoseServer.GetHttpData(requestParams, new ServiceListener() {

            @Override
            public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
                Gson gson = new Gson();
                HealthinfoRoot mHealthinfoRoot = gson.fromJson(returnObj.toString(), HealthinfoRoot.class);
                if (mHealthinfoRoot != null) {
                    if (mHealthinfoRoot.getErrcode() == 0) {
                        // Type "1" shows the like toast and type "2" the cancel toast; other types
                        // show none.
                        if (type.equals("1")) {
                            Tools.toastInCenter(context, R.string.like_success);
                        } else if (type.equals("2")) {
                            Tools.toastInCenter(context, R.string.cancel_like_success);
                        }

                        httpErrcode = "1";
                        Message msg = new Message();
                        msg.what = 3;
                        msg.obj = type;
                        mHandler.sendMessage(msg);
                    } else {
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
            public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
                Tools.toastInCenter(context, R.string.net_error);
                httpErrcode = "0";
                Message msg = new Message();
                msg.what = 4;
                msg.obj = type;
                mHandler.sendMessage(msg);
            }

            @Override
            public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

            }
        }, Operation.HttpPointLike, HealthInfoUrl.healthdetailpointLike, listv);
    }

    @Override
    public void onBackPressed() {
        // Goes back to MainActivity before the default back handling finishes this screen.
        Intent intent = new Intent(PushNewsActivity.this, MainActivity.class);
        startActivity(intent);
        super.onBackPressed();
    }

    /**
     * Default share content, used when onShare runs before the page has called onShareweb.
     */
    private String title = "安康";

    private String url = "http://www.taobao.com";

    private String imageurl = "http://app.example:6061/dist/img/share_icon.png";

    private String text = "安康，通过互联网让您更方便快捷的获得优质的医疗服务。";

    public void onShare() {
        // A new popup is made on each share and kept in share, so handleMessage and onResume can
        // dismiss the latest one.
        share = new SharePopupWindowH(this);
        share.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform arg0, int arg1, Throwable arg2) {
                // 分享失败的回调
                Message msg = new Message();
                msg.what = 1;
                // UIHandler delivers these messages to this activity's handleMessage. Only this
                // error path sets what=1, which is the case that shows the failure toast.
                UIHandler.sendMessage(msg, PushNewsActivity.this);
            }

            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                // 分享成功的回调
                Message msg = new Message();
                // Sets arg1, arg2 and obj but leaves what at 0, so handleMessage only dismisses
                // the popup.
                msg.arg1 = 1;
                msg.arg2 = action;
                msg.obj = plat;
                UIHandler.sendMessage(msg, PushNewsActivity.this);
            }

            @Override
            public void onCancel(Platform arg0, int arg1) {
                Message msg = new Message();
                msg.what = 0;
                UIHandler.sendMessage(msg, PushNewsActivity.this);
            }
        });

        ShareModel model = new ShareModel();
        model.setImageUrl(imageurl);// 图片的url地址

        model.setText(text);
        model.setTitle(title);
        model.setUrl(url);

        share.initShareParams(model);
        share.showShareWindow();
        // The popup is centred over the WebView.
        share.showAtLocation((View) findViewById(R.id.myWebView), Gravity.CENTER, 0, 0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Each message dismisses the open popup, whatever its code; only what==1 also shows the
        // failure toast.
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
        // Closes any share popup still open when the screen comes back to the front.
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
