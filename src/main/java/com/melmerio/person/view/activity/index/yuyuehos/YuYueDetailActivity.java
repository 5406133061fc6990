/*
 * Shows one appointment's details read-only and lets the user cancel it. The list screen opens it
 * through actionToActivity, which stores the appointment id under the "linsi_data" extra.
 * onAfterSetContentLayout binds the views and reads that id back. initView then labels each row,
 * makes the fields non-focusable and asks YuYueDetailPresenter to load the detail. The presenter
 * calls back loadSuccess, which fills the rows, colours the status and hides the cancel button for
 * statuses 2 to 5. Confirming the cancel dialog makes the presenter send the cancel request.
 * applySuccess then posts MsgEventHosApply over EventBus and closes the screen.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.resp.YuYueDetailInfo;
import com.melmerio.person_comm_library.model.event.MsgEventHosApply;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.YytDateUtil;
import com.melmerio.person_comm_library.widget.yzp.InputTextViewItemView;

import org.greenrobot.eventbus.EventBus;

/**
 * 预约详情界面
 */
public class YuYueDetailActivity extends BaseActivity<YuYueDetailInfo, YuYueDetailPresenter> implements YuYueDetailContract.IYuYueDetailView, View.OnClickListener {
    /**
     * Appointment id read from the "linsi_data" extra and passed unchanged to both the detail load
     * and the cancel request.
     */
    private String id;

    @Override
    public int getLayoutId() {
        return R.layout.yuyue_detail_activity;
    }

    @Override
    public void onAfterSetContentLayout(View cotentView) {
        super.onAfterSetContentLayout(cotentView);
        mInputTvIvNumber = (InputTextViewItemView) findViewById(R.id.inputTvIv_number);
        mInputTvIvUser = (InputTextViewItemView) findViewById(R.id.inputTvIv_user);
        mInputTvIvSex = (InputTextViewItemView) findViewById(R.id.inputTvIv_sex);
        mInputTvIvBirth = (InputTextViewItemView) findViewById(R.id.inputTvIv_birth);
        mInputTvIvIdcard = (InputTextViewItemView) findViewById(R.id.inputTvIv_idcard);
        mInputIvPhone = (InputTextViewItemView) findViewById(R.id.inputIv_phone);
        mInputTvIvAddress = (InputTextViewItemView) findViewById(R.id.inputTvIv_address);
        mInputTvIvHos = (InputTextViewItemView) findViewById(R.id.inputTvIv_hos);
        mInputTvIvKeshi = (InputTextViewItemView) findViewById(R.id.inputTvIv_keshi);
        mEtIll = (EditText) findViewById(R.id.et_ill);
        mInputTvIvCdate = (InputTextViewItemView) findViewById(R.id.inputTvIv_cdate);
        mInputTvIvState = (InputTextViewItemView) findViewById(R.id.inputTvIv_state);
        mInputTvIvRemark = (InputTextViewItemView) findViewById(R.id.inputTvIv_remark);
        mBtnApply = (Button) findViewById(R.id.btn_apply);
        mBtnApply.setOnClickListener(this);

        // The key must match the one written by actionToActivity; if the extra is missing, id
        // stays null and is handed to the presenter as it is.
        id = getIntent().getStringExtra("linsi_data");
    }

    /**
     * 预约状态文字
     */
    public static String[] states = {"预约中", "已取消", "预约成功", "预约失败", "超时取消"};

    /**
     * Expects the view fields and id to be set already by onAfterSetContentLayout. It labels the
     * rows and then starts the one network load, whose result arrives in loadSuccess.
     */
    @Override
    public void initView(View view) {
        mInputTvIvUser.setTagAndHint(getString(R.string.proposer_1), "");
        mInputTvIvSex.setTagAndHint(getString(R.string.sex), "");
        mInputTvIvBirth.setTagAndHint(getString(R.string.birth), "");
        mInputTvIvIdcard.setTagAndHint(getString(R.string.id_card), "");
        mInputIvPhone.setTagAndHint(getString(R.string.phone), "");
        mInputTvIvAddress.setTagAndHint(getString(R.string.current_address), "");
        mInputTvIvHos.setTagAndHint(getString(R.string.appoint_hospital), "");
        mInputTvIvKeshi.setTagAndHint(getString(R.string.appoint_department), "");
        mInputTvIvNumber.setTagAndHint(getString(R.string.order_code), "");
        mInputTvIvCdate.setTagAndHint(getString(R.string.apply_time), "");
        mInputTvIvRemark.setTagAndHint(getString(R.string.remark), "");
        mInputTvIvState.setTagAndHint(getString(R.string.state), "");

        // Every row and the illness text are made non-focusable so the screen cannot be edited;
        // the cancel button is the only control.
        mInputTvIvUser.noFocus();
        mInputTvIvSex.noFocus();
        mInputTvIvBirth.noFocus();
        mInputTvIvIdcard.noFocus();
        mInputIvPhone.noFocus();
        mInputTvIvAddress.noFocus();
        mInputTvIvHos.noFocus();
        mInputTvIvKeshi.noFocus();
        mInputTvIvNumber.noFocus();
        mInputTvIvCdate.noFocus();
        mInputTvIvRemark.noFocus();
        mInputTvIvState.noFocus();
        mEtIll.setFocusable(false);

        mPresenter.getYuYueDetail(id);
    }

    InputTextViewItemView mInputTvIvNumber;
    InputTextViewItemView mInputTvIvUser;
    InputTextViewItemView mInputTvIvSex;
    InputTextViewItemView mInputTvIvBirth;
    InputTextViewItemView mInputTvIvIdcard;
    InputTextViewItemView mInputIvPhone;
    InputTextViewItemView mInputTvIvAddress;
    InputTextViewItemView mInputTvIvHos;
    InputTextViewItemView mInputTvIvKeshi;
    EditText mEtIll;
    InputTextViewItemView mInputTvIvCdate;
    InputTextViewItemView mInputTvIvState;
    InputTextViewItemView mInputTvIvRemark;
    Button mBtnApply;

    @Override
    public void initPresenter() {
        mPresenter = new YuYueDetailPresenter(this);
    }

    /**
     * Fills the rows from the response without null checks, so patsex, create_time and status must
     * all be present.
     */
    @Override
    public void loadSuccess(YuYueDetailInfo yuYueInfo) {
        mInputTvIvNumber.setContent(yuYueInfo.getOrder_code());

        mInputTvIvUser.setContent(yuYueInfo.getPatname());
        String sex;
        // Only the exact value "0" shows female; any other value, such as "1" or "", shows male.
        if (yuYueInfo.getPatsex().equals("0")) {
            sex = getString(R.string.female);
        } else {
            sex = getString(R.string.male);
        }
        mInputTvIvSex.setContent(sex);
        mInputTvIvBirth.setContent(yuYueInfo.getPatbrithday());
        mInputTvIvIdcard.setContent(yuYueInfo.getIdcard());
        mInputIvPhone.setContent(yuYueInfo.getPhone());
        mInputTvIvAddress.setContent(yuYueInfo.getN_street());
        mInputTvIvHos.setContent(yuYueInfo.getHos_name());
        mInputTvIvKeshi.setContent(yuYueInfo.getDepartment());
        mEtIll.setText(yuYueInfo.getPathogenesis());
        mInputTvIvCdate.noFocus();
        mInputTvIvRemark.noFocus();
        mInputTvIvState.noFocus();

        String create_time = yuYueInfo.getCreate_time();
        // create_time is multiplied by 1000 before formatting, so it is read as seconds:
        // "1500000000" becomes 1500000000000 and is shown as yyyy-MM-dd HH:mm. A non-numeric value
        // makes Long.parseLong throw NumberFormatException.
        mInputTvIvCdate.setContent(YytDateUtil.transferLongToDate("yyyy-MM-dd HH:mm", Long.parseLong(create_time) * 1000));
        mInputTvIvRemark.setContent(yuYueInfo.getRemark());

        // status must parse to a number from 1 to 5, because every branch indexes states at
        // state_type - 1; for example "3" reads states[2].
        int state_type = Integer.parseInt(yuYueInfo.getStatus());
        switch (state_type) {
            // Status 1, and any code other than 2 to 5, shows orange and leaves the cancel button
            // visible.
            default:
                mInputTvIvState.setTextColor(getResources().getColor(R.color.orange));
                mInputTvIvState.setContent(states[state_type - 1]);
                break;
            // Cancelled, failed and timed-out appointments (2, 4, 5) show red, and the cancel
            // button is disabled and hidden because nothing is left to cancel.
            case 2:
            case 4:
            case 5: {
                mInputTvIvState.setTextColor(getResources().getColor(R.color.feedback_word_red));
                mInputTvIvState.setContent(states[state_type - 1]);
                mBtnApply.setBackgroundResource(R.drawable.not_online);
                mBtnApply.setEnabled(false);
                mBtnApply.setTextColor(getResources().getColor(com.symetia.ecg.axd.lib.R.color.white));
                mBtnApply.setVisibility(View.GONE);
                break;
            }
            // A successful booking (3) shows green and also hides the cancel button.
            case 3:
                mInputTvIvState.setTextColor(getResources().getColor(R.color.common_green));
                mInputTvIvState.setContent(states[state_type - 1]);
                mBtnApply.setBackgroundResource(R.drawable.not_online);
                mBtnApply.setEnabled(false);
                mBtnApply.setTextColor(getResources().getColor(com.symetia.ecg.axd.lib.R.color.white));
                mBtnApply.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void onClick(View v) {
        // Returns early when Tools.isDoubleClick() reports a repeated tap, so a quick second press
        // opens no second dialog.
        if (Tools.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_apply:
                // Asks for confirmation first. Only the sure button sends the request; the cancel
                // button does nothing.
                DialogUtil.getMessageDialog(this,
                        getString(R.string.tip_title),
                        getString(R.string.cancel_yuyue_tip),
                        0, new DialogUtil.OnClickListener() {
                            @Override
                            public void onClickSure() {
                                // doApply sends the cancel request, and on a response the
                                // presenter calls applySuccess.
                                mPresenter.doApply(id);
                            }

                            @Override
                            public void onClickCancel() {

                            }
                        });
                break;

            default:
                break;
        }

    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.yuyue_detail);
    }

    @Override
    public void applySuccess() {
        // The list screen subscribes to MsgEventHosApply and reloads, so it shows the new status
        // once this screen finishes.
        EventBus.getDefault().post(new MsgEventHosApply());
        finish();
    }

    // ==============暴露的方法====================
    public static Intent actionToActivity(Context context, String id) {
        // Callers start the returned Intent themselves; the extra key must stay the one
        // onAfterSetContentLayout reads.
        Intent intent = new Intent(context, YuYueDetailActivity.class);
        intent.putExtra("linsi_data", id);
        return intent;
    }
}
