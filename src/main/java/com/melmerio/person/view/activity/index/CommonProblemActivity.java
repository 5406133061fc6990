/*
 * Shows the common-questions web page from the service base URL in a WebView, with a progress bar,
 * a back arrow and a failure view that has a reload button. The views are looked up and the
 * WebView is configured in onStart, so all of it is wired again and the page reloaded each time
 * the activity comes back to the foreground. The Chrome client drives the progress bar and lifts
 * the image block set during configuration. The WebView client keeps http and https navigation
 * inside this WebView and shows the failure view on errors. Back presses step through the web
 * history before leaving the page.
 */
package com.melmerio.person.view.activity.index;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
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

import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.ServiceURL;
import com.melmerio.person_comm_library.view.BaseActivity;

/**
 * 常见问题
 */
@SuppressLint("NewApi")
public class CommonProblemActivity extends  BaseActivity implements View.OnClickListener {
    private WebView webView;
    private WebSettings webSettings;
    private ProgressBar bar;
    private TextView healthinfo_title;
    private ImageView backid,shareimg;
    private View fail_load;   //失败样式
    private Button btReload;
    private Context context;

    /**
     * Overwritten in onStart before each load with a copy that carries a ?r=<current millis>
     * query, so every start requests a distinct URL.
     */
    private String urldata= ServiceURL.SERVICEURL+ "html/questions.html";

    private Handler mHandler = new Handler() {
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healthinfodetail);

    }
    @Override
    protected void onStart() {
        super.onStart();
        // Views, listeners, clients and settings are set up here rather than in onCreate, so all
        // of this runs again on each start and is followed by a fresh load.
        context = this;
        initview();
        initdata();
        urldata=ServiceURL.SERVICEURL+ "html/questions.html"+"?r="+System.currentTimeMillis();
        loadWeb();
    }
    public void initview(){
        backid = (ImageView)findViewById(R.id.backid);
        shareimg = (ImageView)findViewById(R.id.shareimg);
        healthinfo_title = (TextView)findViewById(R.id.healthinfo_title);
        bar = (ProgressBar)findViewById(R.id.myProgressBar);
        webView = (WebView)findViewById(R.id.myWebView);
        fail_load = findViewById(R.id.id_fail_load);
        btReload = (Button)findViewById(R.id.id_re_load);
    }
    public void initdata(){
        backid.setOnClickListener(this);
        shareimg.setOnClickListener(this);
        healthinfo_title.setText("常见问题");
        btReload.setOnClickListener(this);
        setWebView();
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the page is finished: network images, blocked in setWebView so that only
                // text loads while progress runs, are allowed again and the bar is hidden. Any
                // later progress below 100 shows the bar again.
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);//加载完网页进度条消失
                    webSettings.setBlockNetworkImage(false);
                } else {
                    if (View.GONE == bar.getVisibility()) {
                        bar.setVisibility(View.VISIBLE);//开始加载网页时显示进度条
                    }
                    bar.setProgress(newProgress);//设置进度值
                }
            }

        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backid:
                // The toolbar back arrow first steps back through the WebView history and only
                // leaves the activity when there is no history left.
                if (webView.canGoBack()){
                    webView.goBack();
                }else{
                    onBackPressed();
                }
                break;

            case R.id.id_re_load:
                // Starts the load and hides the failure view; if the load fails again,
                // onReceivedError shows the view again.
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

    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Web links are loaded in this same WebView and consumed by returning true; other
            // schemes return false and are left to the WebView's default handling.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // Logs the failure, halts the page and blanks it so no error page shows behind the
            // failure view, whose reload button retries.
            LogUtil.i ("web", "erroCode:"+errorCode+" description:"+description+" failingUrl:"+failingUrl);
            view.stopLoading();  // 停止加载当前页面防止跳转
            view.clearView(); // 清楚当前webview内加载的内容
            fail_load.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 配置WebView
     */
    private void setWebView() {
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true); //支持缩放
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE); // 不使用缓存
        webSettings.setJavaScriptEnabled(true); // 支持js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小

        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        // Network images stay blocked until onProgressChanged reports 100.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Exposes InJavaScriptLocalObj to page scripts as window.local_obj; because JavaScript is
        // enabled above, a page can call local_obj.test().
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        //隐藏缩放控件
        webSettings.setDisplayZoomControls(false);

        //判断当前的手机分辨率dpi，决定加载网页的缩放比
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        LogUtil.i("webview", "densityDpi = " + mDensity);
        // Maps screen density to a default zoom: 240 and 320 dpi get FAR, 160 gets MEDIUM and 120
        // gets CLOSE. Any other density, such as 480, keeps the WebView default.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320)
        {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 320)
        {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }


    }

  class InJavaScriptLocalObj {
        @JavascriptInterface
        public void test(){
           ToastUtil.shortShow("android");
        }
    }


    //手机back键捕获：网页能后退则后退，否则不响应
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();  //返回上一页
            return true;
        }
        // Reached when there is no web history. The back key still returns true, so it is consumed
        // and the activity stays open; other keys short-circuit to the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
