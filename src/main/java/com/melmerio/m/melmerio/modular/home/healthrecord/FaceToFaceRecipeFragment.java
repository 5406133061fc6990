/*
 * Shows a paged list of TuWenHisBean items while the user is logged in and a login prompt
 * otherwise. The login state is read from PersonAppHolder's cache in initView. After that it
 * changes through broadcasts (loginsuccess, loginout, the offline action) and through OfflineResp
 * events on EventBus. initView registers both listeners and onDestroy removes both. Rows come from
 * FaceToFaceRecipePresenter whenever doRefresh runs.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.RelativeLayout;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewFragment;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.NeedLoginViewHelper;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.OfflineResp;
import com.melmerio.person_comm_library.model.valueObject.TuWenHisBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FaceToFaceRecipeFragment extends BaseRecycleViewFragment<TuWenHisBean.DataBean,FaceToFaceRecipePresenter,FaceToFaceRecipeAdapter> implements FaceToFaceRecipeContract.IFaceToFaceRecipeView {
    RelativeLayout mNologinLayout;
    NeedLoginViewHelper mNeedLoginViewHelper;
    @Override
    public int getLayoutId() {
        return R.layout.comm_recyle_no_login;
    }

    @Override
    public void initView(View view) {
        // mNeedLoginViewHelper must be created before UpdateUi runs, because UpdateUi calls it on
        // both branches.
        EventBus.getDefault().register(this);
        mNologinLayout = (RelativeLayout) view.findViewById(R.id.nologin_layout);
        mNeedLoginViewHelper = new NeedLoginViewHelper(mNologinLayout, getContext());
        mNeedLoginViewHelper.setVisiable(false);
        UpdateUi(PersonAppHolder.CacheData.isLogin());
        registerReceiver();
    }

    /**
     * Switching to logged in also starts a refresh, so the list reloads as soon as it is shown.
     * Switching to logged out only hides the list and leaves its rows in place.
     */
    private void UpdateUi(boolean isLogin) {
        if (isLogin){
            mNeedLoginViewHelper.setVisiable(false);
            mPtrFrameLayout.setVisibility(View.VISIBLE);
            doRefresh();
        } else {
            mNeedLoginViewHelper.setVisiable(true);
            mPtrFrameLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void initAdapter() {
        mAdapter = new FaceToFaceRecipeAdapter(R.layout.item_new_archrive, new ArrayList<TuWenHisBean.DataBean>(),getActivity());
    }

    @Override
    public void initPresenter() {
        mPresenter = new FaceToFaceRecipePresenter(this);
    }
    private void registerReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("loginsuccess");
        intentFilter.addAction("loginout");
        intentFilter.addAction("com.melmerio.m.offline");
        intentFilter.addAction("login success");
        // Registered on the host activity, so onDestroy must unregister it from that same
        // activity.
        // From API 33 on, registered not exported, so only broadcasts sent from this app reach it.
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            getActivity().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(broadcastReceiver, intentFilter);
        }
    }
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("refrsh_archive")) {
                intent.getStringExtra("key_archive_applyId");
                intent.getBooleanExtra("payState", false);
                intent.getStringExtra("f2f_recipe_code");
                final List<TuWenHisBean.DataBean> data = mAdapter.getData();
                if (data == null) {
                    return;
                }


                mAdapter.notifyDataSetChanged();
            }
            // The offline action hides the list and still calls doRefresh. A login-success
            // broadcast calls UpdateUi(true), which refreshes once, and then refreshes a second
            // time here.
            if (intent.getAction().equals("com.melmerio.m.offline")) {
                UpdateUi(false);
                doRefresh();
            } else if (intent.getAction().equals("loginsuccess")) {
                UpdateUi(true);
                doRefresh();
            } else if (intent.getAction().equals("loginout")) {
                UpdateUi(false);
            }
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The isRegistered check lets onDestroy run without error if EventBus registration never
        // happened.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (broadcastReceiver != null) {
            // The field is set to null after unregistering, so the null check stops a repeated
            // onDestroy from unregistering it twice.
            getActivity().unregisterReceiver(broadcastReceiver);
            broadcastReceiver = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoRefreshOfflineEvent(OfflineResp resp) {
        UpdateUi(false);
    }

    @Override
    public boolean isShowNoMoreView() {
        return true;
    }

    @Override
    public int getItemDecorationType() {
        return 2;
    }

    @Override
    public boolean hasMultBtn() {
        return true;
    }

    @Override
    public String getMultText() {
        // Supplies the label, with hasMultBtn returning true and doMultText opening
        // TeamDocNewListActivity.
        return "去问诊";
    }

    @Override
    public void doMultText() {
        IntentUtil.startActivity(getActivity(), new Intent(getActivity(), TeamDocNewListActivity.class));
    }
}
