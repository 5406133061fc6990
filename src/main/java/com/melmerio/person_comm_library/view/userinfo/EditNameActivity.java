/*
 * Lets the user enter a real name and resubmits the member profile with it through
 * EditNamePresenter. The profile comes from the "user_info" extra, and the input field is not
 * prefilled. Saving runs editName, which rejects names shorter than two characters or flagged by
 * the StringUtil or Tools checks, all with one shared message. It then maps sex and marriage to
 * codes and sends the request. On success, loadSuccess stores the name, broadcasts the profile as
 * "modify_success" under "user_info" and "member_info", and closes the screen.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.edittext.ClearEmojiEditText;

import java.io.Serializable;

public class EditNameActivity extends BaseActivity<String, EditNamePresenter> implements EditNameContract.IEditNameView {
    private ClearEmojiEditText mEtName;
    private UserInfoResp mUserInfoResp;
    /**
     * Trimmed name captured in editName and stored into the profile by loadSuccess.
     */
    private String mNewName;

    @Override
    public String getToolBarTitle() {
        return "填写真实姓名";
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_edit_name;
    }

    @Override
    public void initView(View view) {
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("保存");
        mTitleHeaderBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editName();
            }
        });

        //真实姓名
        mEtName = (ClearEmojiEditText) view.findViewById(R.id.name);

        // Only the profile is read here; the name input starts empty.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Serializable serializable = bundle.getSerializable("user_info");
            if (serializable != null && serializable instanceof UserInfoResp) {
                mUserInfoResp = (UserInfoResp) serializable;
            }
        }
    }

    @Override
    public void loadSuccess(String response) {
        ToastUtil.shortShow(R.string.change_success);
        mUserInfoResp.setName(mNewName);
        mUserInfoResp.setName(mNewName);

        // Listeners for "modify_success" in this package receive the updated profile under both
        // keys.
        Intent intent = new Intent();
        intent.setAction("modify_success");
        intent.setPackage(getPackageName());
        intent.putExtra("user_info", mUserInfoResp);
        intent.putExtra("member_info", (Serializable) mUserInfoResp);
        sendBroadcast(intent);
        finish();
    }

    @Override
    public void loadFail(String error) {
    }

    @Override
    public void initPresenter() {
        mPresenter = new EditNamePresenter(this);
    }

    /**
     * 保存信息
     */
    private void editName() {

        mNewName = mEtName.getText().toString().trim();
        // This test uses the raw field, not the trimmed text. An empty field closes the screen
        // with no request, while a field of only spaces passes here and then fails the
        // two-character check.
        if (mEtName.length() > 0) {
            // Fewer than 2 characters after trimming, such as a single character, is rejected.
            if (mNewName.length() < 2) {
                ToastUtil.shortShow(getString(R.string.check_name_length_error));
            } else {
                // Every rejection shows the same check_name_length_error message.
                if (StringUtil.isHasEnglishCharNoTips(mNewName)) {
                    ToastUtil.shortShow(getString(R.string.check_name_length_error));
                } else if (Tools.isContainNumber(mNewName)) {
                    ToastUtil.shortShow(getString(R.string.check_name_length_error));
                } else {
                    // "男" becomes sex 1 and anything else 0; marriage becomes "未婚" 1, "已婚" 2, "丧偶"
                    // 3, "离异" 4, or 0 otherwise.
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
                    // The new name goes in the first position. The other fields come from the
                    // stored profile, with the birthday's slashes replaced by dashes.
                    mPresenter.editName(mNewName, sex + "", mUserInfoResp.getIdcard(), mUserInfoResp.getBirthday().replace("/", "-"),
                            mUserInfoResp.getMobile(), mUserInfoResp.getWeight(), marriage + "", mUserInfoResp.getAllergic(), mUserInfoResp.getIs_default() + "",
                            mUserInfoResp.getTel(), mUserInfoResp.getContact_email(), mUserInfoResp.getWechat(), mUserInfoResp.getFamilycode(), mUserInfoResp.getCard_type(), mUserInfoResp.getBlood_type());
                }
            }
        } else {
            finish();
        }


    }
}
