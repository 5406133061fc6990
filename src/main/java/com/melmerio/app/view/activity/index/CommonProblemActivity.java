/*
 * Displays html/questions.html from ServiceURL.SERVICEURL in a WebView, together with a progress
 * bar, a failure panel and a reload button. Each onStart looks up the views, configures the
 * WebView and its clients, and then loads the page with a time-stamped query. Network images stay
 * blocked until the progress callback reports 100. A load error stops the page and shows the
 * failure panel until reload is tapped. The back image and the back key both step through WebView
 * history before leaving the activity.
 */
package com.melmerio.app.view.activity.index;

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

import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;

@SuppressLint("NewApi")
public class CommonProblemActivity extends BaseActivity implements View.OnClickListener {

    private TextView healthinfo_title;//标题

    private ImageView backid, shareimg;

    private ProgressBar bar;

    private WebView webView;

    private WebSettings webSettings;

    /**
     * Set in onStart and used by the JavaScript bridge to show its toast.
     */
    private Context context;

    private View fail_load;

    private Button btReload;

    /**
     * The initial value lacks the "?r=" query; onStart replaces it before the first loadWeb.
     */
    private String urldata = ServiceURL.SERVICEURL + "html/questions.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healthinfodetail);
    }

    @Override
    protected void onStart() {
        super.onStart();
        context = this;
        // These run on every start, not only once in onCreate, so each time the activity returns
        // the views are looked up again and the listeners, clients and JavaScript bridge are
        // installed again.
        initview();
        initdata();
        // Each onStart loads the page with one fresh "?r=" parameter.
        urldata = ServiceURL.SERVICEURL + "html/questions.html" + "?r=" + System.currentTimeMillis();
        // With a time value such as 12345 the URL ends in "questions.html?r=12345"; a new value on
        // each start gives a distinct URL, alongside LOAD_NO_CACHE.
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
        healthinfo_title.setText("常见问题");
        btReload.setOnClickListener(this);
        setWebView();
        webView.setWebViewClient(new webViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and network images, blocked in setWebView, are allowed to
                // load; any lower value shows the bar again if a new load began after it was
                // hidden.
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

    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {

            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backid:
                // Goes back within the page history first; the activity's own back handling runs
                // only when there is no history.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    this.onBackPressed();
                }
                break;
            case R.id.id_re_load:
                // Reloads the current urldata, so the "?r=" value is the same as this start's;
                // this is the only place the failure panel is hidden again.
                loadWeb();
                fail_load.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    private void loadWeb() {
        if (urldata != null) {
            webView.loadUrl(urldata);
        }
    }

    private void setWebView() {
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Images stay blocked while the text loads; the progress callback lifts the block at 100.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Pages can call window.local_obj.test(); from API 17 on, only methods annotated with
        // @JavascriptInterface are reachable from script.
        webView.addJavascriptInterface(new InJavaScriptLocalObj(), "local_obj");
        webSettings.setDisplayZoomControls(false);
        DisplayMetrics mDisplayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(mDisplayMetrics);
        int mDensity = mDisplayMetrics.densityDpi;
        Log.i("webview", "densityDpi = " + mDensity);

        // Maps known densityDpi values to a default zoom: 240 and DENSITY_XHIGH to FAR, 160 to
        // MEDIUM, 120 to CLOSE; any other density keeps the WebView's default zoom.
        if (mDensity == 240) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            webSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }
    }

    /*************************************** JS交互内部类 ************************/
    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void test() {
            Tools.toastInCenter(context, "android");
        }
    }

    /*************************************** 处理加载动作的内部类 *************************/
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean res = true;
            // http and https URLs are loaded here and reported as handled; for any other scheme
            // false is returned, leaving the WebView to proceed with the load itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                res = true;
            } else {
                res = false;
            }

            return res;
        }

        @Override
        public void onReceivedError(WebView view, int erroCode,
                                    String description, String failingUrl) {
            Log.i("web", "erroCode:" + erroCode + " description:" + description
                    + " failingUrl:" + failingUrl);
            // The page is stopped and cleared and the failure panel is shown; only the reload
            // button hides it again.
            view.stopLoading();
            view.clearView();
            fail_load.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = true;
        // The hardware back key follows the same rule as the back image: web history first, then
        // the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
            webView.goBack();
            res = true;
        } else {
            res = super.onKeyDown(keyCode, event);
        }
        return res;
    }

}
