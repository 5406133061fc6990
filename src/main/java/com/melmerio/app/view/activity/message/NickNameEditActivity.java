/*
 * Edits the user's nickname. The field starts with the "old_name" value from the intent extras,
 * and the "gid" extra is stored for the request. When the right bar "save" is pressed, the new
 * name is checked and then posted as a CHANGE_NICKNAME request. Every reply or failure shows a
 * toast and then closes the screen.
 */
package com.melmerio.app.view.activity.message;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.core.model.bean.UserBaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.edittext.ClearEditText1;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseUserActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.HttpUtils;

import java.util.ArrayList;
import java.util.List;

public class NickNameEditActivity extends BaseUserActivity {
    private View view;
    private ClearEditText1 wechat;
    /**
     * These stay null if the intent has no extras. A null old_nickname never equals a trimmed
     * entry.
     */
    private String old_nickname, new_nickname, gid;
    @Override
    protected View initView() {
        view = View.inflate(this, R.layout.user_edit_nickname, null);
        wechat = (ClearEditText1) view.findViewById(R.id.nickname);
        setRightBarVisible(View.VISIBLE);
        right_bar.setText("保存");
       Bundle arguments = this.getIntent().getExtras();
        if (arguments !=null ) {
            old_nickname  = arguments.getString("old_name");
            if (old_nickname !=null ) {
                wechat.setText(old_nickname );
            }
             gid = arguments.getString("gid");

        }

        return view;
    }

    @Override
    protected String setTitle() {
        return "填写昵称";
    }

    @Override
    protected void rightBarAction() {
     // The text is trimmed first, so a name made only of spaces counts as empty and closes the
     // screen without a request.
     new_nickname= wechat.getText().toString().trim();
        if (new_nickname.equals(old_nickname) || new_nickname.equals("")) {
            finish();
        } else if (new_nickname.length()<2||new_nickname.length()>11) {
            Toast.makeText(this, "昵称为2到11个汉字", Toast.LENGTH_SHORT).show();
        }else {
            RequestParams requestParams = new RequestParams();
            // uid falls back to "0" here, not an empty string. listv mirrors the four request
            // fields as "key=value" strings in the same order.
            requestParams.add("uid", SpTools.getString(this, "key_user_id", "0"));
            requestParams.add("access_token", SpTools.getString(this, "key_access_token", ""));
            requestParams.add("gid", gid);
            requestParams.add("nickname", new_nickname);
            List<String> listv = new ArrayList<String>();
            listv.add("uid=" + SpTools.getString(this, "key_user_id", "0"));
            listv.add("access_token=" + SpTools.getString(this, "key_access_token", ""));
            listv.add("gid=" + gid);
            listv.add("nickname=" + new_nickname);
         doHttpRequest(UserServer.CHANGE_NICKNAME, requestParams, HttpUtils.HttpMethod.POST,
                    Operation.CHANGE_NICKNAME, listv, 1);

        }
    }

    @Override
    protected boolean isAccess() { return false; }

    @Override
    protected Object processResponseJson(String returnJson, Operation operation) {
        return mGson.fromJson(returnJson, UserBaseBean.class);
    }

    @Override
    protected void processJsonData(Object data, Operation operation) {

        UserBaseBean baseBean = (UserBaseBean) data;
            // errcode 0 means success. Any other code shows the server's errmsg. The screen closes
            // in both cases, so a rejected name has to be entered again.
            if (baseBean.getErrcode() == 0) {
            Toast.makeText(this, "修改成功", Toast.LENGTH_SHORT).show();
            finish();
            } else{
                Toast.makeText(this, baseBean.getErrmsg(), Toast.LENGTH_SHORT).show();
                finish();
            }
    }
    @Override
    protected void requestOthers(Operation operation) {
        Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        finish();
    }
    @Override
    protected void failRequest(Operation op) {
        Toast.makeText(this, "修改失败", Toast.LENGTH_SHORT).show();
        finish();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hides the keyboard opened for the nickname field so it does not stay up after the screen
        // closes.
        hideSearchSoftInput(wechat);
    }

}
