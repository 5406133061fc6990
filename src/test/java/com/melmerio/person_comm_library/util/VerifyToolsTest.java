/*
 * Calls VerifyTools' validators on EditTexts made with the Robolectric application and compares
 * either the returned error text or "ok" when the input passes.
 */
package com.melmerio.person_comm_library.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.EditText;

import com.igoodstore.quicklibrary.data.model.InputValidate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The input rules of the login, registration and password screens, with the message each shows. */
@RunWith(RobolectricTestRunner.class)
public class VerifyToolsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private EditText field(String text) {
        EditText editText = new EditText(context);
        editText.setText(text);
        return editText;
    }

    private static String result(InputValidate validate) {
        // Folds pass and fail into one string so that a single assertEquals checks both the
        // outcome and the message.
        return validate.isPass() ? "ok" : validate.getError();
    }

    @Test
    public void aMobileIsElevenDigitsStartingWithOne() {
        // Input of only a space gets the empty-input message, and surrounding spaces do not stop a
        // valid number, so the text is trimmed before it is checked.
        assertEquals("请输入手机号", result(VerifyTools.validateMobile(context, field(" "))));
        // Ten digits starting with 2 get the format message, not the empty one.
        assertEquals("手机号格式不正确", result(VerifyTools.validateMobile(context, field("2380000000"))));
        assertEquals("ok", result(VerifyTools.validateMobile(context, field(" 13800000001 "))));
    }

    @Test
    public void aNewPasswordHasSixToSixteenCharacters() {
        assertEquals("密码不能为空", result(VerifyTools.validatePassword(context, field(""))));
        // Five and seventeen characters get the same length message, while six characters pass.
        assertEquals("请输入6到16位密码", result(VerifyTools.validatePassword(context, field("12345"))));
        assertEquals("请输入6到16位密码", result(VerifyTools.validatePassword(context, field("12345678901234567"))));
        assertEquals("ok", result(VerifyTools.validatePassword(context, field("123456"))));
    }

    @Test
    public void anSmsCodeIsFourToEightDigits() {
        assertEquals("请输入短信验证码", result(VerifyTools.validateValidateCode(context, field(""))));
        // Four characters with a letter among them are rejected, while six digits pass.
        assertEquals("验证码错误", result(VerifyTools.validateValidateCode(context, field("12a4"))));
        assertTrue(VerifyTools.validateValidateCode(context, field("123456")).isPass());
    }
}
