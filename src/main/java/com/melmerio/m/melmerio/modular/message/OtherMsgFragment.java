/*
 * Shows a fixed four-row message list whose rows open their own screens, and asks the presenter
 * for unread counts. The rows are built in initView, where the fragment also registers on the
 * EventBus, and the fragment unregisters in onDestroy. Unread counts are requested only when the
 * fragment becomes visible after it has resumed at least once. A tap on row 1 goes to the
 * presenter's getHealthGuwen, while taps on other rows mark that row read and start the row's
 * activity. A RefreshOrderResp event triggers doRefresh on the main thread.
 */
package com.melmerio.m.melmerio.modular.message;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.OriginalApplication;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.chat.ReceptionListActivity;
import com.melmerio.person.view.activity.index.healthadvise.GuwenMsgActivity;
import com.melmerio.person_comm_library.model.bean.resp.MsgResp;
import com.melmerio.person_comm_library.model.event.RefreshOrderResp;
import com.melmerio.person_comm_library.util.Tools;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 消息列表：图文咨询、健康顾问、温馨提示和系统消息
 */

public class OtherMsgFragment extends BaseRecycleViewFragment<MsgResp,
        OtherMsgPresenter,
        OtherMsgAdapter> implements OtherMsgContract.IOtherMsgView {
    /**
     * Holds the four rows built in initData and is returned to the presenter through getMsgList.
     */
    private List<MsgResp> mMsgList;

    @Override
    public void initAdapter() {
        // Starts empty; the real rows are set in initData during initView.
        mAdapter = new OtherMsgAdapter(R.layout.item_msg_collect, new ArrayList<>(), getContext());

    }

    /**
     * Set once onResume has run and never reset in this class, so setUserVisibleHint can trigger a
     * count request only after the first resume.
     */
    boolean isResume;

    @Override
    public void initView(View view) {
        // Paired with the isRegistered check in onDestroy, which unregisters only if the fragment
        // is still registered.
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mMsgList = new ArrayList<>();
        // Each row takes a title, an icon, the activity opened on click, a type string and a
        // number, all passed to MsgResp as they stand.
        mMsgList.add(new MsgResp(OriginalApplication.resources().getString(R.string.tuwenmsg), R.mipmap.tuwen_icon_new, ReceptionListActivity.class, "8", 0));
        mMsgList.add(new MsgResp(OriginalApplication.resources().getString(R.string.healthguwenmsg), R.mipmap.guwen_new, GuwenMsgActivity.class, "7", 0));
        mMsgList.add(new MsgResp(OriginalApplication.resources().getString(R.string.warmmsg), R.mipmap.warm_tips_new, WarmActivity.class, "2", 4));
        mMsgList.add(new MsgResp(OriginalApplication.resources().getString(R.string.sysmsg), R.mipmap.sys_new, SysNewMsgActivity.class, "4", 16));
        // This order fixes the positions that onRecycleItemClick and the adapter test, so position
        // 1 is the second row.
        mAdapter.setNewData(mMsgList);
    }

    @Override
    public void initPresenter() {
        mPresenter = new OtherMsgPresenter(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can be called before the fragment has resumed, and requiring isResume
        // keeps getUnReadCount from running before then.
        if (isVisibleToUser && isResume) {
            mPresenter.getUnReadCount();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        isResume = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public List<MsgResp> getMsgList() {
        return mMsgList;
    }

    @Override
    public PtrFrameLayout getPtr() {
        // mPtrFrameLayout is declared in the base fragment and handed out so the presenter can
        // reach the pull-to-refresh layout.
        return mPtrFrameLayout;
    }

    @Override
    public boolean getVisiable() {
        return getUserVisibleHint();
    }

    @Override
    public int getItemDecorationType() {
        return 3;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        // Rapid repeated taps, as judged by Tools.isDoubleClick, are ignored after the base
        // handling has already run.
        if (Tools.isDoubleClick()) {
            return;
        }
        // Row 1 opens nothing here; getHealthGuwen receives the position and takes over.
        if (position == 1) {
            mPresenter.getHealthGuwen(position);
        } else {
            // The tapped row is marked read with type "2" before the activity is started.
            mPresenter.setMsgRead(
                    mAdapter.getData(), position, "2");
            Class cls = mAdapter.getData().get(position).getCls();
            // The row's Bundle is attached as extras only when one is set.
            if (mAdapter.getData().get(position).getBundle() != null) {
                IntentUtil.startActivity(getActivity(),
                        new Intent(getActivity(), cls).
                                putExtras(mAdapter.getData().get(position).getBundle()));
            } else {

                IntentUtil.startActivity(getActivity(),
                        new Intent(getActivity(), cls));
            }
        }
    }

    /**
     * 收到刷新事件时重新加载列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventNewChat1(RefreshOrderResp msg) {
        // Posted, for example, by SysNewMsgActivity.onDestroy, so returning from that screen
        // reloads this list; the event's contents are not read.
        doRefresh();
    }
}
