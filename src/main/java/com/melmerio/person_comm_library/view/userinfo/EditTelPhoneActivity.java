/*
 * Lets the user edit the landline number in a profile passed in through the launching intent, then
 * resubmits the whole profile through the presenter. initView reads the UserInfoResp stored under
 * "user_info", fills the field with it and wires the toolbar save button to editTelPhone.
 * editTelPhone checks the format, skips the request when nothing changed, and turns the sex and
 * marriage labels into numeric codes. When the server accepts the change, the presenter calls
 * loadSuccess, which writes the new number into the profile, broadcasts that profile inside the
 * app under action "modify_success" and closes the screen.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText1;

import java.io.Serializable;

public class EditTelPhoneActivity extends BaseActivity<String, EditTelPhonePresenter> implements EditTelPhoneContract.IEditTelPhoneView {


    /*******************************************************************************************
     *                                     变量
     ******************************************************************************************/
    private ClearEditText1 mEtTelPhone;
    /**
     * Trimmed number shown when the screen opened, compared with the new input to decide whether a
     * request is needed; stays null when no profile arrived in the intent.
     */
    private String mOldTelPhone;
    /**
     * Set on each save press and read again in loadSuccess, so it holds the value that was
     * actually sent.
     */
    private String mNewTelPhone;
    /**
     * Profile from the intent; it supplies every other field sent to the server and is the object
     * broadcast after success.
     */
    private UserInfoResp mUserInfoResp;


    /*******************************************************************************************
     *                                      获取toolbar的标题
     ******************************************************************************************/
    @Override
    public String getToolBarTitle() {
        return "填写固定电话";
    }

    /*******************************************************************************************
     *                                       设置布局
     ******************************************************************************************/
    @Override
    public int getLayoutId() {
        return R.layout.user_edit_tel;
    }

    /*******************************************************************************************
     *                                      抽象方法
     ******************************************************************************************/
    @Override
    public void initView(View contentView) {

        mEtTelPhone = (ClearEditText1) contentView.findViewById(R.id.tel);

        // The right-hand toolbar button is made visible and becomes the save action for this
        // screen.
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("保存");
        mTitleHeaderBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editTelPhone();
            }
        });

        // Extras can be null when the screen is started without a bundle; then the field stays
        // empty and mUserInfoResp stays null, so a save press just finishes.
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("user_info");
            if (serializable != null && serializable instanceof UserInfoResp) {
                mUserInfoResp = (UserInfoResp) serializable;
                // Trimming here matches the trim in editTelPhone, so surrounding spaces alone
                // never count as a change.
                mOldTelPhone = mUserInfoResp.getTel().trim();
                mEtTelPhone.setText(mOldTelPhone);
            }
        }


    }


    /*******************************************************************************************
     *                                     事件处理
     ******************************************************************************************/
    @Override
    public void loadSuccess(String s) {
        Toast.makeText(this, R.string.change_success, Toast.LENGTH_SHORT).show();

        // Updates the same object that is broadcast below, so receivers get the new number without
        // reloading.
        mUserInfoResp.setTel(mNewTelPhone);
        mUserInfoResp.setTel(mNewTelPhone);

        //刷新UI
        Intent intent = new Intent();
        intent.setAction("modify_success");
        // Setting the package limits delivery of the broadcast to receivers inside this app.
        intent.setPackage(getPackageName());
        intent.putExtra("user_info", mUserInfoResp);
        sendBroadcast(intent);

        finish();
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new EditTelPhonePresenter(this);
    }


    /*******************************************************************************************
     *                                 保存当前修改
     ******************************************************************************************/
    private void editTelPhone() {

        mNewTelPhone = mEtTelPhone.getText().toString().trim();


        // An empty value is allowed so the number can be cleared; otherwise it must be 0, then 2
        // or 3 digits, a hyphen and 7 or 8 digits. "010-12345678" passes, while "10-1234567" fails
        // because it does not start with 0.
        if (!mNewTelPhone.equals("") && !mNewTelPhone.matches("[0]{1}[0-9]{2,3}-[0-9]{7,8}")) {
            ToastUtil.shortShow(R.string.phone_format_fail);
            return;
        }

        // An unchanged number or a missing profile closes the screen without sending anything.
        if (mNewTelPhone.equals(mOldTelPhone) || mUserInfoResp == null) {
            finish();
            return;
        }

        // Sex code is 1 only for the label "男"; every other value, including an unexpected one,
        // sends 0.
        int sex = 0;
        if (mUserInfoResp.getSex().equals("男")) {
            sex = 1;
        }

        // Marriage codes: "已婚" gives 2, "未婚" 1, "离异" 4, "丧偶" 3, and any other label 0.
        int marriage = 0;
        if (mUserInfoResp.getMarriage().equals("已婚")) {
            marriage = 2;
        } else if (mUserInfoResp.getMarriage().equals("未婚")) {
            marriage = 1;
        } else if (mUserInfoResp.getMarriage().equals("离异")) {
            marriage = 4;
        } else if (mUserInfoResp.getMarriage().equals("丧偶")) {
            marriage = 3;
        }

        // Every profile field is resent, with only tel replaced. Slashes in the birthday become
        // hyphens, so "1990/01/02" is sent as "1990-01-02", and the numeric codes are turned into
        // strings by concatenation.
        mPresenter.editTelPhone(mUserInfoResp.getName(), sex + "", mUserInfoResp
                        .getIdcard(), mUserInfoResp.getBirthday().replace("/", "-"), mUserInfoResp
                        .getMobile(), mUserInfoResp.getWeight(), marriage + "", mUserInfoResp.getAllergic(),
                mUserInfoResp.getIs_default() + "", mNewTelPhone, mUserInfoResp.getContact_email(), mUserInfoResp.getWechat(),
                mUserInfoResp.getFamilycode(), mUserInfoResp.getCard_type(), mUserInfoResp.getBlood_type());
    }

}
