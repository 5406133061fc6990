/*
 * Edits the account's user name. The stored token, id and name are loaded into the form, and the
 * entry is length-limited while the user types. On save the name is validated, AES-encoded and
 * sent through UserServer.editUserName, with this activity as the ServiceListener.
 * afterTextChanged caps a weighted length at maxLength, while checkForm and saveData decide
 * whether a request is sent. serviceSuccess decodes the name on errcode "0" and saves it as
 * key_user_name. Errcode "401018" sets the per-name flag for the old name to false, and other
 * codes show the server message.
 */
package com.melmerio.app.view.activity.user.userinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.loopj.android.http.RequestParams;
import com.melmerio.person_comm_library.model.bean.BaseBean;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.widget.edittext.UserNameEditText;
import com.melmerio.app.common.factory.YdyBusinessFactory;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.app.common.util.LoadingBar;
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.common.util.Tools;
import com.melmerio.app.common.util.VerifyTools;
import com.melmerio.person_comm_library.util.encryption.AES256Cipher;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.net.http.ServiceListener;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 修改用户名界面
 *
 */
public class EditUserNameActivity extends BaseActivity implements View.OnClickListener, ServiceListener, TextWatcher {

    private TextView back;
    private TextView title;
    private TextView save_data;
    private UserNameEditText name;

    /**
     * uid and access_token are read from preferences in initUI and default to ""; empty values are
     * left out of the signed list in saveData.
     */
    private String uid;

    private String access_token;
    private String username;

    private UserServer userServer;
    /**
     * Measured in weighted units, so 16 allows 16 Latin characters or 8 Chinese characters.
     */
    private int maxLength = 16;
    /**
     * Compared against the plain character count, not the weighted length used by maxLength.
     */
    private int minLength = 2;

    /**
     * Holds the plain name, then the encoded name after saveData, then the decoded name again on
     * success.
     */
    private String new_username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_edit_username);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // This runs in onStart, so it repeats on each return to the foreground and re-reads the
        // stored values into the field.
        initUI();

        userServer = YdyBusinessFactory.create().createUserServer();
    }

    private void initUI() {
        back = (TextView) findViewById(R.id.back);
        title = (TextView) findViewById(R.id.title);
        save_data = (TextView) findViewById(R.id.id_save_data);
        name = (UserNameEditText) findViewById(R.id.name);

        access_token = SpTools.getString(EditUserNameActivity.this, "key_access_token", "");
        uid = SpTools.getString(EditUserNameActivity.this, "key_user_id", "");
        username = SpTools.getString(EditUserNameActivity.this, "key_user_name", "");

        back.setOnClickListener(this);
        save_data.setOnClickListener(this);

        save_data.setVisibility(View.VISIBLE);

        // An empty or missing stored name shows a hint instead of prefilled text.
        if (username != null && !username.equals("")) {
            name.setText(username);
        } else {
            name.setHint("请输入用户名");
        }
        title.setText("设置用户名");
        save_data.setText("保存");
        name.setFocusable(true);
        name.addTextChangedListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                // The keyboard is hidden before the activity goes back.
                hideSearchSoftInput(name);
                onBackPressed();
                break;
            case R.id.id_save_data:
                // A request is sent only when checkForm passes, and saveData can still refuse an
                // all-digit name.
                if (checkForm()) {
                    saveData();
                }

                break;

            default:
                break;
        }
    }

    /**
     * The length check comes first and shows its own toast; only then is
     * VerifyTools.validateUserName run, and its error is shown centred.
     */
    private boolean checkForm() {
        boolean isCheckSuccess = false;
        if (checkUserNameMinLength()) {
            InputValidate inputValidate = VerifyTools.validateUserName(this, name);
            if (inputValidate.isPass()) {
                isCheckSuccess = true;
            } else {
                Tools.toastInCenter(this, inputValidate.getError());
            }
        }
        return isCheckSuccess;
    }

    private void saveData() {

        new_username = name.getText().toString().trim();

        // "[0-9]*" with matches() needs the whole name to be digits: "12345" is refused, while
        // "a123" passes. A name made only of spaces trims to "", which also matches and is refused
        // here.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(new_username);
        if (m.matches()) {
            Toast.makeText(this, "用户名不能全部为数字", Toast.LENGTH_SHORT).show();
            return;
        }

        // The encoded value replaces new_username and is what goes into both RequestParams and the
        // list.
        try {
            new_username = AES256Cipher.AES_Encode(new_username,"YOUR_AES256_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestParams requestParams = new RequestParams();
        requestParams.put("new_username", new_username);
        requestParams.put("access_token", access_token);
        requestParams.put("uid", uid);


        // The list keeps only non-empty values as "key=value" strings, while RequestParams always
        // receives all three.
        List<String> params = new ArrayList<String>();
        if (new_username != null && !new_username.trim().equals("")) {
            params.add("new_username" + "=" + new_username);
        }

        if (access_token != null && !access_token.trim().equals("")) {
            params.add("access_token" + "=" + access_token);
        }
        if (uid != null && !uid.trim().equals("")) {
            params.add("uid" + "=" + uid);
        }

        // The loading bar started here is cancelled in both serviceSuccess and serviceFailure.
        LoadingBar.StartLoading(EditUserNameActivity.this);
        userServer.editUserName(requestParams, this, Operation.EDIT_USERNAME,params);

    }

    @Override
    public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

    }

    @Override
    public void serviceSuccess(Object returnObj, Operation operation, byte[] rawData) {

        LoadingBar.CancelLoading();
        Gson gson = new Gson();
        hideSearchSoftInput(name);
        // BaseBean's errcode is compared as a String here, unlike the int errcode of UserBaseBean.
        // If the parse yields null, nothing is shown, but the loading bar is already cancelled.
        BaseBean baseBean = gson.fromJson(returnObj.toString(),
                BaseBean.class);
        if (baseBean != null) {
            if (baseBean.getErrcode().equals("0")) {
                Tools.toastInCenter(EditUserNameActivity.this,"修改成功");
                try {
                    // Decoding restores the plain name, so the stored name and the flag key use
                    // readable text.
                    new_username = AES256Cipher.AES_Decode(new_username,
                            "YOUR_AES256_KEY");
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Sets the flag stored under "key_can_change_user_name" plus the new name to
                // false. For example, the name Tom is stored under "key_can_change_user_nameTom".
                SpTools.setBoolean(EditUserNameActivity.this, "key_can_change_user_name" + new_username, false);
                SpTools.setString(EditUserNameActivity.this, "key_user_name", new_username);

                finish();
            } else if (baseBean.getErrcode().equals("401018")) {
                // For "401018" the flag is written under the old username, because no rename took
                // place, and then the screen closes.
                SpTools.setBoolean(EditUserNameActivity.this, "key_can_change_user_name" + username, false);
                Tools.toastInCenter(EditUserNameActivity.this,baseBean.getErrmsg());
                finish();
            } else {
                Tools.toastInCenter(EditUserNameActivity.this,baseBean.getErrmsg());
            }
        }
    }

    @Override
    public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
        LoadingBar.CancelLoading();
        // Any transport failure shows the generic network-error string.
        Tools.toastInCenter(EditUserNameActivity.this, R.string.net_error);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Each Chinese character counts as 2 and every other character counts as 1. When the total
        // passes 16, the character just before the cursor is deleted. For example, 8 Chinese
        // characters total 16 and are kept, but typing one Latin character after them makes 17, so
        // that character is removed. The delete triggers this method again, and the recount then
        // passes.
        int selectionStart = name.getSelectionStart();
        int selectionEnd = name.getSelectionEnd();

        // 中文字符按两个长度计算
        int charlength = 0;
        for (int i = 0; i < name.getText().toString().length(); i++) {
            char temp = name.getText().toString().charAt(i);
            if (Tools.isChinese(temp)) {
                charlength += 2;
            } else {
                charlength += 1;
            }
        }
        if (charlength > maxLength) {
            s.delete(selectionStart - 1, selectionEnd);
            selectionStart = selectionStart - 1;
            selectionEnd = selectionEnd - 1;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /***
     * 检测用户名长度
     */
    private boolean checkUserNameMinLength() {
        boolean isCheckSuccess = false;
        int charLength = 0;
        // Each character adds exactly 1, so charLength equals the text length, and Chinese
        // characters count once here. For example, a single Chinese character has length 1, which
        // is below minLength 2, so it is refused.
        for (int i = 0; i < name.getText().toString().length(); i++) {
            charLength += 1;
        }
        if (charLength == 0) {
            Tools.toastInCenter(EditUserNameActivity.this, R.string.username_not_null);
        } else if (charLength < minLength && charLength > 0) {
            Tools.toastInCenter(EditUserNameActivity.this, R.string.error_username_format);
        } else {
            isCheckSuccess = true;
        }
        return isCheckSuccess;
    }
}
