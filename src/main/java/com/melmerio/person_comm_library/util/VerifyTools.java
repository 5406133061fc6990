/*
 * Validators read an EditText and return an InputValidate that holds a pass flag and a message
 * loaded from string resources. The message is empty on success, and the caller decides how to
 * show it. Most validators trim the text through text() before checking. The two password
 * validators read the raw text, so spaces at either end count. setPricePoint instead attaches a
 * TextWatcher that rewrites numeric input while the user types.
 */
package com.melmerio.person_comm_library.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.person_comm_library.R;

/**
 * 输入框校验，结果（是否通过、不通过的提示）由调用方显示
 */
public class VerifyTools {

    /**
     * 数值输入最多两位小数，以小数点开头时补 0
     */
    public static void setPricePoint(final EditText editText) {
        // The watcher edits the Editable inside afterTextChanged, so each insert or delete fires
        // it again. On that second pass the text already meets the rule, nothing changes, and the
        // cycle stops.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                int point = text.indexOf('.');
                // A leading dot gets a 0 in front, so ".5" becomes "0.5".
                if (point == 0) {
                    s.insert(0, "0");
                } else if (point > 0 && text.length() - point - 1 > 2) {
                    s.delete(point + 3, text.length());
                }
            }
        });
    }

    /** 手机号：1 开头的 11 位数字 */
    public static InputValidate validateMobile(Context context, EditText editText) {
        String text = text(editText);
        if (text.length() == 0) {
            return fail(context, R.string.check_please_input_phone);
        }
        if (!Tools.isPhoneNumberValid(text)) {
            return fail(context, R.string.phone_format_fail);
        }
        return new InputValidate(true, "");
    }

    /** 短信验证码：4 到 8 位数字 */
    public static InputValidate validateValidateCode(Context context, EditText editText) {
        String text = text(editText);
        if (text.length() == 0) {
            return fail(context, R.string.check_please_input_sms);
        }
        // matches tests the whole string, so "12345" passes while "123" and "12a4" fail.
        if (!text.matches("\\d{4,8}")) {
            return fail(context, R.string.code_error);
        }
        return new InputValidate(true, "");
    }

    /** 设置的密码：6 到 16 位 */
    public static InputValidate validatePassword(Context context, EditText editText) {
        // The text is not trimmed here, so "  abc  " has length 7 and its spaces count toward the
        // 6 to 16 range.
        String text = editText.getText().toString();
        if (text.length() == 0) {
            return fail(context, R.string.password_cannot_null);
        }
        if (text.length() < 6 || text.length() > 16) {
            return fail(context, R.string.input_valid_pwd);
        }
        return new InputValidate(true, "");
    }

    /** 登录密码：不能为空 */
    public static InputValidate validateLoginPassword(Context context, EditText editText) {
        if (editText.getText().toString().length() == 0) {
            return fail(context, R.string.password_cannot_null);
        }
        return new InputValidate(true, "");
    }

    /** 用户名：汉字、字母、数字或下划线，汉字算两个字符，共 2 到 16 个 */
    public static InputValidate validateUserName(Context context, EditText editText) {
        String text = text(editText);
        int length = 0;
        for (int i = 0; i < text.length(); i++) {
            // Characters for which Tools.isChinese is true weigh 2 and all others weigh 1, so one
            // ideograph plus "a" weighs 3.
            length += Tools.isChinese(text.charAt(i)) ? 2 : 1;
        }
        if (length < 2 || length > 16 || !text.matches("[\\u4e00-\\u9fa5a-zA-Z0-9_]+")) {
            return fail(context, R.string.error_username_format);
        }
        return new InputValidate(true, "");
    }

    private static String text(EditText editText) {
        // Whitespace at both ends is dropped before the length and format checks.
        return editText.getText().toString().trim();
    }

    private static InputValidate fail(Context context, int resId) {
        // Builds the failing result with the localized text of resId.
        return new InputValidate(false, context.getString(resId));
    }
}
