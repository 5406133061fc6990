/*
 * My-points screen that shows the balance passed in by the caller and links to the points history
 * and rules screens. initView puts the intent's "linsi_content" string into the balance view and
 * registers this activity as the click listener for both links. onClick starts the matching
 * activity by view id. Its presenter makes no requests and both load callbacks are empty, so
 * nothing is fetched here.
 */
package com.melmerio.m.melmerio.modular.usercenter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;

public class MyIntegralActivity extends BaseActivity<String, MyIntegralPresenter> implements MyIntegralContract.IMyIntegralView, View.OnClickListener {

    private TextView mTvIntegral;

    @Override
    public int getLayoutId() {
        return R.layout.my_integral_activity;
    }

    @Override
    public void initView(View view) {
        mTvIntegral = (TextView) findViewById(R.id.tv_my_integral);
        findViewById(R.id.tv_integral_detail).setOnClickListener(this);
        findViewById(R.id.tv_integral_rule).setOnClickListener(this);
        // If the extra is missing, getStringExtra returns null and the text view shows empty text.
        mTvIntegral.setText(this.getIntent().getStringExtra("linsi_content"));

    }

    @Override
    public void initPresenter() {
        mPresenter = new MyIntegralPresenter(this);
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.my_integral);
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clicks on views other than these two links are ignored.
        if (id == R.id.tv_integral_detail) {//积分明细
            IntentUtil.startActivity(this, new Intent(this, IntegralListActivity.class));
        } else if (id == R.id.tv_integral_rule) {//积分规则
            IntentUtil.startActivity(this, new Intent(this, IntegralRuleActivity.class));
        }
    }
}
