/*
 * Shows the user's account screen. initView inflates the layout, fills the balance and two package
 * counts from the launching intent's extras, and wires three buttons. onClick then opens the
 * recharge, recharge-record or consume-record screen, and only the recharge screen is also given
 * the balance.
 */
package com.melmerio.app.view.activity.user.healthpackage;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.person_comm_library.view.userinfo.myaccount.ConsumeRecordActivity;
import com.melmerio.person_comm_library.view.userinfo.myaccount.BalanceRechargeActivity;
import com.melmerio.m.melmerio.modular.usercenter.myaccount.RechargeRecordActivity;
import com.melmerio.m.melmerio.R;

public class MyCountActivity extends BaseUserActivity implements View.OnClickListener {
    private View view;
    private View tv_recharge, tv_recharge_record, tv_consume_record;
    private TextView tv_money,tv_package_a,tv_package_b;
    private String myBalance;
    private String myMoney = "";
    @Override
    protected View initView() {
        // The login check runs first, but the view is still built and returned afterwards whatever
        // that check does.
        if (!SpTools.isUserLogin(this)) {
            refuseRequest();
        }
        view = View.inflate(this, R.layout.user_myaccount,null);

        tv_recharge = view.findViewById(R.id.tv_recharge);
        tv_recharge_record = view.findViewById(R.id.tv_recharge_record);
        tv_consume_record = view.findViewById(R.id.tv_consume_record);
        tv_money = (TextView) view.findViewById(R.id.tv_money);
        tv_package_a = (TextView) view.findViewById(R.id.tv_package_a);
        tv_package_b = (TextView) view.findViewById(R.id.tv_package_b);

        tv_recharge.setOnClickListener(this);
        tv_recharge_record.setOnClickListener(this);
        tv_consume_record.setOnClickListener(this);

        // Without extras the labels keep their layout text and myBalance stays null, so a later
        // recharge click forwards null under linsi_content.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            myBalance = arguments.getString("myBalance");
            tv_money.setText(myBalance);
            // getInt returns 0 for a missing key, so an absent count shows as "0"; the + "" turns
            // the int into text, because setText(int) would treat the number as a string resource
            // id.
            tv_package_a.setText(arguments.getInt("packageC") + "");
            tv_package_b.setText(arguments.getInt("packageB") + "");
        }


        return view;
    }

    @Override
    protected String setTitle() {
        return getString(R.string.account);
    }

    @Override
    public void onClick(View v) {

        // A click from any view whose id is not one of the three cases does nothing.
        switch (v.getId()) {
            case R.id.tv_recharge:
                Bundle send = new Bundle();
                // The balance received at startup is forwarded unchanged under the key
                // linsi_content.
                send.putString("linsi_content",myBalance);
                loadActivityNorm(BalanceRechargeActivity.class,send);
                break;
            case R.id.tv_recharge_record:
                loadActivityNorm(RechargeRecordActivity.class);
                break;
            case R.id.tv_consume_record:
                loadActivityNorm(ConsumeRecordActivity.class);
                break;
        }
    }

}
