/*
 * Screen listing system messages under a toolbar titled from R.string.sysmsg, with the presenter
 * and a two-layout adapter created through the base activity's init hooks. It asks the presenter
 * to mark messages read when its view is set up. On destroy it posts a RefreshOrderResp, so
 * subscribers such as OtherMsgFragment reload their list.
 */
package com.melmerio.m.melmerio.modular.message;

import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.SysNewMsgResp;
import com.melmerio.person_comm_library.model.event.RefreshOrderResp;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统消息Activity
 */

public class SysNewMsgActivity extends BaseRecycleViewActivity<SysNewMsgResp, SysNewMsgPresenter, SysNewMsgAdapter>
        implements SysNewMsgContract.ISysNewMsgView {
    @Override
    public String getToolBarTitle() {
        return getString(R.string.sysmsg);
    }


    @Override
    public void initView(View view) {
        // The arguments "2" and "4" are passed unchanged to the presenter's read request each time
        // the view is set up.
        mPresenter.setMsgRead("2", "4");
    }

    @Override
    public void initPresenter() {
        mPresenter = new SysNewMsgPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new SysNewMsgAdapter(new ArrayList<>(), this);
    }

    /**
     * 是否有加载更多
     */
    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RefreshOrderResp resp = new RefreshOrderResp();
        // OtherMsgFragment.onMsgEventNewChat1 receives this event and refreshes without reading
        // the position.
        resp.setPosition(6);
        EventBus.getDefault().post(resp);
    }
}
