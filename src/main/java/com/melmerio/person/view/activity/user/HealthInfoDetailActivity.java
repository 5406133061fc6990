/*
 * Shows one web page in a WebView and links it to native actions through a JavaScript object named
 * local_obj, which the page calls to collect, like, vote, share or open doctor screens. Collect
 * and like requests go to the presenter, and its callbacks post messages 1 to 4 to mHandler, which
 * calls the page's cli_refresh function with the outcome. initView reads the intent extras, then
 * initUi finds views, initData wires listeners and configures the WebView, and loadWeb loads the
 * URL; initData needs the views from initUi, so this order must hold. The boolean extra
 * "linsi_content" sets mFromHot, which selects topic mode or article mode: it decides which bridge
 * methods send requests and what arguments cli_refresh receives. Sharing opens a ShareAlertDialog
 * whose platform callbacks return through ShareSDK's UIHandler to handleMessage.
 */
package com.melmerio.person.view.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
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

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.mob.tools.utils.UIHandler;
import com.tendcloud.tenddata.TCAgent;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseResp;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.HomeTalkResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialog;
import com.melmerio.person_doctor_library.module.sharesdk.ShareAlertDialogConstants;
import com.melmerio.person_doctor_library.module.sharesdk.ShareModel;

import java.util.HashMap;

/**
 * Handler.Callback is implemented only for share results delivered by UIHandler; collect and like
 * results go through the separate mHandler field.
 */
@SuppressLint("NewApi")
public class HealthInfoDetailActivity extends BaseActivity<String, HealthInfoDetailPresenter> implements
        View.OnClickListener, Handler.Callback, HealthInfoDetailContract.IHealthInfoDetailView {

    /**
     * Made visible by onReceivedError and hidden again when the reload button is pressed.
     */
    private View mLoadFailedView;
    private Button btnReload;
    private TextView mTvTitle, mTvBack, mTvClose;
    private WebView mWebView;
    /**
     * Kept as a field so onProgressChanged can re-enable network images after the page finishes
     * loading.
     */
    private WebSettings mWebSettings;
    private ImageView mIvBack, mIvShareImage;
    private ProgressBar mProgressBar;

    @Override
    public int getLayoutId() {
        return R.layout.healthinfodetail;
    }

    @Override
    public void onResume() {
        super.onResume();
        // WebView timers are process-wide, so the pauseTimers call in onPause must be undone here
        // or every WebView in the app stays paused.
        mWebView.resumeTimers();

        // Returning from an external share screen closes any share dialog still on screen.
        if(mShareDialog != null)
            mShareDialog.dismiss();

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses JavaScript timers for all WebViews while the activity is in the background.
        mWebView.pauseTimers();
        //在退出APP,或者重要页面，加载about:blank
        if (isFinishing()) {
            // On finishing, a blank page replaces the content so its scripts and media stop before
            // onDestroy.
            mWebView.loadUrl("about:blank");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with ShareSDK.initSDK at the end of initData.
        ShareSDK.stopSDK(this);
        if (mWebView != null) {
            // Child views are removed before destroy; the WebView must not be touched after
            // destroy.
            mWebView.removeAllViews();
            mWebView.destroy();
        }
    }

    @Override
    public void loadSuccess(String str) {
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthInfoDetailPresenter(this);
    }


    @Override
    public void collectSuccess(BaseTResp<Integer> o, String type) {
        // Type "1" means add to collection and "2" means remove. Errcode 0 posts message 1
        // (success), any other errcode or a null response posts 2 (failure), and errcode 40014
        // also opens the login screen. Example: type "2" with errcode 0 shows the cancel toast,
        // and in article mode the handler runs cli_refresh(2,2,1).
        if (o != null) {
            int mRe = o.getErrcode();
            if (mRe == 0) {
                if (type.equals("1")) {
                    ToastUtil.shortShow(R.string.add_collect_success);

                } else if (type.equals("2")) {
                    ToastUtil.shortShow(R.string.cancel_collect_success);

                }

                Message msg = Message.obtain();
                msg.what = 1;
                msg.obj = type;
                mHandler.sendMessage(msg);

            } else {
                if (o.getErrcode() == 40014) {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }

                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = type;
                mHandler.sendMessage(msg);
            }
        } else {
            ToastUtil.shortShow(R.string.net_error);

            Message msg = Message.obtain();
            msg.what = 2;
            msg.obj = type;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void likeSuccess(BaseTResp<Integer> o, String type) {
        // Same flow as collectSuccess, but it posts message 3 on success and 4 on failure, which
        // the handler turns into cli_refresh calls whose first argument is 1 (like) instead of 2
        // (collect).
        if (o != null) {
            int mRe = o.getErrcode();
            if (mRe == 0) {
                if (type.equals("1")) {
                    ToastUtil.shortShow(R.string.like_success);
                } else if (type.equals("2")) {
                    ToastUtil.shortShow(R.string.cancel_like_success);
                }

                Message msg = Message.obtain();
                msg.what = 3;
                msg.obj = type;
                mHandler.sendMessage(msg);

            } else {
                if (o.getErrcode() == 40014) {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }

                Message msg = Message.obtain();
                msg.what = 4;
                msg.obj = type;
                mHandler.sendMessage(msg);
            }
        } else {
            ToastUtil.shortShow(R.string.net_error);

            Message msg = Message.obtain();
            msg.what = 4;
            msg.obj = type;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void collectError(String type) {
        // Request failure without a response; message 2 resets mClickState to 1 so the page can
        // collect again and shows the unset state.
        ToastUtil.shortShow(R.string.net_error);

        Message msg = Message.obtain();
        msg.what = 2;
        msg.obj = type;
        mHandler.sendMessage(msg);
    }

    @Override
    public void likeError(String type) {
        // Like failure; message 4 makes the page show the unliked state.
        ToastUtil.shortShow(R.string.net_error);

        Message msg = Message.obtain();
        msg.what = 4;
        msg.obj = type;
        mHandler.sendMessage(msg);
    }

    /**
     * 帖子处理
     *
     * @param o
     * @param type
     */
    @Override
    public void likeTalkSuccess(BaseResp o, String type, String status) {

        // 收藏：1  点赞：0
        boolean isCollect = "1".equals(status);

        // Topic-mode result. Here type "1" means set and "0" means unset, unlike the "1"/"2" used
        // by collectSuccess, and status picks collect (messages 1/2) or like (messages 3/4).
        // Example: status "0", type "1", errcode 0 shows the like toast and posts 3, so the page
        // receives cli_refresh(1,1).
        if (o != null) {
            int mRe = o.getErrcode();
            if (mRe == 0) {
                if (type.equals("1")) {
                    if (isCollect)
                        ToastUtil.shortShow(R.string.add_collect_success);
                    else
                        ToastUtil.shortShow(R.string.like_success);
                } else if (type.equals("0")) {
                    if (isCollect)
                        ToastUtil.shortShow(R.string.cancel_collect_success);
                    else
                        ToastUtil.shortShow(R.string.cancel_like_success);
                }

                Message msg = Message.obtain();
                msg.obj = type;
                if (isCollect)
                    msg.what = 1;
                else
                    msg.what = 3;
                mHandler.sendMessage(msg);

            } else {
                // Errcode 40014 sends the user to login, and the page still gets the failure
                // refresh.
                if (o.getErrcode() == 40014) {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                }

                Message msg = Message.obtain();
                msg.obj = type;
                if (isCollect)
                    msg.what = 2;
                else
                    msg.what = 4;
                mHandler.sendMessage(msg);
            }
        } else {
            ToastUtil.shortShow(R.string.net_error);

            Message msg = Message.obtain();
            msg.obj = type;
            if (isCollect)
                msg.what = 2;
            else
                msg.what = 4;
            mHandler.sendMessage(msg);
        }
    }

    @Override
    public void likeTalkFail(BaseTResp<Void> o, String type, String status) {
        // 收藏：1  点赞：0
        boolean isCollect = "1".equals(status);
        // Always treated as failure; status only selects which refresh the page receives.
        ToastUtil.shortShow(R.string.net_error);

        Message msg = Message.obtain();
        msg.obj = type;
        if (isCollect)
            msg.what = 2;
        else
            msg.what = 4;
        mHandler.sendMessage(msg);

    }

    /**
     * Must run after initView has read mTitle and before initData, which attaches listeners to
     * these views.
     */
    public void initUi() {

        mIvBack = (ImageView) findViewById(R.id.backid);
        mTvBack = (TextView) findViewById(R.id.back_tv);
        mIvShareImage = (ImageView) findViewById(R.id.shareimg);
        mTvTitle = (TextView) findViewById(R.id.healthinfo_title);
        // initData then replaces this text with mTopicTitle, which initView always leaves
        // non-empty, so mTitle stays visible only when it equals the string checked in initData.
        if (mTitle != null && mTitle.length() > 0) {
            mTvTitle.setText(mTitle);
        }

        mProgressBar = (ProgressBar) findViewById(R.id.myProgressBar);
        mWebView = (WebView) findViewById(R.id.myWebView);
        mLoadFailedView = findViewById(R.id.id_fail_load);
        btnReload = (Button) findViewById(R.id.id_re_load);

        mTvClose = (TextView) findViewById(R.id.colse_page);
    }

    @Override
    public  void initView(View view){
        // Extras are read before any view is built, because initUi and initData depend on mTitle,
        // mTopicTitle, mUrlData and mFromHot.
        Bundle bundle = getIntent().getExtras();
        mTopicTitle = "资讯详情";
        mTitle = bundle.getString("healthtitle");

        // A missing "healthdata" extra sets mUrlData to null, replacing the field default, and
        // loadWeb then loads nothing.
        mUrlData = bundle.getString("healthdata");

        // A non-empty "topics_id" extra replaces the default header text.
        if (StringUtil.isNotEmpty(bundle.getString("topics_id"))) {
            mTopicTitle = bundle.getString("topics_id");
        }
        // Topic mode fixes the header text and keeps the HomeTalkResp that localShare later uses
        // for the share content.
        mFromHot = bundle.getBoolean("linsi_content", false);
        if (mFromHot) {
            mTopicTitle = "话题详情";
            mHomeTalkResp = (HomeTalkResp) bundle.getSerializable("talk_data");
            talk_id = bundle.getString("linsi_data", "");
        }
        initUi();
        initData();
        loadWeb();
    }

    public void initData() {

        mIvBack.setOnClickListener(this);
        mTvBack.setOnClickListener(this);
        mTvClose.setOnClickListener(this);
        mIvShareImage.setOnClickListener(this);

        // The header is set from mTopicTitle first, and mTitle is restored afterwards only for the
        // one title matched below.
        if (mTopicTitle != null && !mTopicTitle.equals("")) {
            mTvTitle.setText(mTopicTitle);
        }

        if (mTitle != null && !mTitle.equals("")) {
            if (mTitle.equals("常见问题")) {
                mTvTitle.setText(mTitle);
            }
        }
        btnReload.setOnClickListener(this);
        setWebView();
        // Routes link clicks and load errors to the client class defined below.
        mWebView.setWebViewClient(new webViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {

                // At 100 the progress bar hides and images blocked in setWebView start loading, so
                // text appears first. The close button appears only when there is web history to
                // leave.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                    mWebSettings.setBlockNetworkImage(false);
                    if (mWebView.canGoBack()) {
                        mTvClose.setVisibility(View.VISIBLE);
                    } else {
                        mTvClose.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // A later navigation after a finished load shows the bar again, since it was
                    // set to GONE at 100.
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);
                }
            }

            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                // Page alerts become centered toasts, at most one per second; for example, alerts
                // 400 ms apart show only the first. One specific storage-warning text is dropped.
                // result.cancel() lets the script continue, and returning true stops the WebView
                // from showing its own dialog.
                if (message != null && !message.equals("This browser does NOT support localStorage")) {
                    if (System.currentTimeMillis() - mToastTime > 1000) {
                        Toast toast = Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 0);
                        toast.show();
                        mToastTime = System.currentTimeMillis();
                    }
                }
                result.cancel();
                return true;
            }

            @Override
            public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
                // Confirm and prompt keep the default WebChromeClient behaviour.
                return super.onJsConfirm(view, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {
                return super.onJsPrompt(view, url, message, defaultValue, result);
            }

        });
        // Paired with ShareSDK.stopSDK in onDestroy.
        ShareSDK.initSDK(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backid:
            case R.id.back_tv:

                // The back arrow and back text step through web history first, and leave the
                // screen only at the first page.
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    onBackPressed();
                }
                break;
            case R.id.colse_page:
                // The close button leaves at once, whatever the web history.
                onBackPressed();
                break;
            case R.id.id_re_load:

                // If the reload fails again, onReceivedError makes the fail view visible again
                // after this hides it.
                loadWeb();
                mLoadFailedView.setVisibility(View.GONE);
                break;
            default:
                break;

        }

    }

    private void loadWeb() {
        // mUrlData is null when the launch intent had no "healthdata" extra.
        if (mUrlData != null) {
            mWebView.loadUrl(mUrlData);
        }
    }

    class InJavaScriptLocalObj {
        @JavascriptInterface
        public void test() {

            ToastUtil.shortShow("android ");

        }

        @JavascriptInterface
        public String onShareweb(String titlew, String urlw, String imgurl, String jianjie, String share_type) {
            // Article mode only: the page supplies title, link, image, summary and a share type,
            // stored in fields that onShare1 reads.
            if (!mFromHot) {
                title = titlew;
                mUrl = urlw;
                text = jianjie;
                mImageUrl = imgurl;
                shareType = share_type;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onShare1();
                    }
                });
            }

            return "1";
        }

        @JavascriptInterface
        public String collect(String type, String id) {

            // mClickState 1 means ready. After a request it becomes 2, and handler messages 1 and
            // 2 set it back to 1, so repeated taps are ignored until a result arrives. Without uid
            // or token the login screen opens and the state stays 1.
            if (mClickState == 1) {
                if (PersonAppHolder.CacheData.getUid().equals("") || (PersonAppHolder.CacheData.getAccessToken().equals(""))) {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                } else {
                    if (!mFromHot) {
                        httpCollect(type, id);
                    }

                    mClickState = 2;
                }
            }

            return "1";
        }

        @JavascriptInterface
        public String pointLike(String type, String id) {

            // No mClickState guard here, so each call sends a request. Topic mode only logs the
            // call.
            if (PersonAppHolder.CacheData.getUid().equals("") || (PersonAppHolder.CacheData.getAccessToken().equals(""))) {
                IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
            } else {
                if (mFromHot) {
                    LogUtil.e("=========pointLike", type + "====" + id);
                } else {
                    httpPointLike(type, id);
                }
            }


            return "1";
        }

        @JavascriptInterface
        public void vote_indicate(String type, String id) {

            LogUtil.e("=============vote_indicate", type);
            // Topic mode only. Page type "2" becomes "0", so talkLike receives "1" or "0"; the
            // second argument is "2" here and "1" in vote_collect.
            if (PersonAppHolder.CacheData.getUid().equals("") || (PersonAppHolder.CacheData.getAccessToken().equals(""))) {
                IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
            } else {
                if (mFromHot) {
                    LogUtil.e("=========pointLike", type + "====" + id);
                    if ("2".equals(type))
                        type = "0";
                    mPresenter.talkLike(id, "2", type);
                }
            }
        }

        @JavascriptInterface
        public void vote_collect(String type, String id) {
            LogUtil.e("=============vote_collect", type);

            // Guarded by mClickState like collect, and mapped the same way as vote_indicate, but
            // with "1" as talkLike's second argument.
            if (mClickState == 1) {
                if (PersonAppHolder.CacheData.getUid().equals("") || (PersonAppHolder.CacheData.getAccessToken().equals(""))) {
                    IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
                } else {
                    if (mFromHot) {
                        // 收藏：1  点赞：0
                        if ("2".equals(type))
                            type = "0";
                        mPresenter.talkLike(id, "1", type);
                    }
                    mClickState = 2;
                }
            }
        }

        @JavascriptInterface
        public void onShare(String article_id) {
            LogUtil.e("=============onShare", article_id);
            // The dialog must be built on the UI thread. The share content comes from
            // mHomeTalkResp.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    localShare(article_id);
                }
            });
        }

        /**
         * Input has the form id&kind: "D12&0" opens doctor detail with doctorname D12, and "D12&1"
         * opens the list with dept_code D12 and comefrom true. Without a second part, the type
         * field keeps the value from the previous call.
         */
        @JavascriptInterface public void skipToDoctorList(String doc_id) {
            if (StringUtil.isNotEmpty(doc_id)) {
                String arr[] = doc_id.split("&");
                if (StringUtil.isNotEmpty(arr[0])) {
                    HealthInfoDetailActivity.this.doc_id = arr[0];
                }
                if (arr.length > 1 && StringUtil.isNotEmpty(arr[1])) {
                    type = arr[1];
                }
                if ("0".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("doctorname", HealthInfoDetailActivity.this.doc_id);

                    IntentUtil.startActivity(HealthInfoDetailActivity.this, new Intent(HealthInfoDetailActivity.this, TeamDoctorDetailActivity.class).putExtras(bundle));
                } else if ("1".equals(type)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("dept_code", HealthInfoDetailActivity.this.doc_id);
                    bundle.putBoolean("comefrom", true);
                    IntentUtil.startActivity(HealthInfoDetailActivity.this, new Intent(HealthInfoDetailActivity.this, TeamDocNewListActivity.class).putExtras(bundle));
                }
            }
        }
    }

    /**
     * Shared with skipToDoctorList and kept between calls, so an id without a kind reuses the last
     * kind.
     */
    private String doc_id;
    private String type;

    /**
     * The bridge instance is created in setWebView and registered with the WebView there.
     */
    InJavaScriptLocalObj local;

    public void httpCollect(String type, String id) {
        // The presenter takes id first, the reverse of this method's parameter order.
        mPresenter.collect(id, type);

    }

    public void httpPointLike(String type, String id) {
        // Login is checked again here with isLogin, on top of the uid and token check in
        // pointLike.
        if (!PersonAppHolder.CacheData.isLogin()) {
            IntentUtil.startActivity(getContext(), new Intent(getContext(), LoginActivity.class));
        } else {
            mPresenter.like(id, type);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 改写物理按键——返回的逻辑
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The hardware back key also walks web history. At the first page it falls through to
            // the default handling, which finishes the activity.
            if (mWebView.canGoBack()) {
                mWebView.goBack();// 返回前一个页面
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }

    private void setWebView() {
        // Images are blocked until onProgressChanged reaches 100. The name "local_obj" is the one
        // the page's script must use.
        local = new InJavaScriptLocalObj();
        mWebSettings = mWebView.getSettings();
        mWebSettings.setSupportZoom(true);// 设置可以支持缩放
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setBuiltInZoomControls(true); // 开启手势
        mWebSettings.setUseWideViewPort(true); // 设置此属性，可任意比例缩放
        mWebSettings.setLoadWithOverviewMode(true); // 不加这个属性，页面显示不全
        mWebSettings.setBlockNetworkImage(true);// 先不加载图片
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);// 提高渲染等级

        mWebView.addJavascriptInterface(local, "local_obj");

        mWebSettings.setDisplayZoomControls(false);

        // Default zoom follows screen density: 120 dpi gives CLOSE, 160 gives MEDIUM, and 240,
        // DENSITY_XHIGH and DENSITY_XXHIGH give FAR. Any other density keeps the WebView default.
        DisplayMetrics metrics = new DisplayMetrics();
        (HealthInfoDetailActivity.this).getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int mDensity = metrics.densityDpi;
        LogUtil.i("webview", "densityDpi = " + mDensity);
        if (mDensity == 240) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == DisplayMetrics.DENSITY_XHIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == DisplayMetrics.DENSITY_XXHIGH) {
            mWebSettings.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        }

    }

    private class webViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // For http and https links, Tools.openOtherHost is asked with the page's start URL
            // whether to handle the link elsewhere; if it returns false the link loads here.
            // Returning true in both cases stops the default load. Other schemes return false, so
            // the WebView handles them itself.
            if (url.startsWith("http:") || url.startsWith("https:")) {
                if (!Tools.openOtherHost(HealthInfoDetailActivity.this, url, mUrlData)) {
                    view.loadUrl(url);
                }
                return true;
            }
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            LogUtil.i("web", "erroCode:" + errorCode + " description:" + description + " failingUrl:" + failingUrl);
            // The failed page is cleared and the reload view is shown above it.
            view.stopLoading();// 停止
            view.clearView();// 清理view
            mLoadFailedView.setVisibility(View.VISIBLE);

        }

    }

    /**
     * Always overwritten in initView by the "healthdata" extra.
     */
    private String mUrlData = "http://192.168.2.4:8080/testweb/";
    private String mTopicTitle;
    private String mTitle;
    /**
     * Time of the last alert toast, used to keep toasts at least 1000 ms apart.
     */
    private long mToastTime;
    private boolean mFromHot;
    private HomeTalkResp mHomeTalkResp;
    /**
     * shareType is set by onShareweb and read by onShare1 to choose position.
     */
    private String shareType = "", talk_id = "";

    /**
     * Created at field setup on the main thread, so messages run there. Message 1 means collect
     * succeeded, 2 collect failed, 3 like succeeded, 4 like failed. cli_refresh gets 2 for collect
     * or 1 for like, and a final 1 or 0 for success. Article mode also passes the request type, so
     * message 4 with "1" runs cli_refresh(1,1,0).
     */
    private Handler mHandler = new Handler() {

        @Override
        public void dispatchMessage(Message msg) {

            String types = (String) msg.obj;

            switch (msg.what) {
                case 1:

                    // Only the collect messages reset mClickState, because only the collect paths
                    // set it to 2.
                    mClickState = 1;
                    if (mFromHot) {
                        mWebView.loadUrl("javascript:cli_refresh(2,1)");
                    } else {
                        mWebView.loadUrl("javascript:cli_refresh(2," + types + ",1)");
                    }

                    break;
                case 2:

                    mClickState = 1;
                    if (mFromHot) {
                        mWebView.loadUrl("javascript:cli_refresh(2,0)");
                    } else {
                        mWebView.loadUrl("javascript:cli_refresh(2," + types + ",0)");
                    }


                    break;

                case 3:
                    if (mFromHot) {
                        mWebView.loadUrl("javascript:cli_refresh(1,1)");
                    } else {
                        mWebView.loadUrl("javascript:cli_refresh(1," + types + ",1)");
                    }

                    break;
                case 4:

                    if (mFromHot) {
                        mWebView.loadUrl("javascript:cli_refresh(1,0)");
                    } else {
                        mWebView.loadUrl("javascript:cli_refresh(1," + types + ",0)");
                    }

                    break;

                default:
                    break;
            }
        }
    };
    private int mClickState = 1;
    /**
     * Default share values, replaced by onShareweb before onShare1 runs.
     */
    private String text = "", mImageUrl = "http://share.example/dist/img/share_icon.png", title = "健康助手", mUrl = "http://www.taobao.com";
    private ShareAlertDialog mShareDialog;
    @Override
    public boolean hasToolBar() {
        return false;
    }

    public void onShare1() {
        // shareType "1" gives position 0, "2" gives 3 and "3" gives 2; any other value keeps the
        // previous position. Position 2 appends the link to the text: with shareType "3" the text
        // becomes the summary, the marker text, then mUrl.
        mShareDialog = new ShareAlertDialog(this, ShareAlertDialogConstants.NAME1, ShareAlertDialogConstants.ICON1);
        mShareDialog.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                // Each outcome goes through UIHandler to handleMessage, with 1 for failure, 2 for
                // success and 0 for cancel.
                Message msg=Message.obtain();
                System.out.println("分享失败"+t.toString());
                msg.what=1;
                UIHandler.sendMessage(msg,HealthInfoDetailActivity.this);
            }

            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                Message msg=Message.obtain();
                msg.what=2;
                msg.arg1=1;
                msg.arg2=action;
                msg.obj=plat;
                UIHandler.sendMessage(msg,HealthInfoDetailActivity.this);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Message msg=Message.obtain();
                msg.what=0;
                UIHandler.sendMessage(msg,HealthInfoDetailActivity.this);
            }
        });
        // 调起分享界面
        ShareModel mModel = new ShareModel();
        mModel.setImageUrl(mImageUrl);
        mModel.setTitle(title);
        mModel.setUrl(mUrl);
        if ("1".equals(shareType)) {
            position = 0;
        } else if ("2".equals(shareType)) {
            position = 3;
        } else if ("3".equals(shareType)) {
            position = 2;
        }
        if (position == 2) {
            // Position 2 also gets the link in its text.
            mModel.setText(text + "打开链接:" + mUrl);
        } else {
            mModel.setText(text);
        }
        mShareDialog.initShareParams(mModel);
        mShareDialog.share(position);
    }

    private int position = 0;

    @Override
    public boolean handleMessage(Message msg) {
        // Shows a toast for the share outcome and then closes the dialog. It returns false.
        int what=msg.what;
        if(what==1){
            Toast.makeText(this, R.string.share_fail, Toast.LENGTH_SHORT).show();
        }else if(what==2){
            Toast.makeText(this, R.string.share_success, Toast.LENGTH_SHORT).show();
        }else if(what==0){
            Toast.makeText(this, R.string.share_cancel, Toast.LENGTH_SHORT).show();
        }
        if (mShareDialog !=null) {
            mShareDialog.dismiss();
        }
        return false;
    }


    private void localShare(String id) {
        // Topic mode also records an analytics event before sharing.
        if (mFromHot) {
            TCAgent.onEvent(this, "话题分享");
        }

        mShareDialog = new ShareAlertDialog(this, ShareAlertDialogConstants.NAME4, ShareAlertDialogConstants.ICON4);
        mShareDialog.setPlatformActionListener(new PlatformActionListener() {

            @Override
            public void onError(Platform platform, int action, Throwable t) {
                Message msg=Message.obtain();
                msg.what=1;
                UIHandler.sendMessage(msg,HealthInfoDetailActivity.this);
            }

            @Override
            public void onComplete(Platform plat, int action, HashMap<String, Object> res) {
                Message msg=Message.obtain();
                msg.what=2;
                msg.arg1=1;
                msg.arg2=action;
                msg.obj=plat;
                UIHandler.sendMessage(msg,HealthInfoDetailActivity.this);
            }

            @Override
            public void onCancel(Platform platform, int action) {
                Message msg=Message.obtain();
                msg.what=0;
                UIHandler.sendMessage(msg,HealthInfoDetailActivity.this);
            }
        });
        // Depends on mHomeTalkResp, which initView sets only in topic mode; "&share=1" is appended
        // to the link as is.
        String shareUrl = mHomeTalkResp.getLink_url() + "&share=1";

        // 调起分享界面
        ShareModel mModel = new ShareModel();

        String text = mHomeTalkResp.getSummary();
        String title = mHomeTalkResp.getTitle();
        // Writes the field mImageUrl, so a later onShare1 reuses this image unless onShareweb
        // resets it.
        mImageUrl = mHomeTalkResp.getImg();
        LogUtil.e("=========mImageUrl", shareUrl);

        mModel.setImageUrl(mImageUrl);
        mModel.setText(text);
        mModel.setTitle(title);
        mModel.setUrl(shareUrl);

        mShareDialog.initShareParams(mModel);
        // Unlike onShare1, this opens the share window for the user to choose a platform instead
        // of sharing straight to one position, and it skips the call if the window is already
        // showing.
        if (!mShareDialog.isShowing()) {
            mShareDialog.showShareWindow();
        }


    }
}
