/*
 * Hosts the tabbed health assistant screen. The presenter supplies the tab pages, and initView
 * marks the matching messages as read. Touch handling allows swipe-back only on the first tab.
 * When the screen is destroyed, it posts a RefreshOrderResp event so that listeners can refresh.
 */
package com.melmerio.m.melmerio.modular.message;

import android.view.MotionEvent;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseTabPagerActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.HealthZsResp;
import com.melmerio.person_comm_library.model.event.RefreshOrderResp;

import org.greenrobot.eventbus.EventBus;

/**
 * 健康助手
 */

public class HealthZsActivity extends BaseTabPagerActivity<HealthZsResp, HealthZsPresenter> implements HealthZsContract.IHealthZsView {

    @Override
    public int getLayoutId() {
        return R.layout.health_zs_activity;
    }

    @Override
    public void onAfterSetContentLayout(View parentView) {
        super.onAfterSetContentLayout(parentView);
    }

    @Override
    public boolean onTabSelect(int pos) {
        return true;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.healthmsg);
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthZsPresenter(this);
        // The presenter is created before the base call, so mPresenter is already set for anything
        // the base class does with it there.
        super.initPresenter();
    }

    @Override
    public void initView(View view) {
        // Passes "2" then "3" to setMsgRead. The presenter posts an AllReadResp event with the
        // result.
        mPresenter.setMsgRead("2","3");
    }

    @Override
    public void loadSuccess(HealthZsResp resp) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {

        // Checked again on every touch: swipe-back is on for tab index 0 and off for the others,
        // and then the event is dispatched normally.
        if (mViewPager.getCurrentItem() == 0){
            setSwipeBackEnable(true);

        }else {
            setSwipeBackEnable(false);
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onDestroy() {
        RefreshOrderResp orderResp = new RefreshOrderResp();
        // The event carries position 4 and is posted to EventBus before the activity tears down.
        orderResp.setPosition(4);
        EventBus.getDefault().post(orderResp);
        super.onDestroy();
    }
}
