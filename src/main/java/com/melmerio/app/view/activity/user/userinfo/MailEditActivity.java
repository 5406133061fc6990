/*
 * Lets the user edit a member record's contact email, then saves it by posting the whole record
 * back. initView reads a serialized UserInfoBean.UserInfo from the launching intent and shows its
 * email. rightBarAction checks the new text, rebuilds every member field from that object with
 * only contact_email replaced, and calls doHttpRequest. processResponseJson turns the reply into a
 * UserBaseBean. On errcode 0, processJsonData updates the object, broadcasts it and finishes; both
 * failure hooks show a toast and finish.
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
import java.util.regex.Pattern;

public class MailEditActivity extends BaseUserActivity {

    public static final String FROM_ABOUT = "from_about";
    private ClearEditText1 mail;
    private View view;
    private String old_mail;
    private String new_mail;
    /**
     * Record passed in by the caller. Every field except the email is sent back from it unchanged,
     * and it is updated and broadcast on success.
     */
    private UserInfoBean.UserInfo ui;


    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_edit_mail, null);

        mail = (ClearEditText1) view.findViewById(R.id.mail);

        setRightBarVisible(View.VISIBLE);
        right_bar.setText("保存");


        // ui and old_mail are set only inside this block and always together, so ui is null
        // exactly when old_mail is null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {

            Serializable user_info = extras.getSerializable("user_info");
            if (user_info != null && user_info instanceof UserInfoBean.UserInfo) {
                ui = (UserInfoBean.UserInfo) user_info;
                old_mail = ui.getContact_email().trim();
                mail.setText(old_mail);
            }


        }

        return view;
    }

    @Override
    protected String setTitle() {
        return "填写邮箱";
    }

    @Override
    protected void rightBarAction() {
        new_mail = mail.getText().toString().trim();
        if (!new_mail.equals(old_mail) && ui != null) {

            // Every non-empty entry is format-checked; an empty entry is sent as
            // an empty contact_email.
            if (new_mail.length() > 0) {
                String str = "^[a-z0-9A-Z]([-|\\.]?[a-z0-9A-Z])+@([a-z0-9A-Z]+(-[a-z0-9A-Z]+)?\\.)+[a-zA-Z]{2,}$";
                Pattern pattern = Pattern.compile(str);
                java.util.regex.Matcher matcher = pattern.matcher(new_mail);
                if (!matcher.matches()) {
                    Toast.makeText(MailEditActivity.this, "邮箱格式不正确", Toast.LENGTH_SHORT).show();
                    return;
                }

            }

            RequestParams member_params = new RequestParams();

            // sex is 1 only for the exact literal compared below, otherwise 0. marriage maps the
            // three status literals to 2, 1 and 4, and anything else, including "", to 0.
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

            // member_params carries every field, even empty ones, with the values taken straight
            // from ui.
            member_params.add("card_type", ui.getCard_type());
            member_params.add("blood_type", ui.getBlood_type());
            member_params.add("uid", SpTools.getString(this, "key_user_id", "0"));
            member_params.add("access_token", SpTools.getString(this, "key_access_token", ""));
            member_params.add("name", ui.getName());
            member_params.add("sex", sex + "");

            member_params.add("idcard", ui.getIdcard());
            // Slashes become dashes, so a stored "1990/01/02" is sent as "1990-01-02".
            member_params.add("birthday", ui.getBirthday().replace("/", "-"));


            member_params.add("mobile", ui.getMobile());
            member_params.add("weight", ui.getWeight());
            member_params.add("marriage", marriage + "");
            member_params.add("allergic", ui.getAllergic());
            member_params.add("set_default", ui.getIs_default() + "");
            member_params.add("wechat", ui.getWechat());
            member_params.add("contact_email", new_mail);
            member_params.add("tel", ui.getTel());
            member_params.add("familycode", ui.getFamilycode());

            // ls holds the same values as key=value strings. uid, access_token, set_default and
            // familycode are always added; every other entry is skipped when its source is empty.
            // With an empty new email, ls therefore has no contact_email entry, while
            // member_params still sends it as "".
            List<String> ls = new ArrayList<String>();
            if (!ui.getCard_type().equals("")) {
                ls.add("card_type=" + ui.getCard_type());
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
            if (!new_mail.equals("")) {
                ls.add("contact_email=" + new_mail);
            }

            if (!ui.getWechat().equals("")) {
                ls.add("wechat=" + ui.getWechat());
            }
            if (!ui.getTel().equals("")) {
                ls.add("tel=" + ui.getTel());
            }

            ls.add("set_default=" + ui.getIs_default());
            ls.add("familycode=" + ui.getFamilycode());
            // Both parameter forms go to the member-modify endpoint as a POST tagged
            // Operation.Member_Modify. The overrides below parse and handle the reply.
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
        // The UserBaseBean returned here is the object processJsonData casts back.
        UserBaseBean userBaseBean = mGson.fromJson(returnJson, UserBaseBean.class);
        return userBaseBean;
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {
        UserBaseBean userBaseBean = (UserBaseBean) data;
        // A non-zero errcode is ignored: no toast, no broadcast, and the screen stays open.
        if (userBaseBean.getErrcode() == 0) {
            Toast.makeText(MailEditActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
            // ui is updated before it is put into the intent, so receivers get the email the
            // server accepted.
            ui.setContact_email(new_mail);
            ui.setContact_email(new_mail);
            Intent intent = new Intent();
            intent.setAction("modify_success");
            // setPackage limits delivery to receivers in this app. The same record goes out under
            // both the user_info and member_info extras.
            intent.setPackage(getPackageName());
            intent.putExtra("user_info", ui);
            // 向其他activity传递姓名,性别,生日，电话信息

            intent.putExtra("member_info", ui);
            sendBroadcast(intent);
            finish();
            MailEditActivity.this.hideSearchSoftInput(mail);
        }
    }

    @Override
    protected void requestOthers(Operation operation) {
        // Both failure hooks leave ui untouched, so the record keeps its old email.
        Toast.makeText(MailEditActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    protected void failRequest(Operation operation) {
        Toast.makeText(MailEditActivity.this, "修改失败", Toast.LENGTH_SHORT).show();
        finish();
    }

}
