/*
 * Shows the signed-in user's remote consultation threads as a refreshable list, or a sign-in
 * prompt when no one is signed in. The login state is read from PersonAppHolder in initView, and
 * UpdateUi swaps between the prompt layout and the list. After that, four app broadcasts keep the
 * screen current: sign-in, sign-out, session expiry and the end of a conversation. A
 * RefreshAdviseEvent posted on EventBus reloads the list too. Tapping a row clears its unread
 * badge and opens that thread, and the extra header button opens a screen for starting a new
 * consultation. The receiver and the EventBus registration both begin in initView and are released
 * in onDestroy.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.NeedLoginViewHelper;
import com.melmerio.person.view.activity.index.healthadvise.AdviseMsgActivity;
import com.melmerio.person.view.activity.index.healthadvise.FreeAdviseActivity;
import com.melmerio.person.view.activity.index.healthadvise.FreeAdviseAdapter;
import com.melmerio.person.view.activity.index.healthadvise.FreeAdviseContract;
import com.melmerio.person.view.activity.index.healthadvise.FreeAdvisePresenter;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.FreeTagResp;
import com.melmerio.person_comm_library.model.event.RefreshAdviseEvent;
import com.melmerio.person_comm_library.model.yzp.MsgAdviseListBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 远程咨询
 */
public class FreeAdviseFragment extends BaseRecycleViewFragment<MsgAdviseListBean.MsgInfo, FreeAdvisePresenter, FreeAdviseAdapter> implements FreeAdviseContract.IFreeAdviseView, View.OnClickListener {
    /**
     * Layout that holds the sign-in prompt; NeedLoginViewHelper shows and hides it.
     */
    RelativeLayout mNologinLayout;

    NeedLoginViewHelper mNeedLoginViewHelper;

    /**
     * Actions are compared by exact string, so the receiver reacts only to the four actions that
     * registerReceiver adds to its filter. Expiry and sign-out hide the list, sign-in shows and
     * reloads it, and a finished conversation only reloads it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.melmerio.m.offline")) {//登录失效
                UpdateUi(false);
            } else if (intent.getAction().equals("loginsuccess")) {//登录成功
                UpdateUi(true);
                doRefresh();
            } else if (intent.getAction().equals("loginout")) {//主动登出
                UpdateUi(false);
            } else if (intent.getAction().equals("end_topic")) {//对话结束
                //刷新
                doRefresh();
            }
        }
    };

    /**
     * Both presenter results are left empty because this screen only lists threads, so tag lists
     * and new-question ids are ignored here.
     */
    @Override
    public void getTagSuccess(List<FreeTagResp> freeTagRespList) {

    }

    @Override
    public void addQuestionSuccess(String topic_id) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_recyle_no_login;
    }

    @Override
    public void initAdapter() {
        // The adapter starts with an empty list that refreshes fill. Its own item-click callback
        // does nothing, so taps are handled in onRecycleItemClick.
        mAdapter = new FreeAdviseAdapter(R.layout.free_advise_item, new ArrayList<MsgAdviseListBean.MsgInfo>(), getActivity(), new FreeAdviseAdapter.ItemClickListener() {
            @Override
            public void itemClick(int pos) {

            }
        });
    }

    @Override
    public void initView(View view) {
        // Registered here and unregistered in onDestroy; without the unregister, later events
        // would reach a destroyed fragment.
        EventBus.getDefault().register(this);
        mNologinLayout = (RelativeLayout) view.findViewById(R.id.nologin_layout);
        mNeedLoginViewHelper = new NeedLoginViewHelper(mNologinLayout, getContext());
        // Starts hidden, and the next line then decides which view shows from the cached login
        // flag.
        mNeedLoginViewHelper.setVisiable(false);
        UpdateUi(PersonAppHolder.CacheData.isLogin());
        //广播初始化
        registerReceiver();
    }

    @Override
    public void initPresenter() {
        mPresenter = new FreeAdvisePresenter(this);
    }

    @Override
    public int getItemDecorationType() {
        return 2;
    }

    @Override
    public boolean isShowNoMoreView() {
        return true;
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Signed in: the prompt is hidden, the pull-to-refresh list is shown and data is reloaded.
     * Signed out: the list is removed from layout with GONE and the prompt is shown.
     */
    private void UpdateUi(boolean isLogin) {
        if (isLogin) {
            mNeedLoginViewHelper.setVisiable(false);
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            doRefresh();
        } else {
            mNeedLoginViewHelper.setVisiable(true);
            mPtrFrameLayout.setVisibility(View.GONE);
        }
    }


    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginsuccess");
        intentFilter.addAction("loginout");
        intentFilter.addAction("com.melmerio.m.offline");
        intentFilter.addAction("end_topic");//对话结束
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        }
    }


    /**
     * The badge is cleared both on the tapped row's view and on its model object, so a later
     * rebind of that row does not show the old count again.
     */
    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        //隐藏点击消息
        Button bt_unread = view.findViewById(R.id.bt_unread);
        bt_unread.setText("0");
        bt_unread.setVisibility(View.GONE);

        if (mAdapter.getData() != null && mAdapter.getData().size() > 0) {
            mAdapter.getData().get(position).setUnread(0);
        }

        Bundle bundle = new Bundle();
        // The row is sent as a Serializable extra under the key cur_msgInfo. The cast throws
        // ClassCastException at runtime if MsgInfo does not implement Serializable.
        bundle.putSerializable("cur_msgInfo", (Serializable) mAdapter.getData().get(position));
        IntentUtil.startActivity(getActivity(), new Intent(getActivity(), AdviseMsgActivity.class).putExtras(bundle));
    }

    /**
     * With these three overrides the base list screen shows an extra button labelled 去咨询 that
     * opens the free consultation form.
     */
    @Override
    public boolean hasMultBtn() {
        return true;
    }

    @Override
    public String getMultText() {
        return "去咨询";
    }

    @Override
    public void doMultText() {
        IntentUtil.startActivity(getActivity(), new Intent(getActivity(), FreeAdviseActivity.class));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //注销EventBus
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        //注销广播
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshFreeAdvise(RefreshAdviseEvent messageEvent) {
        doRefresh();
    }
}
