/*
 * Shows the user's weight history as a pull-to-refresh list, with a header that summarises the
 * newest record and a button that opens the entry screen. The base class drives loading through
 * HealthWeightPresenter, which fills the HealthWeightAdapter and then calls update() so the header
 * is rebuilt from the list's first row. The activity registers with EventBus in initView and
 * unregisters in onDestroy. While it is registered, a RefreshBloodPressureEvent, which
 * HealthWeightAddActivity posts after a successful save, reloads the list.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthWeightResp;
import com.melmerio.person_comm_library.model.event.RefreshBloodPressureEvent;
import com.melmerio.person_comm_library.util.Tools;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthWeightActivity extends BaseRecycleViewActivity<HealthWeightResp.HealthWeight, HealthWeightPresenter, HealthWeightAdapter> implements HealthWeightContract.IHealthWeightView,View.OnClickListener{

    /**
     * These four views live in the adapter header inflated in initView, so they scroll with the
     * list; the views declared below them come from the activity layout.
     */
    private TextView tvHeight;
    private TextView tvWeight;
    private TextView tvNewBmi;
    private TextView tvNewBmiResult;
    private TextView tvTitle;
    private View viewBack;
    private View inputData;
    private TextView mTvData;

    @Override
    public int getLayoutId() {
        return R.layout.health_weight;
    }

    @Override
    public void initAdapter() {
        mAdapter = new HealthWeightAdapter(R.layout.health_weight_item,new ArrayList<HealthWeightResp.HealthWeight>());
    }

    @Override
    public void initView(View view) {
        EventBus.getDefault().register(this);
        // The header is inflated against mPtrFrameLayout only to get layout parameters;
        // attachToRoot is false because the adapter attaches the header itself.
        View headView = LayoutInflater.from(this).inflate(R.layout.health_weight_head_layout,mPtrFrameLayout,false);
        mAdapter.addHeaderView(headView);
        tvHeight = (TextView) headView.findViewById(R.id.tv_height);
        tvWeight = (TextView) headView.findViewById(R.id.tv_weight);
        tvNewBmi = (TextView) headView.findViewById(R.id.tv_new_bmi);
        mTvData = (TextView) findViewById(R.id.tv_data);
        tvNewBmiResult = (TextView) headView.findViewById(R.id.tv_new_bmi_result);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        viewBack= findViewById(R.id.tv_black);
        inputData = findViewById(R.id.iv_black_share);
        // INVISIBLE rather than GONE hides the icon but keeps its space in the title bar.
        inputData.setVisibility(View.INVISIBLE);
        tvTitle.setText(AppHolder.getApplicationContext().getResources().getString(R.string.health_weight_data));
        mTvData.setText("录入体重");
        mTvData.setVisibility(View.VISIBLE);
        viewBack.setOnClickListener(this);
        mTvData.setOnClickListener(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthWeightPresenter(this);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.weight_data);
    }
    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public boolean hasToolBar() {
        // Returns false because the title, the back button and the entry button come from this
        // activity's own layout, wired in initView.
        return false;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_black:
                finish();
                break;
            case R.id.tv_data:
                IntentUtil.startActivity(this,new Intent(this,HealthWeightAddActivity.class));
                break;
        }
    }

    @Override
    public void update() {
        // The presenter calls this after a successful load; with no rows, or a null first row, the
        // header keeps its current text.
        if(mAdapter.getData() == null || mAdapter.getData().isEmpty() ||mAdapter.getData().get(0) == null){
            return;
        }
        HealthWeightResp.HealthWeight healthWeight = mAdapter.getData().get(0);
        // Both times are formatted to a day string, so a record counts as today's whatever its
        // hour; the current time is divided by 1000 before it is passed to Tools.getDate, in the
        // same call form used for ctime.
        String currentTime = Tools.getDate(System.currentTimeMillis()/1000,"yyyy-MM-dd");
        String beforeTime = Tools.getDate(Long.valueOf(healthWeight.getCtime()), "yyyy-MM-dd");
        // Height and weight are rewritten only when the newest record was created today; an older
        // record leaves them as they were, while the BMI lines below are updated regardless of the
        // record's date.
        if(currentTime.equals(beforeTime)){
            tvHeight.setText(StringUtil.isNotEmpty(healthWeight.getHeight())?healthWeight.getHeight():"0");
            tvWeight.setText(StringUtil.isNotEmpty(healthWeight.getWeight())?healthWeight.getWeight():"0");
        }
        tvNewBmi.setText(StringUtil.isNotEmpty(healthWeight.getBmi())?healthWeight.getBmi(): "无");
        // bmi_result is rendered as HTML; an empty value falls back to the same fixed text as the
        // BMI.
        tvNewBmiResult.setText(StringUtil.isNotEmpty(healthWeight.getBmi_result())? Html.fromHtml(healthWeight.getBmi_result()): "无");
    }

    @Override
    public PtrFrameLayout getPtr() {
        // Exposes the refresh layout so the presenter can inflate its no-data footer with the
        // right parent layout parameters.
        return mPtrFrameLayout;
    }

    @Override
    protected void onDestroy() {
        // The check keeps unregistering harmless if registration never happened.
        if(EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }

        super.onDestroy();
    }

    /**
     * Delivered on the main thread because doRefresh updates views; HealthWeightAddActivity posts
     * this event after a successful save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doRefreshHealthWeight(RefreshBloodPressureEvent event) {
        doRefresh();
    }
}
