/*
 * Template for user screens. onCreate inflates a shared frame with a back button, title, right
 * button, progress bar and child container. It then inserts the subclass view from initView, shows
 * the text returned by setTitle, and calls initData. The request hooks, keyed by
 * PersonConstant.Operation, default to doing nothing, except beforeLoading. beforeLoading posts
 * PROCESSING to handler, which shows or hides mProgressBar by message code.
 */
package com.melmerio.person_comm_library.view;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.gson.Gson;
import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.R;

/**
 * 用户页面的基类：标题栏（返回、标题、右按钮）、进度条和主体区域；
 * 子类给出主体界面、标题，并可接收请求各阶段的回调（按 PersonConstant.Operation 区分）。
 */
public abstract class BaseUserActivity extends BaseActivity {

    /**
     * Message codes for handler: PROCESSING shows the progress bar, and ERROR and FINISH both hide
     * it.
     */
    private final static int PROCESSING = 0;
    private final static int ERROR = 1;
    private final static int FINISH = 2;
    protected TextView tv_title;
    protected TextView right_bar;
    protected View mProgressBar;
    /**
     * One static instance shared by every screen. MATCH_PARENT on both axes makes the subclass
     * view fill the child container.
     */
    private static final ViewGroup.LayoutParams mParams = new ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    protected Gson mGson = new Gson();

    /**
     * 请求过程中显示/隐藏进度条
     */
    protected Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // A no-argument Handler runs on the looper of the thread that created the activity, so
            // a request on any thread can send these codes and the view changes still happen
            // there.
            switch (msg.what) {
                case ERROR:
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
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain ib_title, tv_title, child, progressBar and right_bar, because
        // the lookups below expect each of them.
        setContentView(R.layout.activity_baseuser);
        ImageButton ib_title = (ImageButton) findViewById(R.id.ib_title);
        tv_title = (TextView) findViewById(R.id.tv_title);
        FrameLayout rl_child = (FrameLayout) findViewById(R.id.child);
        mProgressBar = findViewById(R.id.progressBar);
        right_bar = (TextView) findViewById(R.id.right_bar);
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
        // initView 在 setTitle、initData 之前，initData 可以用 initView 建好的控件
        rl_child.addView(initView(), mParams);
        // This setTitle is the abstract, argument-free method declared below that returns the
        // text; it is not Activity.setTitle.
        tv_title.setText(setTitle());
        // initData runs last, once the child view and title are in place.
        initData();
    }

    /**
     * 初始化页面布局,主体界面
     */
    protected abstract View initView();

    /**
     * 设置标题
     */
    protected abstract String setTitle();

    protected void initData() {
    }

    /**
     * 请求成功后处理返回json数据
     */
    protected Object processResponseJson(String json, PersonConstant.Operation op) {
        // Returns null by default.
        return null;
    }

    /**
     * 请求成功后处理
     */
    protected void processJsonData(Object obj, PersonConstant.Operation operation) {
    }

    /**
     * 加载数据（分页）
     */
    public void loadData(int pageNum) {
    }

    /**
     * 请求网络前要做的事
     */
    protected void preRequest() {
    }

    /**
     * 请求开始时（默认显示进度条）
     */
    protected void beforeLoading(PersonConstant.Operation operation) {
        // sendEmptyMessage only queues the message, so the bar becomes visible on a later pass of
        // the looper, not inside this call.
        handler.sendEmptyMessage(PROCESSING);
    }

    /**
     * 请求网络失败后做的事
     */
    protected void failRequest(PersonConstant.Operation operation) {
    }

    /**
     * 服务器返回错误码时做的事
     */
    protected void requestOthers(PersonConstant.Operation operation, String errmsg) {
    }

    /**
     * 重写该方法,在未登录时也可以请求数据
     */
    protected boolean isAccess() {
        // Returns false by default; subclasses return true to allow requests while logged out.
        return false;
    }

    /**
     * 返回
     */
    protected void onBack() {
        // The title back button behaves like the system back key unless a subclass overrides this
        // method.
        onBackPressed();
    }

    /**
     * 右边按钮的响应事件
     */
    protected void rightBarAction() {
    }

    /**
     * 设置标题栏右按钮是否可见
     */
    protected void setRightBarVisible(int vi) {
        // vi is a View visibility constant such as View.VISIBLE or View.GONE.
        right_bar.setVisibility(vi);
    }
}
