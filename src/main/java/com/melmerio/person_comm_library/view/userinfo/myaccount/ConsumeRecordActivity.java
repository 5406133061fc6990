/*
 * Monthly consumption records: a paged list of entries plus expense and income totals for the
 * chosen month. The month is kept in two strings that are always set together. dataTime is in
 * year-month form and is returned by getCurrentTime for requests; showTime is shown in the header.
 * A year-month picker changes both and asks the presenter to reload, and the totals arrive
 * separately through getDataSuccess.
 */
package com.melmerio.person_comm_library.view.userinfo.myaccount;

import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.melmerio.core.support.TimePickerView;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.ConsumeRecordItem;
import com.melmerio.person_comm_library.model.bean.ConsumeRecordResp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

/**
 * 描述 消费记录的Activity
 */

public class ConsumeRecordActivity extends BaseRecycleViewActivity<ConsumeRecordItem, ConsumeRecordPresenter, ConsumeRecordAdapter>
        implements ConsumeRecordContract.IConsumeRecordView, View.OnClickListener {

    /**
     * Month in "yyyy-MM" form; this is the value getCurrentTime returns to the presenter.
     */
    private String dataTime;

    private TextView mTvConsumeDate;
    private TextView mTvExpend;
    private TextView mTvRecharge;

    private TimePickerView mTimePicker;

    /**
     * Same month as dataTime, in the Chinese year-month form used for the header label.
     */
    private String showTime;

    @Override
    public int getLayoutId() {
        return R.layout.consume_record_activity;
    }

    @Override
    public String getToolBarTitle() {
        return "消费记录";
    }

    @Override
    public void initAdapter() {
        mAdapter = new ConsumeRecordAdapter(R.layout.consume_record_item, new ArrayList<ConsumeRecordItem>());
    }

    @Override
    public boolean isShowNoMoreView() {
        return false;
    }

    @Override
    public void onAfterSetContentLayout(View contentView) {
        super.onAfterSetContentLayout(contentView);
        // Both strings start at the current month.
        dataTime = DateUtil.formatDate(new Date(), "yyyy-MM");
        showTime = DateUtil.formatDate(new Date(), "yyyy年MM月");
        LogUtil.e(TAG, dataTime);
    }

    @Override
    public void initView(View view) {
        mTvConsumeDate = (TextView) findViewById(R.id.tv_consume_date);
        mTvExpend = (TextView) findViewById(R.id.tv_expend);
        mTvRecharge = (TextView) findViewById(R.id.tv_recharge);
        View ivDate = findViewById(R.id.iv_date);
        ivDate.setOnClickListener(this);

        mTvConsumeDate.setText(showTime);
        initTimePicker();
    }

    @Override
    public void initPresenter() {
        mPresenter = new ConsumeRecordPresenter(this);
    }

    /********************************** IConsumeRecordView的方法 ************************************/
    @Override
    public void getDataSuccess(ConsumeRecordResp consumeRecordResp) {
        // Empty totals fall back to a zero amount, so the labels never show a bare currency sign.
        if (StringUtil.isNotEmpty(consumeRecordResp.getTotal_payment())) {
            mTvExpend.setText("支出：¥" + consumeRecordResp.getTotal_payment());
        } else {
            mTvExpend.setText("支出：¥0.00");
        }

        if (StringUtil.isNotEmpty(consumeRecordResp.getTotal_income())) {
            mTvRecharge.setText("收入：¥" + consumeRecordResp.getTotal_income());
        } else {
            mTvRecharge.setText("收入：¥0.00");
        }

    }

    @Override
    public String getCurrentTime() {
        return dataTime;
    }
    /********************************** 其他方法 ************************************/

    /**
     * 初始化时间选择器
     */
    private void initTimePicker() {
        mTimePicker = new TimePickerView(this, TimePickerView.Type.YEAR_MONTH);
        Calendar calendar = Calendar.getInstance();
        // The picker spans the last twenty years up to the current year and wraps around when
        // scrolled.
        mTimePicker.setRange(calendar.get(Calendar.YEAR) - 20, calendar.get(Calendar.YEAR));
        mTimePicker.setTime(new Date());
        mTimePicker.setCyclic(true);
        mTimePicker.setCancelable(true);
        mTimePicker.setTitle("选择日期");
        mTimePicker.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                // The range still allows later months of the current year, so a picked time after
                // now is rejected with a toast and nothing changes.
                if (date.getTime() > new Date().getTime()) {
                    ToastUtil.shortShow(R.string.late_than_now);
                } else {
                    // Both strings and the header are updated before doRefreshReq, so the reload
                    // can read the new month through getCurrentTime.
                    dataTime = DateUtil.formatDate(date, "yyyy-MM");
                    showTime = DateUtil.formatDate(date, "yyyy年MM月");
                    mTvConsumeDate.setText(showTime);
                    mPresenter.doRefreshReq();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_date) {
            if (mTimePicker != null) {
                mTimePicker.show();
            }
        }
    }

}
