/*
 * Lets the user change the contact email in the member profile. initView reads a serialized
 * UserInfoResp from "user_info" and prefills the field. The save container in the title bar runs
 * modifyMail, which resubmits the whole profile with the new email through EditMailPresenter. On
 * success, loadSuccess writes the email into the profile, broadcasts it as "modify_success" under
 * both "user_info" and "member_info", hides the keyboard and closes the screen.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.CommonUtils;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText1;

import java.io.Serializable;

public class EditMailActivity extends BaseActivity<String, EditMailPresenter> implements EditMailContract.IEditMailView {
    private ClearEditText1 mEtMail;
    private UserInfoResp mUserInfoResp;
    /**
     * Trimmed email as loaded; modifyMail compares against it to skip the request when nothing
     * changed.
     */
    private String mOldMail;
    private String mNewMail;

    @Override
    public String getToolBarTitle() {
        return "填写邮箱";
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_edit_mail;
    }

    @Override
    public void initView(View view) {
        mEtMail = (ClearEditText1) view.findViewById(R.id.mail);

        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("保存");
        // The click listener is set on the right container here, not on the button itself as the
        // other edit screens do.
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                modifyMail();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("user_info");
            if (serializable != null && serializable instanceof UserInfoResp) {
                mUserInfoResp = (UserInfoResp) serializable;
                mOldMail = mUserInfoResp.getContact_email().trim();
                mEtMail.setText(mOldMail);
            }
        }
    }

    @Override
    public void loadSuccess(String response) {
        ToastUtil.shortShow(R.string.change_success);
        mUserInfoResp.setContact_email(mNewMail);
        mUserInfoResp.setContact_email(mNewMail);

        Intent intent = new Intent();
        intent.setAction("modify_success");
        intent.setPackage(getPackageName());
        intent.putExtra("user_info", mUserInfoResp);
        // The same profile is also sent under a second key, "member_info", for receivers that read
        // that name.
        intent.putExtra("member_info", (Serializable) mUserInfoResp);
        sendBroadcast(intent);
        // The keyboard is hidden before finish so it does not stay open over the previous screen.
        CommonUtils.hideKeyboard(this);
        finish();
    }

    @Override
    public void loadFail(String error) {
    }

    @Override
    public void initPresenter() {
        mPresenter = new EditMailPresenter(this);
    }

    /**
     * 保存信息
     */
    private void modifyMail() {
        mNewMail = mEtMail.getText().toString().trim();
        // If the input is unchanged, or no profile came with the intent, the screen closes without
        // a request. A field that was cleared counts as a change and is sent.
        if (!mNewMail.equals(mOldMail) && mUserInfoResp != null) {
            // Same code mapping as the other edit screens: "男" becomes sex 1 and anything else 0;
            // marriage becomes 1 to 4, or 0 for unknown text.
            int sex = 0;
            if (mUserInfoResp.getSex().equals("男")) {
                sex = 1;
            } else {
                sex = 0;
            }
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
            // Only the email position carries new data; the id number is sent from the profile as
            // stored.
            mPresenter.editMail(mUserInfoResp.getName(), sex + "", mUserInfoResp.getIdcard(),
                    mUserInfoResp.getBirthday().replace("/", "-"), mUserInfoResp.getMobile(), mUserInfoResp.getWeight(),
                    marriage + "", mUserInfoResp.getAllergic(), mUserInfoResp.getIs_default() + "", mUserInfoResp.getTel(),
                    mNewMail, mUserInfoResp.getWechat(), mUserInfoResp.getFamilycode(), mUserInfoResp.getCard_type(), mUserInfoResp.getBlood_type());
        } else {
            finish();
        }
    }
}
