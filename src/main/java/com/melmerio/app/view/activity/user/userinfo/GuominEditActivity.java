/*
 * Edits a family member's drug-allergy text; the member record arrives as a serialized
 * UserInfoBean.UserInfo under "user_info". initView limits the input to 150 characters, shows a
 * live remaining count and prefills the old text. The Save bar calls rightBarAction, which either
 * closes when nothing changed or posts the whole member record with the new allergy text through
 * doHttpRequest. On errcode 0 the updated member is broadcast inside the app's package as
 * "modify_success" and the screen closes. requestOthers and failRequest show a failure toast and
 * close.
 */
package com.melmerio.app.view.activity.user.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.beans.yzp.UserInfoBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 功能：填写药物过敏史
 */
public class GuominEditActivity extends BaseUserActivity {

    public static final String FROM_ABOUT = "from_about";

    private EditText guomin;
    /**
     * The same limit drives the LengthFilter and the remaining-character count.
     */
    private final int total_num = 150;
    private TextView tv_last_word;

    public UserInfoBean.UserInfo ui;//传递过来的用户信息
    private View view;
    private String new_guomin;
    private String old_guomin;

    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_edit_guomin, null);
        guomin = (EditText) view.findViewById(R.id.guomin);
        tv_last_word = (TextView) view.findViewById(R.id.tv_last_word);

        // The LengthFilter blocks input past 150, so the count in the watcher never goes below 0.
        // For example, 140 characters show "10".
        guomin.setFilters(new InputFilter[]{new InputFilter.LengthFilter(total_num)});
        guomin.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String after = s.toString();
                if (after.length() <= 150) {
                    tv_last_word.setText("" + (total_num - after.length()));
                }
            }
        });
        // right_bar comes from the base class; it is made visible here and labelled as the save
        // action.
        setRightBarVisible(View.VISIBLE);
        right_bar.setText("保存");

        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            Serializable serializable = arguments.getSerializable("user_info");
            // Missing extras or a different type leave both ui and old_guomin null, and
            // rightBarAction then closes without a request.
            if (serializable != null && serializable instanceof UserInfoBean.UserInfo) {
                ui = (UserInfoBean.UserInfo) serializable;
                // The old text is trimmed so that it matches the trimmed new text when the two are
                // compared.
                old_guomin = ui.getAllergic().trim();
                guomin.setText(old_guomin);
            }
        }
        return view;
    }

    @Override
    protected String setTitle() {
        return "填写药物过敏史";
    }

    @Override
    protected void rightBarAction() {
        new_guomin = guomin.getText().toString().trim();
        // Unchanged text, or the lack of member info, closes the screen with no request.
        if (new_guomin.equals(old_guomin) || ui == null) {
            finish();
        } else {
            RequestParams member_params = new RequestParams();


            // The text fields are mapped to codes: sex is 1 for "男" and 0 otherwise; marriage is 2
            // for "已婚", 1 for "未婚", 4 for "离异" and 0 for anything else. For example, "离异" sends
            // marriage=4.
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


            // The whole member record is resent, not just the allergy text; all other values come
            // from ui, so they are submitted unchanged.
            member_params.add("card_type", ui.getCard_type());
            member_params.add("blood_type", ui.getBlood_type());
            member_params.add("uid", SpTools.getString(GuominEditActivity.this, "key_user_id", "0"));
            member_params.add("access_token", SpTools.getString(GuominEditActivity.this, "key_access_token", ""));
            member_params.add("name", ui.getName());
            member_params.add("sex", "" + sex);
            member_params.add("idcard", ui.getIdcard());
            // Each "/" in the birthday becomes "-" before it is sent.
            member_params.add("birthday", ui.getBirthday().replace("/", "-"));
            member_params.add("mobile", ui.getMobile());
            member_params.add("weight", ui.getWeight());
            member_params.add("marriage", marriage + "");
            // Newlines become spaces before sending, and this converted text is what is later
            // stored in ui on success.
            new_guomin = new_guomin.replaceAll("\n", " ");
            member_params.add("allergic", new_guomin);
            member_params.add("set_default", "" + ui.getIs_default());
            member_params.add("wechat", ui.getWechat());
            member_params.add("contact_email", ui.getContact_email());
            member_params.add("tel", ui.getTel());
            member_params.add("familycode", ui.getFamilycode());

            // The list mirrors the params but drops empty source fields. uid, access_token,
            // set_default and familycode are always included, and sex and marriage use their
            // numeric codes.
            List<String> ls = new ArrayList<String>();
            if (!ui.getCard_type().equals(""))
                ls.add("card_type" + "=" + ui.getCard_type());
            if (!ui.getBlood_type().equals(""))
                ls.add("blood_type" + "=" + ui.getBlood_type());
            ls.add("uid" + "=" + SpTools.getString(GuominEditActivity.this, "key_user_id", "0"));
            ls.add("access_token" + "=" + SpTools.getString(GuominEditActivity.this, "key_access_token", ""));
            if (!ui.getName().equals(""))
                ls.add("name" + "=" + ui.getName());
            if (!ui.getSex().equals(""))
                ls.add("sex" + "=" + sex);
            if (!ui.getIdcard().equals(""))
                ls.add("idcard" + "=" + ui.getIdcard());
            if (!ui.getBirthday().equals(""))
                ls.add("birthday" + "=" + ui.getBirthday().replace("/", "-"));
            if (!ui.getMobile().equals(""))
                ls.add("mobile" + "=" + ui.getMobile());
            if (!ui.getWeight().equals(""))
                ls.add("weight" + "=" + ui.getWeight());
            if (!ui.getMarriage().equals(""))
                ls.add("marriage" + "=" + marriage);
            if (!new_guomin.equals(""))
                ls.add("allergic" + "=" + new_guomin);

            if (!ui.getContact_email().equals(""))
                ls.add("contact_email" + "=" + ui.getContact_email());
            if (!ui.getWechat().equals(""))
                ls.add("wechat" + "=" + ui.getWechat());
            if (!ui.getTel().equals(""))
                ls.add("tel" + "=" + ui.getTel());
            if (!ui.getEmail().equals(""))
                ls.add("contact_email" + "=" + ui.getEmail());
            ls.add("set_default" + "=" + ui.getIs_default());
            ls.add("familycode" + "=" + ui.getFamilycode());

            doHttpRequest(UserServer.USER_MODIFY_MEMBER, member_params, HttpUtils.HttpMethod.POST, Operation.Member_Modify, ls, 1);


        }
    }

    @Override
    protected boolean isAccess() {
        return false;
    }

    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        UserBaseBean baseBean = mGson.fromJson(returnJson, UserBaseBean.class);
        return baseBean;
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        UserBaseBean baseBean = (UserBaseBean) data;
        // Non-zero codes do nothing here, so the screen stays open.
        if (baseBean.getErrcode() == 0) {
            Toast.makeText(GuominEditActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
            // ui gets the sent text, is broadcast as "member_info", and setPackage limits delivery
            // to this app.
            ui.setAllergic(new_guomin);
            Intent intent = new Intent();
            intent.setAction("modify_success");
            intent.setPackage(getPackageName());
            intent.putExtra("member_info", ui);
            sendBroadcast(intent);
            finish();
        }
    }

    @Override
    protected void requestOthers(Operation operation) {
        // Both failure paths show the same toast and close, which discards the edited text.
        Toast.makeText(GuominEditActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void failRequest(Operation operation) {
        Toast.makeText(GuominEditActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
        finish();
    }
}
