/*
 * Screen for setting the account nickname, which the code treats as a change allowed once. initUI
 * fills in the cached name and installs a watcher that caps a weighted length. The toolbar save
 * button first runs checkForm (a minimum length, then VerifyTools rules) and then saveData, which
 * rejects all-digit names and names starting with a digit or underscore. saveData encrypts the
 * name with AES256Cipher and hands it to the presenter. Both loadSuccess and loadFail store a
 * false "key_can_change_user_name" flag for the current telephone, set RESULT_OK and finish.
 * Success also decrypts the name, updates the cached login name and posts RefreshLoginNameEvent.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.event.RefreshLoginNameEvent;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.VerifyTools;
import com.melmerio.person_comm_library.util.encryption.AES256Cipher;
import com.melmerio.person_comm_library.widget.edittext.UserNameEditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

public class EditUserNameActivity extends BaseActivity<String, EditUserNamePresenter> implements TextWatcher, EditUserNameContract.IEditUserNameView {


    /*******************************************************************************************
     *                                     变量
     ******************************************************************************************/
    private UserNameEditText mEtUserName;
    /**
     * Holds the plain name, is then replaced by its encrypted form before the request, and is
     * decrypted back in loadSuccess.
     */
    private String mNewUserName;
    /**
     * Weighted limit used by afterTextChanged, where each Chinese character counts 2 and any other
     * character counts 1.
     */
    private int maxLength = 16;
    /**
     * Minimum used by checkUserNameMinLength, which counts every character as 1.
     */
    private int minLength = 2;


    /*******************************************************************************************
     *                                      获取toolbar的文字
     ******************************************************************************************/
    @Override
    public String getToolBarTitle() {
        return "设置昵称";
    }

    /*******************************************************************************************
     *                                       设置布局
     ******************************************************************************************/
    @Override
    public int getLayoutId() {
        return R.layout.user_edit_username;
    }

    /*******************************************************************************************
     *                                   抽象方法实现
     ******************************************************************************************/
    @Override
    public void initView(View contentView) {
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("保存");
        mTitleHeaderBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving happens only when the length and VerifyTools checks both pass; each
                // failure has already shown its own toast.
                if (checkForm()) {
                    saveData();
                }
            }
        });
        initUI();
    }


    /*******************************************************************************************
     *                                      业务处理
     ******************************************************************************************/
    @Override
    public void loadSuccess(String s) {
        ToastUtil.shortShow("修改成功");

        try {
            // Recovers the plain name for caching. If decoding throws, the encrypted text stays in
            // mNewUserName and is what gets cached below.
            mNewUserName = AES256Cipher.AES_Decode(mNewUserName, "YOUR_AES256_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The flag key ends with the cached telephone, so the one-change record is kept per
        // account.
        String tel = PersonAppHolder.CacheData.getUserInfoResp().getTelephone();

        SharedPreUtil.setBoolean(this, "key_can_change_user_name" + tel, false);

        PersonAppHolder.CacheData.getLoginResp().setUsername(mNewUserName);

        // Lets other screens that show the login name refresh it from the updated cache.
        EventBus.getDefault().post(new RefreshLoginNameEvent());

        setResult(RESULT_OK);

        finish();
    }

    @Override
    public void loadFail(String msg) {
        // Every failure, including a network error, shows the same message and also marks the name
        // as no longer changeable.
        ToastUtil.shortShow("用户名只能修改一次");

        String tel = PersonAppHolder.CacheData.getUserInfoResp().getTelephone();

        //修改结果后保存不能再修改
        SharedPreUtil.setBoolean(EditUserNameActivity.this, "key_can_change_user_name" + tel, false);
        setResult(RESULT_OK);

        finish();
    }

    @Override
    public void initPresenter() {
        mPresenter = new EditUserNamePresenter(this);
    }


    /*******************************************************************************************
     *                                  初始化UI
     ******************************************************************************************/
    private void initUI() {
        // The view is looked up on the activity, not on contentView.
        mEtUserName = (UserNameEditText) findViewById(R.id.name);

        //限制用户输入的长度
        mEtUserName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        String userName = PersonAppHolder.CacheData.getUserName();

        // With no cached name, the field stays empty and shows a hint instead.
        if (userName != null && !userName.equals(""))
            mEtUserName.setText(userName);
        else
            mEtUserName.setHint("请输入用户名");

        mEtUserName.setFocusable(true);
        // The watcher is added after setText, so the prefilled name is not passed through
        // afterTextChanged.
        mEtUserName.addTextChangedListener(this);


    }

    /*******************************************************************************************
     *                                  验证表单
     ******************************************************************************************/
    private boolean checkForm() {
        // The length check runs first; when it fails, its toast is shown and VerifyTools is not
        // consulted.
        if (checkUserNameMinLength()) {
            InputValidate inputValidate = VerifyTools.validateUserName(this, mEtUserName);
            if (inputValidate.isPass()) {
                return true;
            } else {
                ToastUtil.shortShow(inputValidate.getError());
                return false;
            }
        } else {
            return false;
        }
    }


    /*******************************************************************************************
     *                                   保存数据
     ******************************************************************************************/
    private void saveData() {
        mNewUserName = mEtUserName.getText().toString().trim();
        // "[0-9]*" must match the whole string, so it flags names made only of digits. It is
        // reused below on the first character.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(mNewUserName);
        if (isNum.matches()) {
            Toast.makeText(this, "用户名不能全部为数字", Toast.LENGTH_SHORT).show();
            return;
        }

        // Rejects a first character that is a digit or "_"; for example, "9abc" and "_abc" both
        // stop here.
        if (StringUtil.isNotEmpty(mNewUserName)) {
            String downLine = mNewUserName.substring(0, 1);
            if (pattern.matcher(downLine).matches() || downLine.equals("_")) {
                ToastUtil.shortShow("首位不能为数字或下划线");
                return;
            }
        }

        // If encryption throws, mNewUserName keeps the plain text and that is what gets sent.
        try {
            //加密
            mNewUserName = AES256Cipher.AES_Encode(mNewUserName, "YOUR_AES256_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        mPresenter.editUserName(mNewUserName);
    }

    ////////////////////////////////////////////////////////////////////////////////////
    //
    //      有关键盘输入字数限制功能
    //
    ///////////////////////////////////////////////////////////////////////////////////


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * 编辑之后的
     */
    @Override
    public void afterTextChanged(Editable s) {
        /*光标位置*/
        int editStart = mEtUserName.getSelectionStart();
        // The weighted total below is compared with maxLength. When it exceeds the limit, the
        // character just before the cursor is deleted. That edit fires this watcher again, so the
        // trimming repeats until the total fits; a 9th Chinese character (weight 18) is removed,
        // leaving 16.
        int editEnd = mEtUserName.getSelectionEnd();

        /* 计算字数，中文算两个 */
        int i = 0;
        String str = mEtUserName.getText().toString();
        for (int j = 0; j < str.length(); j++) {
            char temp = str.charAt(j);

            // Tools.isChinese decides which characters weigh 2.
            if (Tools.isChinese(temp))
                i += 2;
            else
                i += 1;
        }

        /* 超过最大值 */
        if (i > maxLength) {
            /* 删除后一个输入的字符 */
            s.delete(editStart - 1, editEnd);
            editStart = editStart - 1;
            editEnd = editEnd - 1;
        }
    }


    /*******************************************************************************************
     *                                        判断长度
     ******************************************************************************************/
    private boolean checkUserNameMinLength() {
        /* 计算字数 */
        int i = 0;
        // Each character adds 1, so i ends up equal to the string length.
        String str = mEtUserName.getText().toString();
        for (int j = 0; j < str.length(); j++) {
            i += 1;
        }

        // An empty field gives the "not null" message, and a single character (below minLength 2)
        // gives the format error.
        if (i == 0) {
            ToastUtil.shortShow(R.string.username_not_null);
            return false;
        } else if (i < minLength && i > 0) {
            ToastUtil.shortShow(R.string.error_username_format);
            return false;
        }
        return true;
    }
}
