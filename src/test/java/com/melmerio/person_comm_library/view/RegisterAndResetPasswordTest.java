/*
 * Walks through registration, SMS-code login with a first password, and password reset on the
 * app's real screens, driven by AppHost. Each SMS code is read from the backend store's sms_codes
 * record, keyed by mobile number. Every test starts the backend, the main screen and the login
 * page, and closes the host afterwards. The checks wait for screen changes with runUntil timeouts
 * and then inspect the stored user record and the login state in PersonAppHolder.CacheData.
 */
package com.melmerio.person_comm_library.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;

import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.view.userinfo.RegisterNewActivity;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Register and reset password, from the login page that a logged-out tap on the user-centre tab
 * opens: the SMS code the backend stand-in sent is read from its store, as the user reads it from
 * the phone.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterAndResetPasswordTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
        host.startToMainScreen();
        host.openLoginPage();
    }

    @After
    public void tearDown() {
        host.close();
    }

    private String smsCodeOf(String mobile) {
        // Returns null until the backend has stored a code for the number, which lets runUntil
        // poll on it.
        JsonObject codes = host.store().record("sms_codes");
        return codes.has(mobile) ? codes.get(mobile).getAsString() : null;
    }

    @Test
    public void aNewNumberRegistersWithTheSmsCodeAndIsLoggedIn() {
        String mobile = "13912345678";
        host.tap(R.id.id_register);
        assertTrue(host.runUntil(() -> host.topIs(RegisterNewActivity.class), 10_000));
        // On each registration step, AppHost.blankFields must find nothing on the screen's decor
        // view.
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        host.type(R.id.id_phonenumber, mobile);
        ((CheckBox) host.top().findViewById(R.id.cb_tiaokuan)).setChecked(true);
        host.tap(R.id.bt_next);
        assertTrue(host.runUntil(() -> host.topIs(RegisterCheckCheckVerifyCodeActivity.class), 10_000));
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        // The number is shown masked, keeping its first three and last four digits.
        assertEquals("139****5678", ((android.widget.TextView) host.top().findViewById(R.id.tv_phone)).getText().toString());
        host.type(R.id.et_code, smsCodeOf(mobile));
        host.tap(R.id.bt_next);
        assertTrue(host.runUntil(() -> host.topIs(RegisterSetPasswordActivity.class), 10_000));
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        host.type(R.id.id_password, "abc123");
        host.type(R.id.id_confirm_password, "abc123");
        host.tap(R.id.bt_next);

        // every registration screen closes and the new user is logged in on the main screen
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 20_000));
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.register_success)));
        JsonObject user = host.store().find("users", "mobile", mobile);
        assertNotNull(user);
        // The login name is "u" followed by the mobile; the profile check later relies on that.
        assertEquals("u" + mobile, user.get("login_name").getAsString());
        assertEquals("abc123", user.get("password").getAsString());
        assertTrue(PersonAppHolder.CacheData.isLogin());
        assertEquals(user.get("uid").getAsString(), PersonAppHolder.CacheData.getUid());

        // the new user's profile offers the document type, not yet chosen
        host.tab(2);
        host.run(1000);
        host.click(R.id.iv_user_head);
        // Waits until the profile has loaded the user name, so the document-type row is ready to
        // tap.
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && !host.text(R.id.userinfo_username).isEmpty(), 10_000));
        host.tap(R.id.card_type);
        host.tapInDialog("护照");
        assertEquals("护照", host.text(R.id.userinfo_card_type));
    }

    @Test
    public void aNewNumberLogsInWithAnSmsCodeSetsItsFirstPasswordAndStaysLoggedIn() {
        String mobile = "13912340000";
        host.tap(R.id.sms_login_tv);
        host.type(R.id.id_phone_number, mobile);
        host.tap(R.id.id_get_verify_code);
        // The code is stored asynchronously, so the test polls until it exists before typing it.
        assertTrue(host.runUntil(() -> smsCodeOf(mobile) != null, 10_000));
        host.type(R.id.id_verify_code, smsCodeOf(mobile));
        host.tap(R.id.id_login);
        // the new user has no password yet: the main screen offers to set one
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class) && ShadowDialog.getLatestDialog() != null
                && AppHost.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您还没有设置登录密码，设置后可以用手机号和密码登录，是否现在设置？") != null, 20_000));
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> host.topIs(SetNewPasswordActivity.class), 10_000));
        // The set-password page asks for the mobile again and sends a fresh code for it.
        host.type(R.id.id_phonenumber, mobile);
        host.tap(R.id.id_get_verify_code);
        assertTrue(host.runUntil(() -> smsCodeOf(mobile) != null, 10_000));
        host.type(R.id.id_verify_code, smsCodeOf(mobile));
        host.type(R.id.id_password, "abc123");
        host.tap(R.id.id_findPassword);
        // Opened from the main screen's prompt, a successful reset returns to the main screen, not
        // to the login page.
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        assertEquals("abc123", host.store().find("users", "mobile", mobile).get("password").getAsString());
        // still logged in: the profile opens with the new user's name
        host.tab(2);
        host.run(1000);
        host.click(R.id.iv_user_head);
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && ("u" + mobile).equals(host.text(R.id.userinfo_username)), 10_000));
    }

    @Test
    public void aForgottenPasswordIsResetWithTheSmsCodeAndTheNewOneLogsIn() {
        host.tap(R.id.find_password);
        assertTrue(host.runUntil(() -> host.topIs(SetNewPasswordActivity.class), 10_000));
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        host.type(R.id.id_phonenumber, "13800000001");
        host.tap(R.id.id_get_verify_code);
        assertTrue(host.runUntil(() -> smsCodeOf("13800000001") != null, 10_000));
        host.type(R.id.id_verify_code, smsCodeOf("13800000001"));
        host.type(R.id.id_password, "new2024pw");
        host.tap(R.id.id_findPassword);

        // Opened from the login page, a successful reset returns there. Logging in with the new
        // password then gives the seeded uid.
        assertTrue(host.runUntil(() -> host.topIs(LoginActivity.class), 10_000));
        assertTrue(ShadowToast.showedToast(RuntimeEnvironment.getApplication().getString(R.string.reset_password_success)));
        assertEquals("new2024pw", host.store().find("users", "mobile", "13800000001").get("password").getAsString());
        assertTrue(host.login("13800000001", "new2024pw"));
        assertEquals("52001", PersonAppHolder.CacheData.getUid());
    }
}
