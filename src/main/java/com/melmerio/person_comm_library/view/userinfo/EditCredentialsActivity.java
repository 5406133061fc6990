/*
 * Lets the user edit an ID document number and its type, then resubmits the whole member profile
 * with the new number through EditCredentialsPresenter. The profile arrives as a serialized
 * UserInfoResp under "user_info" and the type code under "card_type_tv", and initView fills the
 * number field and type label from them. The title bar save button runs editCredentials, which
 * checks the input, converts sex and marriage text into numeric codes and hands every field to the
 * presenter. On success, loadSuccess updates the local profile, broadcasts it inside the app
 * package as "modify_success" and closes the screen. The type picker is a bottom dialog whose
 * option views share this activity's onClick.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText1;

import java.io.Serializable;

/**
 * 完善信息
 */

public class EditCredentialsActivity extends BaseActivity<String, EditCredentialsPresenter> implements View.OnClickListener, EditCredentialsContract.IEditCredentialsView {
    /**
     * Input for the document number, prefilled with the stored number when a profile is passed in.
     */
    private ClearEditText1 mEtCredentials;
    private View mChooseTypeView;
    /**
     * Bottom type-picker dialog; a new one is built on each showCardTypeDialog call, and onDestroy
     * clears it.
     */
    private AlertDialog mCardTypeDialog;
    /**
     * Document type code as a string, "1" to "4". It starts from the intent extra, the picker
     * changes it, and loadSuccess writes it into the profile.
     */
    private String mCardType;
    private TextView mTvCodeType;
    /**
     * Profile taken from the launching intent; it is edited in place and sent back in the
     * broadcast.
     */
    private UserInfoResp mUserInfoResp;
    private String mOldCredentials;
    /**
     * Trimmed input captured by editCredentials and read again in loadSuccess, so the stored value
     * is the one that was submitted.
     */
    private String mNewCredentials;

    @Override
    public String getToolBarTitle() {
        return "填写证件号码";
    }

    @Override
    public int getLayoutId() {
        return R.layout.user_edit_idcard;
    }

    @Override
    public void initView(View view) {
        mEtCredentials = (ClearEditText1) view.findViewById(R.id.shenfenzheng);
        mChooseTypeView = view.findViewById(R.id.choose_type);
        mTvCodeType = (TextView) view.findViewById(R.id.code_type);
        mChooseTypeView.setOnClickListener(this);

        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("保存");
        mTitleHeaderBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editCredentials();//点击保存
            }
        });

        // Both extras are optional; without a UserInfoResp the field and the type label keep their
        // layout defaults.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            mCardType = bundle.getString("card_type_tv");
            Serializable serializable = bundle.getSerializable("user_info");
            if (serializable != null && serializable instanceof UserInfoResp) {
                mUserInfoResp = (UserInfoResp) serializable;
                // setCodeType writes the type code into mUserInfoResp, so it must run after the
                // cast has set that field.
                setCodeType();
                mOldCredentials = mUserInfoResp.getIdcard().trim();
                mEtCredentials.setText(mOldCredentials);
            }
        }
    }

    @Override
    public void loadSuccess(String response) {
        ToastUtil.shortShow(R.string.change_success);
        // Both number fields get the input passed through Tools.clearSpace, the same form
        // editCredentials sent to the server.
        mUserInfoResp.setCrid_code(Tools.clearSpace(mNewCredentials));
        mUserInfoResp.setIdcard(Tools.clearSpace(mNewCredentials));
        mUserInfoResp.setCard_type(mCardType);

        Intent intent = new Intent();
        // Receivers registered for "modify_success" get the updated profile; setPackage limits
        // delivery to this app's own package.
        intent.setAction("modify_success");
        intent.setPackage(getPackageName());
        intent.putExtra("user_info", mUserInfoResp);
        sendBroadcast(intent);
        finish();
    }

    /**
     * The presenter shown never calls this; on error it only hides the wait dialog, so the screen
     * stays open with the input kept.
     */
    @Override
    public void loadFail(String error) {

    }

    @Override
    public void initPresenter() {
        mPresenter = new EditCredentialsPresenter(this);
    }

    /**
     * 保存信息
     */
    private void editCredentials() {
        mNewCredentials = mEtCredentials.getText().toString().trim();
        // Empty input shows a prompt, and no request is sent.
        if (StringUtil.isEmpty(mNewCredentials)) {
            ToastUtil.shortShow("请填写证件号");
        } else {
            // The server takes a numeric sex code: "男" becomes 1, and any other text becomes 0.
            int sex = 0;
            if (mUserInfoResp.getSex().equals("男")) {
                sex = 1;
            } else {
                sex = 0;
            }
            // Marriage text maps to codes "未婚" 1, "已婚" 2, "丧偶" 3 and "离异" 4; any other value keeps
            // 0.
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

            if (mUserInfoResp != null) {
                // The length is checked on the trimmed text before spaces are removed, so inner
                // spaces count toward the limit; for example, 20 digits plus one inner space is 21
                // characters and is rejected.
                if(mNewCredentials.length()>20){
                    ToastUtil.shortShow("证件号不能大于20位数");
                }else {
                    // The other profile fields are resent unchanged, except the birthday, whose
                    // slashes become dashes ("1990/01/02" becomes "1990-01-02"). The card type
                    // sent is the one setCodeType has already written into the profile.
                    mPresenter.editCredentials(mUserInfoResp.getName(), sex + "", Tools.clearSpace(mNewCredentials),
                            mUserInfoResp.getBirthday().replace("/", "-"), mUserInfoResp.getMobile(), mUserInfoResp.getWeight(),
                            marriage + "", mUserInfoResp.getAllergic(), mUserInfoResp.getIs_default() + "", mUserInfoResp.getTel(),
                            mUserInfoResp.getContact_email(), mUserInfoResp.getWechat(), mUserInfoResp.getFamilycode(),
                            mUserInfoResp.getCard_type(), mUserInfoResp.getBlood_type());
                }

            }
        }
    }

    /**
     * 设置证件类型id和text
     */
    private void setCodeType() {
        // A null or empty code leaves both the label and the profile untouched.
        if (mCardType != null && mCardType.length() > 0) {
            if (mCardType.trim().equals("1")) {
                mTvCodeType.setText("身份证");
                mUserInfoResp.setCard_type("1");
            } else if (mCardType.trim().equals("2")) {
                mTvCodeType.setText("护照");
                mUserInfoResp.setCard_type("2");
            } else if (mCardType.trim().equals("3")) {
                mTvCodeType.setText("港澳居民来往内地通行证");
                mUserInfoResp.setCard_type("3");
            } else if (mCardType.trim().equals("4")) {
                mTvCodeType.setText("台湾居民来往内地通行证");
                mUserInfoResp.setCard_type("4");
            } else {
                // Any unknown code, for example "7", falls back to "1". mCardType is overwritten
                // as well, so loadSuccess stores the same value.
                mCardType = "1";
                mTvCodeType.setText("身份证");
                mUserInfoResp.setCard_type("1");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Handles both the type row on the screen and the option views inside the dialog, because
        // they all register this listener.
        int id = v.getId();
        if (id == R.id.choose_type) {
            showCardTypeDialog();
        } else if (id == R.id.card_type1) {
            // Each option sets the code, refreshes the label and profile, then closes the dialog.
            // mCardTypeDialog is non-null here because the option views exist only after
            // showCardTypeDialog.
            mCardType = "1";
            setCodeType();
            mCardTypeDialog.dismiss();
        } else if (id == R.id.card_type2) {
            mCardType = "2";
            setCodeType();
            mCardTypeDialog.dismiss();
        } else if (id == R.id.card_type3) {
            mCardType = "3";
            setCodeType();
            mCardTypeDialog.dismiss();
        } else if (id == R.id.card_type4) {
            mCardType = "4";
            setCodeType();
            mCardTypeDialog.dismiss();
        } else if (id == R.id.card_cancel) {
            mCardTypeDialog.dismiss();
        }
    }

    /*
    底部弹窗
     */
    private void showCardTypeDialog() {
        mCardTypeDialog = new AlertDialog.Builder(this).create();
        mCardTypeDialog.setCancelable(true);
        mCardTypeDialog.setCanceledOnTouchOutside(true);
        // Content, animation, gravity and size are set on the window after show(), so they apply
        // to the window the AlertDialog has created.
        mCardTypeDialog.show();
        Window card_window = mCardTypeDialog.getWindow();
        card_window.setContentView(R.layout.card_type_dialog);
        card_window.setWindowAnimations(R.style.alertdialog_style);
        card_window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = mCardTypeDialog.getWindow().getAttributes();
        // Full width, height wrapped to the content and placed at the bottom, so the picker shows
        // as a bottom sheet.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mCardTypeDialog.getWindow().setAttributes(lp);

        // The option views are looked up in the dialog window, not in the activity layout.
        View card_type1 = card_window.findViewById(R.id.card_type1);
        View card_type2 = card_window.findViewById(R.id.card_type2);
        View card_type3 = card_window.findViewById(R.id.card_type3);
        View card_type4 = card_window.findViewById(R.id.card_type4);
        View card_cancel = card_window.findViewById(R.id.card_cancel);

        card_type1.setOnClickListener(this);
        card_type2.setOnClickListener(this);
        card_type3.setOnClickListener(this);
        card_type4.setOnClickListener(this);
        card_cancel.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // A dialog that is still showing is dismissed before the activity is destroyed, so its
        // window is not left attached.
        if (mCardTypeDialog != null && mCardTypeDialog.isShowing()) {
            mCardTypeDialog.dismiss();
        }
        mCardTypeDialog = null;
        super.onDestroy();
    }

}
