/*
 * Shows a summary of the user's purchased package and lets them buy a health package. Each
 * onResume asks the presenter for the user's package, and processHealthJson renders the answer
 * into either the has-package or the no-package layout. The buy button asks the presenter for the
 * package catalogue. A successful reply is stored in mHealthPackageBean, and a message to mHandler
 * then opens BuyHealthPackageActivity with it, tagged package_youhui.
 */
package com.melmerio.person.view.activity.user.healthpackage;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.PackageInfoResp;
import com.melmerio.person_comm_library.model.yzp.HealthPackageBean;
import com.melmerio.person_comm_library.util.JudgeServerCodeUtil;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.view.BuyHealthPackageActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 我的套餐
 */

public class MyPackageActivity extends BaseActivity<String, MyPackagePresenter> implements View.OnClickListener,
        MyPackageContract.IMyPackageView {


    private TextView mTvVideoTotalCount;
    private TextView mTvVideoReSurplusCount;
    private TextView mTvState;
    private TextView mTvValidTime;
    private TextView mTvBalanceDetail;
    private View mHasPackageView;
    private View mNoPackageView;
    /**
     * Coupon section, shown only when the purchased package count is positive.
     */
    private View mPackageCouponView;

    @Override
    public String getToolBarTitle() {
        return getString(R.string.my_package);
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_my_packages;
    }

    @Override
    public void initView(View view) {
        initUI();
    }

    @Override
    public void loadSuccess(String s) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void getUserPackageSuccess(PackageInfoResp resp) {
        processHealthJson(resp);
    }

    @Override
    public void getHealthPackageSuccess(HealthPackageBean healthPackageBean) {
        JudgeServerCodeUtil.judgeServerCode(healthPackageBean.getErrcode(), healthPackageBean.getErrmsg());
        // Only a response with error code 0 is kept and triggers navigation; other codes leave the
        // stored bean and the screen as they are.
        if (healthPackageBean != null && healthPackageBean.getErrcode() == 0) {
            Message message = Message.obtain();
            message.what = 1;
            // The bean is stored before the message is sent, because the handler reads this field
            // rather than the message.
            mHealthPackageBean = healthPackageBean;
            mHandler.sendMessage(message);
        }
    }

    @Override
    public void initPresenter() {
        mPresenter = new MyPackagePresenter(this);
    }

    private HealthPackageBean mHealthPackageBean = null;

    /**
     * dispatchMessage is overridden, so every message runs this body whatever its what value, and
     * handler callbacks are bypassed.
     */
    Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            // The toast path runs only if a message arrives before any successful catalogue
            // response has been stored.
            if ( mHealthPackageBean== null) {
                Toast.makeText(MyPackageActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
            } else {
                Bundle send = new Bundle();
                send.putSerializable("package", mHealthPackageBean);
                send.putString("key_from", "package_youhui");
                Intent item = new Intent(getContext(), BuyHealthPackageActivity.class);
                item.putExtras(send);
                IntentUtil.startActivity(getContext(), item);
            }
        }
    };

    private void initUI() {
        mTvVideoTotalCount = (TextView) findViewById(R.id.id_video_count_num);
        mTvVideoReSurplusCount = (TextView) findViewById(R.id.id_video_surpluse_num);
        mTvState = (TextView) findViewById(R.id.id_use_state);
        mTvValidTime = (TextView) findViewById(R.id.id_use_valid_time);
        mTvBalanceDetail = (TextView) findViewById(R.id.balance_detail);
        mHasPackageView = findViewById(R.id.id_has_package);
        mNoPackageView = findViewById(R.id.id_no_package);
        mPackageCouponView = findViewById(R.id.package_youhui_lay);

        findViewById(R.id.id_buy_package).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Clicks that Tools.isDoubleClick reports as too quick are ignored, so a rapid second tap
        // does not send a second catalogue request.
        boolean mIsFast = Tools.isDoubleClick();
        if (!mIsFast) {
            switch (v.getId()) {
                case R.id.back:
                    onBackPressed();
                    break;
                case R.id.id_buy_package:
                    mPresenter.getHealthPackage();
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing on every resume updates the summary after returning from the purchase screen.
        doNet();
    }

    private void doNet() {
        mPresenter.getUserPackage();
    }

    private void processHealthJson(PackageInfoResp jsonInfo) {
        if (jsonInfo != null) {

            String consumption = jsonInfo.getTotal_consumption();
            String status_c = jsonInfo.getStatus_c();
            // The presenter forwards only responses whose packages object is non-null, and this
            // line relies on that.
            int apply_C = jsonInfo.getPackages().getApply_C();
            // A meal count of 0 means nothing was bought, so only the no-package layout is shown;
            // any other count shows the summary.
            if (jsonInfo.getMeal_c() == 0) {
                //没有购买
                mHasPackageView.setVisibility(View.GONE);
                mNoPackageView.setVisibility(View.VISIBLE);
            } else {

                //购买了套餐
                mHasPackageView.setVisibility(View.VISIBLE);
                mNoPackageView.setVisibility(View.GONE);
                // Builds HTML with the count and the total spend in red; for example, a count of 2
                // and a consumption of 300 put 2个 and 300元 between the localized strings.
                String htmlStr = getString(R.string.you_total_buy) + "<font color='red'>" + jsonInfo.getMeal_c() + "个" + "</font>" + getString(R.string.health_package_1) + "<font color='red'>" + consumption + "元" + "</font>" + getString(R.string.gantan);
                mTvBalanceDetail.setText(Html.fromHtml(htmlStr));
                mTvVideoTotalCount.setText(jsonInfo.getOriginal_c() + "次");
                mTvVideoReSurplusCount.setText(apply_C + "次");
                mTvState.setText(status_c);

                String time = jsonInfo.getPackages().getExp_c();
                // An expiry that is blank or only whitespace shows placeholder dashes.
                if (time.trim().equals("")) {
                    mTvValidTime.setText("----");
                } else {
                    try {
                        // The expiry is split on '-' into year, month and day, so a-b-c displays
                        // as a年b月c followed by the status in parentheses. With fewer than three
                        // parts, the index access throws inside the try and the raw text is shown
                        // instead.
                        String[] str = time.split("-");
                        List<String> list = new ArrayList<>(Arrays.asList(str));
                        String year = list.get(0);
                        String month = list.get(1);
                        String day = list.get(2);
                        mTvValidTime.setText(year + "年" + month + "月" + day + "(" + jsonInfo.getStatus_c() + ")");

                    } catch (Exception e) {
                        e.printStackTrace();
                        mTvValidTime.setText(time);

                    }
                }

                // Within this branch the count is non-zero, so a positive count shows the coupon
                // area and a negative one hides it.
                if (jsonInfo.getMeal_c() > 0) {
                    mPackageCouponView.setVisibility(View.VISIBLE);
                } else {
                    mPackageCouponView.setVisibility(View.GONE);
                }
            }
        }

    }

}
