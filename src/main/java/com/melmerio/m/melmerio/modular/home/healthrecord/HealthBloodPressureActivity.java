/*
 * Lists the user's blood pressure records under a header that shows the latest reading, and links
 * to the entry screen. The list is loaded through HealthBloodPressurePresenter by the base
 * recycler activity. update() fills the header from the first item in the list. The header shows
 * the three values only when that record is from today, while the two result texts always follow
 * it. The list reloads when RefreshBloodPressureEvent arrives, which HealthBloodPressAddActivity
 * posts after a successful save.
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
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthBloodPresResp;
import com.melmerio.person_comm_library.model.event.RefreshBloodPressureEvent;
import com.melmerio.person_comm_library.util.Tools;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @description 血压
 */
public class HealthBloodPressureActivity extends BaseRecycleViewActivity<HealthBloodPresResp.BloodPressure, HealthBloodPressurePresenter, HealthBloodPressureAdapter> implements HealthBloodPressureContract.IHealthBloodPressureView, View.OnClickListener {

    /**
     * Apart from mTvData and tvTitle, these views sit in the list header, so the header's content
     * scrolls with the list.
     */
    private TextView tvCho, tvTitle, mTvData, tvNewPressureResult, tvNewHeartResult;
    private TextView tvPressure, tvHeartHz;
    private View inputData;
    private View viewBack;

    @Override
    public int getLayoutId() {
        return R.layout.health_bloodpre_new_activity;
    }

    @Override
    public void initAdapter() {
        mAdapter = new HealthBloodPressureAdapter(R.layout.health_blood_pressure_item, new ArrayList<HealthBloodPresResp.BloodPressure>());
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        // Inflated with attachToRoot false because the adapter, not the refresh layout, adds the
        // header to the list.
        View header = LayoutInflater.from(this).inflate(R.layout.pressure_head_layout, mPtrFrameLayout, false);
        mAdapter.addHeaderView(header);
        tvCho = header.findViewById(R.id.tv_cho);
        mTvData = findViewById(R.id.tv_data);
        tvPressure = header.findViewById(R.id.tv_pressure);
        tvHeartHz = header.findViewById(R.id.tv_heart_hz);
        tvNewPressureResult = (TextView) header.findViewById(R.id.tv_new_pressure_result);
        tvNewHeartResult = (TextView) header.findViewById(R.id.tv_new_heart_result);
        tvTitle = findViewById(R.id.tv_title);
        viewBack = findViewById(R.id.tv_black);
        inputData = findViewById(R.id.iv_black_share);
        // INVISIBLE rather than GONE keeps the space that the hidden view takes up in the title
        // bar.
        inputData.setVisibility(View.INVISIBLE);
        mTvData.setText("录入血压");

        mTvData.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(AppHolder.getApplicationContext().getResources().getString(R.string.blood_pre_data));
        viewBack.setOnClickListener(this);
        mTvData.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthBloodPressurePresenter(this);
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.blood_pre_data);
    }

    @Override
    public boolean hasToolBar() {
        // The base toolbar is turned off, so tvTitle, the tv_black back view and the tv_data entry
        // link act as the title bar.
        return false;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_black:
                finish();
                break;
            case R.id.tv_data://录入血压
                IntentUtil.startActivity(this, new Intent(this, HealthBloodPressAddActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void update() {
        // Reads item 0 as the latest record. An empty list, or a null first item, leaves the
        // header unchanged.
        if (mAdapter.getData() != null && !mAdapter.getData().isEmpty() && mAdapter.getData().get(0) != null) {
            HealthBloodPresResp.BloodPressure mBloodPressure = mAdapter.getData().get(0);
            //判断是否当天
            String nowTime = Tools.getDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd");
            String mctime = Tools.getDate(Long.valueOf(mBloodPressure.getCtime()), "yyyy-MM-dd");

            // If the latest record is from an earlier day, the three value fields keep whatever
            // they last showed.
            if (nowTime.equals(mctime)) {
                tvCho.setText(StringUtil.isNotEmpty(mBloodPressure.getSystolic_pressure()) ? mBloodPressure.getSystolic_pressure() : "0");
                tvPressure.setText(StringUtil.isNotEmpty(mBloodPressure.getDiastolic_pressure()) ? mBloodPressure.getDiastolic_pressure() : "0");
                tvHeartHz.setText(StringUtil.isNotEmpty(mBloodPressure.getPr()) ? mBloodPressure.getPr() : "0");
            }
            // Empty result texts show 无 instead of a blank.
            tvNewPressureResult.setText(StringUtil.isNotEmpty(mBloodPressure.getBlood_pressure_result()) ? mBloodPressure.getBlood_pressure_result() : "无");
            tvNewHeartResult.setText(StringUtil.isNotEmpty(mBloodPressure.getPr_result()) ? mBloodPressure.getPr_result() : "无");
        }
    }

    @Override
    public PtrFrameLayout getPtr() {
        return mPtrFrameLayout;
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy so that no refresh event reaches the activity while
        // it is being torn down.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 刷新血压列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doRefreshBloodPressure(RefreshBloodPressureEvent messageEvent) {
        // Runs on the main thread, as the EventBus annotation requires, so the refresh can touch
        // views.
        doRefresh();
    }
}
