/*
 * Lets the user edit a member's real name and posts the full member record back with only the name
 * replaced. initView keeps the serialized UserInfoBean.UserInfo from the intent. rightBarAction
 * builds two parameter forms from it and calls doHttpRequest. The UserBaseBean parsed by
 * processResponseJson reaches processJsonData; on errcode 0 it writes the name into the record,
 * broadcasts it and finishes. Both failure hooks toast and finish.
 */
package com.melmerio.app.view.activity.user.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class NameEditActivity extends BaseUserActivity {
    public static final String FROM_ABOUT = "from_about";
    private ClearEditText1 name;
    private View view;
    private String old_mail;
    private String new_name;
    /**
     * Source of every field except the name. rightBarAction calls its getters without a null
     * check, so this screen needs the user_info extra.
     */
    private UserInfoBean.UserInfo ui;


    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_edit_name, null);
        name = (ClearEditText1) view.findViewById(R.id.name);
        setRightBarVisible(View.VISIBLE);
        right_bar.setText("保存");
        Bundle extras = getIntent().getExtras();

        if (extras != null) {
            Serializable user_info = extras.getSerializable("user_info");
            if (user_info != null && user_info instanceof UserInfoBean.UserInfo) {
                // The name box starts empty; nothing from ui is copied into it.
                ui = (UserInfoBean.UserInfo) user_info;

            }


        }

        return view;
    }

    @Override
    protected String setTitle() {
        return "填写真实姓名";
    }

    @Override
    protected void rightBarAction() {
        // There is no comparison with the current name, so re-entering the same name still sends a
        // request.
        new_name = name.getText().toString().trim();
        // A blank or all-space entry trims to "" and closes the screen without saving.
        if (new_name.length() > 0) {

            RequestParams member_params = new RequestParams();

            // Only the exact sex literal gives 1, else 0. The three marital literals give 2, 1 and
            // 4; any other value, including "", gives 0.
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

            member_params.add("card_type", ui.getCard_type());
            member_params.add("blood_type", ui.getBlood_type());
            member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
            member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));
            // The typed name replaces ui's name; every other value comes from ui. Birthday slashes
            // become dashes, e.g. "1990/01/02" becomes "1990-01-02".
            member_params.add("name", new_name);
            member_params.add("sex", sex + "");
            member_params.add("idcard", ui.getIdcard());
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

            // key=value copy of the same values. uid, access_token, set_default and familycode are
            // always present; other entries appear only when their value is non-empty.
            List<String> ls = new ArrayList<String>();
            if (!ui.getCard_type().equals("")) {
                ls.add("card_type=" + ui.getCard_type());
            }
            if (!ui.getBlood_type().equals("")) {
                ls.add("blood_type=" + ui.getBlood_type());
            }
            ls.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
            ls.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
            // new_name is non-empty on this path, so the name entry is always added.
            if (!new_name.equals("")) {
                ls.add("name=" + new_name);
            }
            if (!ui.getSex().equals("")) {
                ls.add("sex=" + sex);
            }

            if (!ui.getIdcard().equals("")) {
                ls.add("idcard=" + ui.getIdcard());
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
            // POST to the member-modify endpoint tagged Operation.Member_Modify. The reply is
            // parsed and handled by the overrides below.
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
        // The result is the UserBaseBean that processJsonData casts back.
        UserBaseBean userBaseBean = mGson.fromJson(returnJson, UserBaseBean.class);
        return userBaseBean;
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        UserBaseBean userBaseBean = (UserBaseBean) data;
        // With a non-zero errcode nothing happens, and the screen stays open.
        if (userBaseBean.getErrcode() == 0) {
            Toast.makeText(NameEditActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
            // The record is updated before broadcasting, so listeners receive the new name.
            ui.setName(new_name);
            ui.setName(new_name);

            Intent intent = new Intent();
            intent.setAction("modify_success");
            // Delivery is restricted to this app's receivers. The record is attached as both
            // user_info and member_info.
            intent.setPackage(getPackageName());
            intent.putExtra("user_info", ui);
            // 向其他activity传递姓名,性别,生日，电话信息
            intent.putExtra("member_info", ui);
            sendBroadcast(intent);
            finish();
        }
    }

    @Override
    protected void requestOthers(Operation operation) {
        // Both failure paths close without changing ui, so the old name stays in the record.
        Toast.makeText(NameEditActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void failRequest(Operation operation) {
        Toast.makeText(NameEditActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
        finish();
    }

}
