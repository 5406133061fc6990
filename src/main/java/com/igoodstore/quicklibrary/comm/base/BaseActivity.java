/*
 * Ties the MVP view into the activity lifecycle. onCreate builds the window content and runs
 * template hooks in a fixed order: subclasses supply the layout, presenter and views, and the
 * package-private hooks initBeforeView and initAfterView let list subclasses step in between. The
 * class also owns a wait dialog that is made lazily, and it logs page start and end using the page
 * name. It implements swipe-to-close from the left edge by watching every touch in
 * dispatchTouchEvent and translating the whole decor view.
 */
package com.igoodstore.quicklibrary.comm.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.Window;

import com.igoodstore.quicklibrary.R;
import com.igoodstore.quicklibrary.comm.base.mvp.BasePresenter;
import com.igoodstore.quicklibrary.comm.base.mvp.IBaseView;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.StatusBarUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.igoodstore.quicklibrary.comm.view.TitleHeaderBar;

/**
 * Activity 基类（MVP 视图层）。onCreate 中的顺序：
 * <pre>
 * onBeforeSetContentLayout()                 读取 intent 等，内容还没有设置
 * 设置内容：getRootLayoutId() 的根布局 + 放进其容器（R.id.Base_Content_Layout）的 getLayoutId()
 * onAfterSetContentLayout(contentView)       内容已设置，可以 findViewById
 * initToolBar()                              hasToolBar() 为 true 时：标题、返回、标题栏/状态栏颜色
 * initPresenter()                            mPresenter = new XPresenter(this)
 * （列表基类在这里 initAdapter / initRefreshView）
 * initView(contentView)
 * （列表基类在这里自动刷新）
 * mPresenter.doInit()
 * </pre>
 * onDestroy 时隐藏等待框并 detachView（登记的请求被取消）。
 */
public abstract class BaseActivity<M, P extends BasePresenter> extends AppCompatActivity implements IBaseView<M> {

    /**
     * The runtime subclass's simple name, used as the log tag in onResume and onPause.
     */
    protected String TAG = getClass().getSimpleName();

    /**
     * Set by the subclass in initPresenter and may stay null; this class checks for null before
     * doInit and detachView.
     */
    protected P mPresenter;

    /**
     * 标题栏；hasToolBar() 为 false 或根布局没有标题栏时为 null
     */
    protected TitleHeaderBar mTitleHeaderBar;

    /**
     * Created on the first showWaitDialog call and reused after that; null until then.
     */
    private CustomProgressDialog mWaitDialog;

    /**
     * The content view built by setBaseContentLayout. It is the container itself when
     * getLayoutId() returns 0.
     */
    private View mBaseContentView;

    /**
     * Swipe state. The down coordinates are raw screen pixels. Tracking means the gesture began at
     * the left edge and may still become a drag. Dragging means the page is moving and touches are
     * consumed here.
     */
    private boolean mSwipeBackEnable;
    private float mSwipeDownX;
    private float mSwipeDownY;
    private boolean mSwipeTracking;
    private boolean mSwipeDragging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 标题由基类自己的标题栏显示
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        // Read only once, here. Later, only setSwipeBackEnable changes it; a different
        // isSetSwipeLayout result has no effect.
        mSwipeBackEnable = isSetSwipeLayout();

        onBeforeSetContentLayout();
        View contentView = setBaseContentLayout();
        onAfterSetContentLayout(contentView);
        // Both checks are needed, because mTitleHeaderBar stays null when the root layout has no
        // TitleHeaderBar under R.id.ToolsBar.
        if (hasToolBar() && mTitleHeaderBar != null) {
            initToolBar();
        }
        initPresenter();
        // Runs after initPresenter, so list subclasses can already use mPresenter here.
        initBeforeView(contentView);
        initView(contentView);
        initAfterView();
        // doInit comes last, after every view exists, so presenter callbacks can update them.
        if (mPresenter != null) {
            mPresenter.doInit();
        }
    }

    /**
     * 设置根布局和内容，返回内容 View
     */
    private View setBaseContentLayout() {
        LayoutInflater inflater = getLayoutInflater();
        // Inflated without a parent, so the root element's own layout_ attributes from XML are not
        // applied; setContentView attaches it below.
        View root = inflater.inflate(getRootLayoutId(), null);
        View bar = root.findViewById(R.id.ToolsBar);
        // The bar is used only if it really is a TitleHeaderBar. When hasToolBar() is false it is
        // set to GONE, so it takes no space.
        if (bar instanceof TitleHeaderBar) {
            if (hasToolBar()) {
                mTitleHeaderBar = (TitleHeaderBar) bar;
            } else {
                bar.setVisibility(View.GONE);
            }
        }
        ViewGroup container = root.findViewById(R.id.Base_Content_Layout);
        // Without the container id, content goes straight into the root, which must then be a
        // ViewGroup or this cast throws ClassCastException.
        if (container == null) {
            container = (ViewGroup) root;
        }
        View contentView = inflateContentLayout(inflater, container);
        // Content is added to the container before setContentView, so the whole tree is attached
        // in one step.
        setContentView(root);
        mBaseContentView = contentView;
        return contentView;
    }

    /**
     * 把 getLayoutId() 放进容器，返回内容 View。刷新基类在这里包一层下拉刷新。
     */
    View inflateContentLayout(LayoutInflater inflater, ViewGroup container) {
        // A layout id of 0 means the page has no layout of its own, and the container itself is
        // treated as the content view.
        if (getLayoutId() == 0) {
            return container;
        }
        // attachToRoot is false so the container supplies the layout params; the view is then
        // added to the container explicitly.
        View contentView = inflater.inflate(getLayoutId(), container, false);
        container.addView(contentView);
        return contentView;
    }

    /**
     * getLayoutId() 的内容 View
     */
    View getBaseContentView() {
        return mBaseContentView;
    }

    /**
     * 列表基类：initPresenter 之后、initView 之前
     */
    void initBeforeView(View contentView) {
    }

    /**
     * 列表基类：initView 之后
     */
    void initAfterView() {
    }

    /**
     * 内容布局
     */
    public abstract int getLayoutId();

    /**
     * 初始化视图，此时 mPresenter 已经创建
     */
    public abstract void initView(View contentView);

    /**
     * 创建 mPresenter
     */
    public abstract void initPresenter();

    /**
     * 根布局，必须含有容器 R.id.Base_Content_Layout（没有时内容直接放进根布局）。
     * 默认带标题栏；R.layout.root_layout 不带标题栏。
     */
    public int getRootLayoutId() {
        return R.layout.comm_root_layout;
    }

    /**
     * 是否显示标题栏
     */
    public boolean hasToolBar() {
        return true;
    }

    /**
     * 标题文字
     */
    public String getToolBarTitle() {
        return "";
    }

    /**
     * 页面名称（统计用），默认为标题
     */
    public String getMultTitle() {
        return getToolBarTitle();
    }

    /**
     * 标题栏和状态栏的颜色
     */
    public int getColorPrimary() {
        return getResources().getColor(R.color.comm_primary_quick);
    }

    /**
     * 是否可以从左边缘向右滑动关闭页面
     */
    public boolean isSetSwipeLayout() {
        return true;
    }

    /**
     * showWaitDialog() 的提示文字
     */
    public String getCustomProgressDialogMessage() {
        return getString(R.string.comm_loading_quick);
    }

    /**
     * 设置内容之前
     */
    public void onBeforeSetContentLayout() {
    }

    /**
     * 内容已设置，initView 之前
     */
    public void onAfterSetContentLayout(View contentView) {
    }

    /**
     * 标题栏：标题、返回键、背景色和状态栏颜色
     */
    public void initToolBar() {
        mTitleHeaderBar.setTitle(getToolBarTitle());
        // The back arrow behaves like the system back key, so an onBackPressed override also
        // covers it.
        mTitleHeaderBar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        int color = getColorPrimary();
        mTitleHeaderBar.getRl_title().setBackgroundColor(color);
        // The same color goes to both the title row and the status bar, so one override of
        // getColorPrimary recolors both.
        StatusBarUtil.setColor(this, color, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The page name comes from getMultTitle, which defaults to the toolbar title, so an empty
        // title logs an empty name.
        LogUtil.d(TAG, "onPageStart: " + getMultTitle());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtil.d(TAG, "onPageEnd: " + getMultTitle());
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so it is not left showing on a window
        // that is being torn down; the presenter is detached next.
        hideWaitDialog();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showWaitDialog() {
        showWaitDialog(getCustomProgressDialogMessage());
    }

    @Override
    public void showWaitDialog(String msg) {
        // Skipped while finishing, because showing a dialog on a window that is going away can
        // throw.
        if (isFinishing()) {
            return;
        }
        if (mWaitDialog == null) {
            mWaitDialog = DialogUtil.getWaitDialog(this);
        }
        // The message is updated even when the dialog is already visible, so repeated calls only
        // change the text.
        mWaitDialog.setMessage(msg);
        if (!mWaitDialog.isShowing()) {
            mWaitDialog.show();
        }
    }

    @Override
    public void hideWaitDialog() {
        if (mWaitDialog != null && mWaitDialog.isShowing()) {
            mWaitDialog.dismiss();
        }
    }

    /**
     * Acts only on an existing dialog; called before the first showWaitDialog, it does nothing.
     */
    void setWaitDialogCancelable(boolean cancelable) {
        if (mWaitDialog != null) {
            mWaitDialog.setCancelable(cancelable);
        }
    }

    /**
     * 打开/关闭滑动返回
     */
    public void setSwipeBackEnable(boolean enable) {
        // Takes effect at the next ACTION_DOWN; a gesture already in progress keeps its tracking
        // state.
        mSwipeBackEnable = enable;
    }

    /**
     * 滑动返回：从屏幕左边缘开始的向右滑动带着页面移动，松手时超过三分之一宽度就关闭页面
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Translating the decor view moves the whole window content, title bar included.
        View decor = getWindow().getDecorView();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // The edge test below uses raw screen x. For example, with density 3 the edge zone
                // is x < 60 px.
                mSwipeDownX = ev.getRawX();
                mSwipeDownY = ev.getRawY();
                mSwipeDragging = false;
                // 任务里的第一个页面（如主页）不滑动关闭
                mSwipeTracking = mSwipeBackEnable && !isTaskRoot()
                        && mSwipeDownX < getResources().getDisplayMetrics().density * 20;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSwipeTracking) {
                    float dx = ev.getRawX() - mSwipeDownX;
                    float dy = ev.getRawY() - mSwipeDownY;
                    if (!mSwipeDragging) {
                        // A drag starts only when the finger moves right by more than the touch
                        // slop and more sideways than up or down. With slop 24: dx 30, dy 10
                        // starts a drag, while dx 10, dy 30 ends tracking.
                        int slop = ViewConfiguration.get(this).getScaledTouchSlop();
                        if (dx > slop && dx > Math.abs(dy)) {
                            mSwipeDragging = true;
                            // Children already received the DOWN, so a copy of the event turned
                            // into a CANCEL is dispatched to end their gesture before this class
                            // takes the events.
                            MotionEvent cancel = MotionEvent.obtain(ev);
                            cancel.setAction(MotionEvent.ACTION_CANCEL);
                            super.dispatchTouchEvent(cancel);
                            // The copied event is recycled right after dispatch and must not be
                            // kept.
                            cancel.recycle();
                        } else if (Math.abs(dy) > slop) {
                            mSwipeTracking = false;
                        }
                    }
                    if (mSwipeDragging) {
                        // Clamped at 0 so moving back left past the start never shifts the page
                        // left; returning true keeps these moves from reaching the children.
                        decor.setTranslationX(Math.max(0, dx));
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwipeDragging) {
                    mSwipeDragging = false;
                    mSwipeTracking = false;
                    // The page closes only on a real UP past a third of the width; width 1080
                    // needs a translation above 360. CANCEL, or a shorter swipe, animates back to
                    // 0 over 150 ms.
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP
                            && decor.getTranslationX() > decor.getWidth() / 3f) {
                        finish();
                        // Passing 0 and 0 turns off the enter and exit window animations for this
                        // finish.
                        overridePendingTransition(0, 0);
                    } else {
                        decor.animate().translationX(0).setDuration(150).start();
                    }
                    return true;
                }
                // A gesture that never became a drag clears tracking and is dispatched normally.
                mSwipeTracking = false;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
