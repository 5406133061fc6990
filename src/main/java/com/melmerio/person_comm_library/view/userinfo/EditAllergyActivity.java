/*
 * Lets the user edit a member's allergy history, then resends the whole member profile with only
 * that field changed. initView takes the UserInfoResp from the "user_info" extra, fills the field,
 * caps input at mMaxCount characters with a live remaining count, and wires the title bar's save
 * button to editAllergyHistory. That method turns the record's sex and marriage text into numeric
 * codes and calls the presenter. loadSuccess then writes the new text into the record and
 * broadcasts it. Unchanged text, or no record in the extras, just closes the screen.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;

import java.io.Serializable;

public class EditAllergyActivity extends BaseActivity<String, EditAllergyPresenter> implements EditAllergyContract.IEditAllergyView {

    /**
     * Member record from the intent; editAllergyHistory resends every profile field from it
     * unchanged except the allergy text.
     */
    public UserInfoResp mUserInfoResp;
    private String mOldAllergyHistory;
    private String mNewAllergyHistory;
    private EditText mEtAllergy;
    private TextView mTvLastWord;
    /**
     * Shared by the length filter and the counter, so the counter never shows a negative number.
     */
    private final int mMaxCount = 150;

    @Override
    public String getToolBarTitle() {
        return "填写药物过敏史";
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_edit_guomin;
    }

    @Override
    public void initView(View view) {
        mEtAllergy = (EditText)view.findViewById(R.id.guomin);
        mTvLastWord = (TextView) view.findViewById(R.id.tv_last_word);

        mEtAllergy.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxCount)});
        mEtAllergy.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String content = s.toString();
                // The filter keeps the length at or below 150, so the counter runs from 150 down
                // to 0; for example, 40 characters show "110".
                if (content.length() <= mMaxCount) {
                    mTvLastWord.setText(""+(mMaxCount - content.length()));
                }
            }
        });

        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("保存");
        mTitleHeaderBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editAllergyHistory();
            }
        });

        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            Serializable serializable = bundle.getSerializable("user_info");
            if (null != serializable && serializable instanceof UserInfoResp) {
                mUserInfoResp = (UserInfoResp) serializable;
                // Trimmed here so that editAllergyHistory compares two trimmed strings.
                mOldAllergyHistory = mUserInfoResp.getAllergic().trim();
                mEtAllergy.setText(mOldAllergyHistory);
            }
        }
    }

    @Override
    public void loadSuccess(String result) {
        ToastUtil.shortShow("修改成功");
        // The local record is updated only after the server reports success. The "modify_success"
        // broadcast carries it under "user_info", where the profile reads it.
        mUserInfoResp.setAllergic(mNewAllergyHistory);
        Intent mIntent = new Intent();
        mIntent.setAction("modify_success");
        mIntent.putExtra("user_info", mUserInfoResp);
        sendBroadcast(mIntent);
        finish();
    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new EditAllergyPresenter(this);
    }

    private void editAllergyHistory() {
        // Trimmed before comparing, so adding only leading or trailing spaces counts as no change
        // and just closes the screen.
        mNewAllergyHistory = mEtAllergy.getText().toString().trim();
        if (!mNewAllergyHistory.equals(mOldAllergyHistory) && null != mUserInfoResp) {
            // Sex is sent as 1 for "男" and 0 otherwise. Marriage maps "已婚" to 2, "未婚" to 1, "离异"
            // to 4 and "丧偶" to 3, and any other text to 0.
            int sex = 0, marriage = 0;
            if (mUserInfoResp.getSex().equals("男")) {
                sex = 1;
            }
            if (mUserInfoResp.getMarriage().equals("已婚")) {
                marriage = 2;
            } else if (mUserInfoResp.getMarriage().equals("未婚")) {
                marriage = 1;
            } else if (mUserInfoResp.getMarriage().equals("离异")) {
                marriage = 4;
            } else if (mUserInfoResp.getMarriage().equals("丧偶")) {
                marriage = 3;
            }

            // Newlines become spaces only after the change check, so the value sent and later
            // stored has no line breaks.
            mNewAllergyHistory = mNewAllergyHistory.replaceAll("\n", " ");
            // Birthday slashes become dashes, so "1990/01/02" is sent as "1990-01-02". The
            // argument order must match the parameter order of editAllergy.
            mPresenter.editAllergy(mUserInfoResp.getName(), sex + "", mUserInfoResp.getIdcard(), mUserInfoResp.getBirthday().replace("/", "-"),
                    mUserInfoResp.getMobile(), mUserInfoResp.getWeight(), marriage + "", mNewAllergyHistory,
                    mUserInfoResp.getIs_default() + "", mUserInfoResp.getTel(), mUserInfoResp.getContact_email(), mUserInfoResp.getWechat(),
                    mUserInfoResp.getFamilycode(), mUserInfoResp.getCard_type(), mUserInfoResp.getBlood_type());

        } else {
            // With nothing changed or no record, the screen closes without a request and without a
            // broadcast.
            finish();
        }
    }
}
