/*
 * Base for screens that sit inside a shared frame with a title bar, a back button, a right-side
 * text button and a progress view, and that send HTTP requests through HttpUtils. Subclasses
 * supply the body view and the title text. onStart looks up the frame's views, inserts the body
 * once, sets the title and then calls initData. doHttpRequest sends only when the user is logged
 * in or the subclass allows guest access. It shows the progress view through handler around each
 * request and routes each reply by its errcode to processJsonData, refuseRequest, clearQunMsg or
 * requestOthers.
 */
package com.melmerio.app.view.activity.common;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.config.ServiceURL;
import com.melmerio.app.common.config.SignKey;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.util.List;

/**
 *用户activity的base
 *
 */
public abstract class BaseUserActivity extends BaseActivity {

    /**
     * PROCESSING, ERROR and FINISH are the msg.what values that handler acts on: PROCESSING shows
     * the progress view, and ERROR and FINISH hide it.
     */
    protected final static int PROCESSING = 0;
    protected final static int ERROR = 1;
    protected final static int FINISH = 2;
    /**
     * The download codes have no case in handler below, so a message carrying one of them reaches
     * the default branch and changes nothing.
     */
    protected final static int DOWNLOADING = 111;
    protected final static int FINISHDWNLOAD = 112;
    protected final static int DOWNLOADERROR = 113;
    /**
     * 是否登陆
     */
    protected boolean is_login = false;
    /**
     * This is the container in activity_baseuser that receives the view from initView. It and the
     * views below are assigned in onStart, so they are null before the first onStart.
     */
    private FrameLayout rl_child;
    protected ImageButton ib_title;
    protected TextView tv_title;
    protected TextView right_bar;
    protected ViewGroup rootView;
    private View mProgressBar;
    protected View title_bar;
    /**
     * This is static and shared by every instance, and it makes the body fill the child frame.
     */
    private static final ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    /**
     * It is set just before a type-2 request and passed to HttpUtils along with it.
     */
    private String signKey;
    /**
     * It keeps the body from being added twice, since onStart runs each time the activity becomes
     * visible again.
     */
    private boolean bodyAdded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the shared frame is set here. View lookups and the body happen in onStart.
        setContentView(R.layout.activity_baseuser);
    }

    protected Gson mGson = new Gson();

    /**
     * It uses the no-arg constructor, so it is bound to the looper of the thread that builds the
     * activity. mProgressBar is assigned in onStart, so messages must arrive after the first
     * onStart.
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ERROR:
                    mProgressBar.setVisibility(View.GONE);
                    break;
                case FINISH:
                    mProgressBar.setVisibility(View.GONE);
                    break;
                case PROCESSING:
                    mProgressBar.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    protected void onStart() {
        super.onStart();
        // It is re-read on every onStart, so a login finished on another screen takes effect when
        // this one returns.
        is_login = SpTools.isUserLogin(this);
        ib_title = (ImageButton) findViewById(R.id.ib_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        title_bar = findViewById(R.id.title_bar);
        rl_child = (FrameLayout) findViewById(R.id.child);
        mProgressBar = findViewById(R.id.progressBar);
        right_bar = (TextView) findViewById(R.id.right_bar);
        // Both listeners are set again on every onStart, and they call the overridable onBack and
        // rightBarAction.
        ib_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });
        right_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rightBarAction();
            }
        });
        // The body view is added on the first onStart only. initView is added before setTitle and
        // initData, so initData can use the views that initView created.
        if (!bodyAdded) {
            rl_child.addView(initView(), mParams);
            bodyAdded = true;
        }
        // The title and initData run on every onStart, not just the first, so initData must cope
        // with repeated calls.
        tv_title.setText(setTitle());
        initData();
    }

    /**
     * This is a hook for subclasses and is empty by default.
     */
    protected void initData() {
    }

    /**
     * 跟新标题
     *
     * @param msg
     */
    protected void setTitleAfter(String msg) {
        tv_title.setText(msg);
    }


    /**
     * 请求网络实现方法
     *
     * @param url
     * @param method
     * @param operation
     * @param type      　１:　不带签名密钥请求
     *                  　２：带签名密钥请求
     */
    protected void doHttpRequest(final String url, RequestParams params, HttpUtils.HttpMethod method, final Operation operation, List<String> ls, int type) {
        // The request goes out only when the user is logged in or isAccess returns true. A type
        // other than 1 or 2 sends nothing and calls no hook.
        if (is_login || isAccess()) {
            if (type == 1) {
                // Type 1 sends without a sign key.
                HttpUtils.httpRequest(url, params, new ServiceListener() {
                    @Override
                    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
                        // FINISH is posted before parsing, so the progress view hides whichever
                        // errcode branch follows.
                        handler.sendEmptyMessage(FINISH);
                        String returnJson = (String) returnObj;
                        // The status comes from errcode/errmsg of the reply itself; the object
                        // that processResponseJson parses (some are beans of the current version
                        // under another base class) goes to processJsonData.
                        Object data = processResponseJson(returnJson, operation);
                        // The reply is parsed a second time, into UserBaseBean, to read errcode
                        // and errmsg, so returnObj must be a String holding a JSON object.
                        UserBaseBean bean = mGson.fromJson(returnJson, UserBaseBean.class);
                        // With errcode 0, data goes to processJsonData and then errmsg is toasted
                        // unless it is null, blank or the text "0". For example, "  " or "0" shows
                        // nothing, while "saved" shows a toast.
                        if (bean.getErrcode() == 0) {
                            processJsonData(data, operation);
                            if (bean.getErrmsg() != null && bean.getErrmsg().toString().trim().length() > 0 && !bean.getErrmsg().equals("0")) {
                                Toast.makeText(BaseUserActivity.this, bean.getErrmsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (bean.getErrcode() == 40014) {
                            if (!isAccess()) {
                                refuseRequest();
                            }
                        } else if (bean.getErrcode() == 403001) {
                            Toast.makeText(BaseUserActivity.this, "该群已解散", Toast.LENGTH_SHORT).show();
                            clearQunMsg();
                        } else {
                            if (bean.getErrmsg() != null && bean.getErrmsg().toString().trim().length() > 0 && !bean.getErrmsg().equals("0")) {
                                Toast.makeText(BaseUserActivity.this, bean.getErrmsg(), Toast.LENGTH_SHORT).show();
                            }
                            requestOthers(operation);
                        }
                    }

                    @Override
                    public void serviceFailure(int code, Object returnObj, Operation operation) {
                        handler.sendEmptyMessage(ERROR);
                        // On failure, SendVerifyCode shows a fixed toast instead of calling
                        // failRequest. Every other operation goes to failRequest.
                        if (operation.equals(Operation.SendVerifyCode)) {
                            Toast.makeText(BaseUserActivity.this, "短信已发送", Toast.LENGTH_SHORT).show();
                        } else {
                            failRequest(operation);
                        }
                    }

                    @Override
                    public void serviceBefore(boolean b, Object o, Operation operation) {
                        // PROCESSING is posted before preRequest runs.
                        handler.sendEmptyMessage(PROCESSING);
                        preRequest();
                    }
                }, method, operation, ls);
            } else if (type == 2) {
                // Type 2 picks the key: Heart_Data uses ServiceURL.health_signkey and every other
                // operation uses SignKey.about_accout_key. The key is passed as the last argument
                // to HttpUtils.
                if (operation.equals(Operation.Heart_Data)) {
                    signKey = ServiceURL.health_signkey;
                } else {
                    signKey = SignKey.about_accout_key;
                }
                HttpUtils.httpRequest(url, params, new ServiceListener() {
                    @Override
                    public void serviceSuccess(Object returnObj, Operation operation, byte[] bytes) {
                        handler.sendEmptyMessage(FINISH);
                        String returnJson = (String) returnObj;
                        Object data = processResponseJson(returnJson, operation);
                        UserBaseBean bean = mGson.fromJson(returnJson, UserBaseBean.class);
                        // This follows the type-1 handling, except that errcode 403001 has no case
                        // of its own and falls into the final else.
                        if (bean.getErrcode() == 0) {
                            processJsonData(data, operation);
                            if (bean.getErrmsg() != null && bean.getErrmsg().toString().trim().length() > 0 && !bean.getErrmsg().equals("0")) {
                                Toast.makeText(BaseUserActivity.this, bean.getErrmsg(), Toast.LENGTH_SHORT).show();
                            }
                        } else if (bean.getErrcode() == 40014) {
                            if (!isAccess()) {
                                refuseRequest();
                            }
                        } else {
                            if (bean.getErrmsg() != null && bean.getErrmsg().toString().trim().length() > 0 && !bean.getErrmsg().equals("0")) {
                                Toast.makeText(BaseUserActivity.this, bean.getErrmsg(), Toast.LENGTH_SHORT).show();
                            }
                            requestOthers(operation);
                        }
                    }

                    @Override
                    public void serviceFailure(int code, Object returnObj, Operation operation) {
                        handler.sendEmptyMessage(ERROR);
                        if (operation.equals(Operation.SendVerifyCode)) {
                            Toast.makeText(BaseUserActivity.this, "短信已发送", Toast.LENGTH_SHORT).show();
                        } else {
                            failRequest(operation);
                        }
                    }

                    @Override
                    public void serviceBefore(boolean b, Object o, Operation operation) {
                        handler.sendEmptyMessage(PROCESSING);
                        preRequest();
                    }
                }, method, operation, ls, signKey);
            }
        } else {
            // When the user is not logged in and guest access is off, nothing is sent and no
            // request hook runs.
            refuseRequest();
        }
    }

    /**
     * 初始化页面布局,主体界面
     */
    protected abstract View initView();

    /**
     * 设置标题
     */
    protected abstract String setTitle();

    /**
     * 请求成功后处理返回json数据
     *
     * @return
     */
    protected Object processResponseJson(String json, Operation op) {
        // The default returns null, so processJsonData receives null unless a subclass parses the
        // reply.
        return null;
    }

    /**
     * 请求成功后处理
     */
    protected void processJsonData(Object obj, Operation operation) {

    }


    /**
     * 网络参数封装
     *
     * @return
     */
    protected List<String> setParams() {
        return null;
    }

    /**
     * 加载数据
     *
     * @param pageNum
     */
    public void loadData(int pageNum) {

    }

    /**
     * 请求网络前要做的事
     */
    protected void preRequest() {

    }

    /**
     * 请求网络失败后做的事
     */
    protected void failRequest(Operation operation) {

    }

    /**
     * This is called with the operation when errcode is none of 0, 40014 or, for type 1 only,
     * 403001.
     */
    protected void requestOthers(Operation operation) {

    }


    /**
     * 重写该方法,在未登录时也可以请求数据
     *
     * @return
     */
    protected boolean isAccess() {
        // The default is false, so both the request gate and the 40014 handling require a login.
        return false;
    }


    /**
     * 提示登录,清除登录状态并跳转到登录页
     */
    protected boolean refuseRequest() {
        // The order is: toast, clear the stored key_is_login flag, finish this screen, then start
        // LoginActivity. The return value is always false.
        Toast.makeText(BaseUserActivity.this, "请登录", Toast.LENGTH_SHORT).show();
        SpTools.setBoolean(BaseUserActivity.this, "key_is_login", false);
        finish();
        loadActivityNorm(LoginActivity.class);
        return false;
    }

    /**
     * 返回
     */
    protected void onBack() {
        onBackPressed();
    }

    /**
     *右边按钮的响应事件
     */
    protected void rightBarAction() {

    }

    /**
     * 设置标题栏右按钮是否可见
     *
     * @param vi
     */
    protected void setRightBarVisible(int vi) {
        // It takes View.VISIBLE, INVISIBLE or GONE. right_bar is assigned in onStart, so this must
        // be called after it.
        right_bar.setVisibility(vi);
    }

    /**
     * 若某一个功能的返回值为errcode==403001
     * 需要重写该方法,清楚群信息
     */
    protected void clearQunMsg() {

    }

}
