/*
 * Shows the user's blood sugar records in a pull-to-refresh list whose header summarizes the
 * newest record. The base activity calls initAdapter, initView and initPresenter to build the
 * screen. The presenter fills the adapter and then calls update, which copies the first item into
 * the header. A text button opens HealthSugarAddActivity. A RefreshBloodPressureEvent posted on
 * the EventBus reloads the list.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.BloodSugarResp;
import com.melmerio.person_comm_library.model.event.RefreshBloodPressureEvent;
import com.melmerio.person_comm_library.util.Tools;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描 述：血糖
 */


public class HealthBloodSugarActivity extends BaseRecycleViewActivity<BloodSugarResp.BloodSugar, HealthBloodSugarPresenter, HealthBloodSugarAdapter> implements HealthBloodSugarContract.IHealthBloodSugarView, View.OnClickListener {
    /**
     * Header views, found inside the inflated head layout rather than the activity layout.
     */
    private TextView tvSugar;
    private TextView tvNewSugar;
    private TextView tvNewSugarResult;
    /**
     * These four come from the activity layout; hasToolBar turns the base toolbar off, so the
     * title bar is driven by hand.
     */
    private TextView tvTitle;
    View viewBack;
    View inputData;
    private TextView mTvData;

    @Override
    public int getLayoutId() {
        return R.layout.health_blood_sugar_activity;
    }

    @Override
    public void initAdapter() {
        mAdapter = new HealthBloodSugarAdapter(R.layout.health_blood_sugar_item, new ArrayList<>(), this);
    }

    @Override
    public void initView(View rootView) {
        // Registration here is paired with the isRegistered check in onDestroy; without it
        // doRefreshBloodSugar would never receive events.
        EventBus.getDefault().register(this);
        // Inflated with the pull-to-refresh frame as parent only for layout params (attachToRoot
        // false); the adapter then holds it as a header row.
        View headView = LayoutInflater.from(this).inflate(R.layout.blood_sugar_head_layout, mPtrFrameLayout, false);
        mAdapter.addHeaderView(headView);
        tvSugar = (TextView) headView.findViewById(R.id.tv_sugar);
        mTvData = (TextView) findViewById(R.id.tv_data);
        tvNewSugar = (TextView) headView.findViewById(R.id.tv_new_sugar);
        tvNewSugarResult = (TextView) headView.findViewById(R.id.tv_new_sugar_result);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        viewBack = findViewById(R.id.tv_black);
        inputData = findViewById(R.id.iv_black_share);
        // INVISIBLE hides the share icon while keeping its space in the title bar, and the tv_data
        // text button is shown in its place.
        inputData.setVisibility(View.INVISIBLE);
        mTvData.setText("录入血糖");
        mTvData.setVisibility(View.VISIBLE);
        tvTitle.setText(AppHolder.getApplicationContext().getResources().getString(R.string.blood_sugar_data));
        viewBack.setOnClickListener(this);
        mTvData.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthBloodSugarPresenter(this);
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.sugar_data);
    }

    /**
     * With the base toolbar off, the visible title is the text put on tv_title in initView.
     */
    @Override
    public boolean hasToolBar() {
        return false;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_black) {
            finish();
        } else if (id == R.id.tv_data) {
            IntentUtil.startActivity(this, new Intent(this,HealthSugarAddActivity.class));
        }
    }

    /**
     * Only the first adapter item is read. The glucose value goes to tvSugar only when that
     * record's ctime falls on today's date, compared as yyyy-MM-dd strings. A ctime from the
     * current day gives equal strings and shows the value, or "0" when it is empty. A ctime from
     * an earlier day leaves tvSugar with whatever text it already had. Type and result are always
     * written, with "无" when empty.
     */
    @Override
    public void update() {
        if (mAdapter.getData() != null && !mAdapter.getData().isEmpty() && mAdapter.getData().get(0) != null) {
            BloodSugarResp.BloodSugar bloodSugar = mAdapter.getData().get(0);
            String currentTime = Tools.getDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd");
            // ctime is read in the same unit as the current time on the line above, which is
            // divided by 1000 to seconds; a non-numeric ctime makes Long.valueOf throw.
            String beforeTime = Tools.getDate(Long.valueOf(bloodSugar.getCtime()), "yyyy-MM-dd");
            if (currentTime.equals(beforeTime)) {
                tvSugar.setText(StringUtil.isNotEmpty(bloodSugar.getBlood_glucose()) ? bloodSugar.getBlood_glucose() : "0");
            }
            tvNewSugar.setText(StringUtil.isNotEmpty(bloodSugar.getType()) ? bloodSugar.getType() : "无");
            tvNewSugarResult.setText(StringUtil.isNotEmpty(bloodSugar.getResult()) ? bloodSugar.getResult() : "无");
        }
    }

    @Override
    public PtrFrameLayout getPtr() {
        return mPtrFrameLayout;
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread for each RefreshBloodPressureEvent and reloads the list through the
     * base class's doRefresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doRefreshBloodSugar(RefreshBloodPressureEvent event) {
        doRefresh();
    }

}
