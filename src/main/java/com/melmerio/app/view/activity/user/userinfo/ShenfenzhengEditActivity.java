/*
 * Lets the user enter an identity document number and its type, then posts the full member record
 * back with those two values replaced. initView reads the type code and the serialized
 * UserInfoBean.UserInfo from the intent; it locks both the number and the type picker when a
 * number already exists. The type picker is a dialog whose rows, like the picker itself, report to
 * onClick, which updates card_type_tv and its label through setCodeType. rightBarAction sends the
 * request, and processJsonData broadcasts the updated record on errcode 0.
 */
package com.melmerio.app.view.activity.user.userinfo;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText1;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ShenfenzhengEditActivity extends BaseUserActivity implements View.OnClickListener {
    public static final String FROM_ABOUT = "from_about";
    private ClearEditText1 shenfenzheng;
    private View view;
    /**
     * Trimmed number from the record; it stays null when the intent has no user_info.
     */
    private String old_shenfenzheng;
    private String new_shenfenzheng;
    private UserInfoBean.UserInfo ui;
    /**
     * Rebuilt by each chooseCard_type call. Row clicks dismiss it, and onDestroy dismisses it if
     * it is still showing.
     */
    private AlertDialog card_type_dialog;
    private View choose_type;
    private TextView code_type;
    /**
     * Type code "1" to "4", sent as card_type instead of ui's own card type. It is null if the
     * intent lacks the card_type_tv extra.
     */
    private String card_type_tv;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_edit_idcard, null);
        shenfenzheng = (ClearEditText1) view.findViewById(R.id.shenfenzheng);
        choose_type = view.findViewById(R.id.choose_type);
        code_type = (TextView) view.findViewById(R.id.code_type);
        // This activity is the click listener for the picker row and, later, for the dialog rows.
        choose_type.setOnClickListener(this);
        setRightBarVisible(View.VISIBLE);
        right_bar.setText("保存");


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Runs before ui is read. A null or empty code leaves both the label and card_type_tv
            // untouched.
            card_type_tv = extras.getString("card_type_tv");
            setCodeType();
            Serializable user_info = extras.getSerializable("user_info");
            if (user_info != null && user_info instanceof UserInfoBean.UserInfo) {
                ui = (UserInfoBean.UserInfo) user_info;
                old_shenfenzheng = ui.getIdcard().trim();
                shenfenzheng.setText(old_shenfenzheng);
                // An existing number disables the field and the picker. Save then always sees new
                // equal to old and only finishes.
                if (old_shenfenzheng.length() > 0) {
                    shenfenzheng.setEnabled(false);
                    shenfenzheng.setFocusable(false);
                    shenfenzheng.setClearIconVisible(false);
                    //已有证件号码，不能更改证件号码和证件类型
                    choose_type.setClickable(false);
                } else {
                    // With no number yet, both the field and the type picker can be used.
                    shenfenzheng.setEnabled(true);
                    choose_type.setClickable(true);
                }
            }
        }
        return view;
    }

    @Override
    protected String setTitle() {
        return "填写证件号码";
    }

    @Override
    protected void rightBarAction() {
        new_shenfenzheng = shenfenzheng.getText().toString().trim();
        // Edits only count when the text differs from the start value and a record exists. For
        // example, old "" and new "" just finish, while any new non-empty number is posted with no
        // format check.
        if (!new_shenfenzheng.equals(old_shenfenzheng) && ui != null) {

            RequestParams member_params = new RequestParams();

            int sex = 0;
            int marriage = 0;
            if (ui.getSex().equals("男")) {
                sex = 1;
            }
            if (ui.getMarriage().equals("已婚")) {
                marriage = 2;
            } else if (ui.getMarriage().equals("未婚")) {
                marriage = 1;
            } else if (ui.getMarriage().equals("离异")) {
                marriage = 4;
            }

            // Uses the type chosen on this screen; ls below drops it when it is null or empty.
            member_params.add("card_type", card_type_tv);
            member_params.add("blood_type", ui.getBlood_type());
            member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
            member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));
            member_params.add("name", ui.getName());
            member_params.add("sex", sex + "");

            member_params.add("idcard", new_shenfenzheng);
            member_params.add("birthday", ui.getBirthday().replace("/", "-"));


            member_params.add("mobile", ui.getMobile());
            member_params.add("weight", ui.getWeight());
            member_params.add("marriage", marriage + "");
            member_params.add("allergic", ui.getAllergic());
            member_params.add("set_default", ui.getIs_default() + "");
            member_params.add("wechat", ui.getWechat());
            member_params.add("contact_email", ui.getContact_email());
            member_params.add("tel", ui.getTel());
            member_params.add("familycode", ui.getFamilycode());

            List<String> ls = new ArrayList<String>();
            if (card_type_tv != null && !card_type_tv.equals("")) {
                ls.add("card_type=" + card_type_tv);
            }
            if (!ui.getBlood_type().equals("")) {
                ls.add("blood_type=" + ui.getBlood_type());
            }
            ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
            ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
            if (!ui.getName().equals("")) {
                ls.add("name=" + ui.getName());
            }
            if (!ui.getSex().equals("")) {
                ls.add("sex=" + sex);
            }

            if (!new_shenfenzheng.equals("")) {
                ls.add("idcard=" + new_shenfenzheng);
            }
            if (!ui.getBirthday().equals("")) {
                ls.add("birthday=" + ui.getBirthday().replace("/", "-"));
            }

            if (!ui.getMobile().equals("")) {

                ls.add("mobile=" + ui.getMobile());
            }
            if (!ui.getWeight().equals("")) {
                ls.add("weight=" + ui.getWeight());
            }
            if (!ui.getMarriage().equals("")) {
                ls.add("marriage=" + marriage);
            }
            if (!ui.getAllergic().equals("")) {
                ls.add("allergic=" + ui.getAllergic());
            }
            if (!ui.getContact_email().equals("")) {
                ls.add("contact_email=" + ui.getContact_email());
            }
            if (!ui.getWechat().equals("")) {
                ls.add("wechat=" + ui.getWechat());
            }
            if (!ui.getTel().equals("")) {
                ls.add("tel=" + ui.getTel());
            }

            ls.add("set_default=" + ui.getIs_default());
            ls.add("familycode=" + ui.getFamilycode());
            // POST to the member-modify endpoint as Operation.Member_Modify. Its reply is parsed
            // and handled by the overrides below.
            doHttpRequest(UserServer.USER_MODIFY_MEMBER, member_params, HttpUtils.HttpMethod.POST, Operation.Member_Modify, ls, 1);

        } else {
            finish();
        }
    }


    @Override
    protected boolean isAccess() {
        return false;
    }

    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        // The UserBaseBean built here is what processJsonData casts back.
        UserBaseBean userBaseBean = mGson.fromJson(returnJson, UserBaseBean.class);
        return userBaseBean;
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        UserBaseBean userBaseBean = (UserBaseBean) data;
        // A non-zero errcode produces no toast or broadcast, and the screen stays open.
        if (userBaseBean.getErrcode() == 0) {
            Toast.makeText(ShenfenzhengEditActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
            // Both crid_code and idcard receive the new number before the record is broadcast. The
            // chosen card type is not written into ui.
            ui.setCrid_code(new_shenfenzheng);
            ui.setIdcard(new_shenfenzheng);
            Intent intent = new Intent();
            intent.setAction("modify_success");
            intent.setPackage(getPackageName());
            // Only the user_info extra is attached, and setPackage keeps the broadcast inside this
            // app.
            intent.putExtra("user_info", ui);
            sendBroadcast(intent);
            finish();
        }
    }

    @Override
    protected void requestOthers(Operation operation) {
        // Failure closes the screen without changing ui.
        Toast.makeText(ShenfenzhengEditActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void failRequest(Operation operation) {
        Toast.makeText(ShenfenzhengEditActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Maps codes to labels, comparing the trimmed value. " 2 " shows the second label but
     * card_type_tv keeps its spaces.
     */
    private void setCodeType() {
        if (card_type_tv != null && card_type_tv.length() > 0) {
            if (card_type_tv.trim().equals("1")) {
                code_type.setText("身份证");
            } else if (card_type_tv.trim().equals("2")) {
                code_type.setText("护照");
            } else if (card_type_tv.trim().equals("3")) {
                code_type.setText("港澳居民来往内地通行证");
            } else if (card_type_tv.trim().equals("4")) {
                code_type.setText("台湾居民来往内地通行证");
            } else {
                // Any other non-empty code, e.g. "7", is reset to "1" and shown with the first
                // label, so that value is what gets sent.
                card_type_tv = "1";
                code_type.setText("身份证");
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves the picker row and the four dialog rows, which are told apart by
        // view id.
        switch (v.getId()) {
            case R.id.choose_type:
                chooseCard_type();
                break;
            case R.id.card_type1:
                // Each row stores its code, refreshes the label and closes the dialog.
                card_type_tv = "1";
                setCodeType();
                card_type_dialog.dismiss();
                break;
            case R.id.card_type2:
                card_type_tv = "2";
                setCodeType();
                card_type_dialog.dismiss();
                break;
            case R.id.card_type3:
                card_type_tv = "3";
                setCodeType();
                card_type_dialog.dismiss();
                break;
            case R.id.card_type4:
                card_type_tv = "4";
                setCodeType();
                card_type_dialog.dismiss();
                break;

            default:
                break;
        }
    }

    private void chooseCard_type() {
        // A new dialog is created on every open; the field always points at the latest one.
        card_type_dialog = new AlertDialog.Builder(this).create();
        card_type_dialog.setCancelable(true);
        card_type_dialog.setCanceledOnTouchOutside(true);
        card_type_dialog.setCancelable(true);
        card_type_dialog.show();
        Window card_window = card_type_dialog.getWindow();
        // The custom layout is set after show(), because the dialog installs its own content when
        // it is first shown and would replace a layout set earlier.
        card_window.setContentView(R.layout.card_type_dialog);
        View card_type1, card_type2, card_type3, card_type4;
        card_type1 = card_window.findViewById(R.id.card_type1);
        card_type2 = card_window.findViewById(R.id.card_type2);
        card_type3 = card_window.findViewById(R.id.card_type3);
        card_type4 = card_window.findViewById(R.id.card_type4);
        card_type1.setOnClickListener(this);
        card_type2.setOnClickListener(this);
        card_type3.setOnClickListener(this);
        card_type4.setOnClickListener(this);
    }

    @Override
    public void onDestroy() {
        // A dialog still showing is dismissed before the activity goes, so its window is not left
        // attached to a destroyed activity.
        if (card_type_dialog != null) {
            if (card_type_dialog.isShowing()) {
                card_type_dialog.dismiss();
            }
        }
        card_type_dialog = null;
        super.onDestroy();
    }
}
