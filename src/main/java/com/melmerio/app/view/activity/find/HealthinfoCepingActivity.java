/*
 * Hosts a fixed web page in a WebView and lets that page ask the app to collect or like an item.
 * Page scripts call collect or pointLike on the local_obj bridge, and each call hops to the UI
 * thread and starts an HTTP request through DiagnoseServer. The request callback posts a message
 * to mHandler, which calls the page's cli_refresh function with a code for the action, the type
 * and a success flag, so the result goes back into the page. Setup follows onCreate's order:
 * initview binds the views, initdata wires the listeners and clients, and loadWeb loads the page.
 */
package com.melmerio.app.view.activity.find;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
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

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthinfoRoot;
import com.melmerio.app.common.config.url.HealthInfoUrl;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.model.server.DiagnoseServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("NewApi")
public class HealthinfoCepingActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private ProgressBar bar;
    private ImageView backid;
    private ImageView shareimg;
    private TextView healthinfo_title;
    InJavaScriptLocalObj local;
    private WebSettings webSettings;
    private Context context;
    /**
     * This is the fixed start page. It is reloaded by the reload button and is also passed to
     * Tools.openOtherHost when a link is clicked.
     */
    private String urldata = HealthInfoUrl.healthinfo_ceping;
    private View fail_load;
    private Button btReload;
    /**
     * The handler is created during construction on the activity's thread, so messages sent from
     * the request callbacks run there. msg.what selects the cli_refresh arguments: codes 1 and 2
     * come from httpCollect (first argument 2), and codes 3 and 4 come from httpPointLike (first
     * argument 1). Odd codes pass 1 for success and even codes pass 0 for failure. obj carries the
     * type string, which is spliced unquoted into the script, so a successful collect with type
     * "1" runs javascript:cli_refresh(2,1,1).
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            String type = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    webView.loadUrl("javascript:cli_refresh(2," + type + ",1)");
                    break;
                case 2:
                    webView.loadUrl("javascript:cli_refresh(2," + type + ",0)");
                    break;
                case 3:
                    webView.loadUrl("javascript:cli_refresh(1," + type + ",1)");
                    break;
                case 4:
                    webView.loadUrl("javascript:cli_refresh(1," + type + ",0)");
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Holds the result of the latest collect or like request: "1" when the server answered with
     * errcode 0, and "0" for any other errcode, an unparsable reply or a transport failure.
     */
    String httpErrcode = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healthinfoceping);
        context = this;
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
        healthinfo_title.setText("健康测评");
        btReload.setOnClickListener(this);
        setWebView();
        webView.setWebViewClient(new webViewClient());
        // At 100 the bar hides and the network images blocked in setWebView are released; lower
        // values re-show a hidden bar and update its progress.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                    webSettings.setBlockNetworkImage(false);
                } else {
                    if (View.GONE == bar.getVisibility())
                        bar.setVisibility(View.VISIBLE);
                    bar.setProgress(newProgress);// 设置进度值
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // When there is history, goBack is issued once for each entry in a freshly copied
            // back/forward list, which is re-read on every loop test; with three entries that is
            // three calls, heading toward the first page rather than one step back. With no
            // history the screen is left. shareimg has a listener but no case here, so its clicks
            // fall through to default and do nothing.
            case R.id.backid:
                if (webView.canGoBack()) {
                    for (int i = 0; i < webView.copyBackForwardList().getSize(); i++) {
                        webView.goBack();
                    }
                } else {
                    onBackPressed();
                }
                break;
            case R.id.id_re_load:
                // Reloads the fixed start URL and hides the overlay shown by onReceivedError.
                loadWeb();
                fail_load.setVisibility(View.GONE);
                break;
            default:
                break;
        }

    }

    private void loadWeb(){
        if(urldata != null){
            webView.loadUrl(urldata);
        }
    }
    private void setWebView() {
        local = new InJavaScriptLocalObj();
        webSettings = webView.getSettings();
        // 支持变焦
        webSettings.setSupportZoom(true);
        //支持JavaScipt脚本
        webSettings.setJavaScriptEnabled(true);
        // 支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setBuiltInZoomControls(true);
        // 支持viewport，并以概览模式缩放页面以适应屏幕宽度
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 页面加载完成前先不加载网络图片
        webSettings.setBlockNetworkImage(true);
        //提高渲染优先级
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Registers the bridge as local_obj; from API 17, page scripts can reach only the methods
        // marked @JavascriptInterface.
        webView.addJavascriptInterface(local, "local_obj");
        // 隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        // The default zoom is chosen by density: 240 (HIGH), 320 (XHIGH) and 480 (XXHIGH) get FAR,
        // 160 gets MEDIUM and 120 gets CLOSE. Any other density keeps the WebView default.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int mDensity = dm.densityDpi;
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

    /**
     * Sends a collect or un-collect request for item id, where type "1" or "2" picks the added or
     * cancelled toast; any other type still sends the request but shows no success toast. uid and
     * access_token go into requestParams even when empty, while listv (the name=value list also
     * passed to GetHttpData) includes them only when they are non-empty. id and type are always
     * appended last. The result reaches the page through mHandler as what 1 on success and 2
     * otherwise.
     */
    public void httpCollect(final String type, final String id) {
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
        diagnoseServer.GetHttpData(requestParams,
                new ServiceListener() {
                    @Override
                    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
                        Gson gson = new Gson();
                        // The reply text is parsed into HealthinfoRoot; Gson returns null for
                        // empty input, and that case lands in the else branch as a network error.
                        HealthinfoRoot mHealthinfoRoot = gson.fromJson(returnObj.toString(), HealthinfoRoot.class);
                        if (mHealthinfoRoot != null) {
                            // Only errcode 0 counts as success; any other code is reported to the
                            // page as a failure without a toast.
                            if (mHealthinfoRoot.getErrcode() == 0) {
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

                    // A transport failure is handled like a failed reply: a toast, the flag reset
                    // to "0", and message 2 so the page learns the collect did not apply.
                    @Override
                    public void serviceFailure(int errorCode, Object returnObj,
                                               Operation operation) {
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
     * Follows the same flow as httpCollect for a like or unlike, with its own toasts, operation
     * and URL. Results go to mHandler as what 3 on success and 4 otherwise, so cli_refresh gets 1
     * as its first argument.
     */
    public void httpPointLike(final String type, final String id) {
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
        diagnoseServer.GetHttpData(requestParams,
                new ServiceListener() {
                    @Override
                    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
                        Gson gson = new Gson();
                        HealthinfoRoot mHealthinfoRoot = gson.fromJson(returnObj.toString(), HealthinfoRoot.class);
                        if (mHealthinfoRoot != null) {
                            if (mHealthinfoRoot.getErrcode() == 0) {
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
                            // The second assignment repeats the one above, so the flag stays "0".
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
        // Like the back icon, the back key issues one goBack per history entry and is consumed;
        // with no history the default handling closes the screen.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            for (int i = 0; i < webView.copyBackForwardList().getSize(); i++) {
                webView.goBack();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The page reaches this object as local_obj.
     */
    class InJavaScriptLocalObj {
        public void test() {
            Tools.toastInCenter(context, "android ");
        }

        /**
         * Page script calls this on the WebView's bridge thread, not the UI thread, so the request
         * is started through runOnUiThread. "1" is returned at once, before any server reply,
         * which means the page learns the real outcome only through cli_refresh.
         */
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

        /**
         * Hands off to httpPointLike in the same way as collect; the immediate "1" means only that
         * the request was posted to the UI thread.
         */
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

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("http:") || url.startsWith("https:")) {
                if (!Tools.openOtherHost(HealthinfoCepingActivity.this, url, urldata)) {
                    view.loadUrl(url);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int erroCode,
                                    String description, String failingUrl) {
            // On a load error the page is stopped and blanked, and the reload overlay is shown
            // over it.
            Log.i("web", "erroCode:" + erroCode + " description:" + description + " failingUrl:" + failingUrl);
            view.stopLoading();
            view.clearView();
            fail_load.setVisibility(View.VISIBLE);
        }
    }
}
