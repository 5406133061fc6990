/*
 * Shows one balance refund notice that comes in the launching intent, not from a request. initView
 * reads the serialized BalanceRefundResp and fills the text views from it. The presenter is only
 * created, and the loadSuccess and loadFail callbacks do nothing.
 */
package com.melmerio.m.melmerio.modular.message;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.BalanceRefundResp;

import java.sql.Date;

public class BalanceRefundActivity extends BaseActivity<String,BalanceRefundPresenter> implements BalanceRefundContract.IBalanceRefundView {
    TextView mTvDate;
    TextView mTvTitle;
    TextView mTvMemory;
    View mLine;
    TextView mTvRefundDetail;
    TextView mTvRefundType;
    TextView mTvToAccountDate;
    /**
     * Set only when the extras hold a BalanceRefundResp under the "linsi_content" key. Otherwise
     * it stays null and the text views keep what the layout gives them.
     */
    private BalanceRefundResp mBalanceRefundResp;
    @Override
    public int getLayoutId() {
        return R.layout.activity_balance_refund;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.notify_detail);
    }

    @Override
    public void initView(View view) {
        mTvDate = (TextView) findViewById(R.id.tv_date);
        mTvTitle = (TextView) findViewById(R.id.tv_title);
        mTvMemory = (TextView) findViewById(R.id.tv_memory);
        mLine = findViewById(R.id.line);
        mTvRefundDetail = (TextView) findViewById(R.id.tv_refund_detail);
        mTvRefundType = (TextView) findViewById(R.id.tv_refund_type);
        mTvToAccountDate = (TextView) findViewById(R.id.tv_to_account_date);


        mTitleHeaderBar.getLeftViewContainer().setVisibility(View.VISIBLE);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mBalanceRefundResp = (BalanceRefundResp) bundle.getSerializable("linsi_content");
            if (mBalanceRefundResp != null){
                // Only the first entry of the response data list is displayed.
                BalanceRefundResp.DataBean dataBean = mBalanceRefundResp.getData().get(0);
                mTvTitle.setText(dataBean.getTitle());
                // The refund price is shown as it is after a yuan sign, with no number formatting.
                mTvMemory.setText("￥"+dataBean.getRefund_price());
                mTvRefundDetail.setText(dataBean.getRefund_detail());
                mTvRefundType.setText(dataBean.getRefund_type());
                // ctime is parsed as whole seconds and multiplied by 1000 to get the milliseconds
                // Date expects, so "60" becomes 60000 ms. A value that is not a number makes
                // Long.parseLong throw.
                mTvDate.setText(DateUtil.formatDate(new Date(Long.parseLong(dataBean.getCtime()) * 1000),"yyyy-MM-dd HH:mm:ss"));
                // The to-account date comes from the same ctime, so both date views show the same
                // time.
                mTvToAccountDate.setText(DateUtil.formatDate(new Date(Long.parseLong(dataBean.getCtime()) * 1000),"yyyy-MM-dd HH:mm:ss"));
            }
        }

    }

    @Override
    public void initPresenter() {
        mPresenter = new BalanceRefundPresenter(this);
    }

    /**
     * Empty, because this screen takes its data from the intent and not from a load.
     */
    @Override
    public void loadSuccess(String resp) {

    }

    @Override
    public void loadFail(String msg) {

    }
}
