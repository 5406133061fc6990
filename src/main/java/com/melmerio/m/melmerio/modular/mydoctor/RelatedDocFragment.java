/*
 * Shows one paged list of related doctors to a signed-in user, or a login prompt when signed out.
 * The type passed to newInstance is kept in the fragment arguments and read back by getDocType,
 * for both the adapter and the presenter's request. Login state arrives three ways: the cached
 * flag in initView and onResume, app broadcasts for sign-in, sign-out and going offline, and
 * EventBus events for login refresh and follow changes. Each path ends in UpdateUi, a refresh, or
 * both. The EventBus subscription and the receiver set up in initView are released in onDestroy.
 */
package com.melmerio.m.melmerio.modular.mydoctor;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.network_hospital.view.nethos.NetHospitalActivity;
import com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.CollectListDataResp;
import com.melmerio.person_comm_library.model.event.AttentionDoctorEvent;
import com.melmerio.person_comm_library.model.event.MsgEventLoginSuccReresh;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.LoginActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RelatedDocFragment extends BaseRecycleViewFragment<CollectListDataResp, RelatedDocPresenter, RelatedDocAdapter> implements RelatedDocContract.IRelatedDocView {
    /**
     * Assigned in onAfterSetContentLayout; UpdateUi dereferences it, so it must be set before
     * UpdateUi first runs.
     */
    RelativeLayout nologin_layout;

    /**
     * Going offline shows the prompt and refreshes. Sign-in shows the list, which already
     * refreshes inside UpdateUi, and then refreshes again. Sign-out only shows the prompt.
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("com.melmerio.m.offline")) {//下线广播
                UpdateUi(false);
                doRefresh();
            } else if (intent.getAction().equals("loginsuccess")) {//登陆成功
                UpdateUi(true);
                doRefresh();
            }else if (intent.getAction().equals("loginout")) {//注销成功
                UpdateUi(false);
            }
        }
    };

    /**
     * The type is stored in the arguments rather than a field, so the framework restores it when
     * it recreates the fragment.
     */
    public static RelatedDocFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("linsi_content_1", type);
        RelatedDocFragment fragment = new RelatedDocFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootLayoutId() {
        return R.layout.root_layout;
    }

    @Override
    public void initView(View view) {
        // Pairs with the isRegistered check in onDestroy, which unregisters only if this ran.
        EventBus.getDefault().register(this);
        setLoginReceiver();
        // Sets the first visible state from the cached login flag before any broadcast arrives.
        if (PersonAppHolder.CacheData.isLogin()) {
            UpdateUi(true);
        } else {
            UpdateUi(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.related_doc_fragment;
    }

    @Override
    public void onAfterSetContentLayout(View cotentView) {
        super.onAfterSetContentLayout(cotentView);
        nologin_layout = (RelativeLayout) cotentView.findViewById(R.id.nologin_layout);
        cotentView.findViewById(R.id.go_login).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores rapid repeated taps so the login screen is not opened twice.
                if (!Tools.isDoubleClick()) {
                    IntentUtil.startActivity(getActivity(), new Intent(getActivity(), LoginActivity.class));
                }
            }
        });
    }

    /**
     * 登录信息刷新
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onMsgEventMaintenance(MsgEventLoginSuccReresh msg) {
        // ASYNC mode runs this on an EventBus background thread; the request it starts delivers
        // its results on the main thread.
        mPresenter.doRefreshReq();
    }

    /**
     * 关注医生处理返回
     *
     * @param msg
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onAttentionDoctorEvent(AttentionDoctorEvent msg) {
        LogUtil.e("==========AttentionDoctorEvent",msg.getFavType()+"");
        // Type 1 lists reload through the presenter only on common follow events. Other types
        // reload through doRefresh only on scan-code follow events. For example, a type 3 list
        // ignores common follow events.
        if (1 == getDocType()) {
            if (AttentionDoctorEvent.sCommonFavType == msg.getFavType()) {
                mPresenter.doRefreshReq();
            }
        } else {
            if (AttentionDoctorEvent.sScanCodeFavType == msg.getFavType()) {
                LogUtil.e("==========AttentionDoctorEvent",msg.getFavType()+"come");
                doRefresh();
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new RelatedDocPresenter(this);
    }

    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public void initAdapter() {
        // The adapter receives the same type the presenter sends in its request.
        mAdapter = new RelatedDocAdapter(R.layout.related_doc_new_item, new ArrayList<>(), getActivity(), getDocType());
    }

    @Override
    public int getDocType() {
        Bundle arg = getArguments();
        if (arg != null) {
            // Falls back to 3 when there are no arguments or the key is missing.
            return arg.getInt("linsi_content_1", 3);
        }
        return 3;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        CollectListDataResp doctorListDataResp = (CollectListDataResp) adapter.getItem(position);
        Bundle bundle = new Bundle();

        // The detail screen receives the member name and the expert flag; the int is boxed to a
        // Serializable Integer.
        bundle.putSerializable("doctorname", doctorListDataResp.getMember_name());
        bundle.putSerializable("is_expert", doctorListDataResp.getIs_expert());
        Intent intent;
        // The team detail screen opens when isallteam is "2" or team_doctor is 1. For example,
        // isallteam "1" with team_doctor 0 opens the net-hospital detail. A null isallteam is
        // compared safely, because equals is called on the literal.
        if (!"2".equals(doctorListDataResp.getIsallteam()) && doctorListDataResp.getTeam_doctor() != 1) {
            intent = new Intent(getActivity(), NetHospitalDoctorDetailsActivity.class);
        } else {
            intent = new Intent(getActivity(), TeamDoctorDetailActivity.class);
        }
        intent.putExtras(bundle);
        getActivity().startActivity(intent);

    }


    private void setLoginReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginsuccess");
        intentFilter.addAction("loginout");
        intentFilter.addAction("login success");
        intentFilter.addAction("com.melmerio.m.offline");
        // Registered on the host activity, so unregistering must go through the same activity.
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(mBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mBroadcastReceiver, intentFilter);
        }
    }

    @Override
    public void UpdateUi(boolean islogin) {
        // Every true call reloads, so each onResume while signed in fetches the list again.
        if (islogin) {
            nologin_layout.setVisibility(View.GONE);
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            doRefresh();
        } else {
            nologin_layout.setVisibility(View.VISIBLE);
            mPtrFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void getDataFail() {
        // Empties the rows so a failed load shows no stale doctors; the null check covers a
        // failure that arrives before initAdapter.
        if (null != mAdapter) {
            mAdapter.getData().clear();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (PersonAppHolder.CacheData.isLogin()) {
            UpdateUi(true);
        } else {
            UpdateUi(false);
        }
    }

    @Override
    public void showLoadMoreFailedView() {
        super.showLoadMoreFailedView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // The receiver is cleared after unregistering, so a second onDestroy does not unregister
        // it again.
        if (null != mBroadcastReceiver) {
            getActivity().unregisterReceiver(mBroadcastReceiver);
            mBroadcastReceiver = null;
        }
    }

    @Override
    public boolean hasMultBtn() {
        // Enables the extra button whose text and action are given by getMultText and doMultText.
        return true;
    }

    @Override
    public String getMultText() {
        return "去问诊";
    }

    @Override
    public void doMultText() {
        IntentUtil.startActivity(getActivity(), new Intent(getActivity(), NetHospitalActivity.class));
    }

    @Override
    public void showLoadNoDataView() {
        // Empty-state icon and message shown when a load returns no rows.
        setNoDataView(R.mipmap.mult_no_doc_icon,"还没有相关数据哦~");
    }

}
