/*
 * Shows a web page in a full-screen WebView, taking its URL from the launching intent's "gamedata"
 * extra, with a progress bar and a reload overlay. onCreate reads the URL, then initview binds the
 * views, initdata wires the click listeners and both WebView clients, and loadWeb starts the load;
 * initdata must follow initview because it uses the bound views. The settings and the progress
 * client share webSettings: network images are blocked at setup and unblocked when progress
 * reaches 100. The back key and the back icon walk the WebView history first and leave the screen
 * only when there is none.
 */
package com.melmerio.app.view.activity.find;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melmerio.app.common.util.Tools;
import com.melmerio.m.melmerio.R;

@SuppressLint("NewApi")
public class GameDetailActivity extends Activity implements View.OnClickListener {
    private WebView webView;
    private ProgressBar bar;
    private ImageView backid;
    private TextView game_title;
    InJavaScriptLocalObj local;
    private WebSettings webSettings;
    private Context context;
    private String urldata = "";
    private View fail_load;
    private ImageView gameback_img;
    private Button btReload;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window flags are set before setContentView so the layout is first measured without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.gamedetail);
        context = this;
        // If the extra holds no "gamedata" string the URL is null, and loadWeb then loads nothing
        // and leaves the WebView blank.
        urldata = this.getIntent().getExtras().getString("gamedata");
        initview();
        initdata();
        loadWeb();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Teardown order is clear the cache, detach the WebView from its parent, then destroy it,
        // because a WebView should be out of the view hierarchy before destroy() runs.
        webView.clearCache(true);
        if (webView.getParent() instanceof ViewGroup) {
            ((ViewGroup) webView.getParent()).removeView(webView);
        }
        webView.destroy();
    }

    private void setTranslucent() {
        if (Build.VERSION.SDK_INT >= 19) {
            Window window = getWindow();
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

        }
        getWindow().addFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public void initview() {
        backid = (ImageView) findViewById(R.id.backid);
        game_title = (TextView) findViewById(R.id.healthinfo_title);
        bar = (ProgressBar) findViewById(R.id.myProgressBar);
        webView = (WebView) findViewById(R.id.myWebView);
        fail_load = findViewById(R.id.id_fail_load);
        btReload = (Button) findViewById(R.id.id_re_load);
        gameback_img = (ImageView) findViewById(R.id.gameback_img);
    }

    public void initdata() {
        gameback_img.setOnClickListener(this);
        backid.setOnClickListener(this);
        btReload.setOnClickListener(this);
        setWebView();
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and the images blocked in setWebView are released; any
                // lower value re-shows a hidden bar, so a later navigation brings it back.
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
            // The top-bar icon steps one page back through the WebView history and leaves only
            // when there is none, while gameback_img always leaves.
            case R.id.backid:
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.gameback_img:
                onBackPressed();
                break;
            case R.id.id_re_load:
                // Reload restarts from urldata, not from the page that failed, and hides the
                // overlay that onReceivedError showed.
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
        // The bridge is exposed to page scripts as local_obj, and the page can reach it only
        // because JavaScript is enabled below.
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
        webView.addJavascriptInterface(local, "local_obj");
        // 隐藏webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 开启本地DOM存储
        webSettings.setDomStorageEnabled(true);
        // 开启应用缓存
        webSettings.setAppCacheEnabled(true);
        // The chained checks pick a default zoom by density, where 120, 160 and 240 are the LOW,
        // MEDIUM and HIGH values: a 240-dpi screen gets FAR and a 120-dpi screen gets CLOSE. A
        // density outside the chain, such as 213 or 640, keeps the WebView's own default.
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

    class InJavaScriptLocalObj {
        /**
         * Page scripts can call this as local_obj.test() to show a centred toast with fixed text.
         */
        @JavascriptInterface
        public void test() {
            Tools.toastInCenter(context, "android ");
        }
    }

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links load in this same WebView and are reported as handled; any
            // other scheme returns false so the WebView handles it in its default way.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int erroCode,
                                    String description, String failingUrl) {
            Log.i("web", "erroCode:" + erroCode + " description:" + description + " failingUrl:" + failingUrl);
            // On a load error the page is halted and blanked, and then the failure overlay with
            // the reload button is shown.
            view.stopLoading();
            view.clearView();
            fail_load.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed while the WebView has history; otherwise the default handling
        // runs and closes the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
