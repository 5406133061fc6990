/*
 * Order screen for buying a chosen number of member-package units. initView inflates the layout,
 * reads the optional "package" and "key_from" extras and puts a watcher on the quantity field that
 * keeps it between 1 and 999 and refreshes the totals and the new expiry date. initData then
 * starts two requests: the package list, whose type-4 entry gives the unit price, and the user's
 * current package, which can switch the expiry calculation to extend an existing expiry date. The
 * unit price, the mode string from, the stored expiry fields and otherday are shared by the
 * watcher, the click handler and both responses. Submitting sends the count and total to
 * SafePayActivity, and this screen closes when that one returns.
 */
package com.melmerio.person_comm_library.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.person_comm_library.PersonConstant;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.JudgeServerCodeUtil;
import com.melmerio.person_comm_library.util.Tools;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 购买健康套餐 活动界面
 */

public class BuyHealthPackageActivity extends BaseUserActivity implements View.OnClickListener {
    private View view;
    /**
     * Unit price of one package, taken from the selling value of the type-4 entry; every total
     * shown is count × this price.
     */
    private double price = 0.00;

    /**
     * Mode switch: "package_youhui" makes the new expiry extend a stored existing expiry date, and
     * any other value, empty included, counts from today. It is set from the intent extra and can
     * be overwritten by doNet.
     */
    private String from = "";

    private TextView tv_price, tv_package_name;
    private TextView total_price, total_price_1;
    private TextView tv_should_pay;
    private TextView tv_total, tv_total_1;
    private TextView expire_time;

    private ImageButton ib_add;
    private ImageButton ib_delete;
    private EditText et_num;
    private Button bt_submit;

    /**
     * Package list from the caller's extras, replaced by the package-list response; it is only
     * read when it is a HealthPackageBean.
     */
    private Serializable packages;

    private DecimalFormat df;
    private View package_shulian_1, package_days_lay, package_shulian_2;

    /**
     * Amount handed to the payment screen on submit, refreshed by showToUI and by the watcher's
     * normal branch.
     */
    private double totalPrice;


    @Override
    protected View initView() {
        // Keeps at least one integer digit and exactly two decimals, so 3 × 12.5 shows as 37.50.
        df = new DecimalFormat("######0.00");

        view = View.inflate(this, R.layout.user_buy_personal_package, null);

        price = 0.00;

        tv_price = (TextView) view.findViewById(R.id.tv_mall_0_price2);
        tv_package_name = (TextView) view.findViewById(R.id.tv_package_name);
        total_price = (TextView) view.findViewById(R.id.total_price);
        total_price_1 = (TextView) view.findViewById(R.id.total_price_1);
        tv_should_pay = (TextView) view.findViewById(R.id.tv_should_pay);
        tv_total = (TextView) view.findViewById(R.id.tv_total);
        tv_total_1 = (TextView) view.findViewById(R.id.tv_total_1);
        expire_time = (TextView) view.findViewById(R.id.expire_time);


        ib_add = (ImageButton) view.findViewById(R.id.ib_add);
        ib_delete = (ImageButton) view.findViewById(R.id.ib_delete);
        et_num = (EditText) view.findViewById(R.id.et_num);
        bt_submit = (Button) view.findViewById(R.id.bt_submit);

        package_shulian_1 = view.findViewById(R.id.package_shulian_1);
        package_days_lay = view.findViewById(R.id.package_days_lay);
        package_shulian_2 = view.findViewById(R.id.package_shulian_2);

        ib_add.setOnClickListener(this);
        ib_delete.setOnClickListener(this);
        bt_submit.setOnClickListener(this);

        // With no extras, packages stays null and from keeps its empty value.
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            packages = arguments.getSerializable("package");
            from = arguments.getString("key_from");
        }

        // The null check is needed because getString returns null when the key is absent.
        if (from != null && from.equals("package_youhui")) {
            showPackageYouhui(true);
        } else {
            showPackageYouhui(false);
        }

        et_num.addTextChangedListener(new TextWatcher() {


            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String price_str = tv_price.getText().toString().trim();
                String s = editable.toString().trim();

                // A leading zero is stripped, and setting the text re-enters this watcher with the
                // rest: "05" becomes "5", and a lone "0" becomes "" and then "1" through the empty
                // branch.
                if (s.startsWith("0")) {
                    et_num.setText(s.substring(1));
                } else if (s.length() > 3) {
                    tv_total.setText("999");
                    tv_total_1.setText("999");
                    total_price.setText("￥ " + df.format(price * 999));
                    total_price_1.setText("￥ " + df.format(price * 999));
                    tv_should_pay.setText("￥ " + df.format(price * 999));
                    et_num.setText("999");
                } else if (s.equals("0") || s.equals("") || s.length() == 0) {
                    tv_total.setText("1");
                    tv_total_1.setText("1");
                    total_price.setText("￥ " + df.format(price * 1));
                    total_price_1.setText("￥ " + df.format(price * 1));
                    tv_should_pay.setText("￥ " + df.format(price * 1));
                    et_num.setText("1");
                } else {
                    // The minus and plus buttons are disabled at the bounds 1 and 999 so clicks
                    // cannot step out of range.
                    if (s.equals("1"))
                        ib_delete.setEnabled(false);
                    else
                        ib_delete.setEnabled(true);
                    if (s.equals("999"))
                        ib_add.setEnabled(false);
                    else
                        ib_add.setEnabled(true);
                    if (editable != null && editable.toString().trim().length() > 0) {
                        tv_total.setText(editable.toString());
                        tv_total_1.setText(editable.toString());
                        // Each total is count × unit price, formatted: count 3 at 12.50 shows ￥
                        // 37.50.
                        total_price.setText("￥ " + df.format(Integer.parseInt(editable.toString()) * price));
                        total_price_1.setText("￥ " + df.format(Integer.parseInt(editable.toString()) * price));
                        tv_should_pay.setText("￥ " + df.format(Integer.parseInt(editable.toString()) * price));
                        totalPrice = getNum() * price;
                        // The expiry is recomputed only in this branch; clamped or reset values
                        // reach it when the watcher re-enters.
                        expire_time.setText(getNewExpireTime());
                    }
                }

            }
        });

        // Setting the first count runs the watcher once, filling the totals (price is still 0
        // until package data arrives) and the expiry line.
        et_num.setText("1");

        return view;
    }

    /**
     * Each unit adds 365 days. In extension mode, once doNet has parsed an existing expiry, 60
     * extra days are added to that date, so count 2 gives 790 days from it. Otherwise otherday (0,
     * or 60 after doNet) is added to today, so count 1 with otherday 60 gives 425 days.
     */
    private String getNewExpireTime() {
        int num = getNum();
        String newTime = "";
        if (from != null && from.equals("package_youhui") && earlyYear != 0) {
            int days = num * 365 + 60;
            // earlyMonth is held 1-based, so one is subtracted before it is passed along with the
            // year and day.
            newTime = Tools.getSpficAddDayDate(earlyYear, earlyMonth - 1, earlyDay, days);
        } else {
            int days = num * 365 + otherday;
            newTime = Tools.getAddDayDate(days);
        }

        return newTime;
    }

    /**
     * Existing expiry date as year, 1-based month and day, filled by doNet or getExpireTime;
     * earlyYear stays 0 when none has been parsed.
     */
    int earlyDay;
    int earlyMonth;
    int earlyYear;
    /**
     * orignalYear is the base year that getExpireTime adds the count to, addYear the carry from
     * its month shift, and addOneTime limits that month shift to a single call.
     */
    int orignalYear;
    int addYear;
    boolean addOneTime = true;

    /**
     * Formats year年month月day日 as two months past the base date plus one year per unit. Outside
     * extension mode the base is today, read again on each call. The month is shifted only while
     * addOneTime is true, and later calls recompute just the year from orignalYear, the stored
     * carry and the count. With base month 11 and count 1, month 13 wraps to 1 with carry 1, so
     * the year is the base year + 2.
     */
    private String getExpireTime() {
        int num = getNum();

        if (!from.equals("package_youhui")) {
            Calendar cal = Calendar.getInstance();
            earlyDay = cal.get(Calendar.DAY_OF_MONTH);
            earlyMonth = cal.get(Calendar.MONTH) + 1;
            earlyYear = cal.get(Calendar.YEAR);
            orignalYear = earlyYear;
        }


        if (addOneTime) {
            int calMonth = earlyMonth + 2;
            // Shifted months 13 and 14 wrap to 1 and 2 and carry one year.
            if (calMonth == 13) {
                earlyMonth = 1;
                addYear = 1;

            } else if (calMonth == 14) {
                earlyMonth = 2;
                addYear = 1;
            } else {
                earlyMonth = earlyMonth + 2;
                addYear = 0;
            }
            addOneTime = false;
            earlyYear = orignalYear + addYear + num;
        } else {
            earlyYear = orignalYear + addYear + num;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(earlyYear + "年" + earlyMonth + "月" + earlyDay + "日");
        return sb.toString();
    }

    /**
     * Only package_days_lay follows the flag; package_shulian_1 is hidden and package_shulian_2
     * shown either way.
     */
    private void showPackageYouhui(boolean isShow) {
        if (isShow) {
            package_shulian_1.setVisibility(View.GONE);

            package_days_lay.setVisibility(View.VISIBLE);

            package_shulian_2.setVisibility(View.VISIBLE);
        } else {
            package_shulian_1.setVisibility(View.GONE);

            package_days_lay.setVisibility(View.GONE);

            package_shulian_2.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initData() {
        // Both requests report through their subscribers on the main thread, and their results
        // overwrite the same price, package and total fields set below.
        getPackageInfo();
        doNet();
        if (packages != null && packages instanceof HealthPackageBean) {

            HealthPackageBean hpBean = ((HealthPackageBean) packages);
            List<HealthPackageBean.HealthPackageInfo> healthPackageInfoList = hpBean.getData();
            // The last entry of type 4 wins because the loop does not stop at a match; with none,
            // price keeps its previous value.
            for (int i = 0; i < healthPackageInfoList.size(); i++) {
                if (healthPackageInfoList.get(i).getType() == 4) {
                    personalPackageInfo = healthPackageInfoList.get(i);
                }
            }
            if (personalPackageInfo != null) {
                price = Double.parseDouble(personalPackageInfo.getSelling_value());
                tv_price.setText("￥" + personalPackageInfo.getSelling_value());
            }

            showToUI();
        }

    }

    /**
     * Refreshes the name and totals from the current count and price; the package-list response
     * calls it as well, so the totals follow the fetched price.
     */
    private void showToUI() {
        tv_package_name.setText("会员套餐");
        tv_total.setText("" + getNum());
        tv_total_1.setText("" + getNum());
        totalPrice = getNum() * price;
        total_price.setText("￥ " + df.format(getNum() * price));
        total_price_1.setText("￥ " + df.format(getNum() * price));
        tv_should_pay.setText("￥" + df.format(getNum() * price));
    }

    @Override
    protected String setTitle() {
        return "确认订单";
    }

    /**
     * 准备数据
     */
    private void getPackageInfo() {
        HttpFactory.getUserApi().getHealthPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<HealthPackageBean>() {

                    @Override
                    public void onNext(HealthPackageBean healthPackageBean) {
                        // The error code and message go to JudgeServerCodeUtil, and the data below
                        // is processed whatever the result.
                        JudgeServerCodeUtil.judgeServerCode(healthPackageBean.getErrcode(), healthPackageBean.getErrmsg());
                        // Stored so that later reads use the fetched list instead of the extra.
                        packages = healthPackageBean;
                        List<HealthPackageBean.HealthPackageInfo> healthPackageInfoList = healthPackageBean.getData();
                        for (int i = 0; i < healthPackageInfoList.size(); i++) {
                            if (healthPackageInfoList.get(i).getType() == 4) {
                                personalPackageInfo = healthPackageInfoList.get(i);
                            }
                        }
                        if (personalPackageInfo != null) {
                            price = Double.parseDouble(personalPackageInfo.getSelling_value());
                            tv_price.setText("￥" + df.format(price));
                        }

                        showToUI();

                    }
                });
    }


    HealthPackageBean.HealthPackageInfo personalPackageInfo;

    @Override
    public void onClick(View v) {
        // Clicks that Tools reports as double clicks are ignored.
        boolean isDouble = Tools.isDoubleClick();
        if (!isDouble) {
            int id = v.getId();
            if (id == R.id.ib_add) {
                // Setting the text runs the watcher, which updates the totals and clamps at 999;
                // the expiry line is then set again here.
                et_num.setText("" + (getNum() + 1));
                expire_time.setText(getNewExpireTime());
            } else if (id == R.id.ib_delete) {
                // Decrements only above zero; the watcher already disables ib_delete at a count of
                // 1.
                if (getNum() != 0) {
                    et_num.setText("" + (getNum() - 1));
                    expire_time.setText(getNewExpireTime());
                }
            } else if (id == R.id.bt_submit) {
                // getNum gives 0 for a blank field, which blocks submission with a prompt.
                if (getNum() < 1) {
                    Toast.makeText(BuyHealthPackageActivity.this, "请填写购买数量", Toast.LENGTH_SHORT).show();
                } else {
                    // 填写完成跳到下一个界面
                    Bundle send = new Bundle();
                    send.putString("packageName", "会员套餐");
                    // The payment screen receives the package name, total, package type (when a
                    // type-4 entry was found) and count.
                    send.putDouble("totalPrice", totalPrice);
                    if (personalPackageInfo != null)
                        send.putString("type", personalPackageInfo.getType() + "");
                    send.putInt("num", getNum());
                    // Started with request code 1 so that the result callback below runs when it
                    // returns.
                    loadActivityNormForResult(SafePayActivity.class, send, 1);
                }
            }
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the payment screen, whatever its codes or data, closes this screen.
        finish();
    }

    /**
     * Blank or negative text gives 0; otherwise the parsed integer is returned.
     */
    private int getNum() {
        String s = et_num.getText().toString().trim();
        if (s == null || s.length() == 0) {
            return 0;
        } else {
            if (Integer.parseInt(s) < 0) {
                return 0;
            } else {
                return Integer.parseInt(s);
            }
        }

    }

    /**
     * Extra days added in the from-today expiry path; doNet sets it to 60 when the package status
     * is "3".
     */
    int otherday = 0;

    @Override
    protected Object processResponseJson(String returnJson, PersonConstant.Operation operation) {
        return null;
    }

    @Override
    protected void processJsonData(Object data, PersonConstant.Operation operation) {

    }

    /**
     * Fetches the user's current package and picks the expiry mode from it, then refreshes the
     * expiry line.
     */
    private void doNet() {
        HttpFactory.getUserApi().getUserPackage()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<PackageInfoResp>>() {
                    @Override
                    public void onNext(BaseTResp<PackageInfoResp> respBaseTResp) {
                        PackageInfoResp infoResp = respBaseTResp.getData();
                        if (infoResp != null && infoResp.getPackages() != null) {
                            // Only packages with Apply_A or Apply_B set are considered; otherwise
                            // the expiry keeps counting from today.
                            if (infoResp.getPackages().getApply_B() != 0 || infoResp.getPackages().getApply_A() != 0) {
                                String time = infoResp.getPackages().getExp_c();

                                // A blank expiry string leaves the mode as it is and just
                                // recomputes from the current state.
                                if (!time.trim().equals("")) {
                                    try {
                                        // A positive meal count with a status other than "3"
                                        // parses the existing expiry into year, month and day and
                                        // switches to extension mode, so the new expiry is that
                                        // date plus count × 365 + 60 days.
                                        if (infoResp.getMeal_c() > 0 && !infoResp.getStatus().equals("3")) {
                                            // 到期日期格式为 年-月-日
                                            String[] str = time.split("-");
                                            List<String> listYear = new ArrayList<String>(Arrays.asList(str));
                                            earlyYear = Integer.parseInt(listYear.get(0));
                                            earlyMonth = Integer.parseInt(listYear.get(1));
                                            earlyDay = Integer.parseInt(listYear.get(2));
                                            orignalYear = earlyYear;
                                            from = "package_youhui";
                                            showPackageYouhui(true);
                                        }

                                        // A positive meal count with status "3" stays in
                                        // from-today mode but adds 60 days, so count 1 gives 425
                                        // days.
                                        if (infoResp.getMeal_c() > 0 && infoResp.getStatus().equals("3")) {
                                            otherday = 60;

                                            from = "";
                                            showPackageYouhui(true);
                                        }

                                        expire_time.setText(getNewExpireTime());
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    expire_time.setText(getNewExpireTime());
                                }
                            }
                        }


                    }
                });
    }
}
