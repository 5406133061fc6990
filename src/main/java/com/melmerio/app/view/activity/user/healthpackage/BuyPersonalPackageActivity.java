/*
 * Order screen for the personal package. It takes entry 0 of the package list passed in under
 * "package" and lets the user choose a quantity from 1 to 999. A TextWatcher on the quantity field
 * clamps input and refreshes the shown totals and the totalPrice field. The +/- buttons only
 * rewrite that field, so the same watcher handles them. initData expects initView to have run, as
 * it writes to the views and formatter created there. Submitting sends name, total, type and
 * quantity to SafePayActivity, which is started without waiting for a result.
 */
package com.melmerio.app.view.activity.user.healthpackage;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.app.view.activity.user.pay.SafePayActivity;
import com.melmerio.m.melmerio.R;

import java.io.Serializable;
import java.text.DecimalFormat;

// 个人套餐购买
public class BuyPersonalPackageActivity extends BaseUserActivity implements View.OnClickListener {
    private EditText et_num;
    private TextView tv_package_name;
    private TextView total_price;
    private TextView tv_total;
    private TextView tv_should_pay;
    private ImageButton ib_add;
    private ImageButton ib_delete;
    private Button bt_submit;
    private View view;
    private Serializable packages;
    /**
     * Entry at index 0 of the passed list; onClick reads its type when submitting.
     */
    HealthPackageBean.HealthPackageInfo personalPackageInfo;
    private TextView tv_price;

    /**
     * Unit price from the entry's selling value; it is 0 until initData parses it.
     */
    private double price = 0.00;
    /**
     * Quantity times unit price as an unformatted double, e.g. 2 × 30.0 = 60.0, passed to the
     * payment screen.
     */
    private double totalPrice;
    private DecimalFormat df;

    @Override
    protected View initView() {
        // Gives two decimals with at least one integer digit, e.g. 60.0 becomes "60.00".
        df = new DecimalFormat("######0.00");
        view = View.inflate(this, R.layout.user_buy_personal_package, null);
        price = 0.00;
        tv_price = (TextView) view.findViewById(R.id.tv_price); // 价格
        tv_package_name = (TextView) view.findViewById(R.id.tv_package_name); // 套餐标题
        total_price = (TextView) view.findViewById(R.id.total_price); // 合计
        tv_should_pay = (TextView) view.findViewById(R.id.tv_should_pay); // 合计
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        ib_add = (ImageButton) view.findViewById(R.id.ib_add); // "+"
        ib_delete = (ImageButton) view.findViewById(R.id.ib_delete); // "-"
        et_num = (EditText) view.findViewById(R.id.et_num); // 购买数量
        bt_submit = (Button) view.findViewById(R.id.bt_submit); // 立即下单
        
        ib_add.setOnClickListener(this);
        ib_delete.setOnClickListener(this);
        bt_submit.setOnClickListener(this);

        // Reads the package list handed over by the previous screen. initData only uses it when it
        // is a HealthPackageBean.
        packages = getIntent().getExtras().getSerializable("package");

        // 输入时数量控制
        et_num.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String unit_price = tv_price.getText().toString().trim();
                String currentNum = s.toString().trim();

                // More than three digits clamps to 999, and the setText re-enters this watcher
                // with "999", which disables +. Leading zeros are not stripped here, so "05"
                // counts as quantity 5 and is shown as "05".
                if(currentNum.length()>3) {
                    tv_total.setText("999");
                    total_price.setText("￥ " + df.format(price * 999));
                    tv_should_pay.setText("￥ " + df.format(price * 999));
                    et_num.setText("999");
                }else if("0".equals(currentNum) || "".equals(currentNum) || currentNum.length() == 0){
                    tv_total.setText("1");
                    total_price.setText("￥ " + df.format(price * 1));
                    tv_should_pay.setText("￥ " + df.format(price * 1));
                    et_num.setText("1");
                }else {

                    // Disabling the buttons at 1 and 999 keeps them inside the allowed range.
                    if("1".equals(currentNum)) {
                        ib_delete.setEnabled(false);
                    }else {
                        ib_delete.setEnabled(true);
                    }
                    if("999".equals(currentNum)) {
                        ib_add.setEnabled(false);
                    }else {
                        ib_add.setEnabled(true);
                    }

                    if (s != null && s.toString().trim().length() > 0) {
                        tv_total.setText(s.toString());
                        total_price.setText("￥ " + df.format(Integer.parseInt(s.toString()) * price));
                        tv_should_pay.setText("￥ " + df.format(Integer.parseInt(s.toString()) * price));
                        // Updated together with the labels so the submitted total matches what is
                        // shown.
                        totalPrice = getNum() * price;
                    }
                }
            }

        });
        // Fires the watcher once before the price is known, so totals read ￥ 0.00 until initData
        // recomputes them with quantity 1.
        et_num.setText("1");

        return view;
    }

    @Override
    protected void initData() {
        if(packages!= null && packages instanceof HealthPackageBean){
            HealthPackageBean hpBean = (HealthPackageBean)  packages;
            // Index 0 of the list is the personal package.
            personalPackageInfo = hpBean.getData().get(0);
            price = Double.parseDouble(personalPackageInfo.getSelling_value());
            tv_price.setText("￥"+personalPackageInfo.getSelling_value());
            tv_package_name.setText("个人套餐");
            tv_total.setText(""+getNum());
            totalPrice = getNum() * price;
            total_price.setText("￥ " + df.format(getNum() * price));
            tv_should_pay.setText("￥"+df.format(getNum() * price));
        }
    }

    @Override
    protected String setTitle() {
        return "确认订单";
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.bt_submit:// 确认下单
                // An empty field gives 0 from getNum and is refused here.
                if(getNum() < 1){
                    Toast.makeText(this, "请填写购买数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle send = new Bundle();
                send.putString("packageName", "个人套餐");
                send.putDouble("totalPrice", totalPrice);
                send.putString("type", personalPackageInfo.getType() + "");
                send.putInt("num", getNum());
                loadActivityNorm(SafePayActivity.class, send);
                break;
            case R.id.ib_delete:// 数量减 1
                // Setting "0" is turned back into "1" by the watcher, so pressing - at 1 leaves
                // the quantity unchanged.
                if(getNum()==0) {
                   return;
                }
                et_num.setText(""+(getNum()-1));
                break;
            case R.id.ib_add:// 数量加一
                // Pressing + at 999 gives "1000", which the watcher clamps to 999.
                et_num.setText(""+(getNum()+1));
                break;
        }

    }

    /**
     * Returns the trimmed quantity text as a number; empty or negative text gives 0.
     */
    private int getNum(){
        String unit_price = et_num.getText().toString().trim();
        if(unit_price == null || unit_price.length() == 0 || Integer.parseInt(unit_price) < 0){
           return 0;
        }else{
            return Integer.parseInt(unit_price);
        }
    }
}
