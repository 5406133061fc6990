/*
 * Lists the user's appointments in a paged, pull-to-refresh recycler screen built on
 * BaseRecycleViewActivity. YuYueListPresenter loads the pages and YuYueListAdapter draws the rows.
 * The presenter calls UpdataUi to switch between the list and an empty-state layout; that layout's
 * button, like the apply button, opens HospitalApplyActivity. Tapping a row opens
 * YuYueDetailActivity for that row's oid. The screen registers with EventBus in initView and
 * unregisters in onDestroy. In between, a MsgEventHosApply posted after a cancel makes it reload
 * from the first page.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.event.MsgEventHosApply;
import com.melmerio.person_comm_library.model.yzp.YuYueListBean;
import com.melmerio.person_comm_library.util.Tools;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *  预约列表界面View
 */
public class YuYueListNewFragment extends BaseRecycleViewActivity<YuYueListBean.ListEntity, YuYueListPresenter, YuYueListAdapter> implements YuYueListContract.IYuYueListView, View.OnClickListener {
    @Override
    public int getLayoutId() {
        return R.layout.yuyue_hos_list_fragment;
    }

    @Override
    public void onAfterSetContentLayout(View cotentView) {
        super.onAfterSetContentLayout(cotentView);
        mBtNoDateApply = (Button) cotentView.findViewById(R.id.bt_no_date_apply);
        mLlRefresh = cotentView.findViewById(R.id.rl_no_data);
        mBtnApplyInput = (Button) cotentView.findViewById(R.id.btn_apply_input);

        mBtNoDateApply.setOnClickListener(this);
        mBtnApplyInput.setOnClickListener(this);

        // Sets the inherited page size after super has run.
        pagesize = 10;
    }

    @Override
    public void initView(View view) {
        // Paired with the unregister in onDestroy; without it, EventBus would keep holding this
        // screen after it is destroyed.
        EventBus.getDefault().register(this);
    }


    @Override
    public void initPresenter() {
        mPresenter = new YuYueListPresenter(this);
    }


    @Override
    public void initAdapter() {
        // Starts empty; the adapter receives this screen as its Context for colour lookups.
        mAdapter = new YuYueListAdapter(R.layout.yuyue_list_new_item, new ArrayList<>(),this);
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    Button mBtNoDateApply;
    View mLlRefresh;
    Button mBtnApplyInput;

    @Override
    public String getToolBarTitle() {
        return "我的预约";
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        if (Tools.isDoubleClick()) {
            return;
        }
        List<YuYueListBean.ListEntity> data = mAdapter.getData();
        // The guard skips taps while the adapter holds no rows; position indexes straight into the
        // adapter's data.
        if (data != null && data.size() > 0) {
            // oid becomes the "linsi_data" extra that the detail screen loads and cancels by.
            startActivity(YuYueDetailActivity.actionToActivity(this, data.get(position).getOid()));
        }
    }


    @Override
    public int getItemDecorationType() {
        return 2;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEventHosApply(MsgEventHosApply msg) {
        // The empty state may have hidden the list, so it is shown again before reloading.
        if (mPtrFrameLayout.getVisibility() == View.GONE) {
            mPtrFrameLayout.setVisibility(View.VISIBLE);
        }
        // Reloads the list after a cancel so the changed status appears.
        doRefresh();
        mAdapter.loadComplete();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops further MsgEventHosApply deliveries to a destroyed screen.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_no_date_apply:
            case R.id.btn_apply_input:
                // Both the empty-state button and the apply button open the same application
                // screen.
                IntentUtil.startActivity(this,new Intent(this, HospitalApplyActivity.class));
                break;
        }
    }

    @Override
    public PtrFrameLayout getPtrFrameLayout() {
        return mPtrFrameLayout;
    }

    @Override
    public void UpdataUi(boolean isNotNuLL) {
        // Rows present: hide the empty layout and make sure the list is visible.
        if (isNotNuLL) {
            mLlRefresh.setVisibility(View.GONE);
            if (mPtrFrameLayout.getVisibility() == View.GONE) {
                mPtrFrameLayout.setVisibility(View.VISIBLE);
            }
        } else {
            // Nothing to show: the empty layout replaces the list.
            mLlRefresh.setVisibility(View.VISIBLE);
            mPtrFrameLayout.setVisibility(View.GONE);
        }
    }
}
