package com.melmerio.person_comm_library.view.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.igoodstore.quicklibrary.comm.view.TitleHeaderBar;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person.view.activity.user.setting.SettingActivity;
import com.melmerio.person_comm_library.model.bean.resp.UserInfoResp;
import com.melmerio.person_comm_library.view.SetNewPasswordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The profile, opened from the user centre's avatar: labelled rows with the stored document number and
 * blood type, a blood type, weight and marriage state chosen in their dialogs stored and shown; a new
 * user name from its editor is stored, shown on the profile and the user centre, and shown again (no
 * longer editable) when the profile is opened anew. A real name written in its editor completes the
 * user centre's 完善个人信息; a phone changed with its SMS code stays shown after later edits and is the
 * one the password screen in settings sends a code to.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoTest {
    private AppHost host;
    private WorkMainActivity main;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
        main = host.startLoggedIn();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aNewUserNameIsStoredAndShownAgain() {
        JsonObject user = host.store().find("users", "uid", "52001");
        host.tab(2);
        openProfile();
        assertEquals("u13800000001", host.text(R.id.userinfo_username));
        // each row names what it holds; the document number (masked) and the blood type as stored
        assertEquals(List.of("证件号码", "440***011"), AppHost.texts(host.top().findViewById(R.id.rl_shenfenzheng)));
        assertEquals(List.of("血型", "A型血"), AppHost.texts(host.top().findViewById(R.id.blood_type)));

        // the blood-type dialog names its choices; the one chosen is stored and shown
        host.tap(R.id.blood_type);
        assertEquals(List.of("A型血", "B型血", "AB型血", "O型血", "未检测", "取消"),
                AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        host.tapInDialog("B型血");
        assertTrue(host.runUntil(() -> "B型血".equals(host.text(R.id.userinfo_blood_type)), 10_000));
        assertEquals("B", user.get("blood_type").getAsString());

        // a new weight typed in its dialog is saved and shown; so is a marriage state chosen in its dialog
        host.tap(R.id.rl_weight);
        assertEquals("体重", AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.weight_contents)).setText("70");
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> "70KG".equals(host.text(R.id.userinfo_weight)), 10_000));
        assertEquals("70", user.get("weight").getAsString());
        host.tap(R.id.rl_marry);
        host.tapInDialog("离异");
        assertTrue(host.runUntil(() -> "离异".equals(host.text(R.id.userinfo_marry)), 10_000));
        assertEquals("4", user.get("marriage").getAsString());
        // a way unticked and then cancelled is not kept
        host.tap(R.id.rl_suifang);
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.app_tuisong));
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_suifang_cancel));
        // the only follow-up way (推送) unticked leaves none: stored and shown as 未设置
        host.tap(R.id.rl_suifang);
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.app_tuisong));
        host.tap(ShadowDialog.getLatestDialog().findViewById(R.id.bt_suifang));
        assertTrue(host.runUntil(() -> "未设置".equals(host.text(R.id.userinfo_suifang)), 10_000));
        assertEquals("", user.get("follow_up").getAsString());
        // an allergy history written in its editor is stored and handed back to the profile as the edited
        // record (on a device the editor's record is a copy: the profile shows, and later sends, what it hears)
        host.tap(R.id.rl_guomin);
        assertTrue(host.runUntil(() -> host.topIs(EditAllergyActivity.class), 10_000));
        ((EditText) host.top().findViewById(R.id.guomin)).setText("青霉素，头孢");
        List<Intent> heard = new ArrayList<>();
        RuntimeEnvironment.getApplication().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                heard.add(intent);
            }
        }, new IntentFilter("modify_success"));
        host.tap(((TitleHeaderBar) host.top().findViewById(R.id.ToolsBar)).getRightButton());
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && "青霉素，头孢".equals(host.text(R.id.userinfo_guomin)), 10_000));
        assertEquals("青霉素，头孢", user.get("allergic").getAsString());
        assertEquals("青霉素，头孢", ((UserInfoResp) heard.get(0).getSerializableExtra("user_info")).getAllergic());
        // the change-phone form says what its fields take (the older version's password field, unread here, aside)
        host.tap(R.id.rl_tel);
        assertTrue(host.runUntil(() -> host.topIs(ChangePhoneActivity.class), 10_000));
        assertEquals(List.of("et_password"), AppHost.blankFields(host.top().getWindow().getDecorView()));
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class), 10_000));

        host.tap(R.id.rl_username);
        assertTrue(host.runUntil(() -> host.topIs(EditUserNameActivity.class), 10_000));
        ((EditText) host.top().findViewById(R.id.name)).setText("晓明_li");
        host.tap(((TitleHeaderBar) host.top().findViewById(R.id.ToolsBar)).getRightButton());

        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && "晓明_li".equals(host.text(R.id.userinfo_username)), 10_000));
        assertEquals("晓明_li", user.get("login_name").getAsString());
        assertEquals("1", user.get("change_username").getAsString());
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        assertEquals("晓明_li", ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());

        openProfile();
        assertTrue(host.runUntil(() -> "晓明_li".equals(host.text(R.id.userinfo_username)), 10_000));
        host.run(1000);
        assertEquals(View.INVISIBLE, host.top().findViewById(R.id.id_username_right_icon).getVisibility());
    }

    @Test
    public void aRealNameCompletesTheUserCentreAndANewPhoneStaysShown() {
        host.store().find("users", "uid", "52001").addProperty("name", "");
        host.tab(2);
        assertTrue(host.runUntil(() -> main.findViewById(R.id.fl_complete_info).getVisibility() == View.VISIBLE, 10_000));
        host.run(1000);
        host.tap(R.id.fl_complete_info);
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && !host.text(R.id.userinfo_username).isEmpty(), 10_000));
        host.tap(R.id.rl_realname);
        assertTrue(host.runUntil(() -> host.topIs(EditNameActivity.class), 10_000));
        // the empty name field says what it takes
        assertEquals(List.of(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        ((EditText) host.top().findViewById(R.id.name)).setText("李四");
        host.tap(((TitleHeaderBar) host.top().findViewById(R.id.ToolsBar)).getRightButton());
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && "李四".equals(host.text(R.id.userinfo_realname)), 10_000));

        // a new phone stays shown after a later edit (the e-mail)
        host.run(2000);
        changePhone("13900000009");
        host.tap(R.id.rl_mail);
        assertTrue(host.runUntil(() -> host.topIs(EditMailActivity.class), 10_000));
        ((EditText) host.top().findViewById(R.id.mail)).setText("zs@example.com");
        host.tap(((TitleHeaderBar) host.top().findViewById(R.id.ToolsBar)).getRightViewContainer());
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && "zs@example.com".equals(host.text(R.id.userinfo_mail)), 10_000));
        host.run(1000);
        assertEquals("13900000009", host.text(R.id.userinfo_phonenum));

        // the user centre no longer asks to 完善个人信息
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class)
                && main.findViewById(R.id.fl_complete_info).getVisibility() == View.GONE, 10_000));
    }

    @Test
    public void aNewPhoneIsTheOneThePasswordScreenTakes() {
        host.tab(2);
        openProfile();
        changePhone("13900000009");
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        // 设置 -> 修改密码 sends a code to the new number (not 手机号码与您账户绑定的号码不匹配)
        host.run(1000);
        host.tap(R.id.my_set);
        assertTrue(host.runUntil(() -> host.topIs(SettingActivity.class), 10_000));
        host.tap(R.id.tv_resetpassword);
        assertTrue(host.runUntil(() -> host.topIs(SetNewPasswordActivity.class), 10_000));
        host.type(R.id.id_phonenumber, "13900000009");
        host.tap(R.id.id_get_verify_code);
        assertTrue(host.runUntil(() -> host.store().record("sms_codes").has("13900000009"), 10_000));
    }

    @Test
    public void aDocumentTypeChosenOnTheProfileIsStoredWithItsNumberAndShownAgain() {
        JsonObject user = host.store().find("users", "uid", "52001");
        user.addProperty("card_type", "0");
        user.addProperty("idcard", "");
        user.addProperty("contact_email", "");
        host.tab(2);
        openProfile();
        assertEquals("未填写", host.text(R.id.userinfo_card_type));
        // the type dialog's 取消 closes it; each type it offers can be chosen and is shown
        host.tap(R.id.card_type);
        host.tapInDialog("取消");
        assertTrue(host.runUntil(() -> !ShadowDialog.getLatestDialog().isShowing(), 5_000));
        host.run(1000);
        host.tap(R.id.card_type);
        host.tapInDialog("台湾居民来往内地通行证");
        assertTrue(host.runUntil(() -> "台湾居民来往内地通行证".equals(host.text(R.id.userinfo_card_type)), 5_000));

        // the number's editor says what it takes; the number is stored with the chosen type
        host.run(1000);
        host.tap(R.id.rl_shenfenzheng);
        assertTrue(host.runUntil(() -> host.topIs(EditCredentialsActivity.class), 10_000));
        assertEquals(List.of(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        ((EditText) host.top().findViewById(R.id.shenfenzheng)).setText("H12345678");
        host.tap(((TitleHeaderBar) host.top().findViewById(R.id.ToolsBar)).getRightButton());
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && "H12***678".equals(host.text(R.id.userinfo_crid_code)), 10_000));
        assertEquals("4", user.get("card_type").getAsString());
        assertEquals("H12345678", user.get("idcard").getAsString());

        // the empty e-mail and landline fields say what they take
        host.run(1000);
        host.tap(R.id.rl_mail);
        assertTrue(host.runUntil(() -> host.topIs(EditMailActivity.class), 10_000));
        assertEquals(List.of(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class), 10_000));
        host.run(1000);
        host.tap(R.id.rl_telphone);
        assertTrue(host.runUntil(() -> host.topIs(EditTelPhoneActivity.class), 10_000));
        assertEquals(List.of(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class), 10_000));

        // the stored type is shown again when the profile is opened anew
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class), 10_000));
        openProfile();
        assertTrue(host.runUntil(() -> "台湾居民来往内地通行证".equals(host.text(R.id.userinfo_card_type)), 10_000));
    }

    /** Changes the account phone from the profile with the SMS code sent to the new number. */
    private void changePhone(String mobile) {
        host.tap(R.id.rl_tel);
        assertTrue(host.runUntil(() -> host.topIs(ChangePhoneActivity.class), 10_000));
        host.type(R.id.et_phone, mobile);
        host.tap(R.id.bt_getsms);
        assertTrue(host.runUntil(() -> host.store().record("sms_codes").has(mobile), 10_000));
        host.type(R.id.et_sms, host.store().record("sms_codes").get(mobile).getAsString());
        host.tap(R.id.bt_submit);
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && mobile.equals(host.text(R.id.userinfo_phonenum)), 10_000));
        host.run(1000);
    }

    private void openProfile() {
        host.run(1000);
        host.click(R.id.iv_user_head);
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && !host.text(R.id.userinfo_username).isEmpty(), 10_000));
    }
}
