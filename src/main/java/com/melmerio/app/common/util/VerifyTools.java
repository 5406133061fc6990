/*
 * Validates a real-name field. On failure it returns an InputValidate with a message from the
 * string resources, and on success one with an empty message.
 */
package com.melmerio.app.common.util;

import android.content.Context;
import android.widget.EditText;

import com.igoodstore.quicklibrary.data.model.InputValidate;
import com.melmerio.m.melmerio.R;

/**
 * 旧版的输入校验：手机号、验证码、密码等见父类，这里另有真实姓名
 */
public class VerifyTools extends com.melmerio.person_comm_library.util.VerifyTools {

    /** 真实姓名：不能为空，汉字、字母或间隔号，至多 20 个字 */
    public static InputValidate validateRealUserName(Context context, EditText editText) {
        // Trimmed first, so surrounding spaces neither count toward the text nor fail the format
        // check, and input that is all spaces reads as empty.
        String text = editText.getText().toString().trim();
        if (text.length() == 0) {
            return new InputValidate(false, context.getString(R.string.check_please_input_name));
        }
        if (!Tools.isName(text)) {
            return new InputValidate(false, context.getString(R.string.name_format_error));
        }
        return new InputValidate(true, "");
    }
}
