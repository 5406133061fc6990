/*
 * Shows the user's orders as a tabbed pager, or a message with one button when there is nothing to
 * list. initView reads the cached login flag. When logged in, it calls
 * MyOrderPresenter.getOrderList, and the result returns through loadSuccess, which shows either
 * the tabs or an empty-state message. The type field records which state last set the button, and
 * onClick branches on it. A login-success event posted on the EventBus repeats the order request,
 * and the subscription is dropped in onDestroy.
 */
package com.melmerio.person.view.activity.index.myorder;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.OrderResp;
import com.melmerio.person_comm_library.model.event.MsgEventLoginSuccReresh;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Describe: 订单列表
 */

public class MyOrderActivity extends BaseTabPagerActivity<BaseTResp<List<OrderResp>>, MyOrderPresenter> implements MyOrderContract.IMyOrderView, View.OnClickListener {
    /**
     * Empty-state text, switched between the not-logged-in and no-orders messages.
     */
    TextView mTvNoLogin;
    Button mBtnGoMall;
    LinearLayout mLlTab;
    /**
     * 0 while the button opens the login screen; set to 1 once any order response reaches
     * loadSuccess.
     */
    private int type = 0;
    /**
     * Read once in initView from the cached session and not updated when the login event arrives.
     */
    private boolean isLogin;

    @Override
    public int getLayoutId() {
        return R.layout.my_order_activity;
    }

    /**
     * The views are looked up here, after the content layout is set, so initView can use them.
     */
    @Override
    public void onAfterSetContentLayout(View view) {
        super.onAfterSetContentLayout(view);
        mTvNoLogin = (TextView) findViewById(R.id.tv_no_login);
        mBtnGoMall = (Button) findViewById(R.id.btn_go_mall);
        mLlTab = (LinearLayout) findViewById(R.id.ll_tab);
        mBtnGoMall.setOnClickListener(this);
    }

    /**
     * Returning true accepts every tab selection.
     */
    @Override
    public boolean onTabSelect(int position) {
        return true;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.my_order);
    }

    /**
     * The presenter is assigned before the base initPresenter runs, so that call runs with it in
     * place.
     */
    @Override
    public void initPresenter() {
        mPresenter = new MyOrderPresenter(this);
        super.initPresenter();
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy. onMsgEventReresh only receives login
        // events while this registration holds.
        EventBus.getDefault().register(this);
        isLogin = PersonAppHolder.CacheData.isLogin();
        // When logged out, no request is sent. The button is labelled for login and type is 0, so
        // a tap opens LoginActivity.
        if (isLogin) {
            mPresenter.getOrderList();
        } else {
            mTvNoLogin.setText(getString(R.string.no_login_order));
            mTvNoLogin.setVisibility(View.VISIBLE);
            mBtnGoMall.setText(OriginalApplication.resources().getString(R.string.go_login));
            type = 0;
            mBtnGoMall.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checked on every touch, before dispatch. Swipe-back is enabled only while the first page is
     * current, so on later pages a drag stays with the pager.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mViewPager.getCurrentItem() == 0) {
            setSwipeBackEnable(true);
        } else {
            setSwipeBackEnable(false);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onClick(View v) {
        // Taps that Tools.isDoubleClick reports as repeated are ignored.
        if (!Tools.isDoubleClick()) {
            switch (v.getId()) {
                case R.id.btn_go_mall:
                    if (type == 0) {
                        IntentUtil.startActivity(this, new Intent(this, LoginActivity.class));
                    } else {
                        if (!SharedPreUtil.getMallShowUrl(this).equals("")) {
                        }
                    }
                    break;
            }
        }
    }

    /**
     * A non-empty list shows the tab strip and hides the empty state. A null response, null data
     * or an empty list shows the no-orders text and relabels the button. Both paths set type to 1,
     * so the button no longer opens login.
     */
    @Override
    public void loadSuccess(BaseTResp<List<OrderResp>> listBaseTResp) {
        if (listBaseTResp != null && (listBaseTResp.getData() != null) && (listBaseTResp.getData().size() > 0)) {
            mLlTab.setVisibility(View.VISIBLE);
            mTvNoLogin.setVisibility(View.GONE);
            mBtnGoMall.setVisibility(View.GONE);
            type = 1;
        } else {
            mTvNoLogin.setText(getString(R.string.no_order));
            mTvNoLogin.setVisibility(View.VISIBLE);
            mBtnGoMall.setText(OriginalApplication.resources().getString(R.string.go_mall));
            mBtnGoMall.setVisibility(View.VISIBLE);
            mLlTab.setVisibility(View.GONE);
            type = 1;
        }
    }

    @Override
    public void loadFail(String msg) {

    }

    /**
     * Runs on the main thread when a login-success event is posted. It fetches the list again so
     * loadSuccess can update the views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventReresh(MsgEventLoginSuccReresh msg) {
        mPresenter.getOrderList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters only while still registered, matching the register call in initView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
