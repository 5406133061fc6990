/*
 * Shows the price of a health package and lets the user go on to buy it. initView reads the
 * package and a source tag from the launching intent, and the presenter's response later fills in
 * the price through loadSuccess. The buy button passes the same package on to
 * BuyHealthPackageActivity. It waits for a result only when the source tag is from_doc_detail, and
 * that result closes this screen.
 */
package com.melmerio.person.view.activity.user.healthpackage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.util.JudgeServerCodeUtil;
import com.melmerio.person_comm_library.view.BuyHealthPackageActivity;

import java.io.Serializable;

/**
 * 健康套餐
 */
public class HealthPackageInfoActivity extends BaseActivity<HealthPackageBean, HealthPackageInfoPresenter> implements View.OnClickListener, HealthPackageInfoContract.IHealthPackageInfoView {


    private TextView mTvPrice;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.health_package);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_personal_package;
    }

    @Override
    public void initView(View view) {
        mTvPrice = (TextView) findViewById(R.id.tv_mall_0_price2);
        findViewById(R.id.bt_buy).setOnClickListener(this);

        Bundle extras = getIntent().getExtras();
        if(extras!=null){
            mPackages=extras.getSerializable("package");
            mFromStr=extras.getString("key_from");
        }
        // An absent key_from leaves the tag null, so it is reset to an empty string; onClick calls
        // equals on it.
        if(mFromStr==null) mFromStr="";

    }
    private Serializable mPackages;
    private String mFromStr = "";

    @Override
    public void loadSuccess(HealthPackageBean hpbean) {

        JudgeServerCodeUtil.judgeServerCode(hpbean.getErrcode(), hpbean.getErrmsg());
        // Only the third entry (index 2) supplies the price, so the text updates only for lists of
        // three or more items; with two or fewer it stays unchanged. For example, a selling value
        // of 99 displays as ￥99.
        if (hpbean.getData() != null && hpbean.getData().size() > 2) {
            mTvPrice.setText("￥" + hpbean.getData().get(2).getSelling_value());
        }


    }

    @Override
    public void loadFail(String msg) {

    }


    @Override
    public void initPresenter() {
        mPresenter = new HealthPackageInfoPresenter(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_buy:
                Bundle send = new Bundle();
                send.putSerializable("package", mPackages);
                try {

                    // When launched from doc detail, the purchase screen starts with request code
                    // 272 so that onActivityResult can close this screen afterwards; other sources
                    // start it without expecting a result.
                    if (mFromStr.equals("from_doc_detail")) {
                        Intent item = new Intent(getContext(), BuyHealthPackageActivity.class);
                        item.putExtras(send);

                        IntentUtil.startActivityForResult(this, item, 272);
                    } else {
                        Intent item = new Intent(getContext(), BuyHealthPackageActivity.class);
                        item.putExtras(send);
                        IntentUtil.startActivity(getContext(), item);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                    // If the launch throws, the purchase screen is started again as a plain start
                    // with the same bundle.
                    Intent item = new Intent(getContext(), BuyHealthPackageActivity.class);
                    item.putExtras(send);
                    IntentUtil.startActivity(getContext(), item);

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Finishes on every returned result, whatever the request or result code.
        finish();

    }
}
