/*
 * Shows one web page in a WebView with a title bar, a progress bar and a reload panel for load
 * errors. On the first onStart it reads the title and URL from the teamtitle and teamurl extras,
 * wires the views, configures the WebView and loads the page. Back, from the title-bar button or
 * the hardware key, steps through the page history first and leaves the screen only when there is
 * none. Network images stay blocked until progress reaches 100.
 */
package com.melmerio.app.view.activity.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
public class MWebViewActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private ProgressBar bar;
    private ImageView backid,shareimg;
    private TextView healthinfo_title;
    private String Title;
    /**
     * It becomes null when the teamurl extra is missing, and loadWeb then loads nothing.
     */
    private String urldata="";
    private View fail_load;
    private Button btReload;
    private WebSettings webSettings;
    private Context context;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healthinfodetail);


    }

    @Override
    protected void onStart() {
        super.onStart();
        // initview assigns webView, so a non-null value means setup has already run.
        if (webView != null) return;
        context=this;
        // The intent must carry extras; getExtras returns null when there are none.
        Bundle bundle = this.getIntent().getExtras();
        Title = bundle.getString("teamtitle");
        urldata = bundle.getString("teamurl");

        // Runs on the first onStart only, so the page and its history stay when the activity comes
        // back to the foreground.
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
        healthinfo_title.setText(Title);
        btReload.setOnClickListener(this);
        // Settings are applied before the clients are attached and before loadWeb, so the first
        // load already uses them.
        setWebView();
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and images are unblocked. Below 100 the bar is shown again
                // if it was hidden, so a reload or a followed link brings it back.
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
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backid:
                // The title back button walks the page history first, as onKeyDown does.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.id_re_load:
                // Loading starts first and the error panel is hidden after. If this load fails
                // too, onReceivedError shows the panel again.
                loadWeb();
                fail_load.setVisibility(View.GONE);
                break;
        }
    }



    private void loadWeb() {
        if(urldata!=null){
            webView.loadUrl(urldata);
        }
    }

    private void setWebView() {
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true); // 支持缩放

        webSettings.setJavaScriptEnabled(true);// 开启JavaScript支持
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setBuiltInZoomControls(true); // 设置显示缩放按钮放大缩小页面大小
        webSettings.setUseWideViewPort(true); //设定支持viewport
        webSettings.setLoadWithOverviewMode(true);// 自适应屏幕

        // Images are blocked so the text renders first, and onProgressChanged unblocks them at
        // 100.
        webSettings.setBlockNetworkImage(true); // 阻塞图片
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setDisplayZoomControls(false);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;

        Log.i("webview", "densityDpi = " + mDensity);

        // 240, 160 and 120 dpi map to FAR, MEDIUM and CLOSE, and XHIGH (320) and XXHIGH (480) also
        // get FAR. Other densities keep the WebView default zoom.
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
            boolean value = false;
            // http and https links load in this WebView and return true. Any other scheme returns
            // false, so the WebView handles it itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                value = true;
            }
            return value;
        }
        //网页加载错误时
        @Override
        public void onReceivedError(WebView view, int errorCode,
                                    String description, String failingUrl) {
            Log.i("web", "erroCode:" + errorCode + " description:"
                    + description + " failingUrl:" + failingUrl);
            // The load is stopped, the shown content cleared, and the reload panel is shown over
            // it.
            view.stopLoading();
            view.clearView();
            fail_load.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only while there is page history. Otherwise the default handling closes
        // the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * js接口
     */
    class InJavaScriptLocalObj {

        public void test() {
            Tools.toastInCenter(context, "android ");
        }
    }




}
