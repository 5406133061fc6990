/*
 * Shows a web page whose title and URL arrive as the "teamtitle" and "teamurl" extras. It adds a
 * progress bar, a failure panel with a reload button, and back navigation through the page
 * history. Setup runs once, in onStart, in the order initview, initdata, loadWeb, because initdata
 * uses the views that initview finds. Network images stay blocked until progress reaches 100.
 * Going back, and a callback from page JavaScript, both switch the header between a list label and
 * a detail label through changeTitle.
 */
package com.melmerio.person.view.activity.common;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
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

import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.view.BaseActivity;

@SuppressLint("NewApi")
public class MWebViewActivity extends BaseActivity implements View.OnClickListener {

    private ProgressBar bar;
    private Context context;
    private TextView healthinfo_title;
    private TextView back_tv;
    private ImageView backid, shareimg;
    private WebView webView;
    private WebSettings webSettings;

    private String Title;// 得到传递的值
    private String urldata = "";// 设置初始值

    private View fail_load;
    private Button btReload;

    private Handler mHandler = new Handler();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.healthinfodetail);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity comes back into view. Once webView is set, this
        // guard keeps the page and its history from being rebuilt and reloaded.
        if (webView != null) return;
        context = this;
        // 获取传递的标题和地址
        Bundle bundle = getIntent().getExtras();
        Title = bundle.getString("teamtitle");
        // If the extra is absent, urldata becomes null and loadWeb skips loading.
        urldata = bundle.getString("teamurl");
        initview();
        initdata();
        loadWeb();
    }

    // 初始化控件
    public void initview() {
        backid = (ImageView) findViewById(R.id.backid);
        back_tv = (TextView) findViewById(R.id.back_tv);
        shareimg = (ImageView) findViewById(R.id.shareimg);
        healthinfo_title = (TextView) findViewById(R.id.healthinfo_title);
        bar = (ProgressBar) findViewById(R.id.myProgressBar);
        webView = (WebView) findViewById(R.id.myWebView);
        fail_load = findViewById(R.id.id_fail_load);
        btReload = (Button) findViewById(R.id.id_re_load);
    }

    /**
     * Needs the views from initview. Its call to setWebView assigns webSettings, which the
     * progress callback below later uses to unblock images.
     */
    public void initdata() {
        backid.setOnClickListener(this);
        back_tv.setOnClickListener(this);
        shareimg.setOnClickListener(this);
        healthinfo_title.setText(Title);
        btReload.setOnClickListener(this);
        setWebView();
        // /加载客户端镶嵌加载网页
        webView.setWebViewClient(new webViewClient());
        // 设置显示进度条
        webView.setWebChromeClient(new WebChromeClient() {

            // 更新进度条
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides and images are allowed. At, say, 40 the bar is shown again
                // if an earlier page had hidden it, then set to 40.
                if (newProgress == 100) {
                    bar.setVisibility(View.GONE);
                    webSettings.setBlockNetworkImage(false);
                } else {
                    if (View.GONE == bar.getVisibility())
                        bar.setVisibility(View.VISIBLE);
                    bar.setProgress(newProgress);
                }
            }
        });

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backid:
            case R.id.back_tv: {
                // The back arrow and the back text share this path. Each step back in history also
                // switches the header label.
                if (webView.canGoBack()) {
                    webView.goBack();// 返回前一个页面
                    changeTitle();
                } else {
                    // With no page history left, the normal back handling closes the activity.
                    onBackPressed();
                }
                break;
            }
            case R.id.id_re_load:
                // Retries the same urldata and hides the failure panel. If the load fails again,
                // onReceivedError shows the panel again.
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
        webSettings = webView.getSettings();
        webSettings.setSupportZoom(true); // 支持放大拉伸
        webSettings.setJavaScriptEnabled(true); // 支持JS
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBuiltInZoomControls(true); // 支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true); // 自适应屏幕大小的方式
        // Lifted in onProgressChanged once progress hits 100.
        webSettings.setBlockNetworkImage(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        // Page scripts can call clickOnAndroid on the object from getHtmlObject through the name
        // "local_obj".
        webView.addJavascriptInterface(getHtmlObject(), "local_obj");
        webSettings.setTextZoom(100); // 默认100%
        webSettings.setDisplayZoomControls(false); // 不显示缩放按钮
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // 120 dpi maps to CLOSE, 160 to MEDIUM, and 240, 320 (XHIGH) and 480 (XXHIGH) to FAR. Any
        // other density, such as 213 or 640, keeps the WebView's default zoom.
        int mDensity = metrics.densityDpi;
        LogUtil.i("webview", "densityDpi = " + mDensity);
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


    // 监听返回按键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key steps through page history first. Only when no history is left
        // does the activity handle it.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            changeTitle();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    private Object getHtmlObject() {
        // Page JavaScript calls into this object on a WebView bridge thread, not the UI thread, so
        // the title change is posted to the UI thread. "1" goes back to the script at once, before
        // the title changes.
        Object insertObj = new Object() {
            public String clickOnAndroid() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // 网页回调时切换标题
                        changeTitle();
                    }
                });
                return "1";
            }
        };
        return insertObj;
    }

    /**
     * Switches between two pairs of labels: "案例展示" and "案例详情", and "媒体介绍" and "文章详情". For example,
     * "案例展示" becomes "案例详情" and turns back on the next call. Any other title stays unchanged.
     */
    private void changeTitle() {
        String title = healthinfo_title.getText().toString();
        if (title.equals("案例展示")) {
            healthinfo_title.setText("案例详情");
        } else if (title.equals("媒体介绍")) {
            healthinfo_title.setText("文章详情");
        } else if (title.equals("案例详情")) {
            healthinfo_title.setText("案例展示");
        } else if (title.equals("文章详情")) {
            healthinfo_title.setText("媒体介绍");
        }
    }

    private class webViewClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links open in this same WebView. For any other scheme, returning
            // false lets the WebView carry on with the load itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                view.loadUrl(url);
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.i("web", "erroCode:" + errorCode + " description:"
                    + description + " failingUrl:" + failingUrl);
            // Stops and blanks the page, then shows the failure panel so the user can press
            // reload.
            view.stopLoading();// 停止加载当前页面
            view.clearView();// 不显示内容
            fail_load.setVisibility(View.VISIBLE);// 显示失败页面
        }
    }


    class InJavaScriptLocalObj {
        public void test() {
            ToastUtil.shortShow("android ");
        }
    }


}
