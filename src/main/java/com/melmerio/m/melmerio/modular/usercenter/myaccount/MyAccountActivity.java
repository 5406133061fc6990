/*
 * Shows the user's account balance and links to the recharge, recharge-history,
 * consumption-history and refund-history screens. The balance is requested through
 * MyAccountPresenter when the view is built, and again whenever a BalanceChangeEvent is posted on
 * EventBus. Results come back through loadSuccess or loadFail. The activity registers with
 * EventBus after the content layout is set and unregisters in onDestroy.
 */
package com.melmerio.m.melmerio.modular.usercenter.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.event.BalanceChangeEvent;
import com.melmerio.person_comm_library.view.userinfo.myaccount.BalanceRechargeActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户中心-我的账户
 */
public class MyAccountActivity extends BaseActivity<PackageInfoResp, MyAccountPresenter> implements MyAccountContract.IMyAccountView, View.OnClickListener {


    private TextView mMyBalance;

    @Override
    public int getLayoutId() {
        return R.layout.my_account_new_activity;
    }

    @Override
    public void onAfterSetContentLayout(View contentLayoutView) {
        super.onAfterSetContentLayout(contentLayoutView);
        // This pairs with the unregister in onDestroy. EventBus throws if the same subscriber
        // registers twice, so this must run only once per instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initView(View view) {
        mMyBalance = (TextView) findViewById(R.id.tv_balance_yue);
        findViewById(R.id.tv_balance_recharge).setOnClickListener(this);
        findViewById(R.id.tv_recharge_record).setOnClickListener(this);
        findViewById(R.id.tv_consume_record).setOnClickListener(this);
        findViewById(R.id.video_refund_record).setOnClickListener(this);
        // The first balance request goes out after mMyBalance is found, because loadSuccess writes
        // into that view.
        mPresenter.getPackage();

    }

    @Override
    public void initPresenter() {
        mPresenter = new MyAccountPresenter(this);
    }

    @Override
    public void loadSuccess(PackageInfoResp bean) {
        // The balance string from the response is shown as it is, with no formatting.
        String myBalance = bean.getBanlance();
        mMyBalance.setText(myBalance);

    }

    @Override
    public void loadFail(String msg) {
        // Every failure, whether a server error code or a network error, shows the same fixed
        // toast text.
        ToastUtil.shortShow("获取数据失败");
    }

    @Override
    public String getToolBarTitle() {
        return "账户余额";
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            //余额充值
            case R.id.tv_balance_recharge:
                IntentUtil.startActivity(this, new Intent(this, BalanceRechargeActivity.class));
                break;
            //充值记录
            case R.id.tv_recharge_record:
                IntentUtil.startActivity(this, new Intent(this, RechargeRecordActivity.class));
                break;
            //消费记录
            case R.id.tv_consume_record:
                // This opens the ConsumeRecordActivity from the shared library's myaccount
                // package, not the class of the same name in this package.
                IntentUtil.startActivity(this, new Intent(this, com.melmerio.person_comm_library.view.userinfo.myaccount.ConsumeRecordActivity.class));
                break;
            case R.id.video_refund_record:
                IntentUtil.startActivity(this, new Intent(this, RefundRecordActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Runs on the main thread, so the balance can be reloaded whenever any code posts a
     * BalanceChangeEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(BalanceChangeEvent resp) {
        mPresenter.getPackage();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the event bus from calling refreshData on a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

}
