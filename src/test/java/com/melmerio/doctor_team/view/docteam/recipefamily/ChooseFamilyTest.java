/*
 * Checks the family chooser that a team doctor's 图文问诊 opens, with a real user session driven
 * through the app by AppHost. setUp gives each test a fresh host with the backend started and
 * permissions granted, and tearDown closes it. Two tests seed a third member, log in and reach the
 * chooser through openWithThreeMembers and openDoctor. The third test logs a new user in by SMS
 * code, completes the profile the consultation asks for, and returns to the chooser. Each test
 * checks both the adapter's rows and the store's rows, and ends on the linsi_content_3 extra that
 * TeamTuwenPayActivity receives.
 */
package com.melmerio.doctor_team.view.docteam.recipefamily;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.igoodstore.quicklibrary.comm.view.TitleHeaderBar;
import com.melmerio.AppHost;
import com.melmerio.doctor_team.view.docteam.TeamDocNewListActivity;
import com.melmerio.doctor_team.view.docteam.TeamDoctorDetailActivity;
import com.melmerio.doctor_team.view.docteam.TeamTuwenPayActivity;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person_comm_library.view.userinfo.EditNameActivity;
import com.melmerio.person_comm_library.view.userinfo.UserInfoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Choosing whom a consultation is for, from a doctor's 图文问诊: the chosen member, with another one deleted;
 * a new user, his profile completed, is listed himself under his name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class ChooseFamilyTest {
    /**
     * One host per test; every step and every store check below goes through it.
     */
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
    }

    @After
    public void tearDown() {
        // JUnit runs this even when a test's assertion fails, so a failing test still closes its
        // host.
        host.close();
    }

    @Test
    public void theChosenMemberStaysChosenWhenOneAboveItIsDeleted() {
        ChooseFamilyActivity family = openWithThreeMembers();
        RecyclerView rows = family.findViewById(R.id.Base_Recycleview);
        // Adapter positions sit after the header views, so a member's row is head plus its index:
        // head+0 the user, head+1 张小宝 (id 2), head+2 李四 (id 3).
        int head = family.getAdapter().getHeaderLayoutCount();

        // 李四 is chosen, then 张小宝 (above it) is deleted in the editing mode
        host.tap(AppHost.row(rows, head + 2).findViewById(R.id.rl_family));
        TitleHeaderBar bar = family.findViewById(R.id.ToolsBar);
        host.tap(bar.getRightButton());
        host.tap(AppHost.row(rows, head + 1).findViewById(R.id.iv_delete));
        host.tapInDialog("确定");
        // Waits for both the store row of id 2 to go and the adapter to drop to two rows, so 李四
        // now sits at head+1.
        assertTrue(host.runUntil(() -> host.store().find("families", "id", "2") == null && family.getAdapter().getData().size() == 2, 10_000));
        host.tap(bar.getRightButton());
        host.tap(R.id.btn_apply);
        assertTrue(host.runUntil(() -> host.topIs(TeamTuwenPayActivity.class), 10_000));
        // 3 is 李四's id: the extra follows the chosen member, not the position it had before the
        // delete.
        assertEquals(3, host.top().getIntent().getIntExtra("linsi_content_3", 0));
    }

    @Test
    public void aDeleteThatFailsLeavesTheOtherRowsDeletable() {
        ChooseFamilyActivity family = openWithThreeMembers();
        RecyclerView rows = family.findViewById(R.id.Base_Recycleview);
        int head = family.getAdapter().getHeaderLayoutCount();
        // 张小宝 was removed meanwhile on another phone: deleting it here fails
        host.store().delete("families", "id", "2");
        host.tap(((TitleHeaderBar) family.findViewById(R.id.ToolsBar)).getRightButton());
        host.tap(AppHost.row(rows, head + 1).findViewById(R.id.iv_delete));
        host.tapInDialog("确定");
        // showedToast matches any toast shown so far with this text.
        assertTrue(host.runUntil(() -> ShadowToast.showedToast("家庭成员不存在"), 10_000));
        // 李四 is still deleted on the user's tap
        host.tap(AppHost.row(rows, head + 2).findViewById(R.id.iv_delete));
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> host.store().find("families", "id", "3") == null, 10_000));
    }

    @Test
    public void aNewUserIsListedWithTheProfilesNameAndTheConsultationIsForHim() {
        // The same number logs in and later finds this user's row in the store's users table.
        String mobile = "13912340001";
        host.startToMainScreen();
        host.openLoginPage();
        host.tap(R.id.sms_login_tv);
        host.type(R.id.id_phone_number, mobile);
        host.tap(R.id.id_get_verify_code);
        // The code is read from the store's sms_codes record, keyed by the number, so the test
        // waits until the request has reached it.
        assertTrue(host.runUntil(() -> host.store().record("sms_codes").has(mobile), 10_000));
        host.type(R.id.id_verify_code, host.store().record("sms_codes").get(mobile).getAsString());
        host.tap(R.id.id_login);
        // Login lands on WorkMainActivity with a dialog over it, which the next line dismisses
        // with 取消.
        assertTrue(host.runUntil(() -> host.topIs(WorkMainActivity.class) && ShadowDialog.getLatestDialog() != null, 20_000));
        host.tapInDialog("取消");
        // Tab 0 is the home tab that openDoctor starts from.
        host.tab(0);
        openDoctor();
        // 需要完善信息后才能问诊: the real name and the birthday, in the profile
        host.tap(R.id.word_click);
        // For this user word_click first shows a dialog; its 确定 leads to UserInfoActivity.
        host.tapInDialog("确定");
        // A non-empty user name shows the profile has loaded before its rows are tapped.
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && !host.text(R.id.userinfo_username).isEmpty(), 10_000));
        host.tap(R.id.rl_realname);
        host.opened(EditNameActivity.class);
        host.type(R.id.name, "李四");
        // The name edit screen saves from its title bar's right button and returns to the profile.
        host.tap(((TitleHeaderBar) host.top().findViewById(R.id.ToolsBar)).getRightButton());
        assertTrue(host.runUntil(() -> host.topIs(UserInfoActivity.class) && "李四".equals(host.text(R.id.userinfo_realname)), 10_000));
        host.run(1000);
        host.tap(R.id.rl_birthday);
        // The birthday dialog is accepted with the date it shows; only a non-empty stored birthday
        // is checked.
        host.tapInDialog("确定");
        assertTrue(host.runUntil(() -> !host.store().find("users", "mobile", mobile).get("birthday").getAsString().isEmpty(), 10_000));
        host.run(1000);
        // Back from the profile returns to the doctor's page, where word_click now opens the
        // chooser directly.
        host.top().onBackPressed();
        host.opened(TeamDoctorDetailActivity.class);
        host.tap(R.id.word_click);

        // the new user himself (本人) is listed under his name and chosen
        ChooseFamilyActivity family = host.opened(ChooseFamilyActivity.class);
        // A single row, the user himself, since this user has no family members.
        assertTrue(host.runUntil(() -> family.getAdapter().getData().size() == 1, 10_000));
        assertEquals("李四", family.getAdapter().getData().get(0).getName());
        host.tap(R.id.btn_apply);
        assertTrue(host.runUntil(() -> host.topIs(TeamTuwenPayActivity.class), 10_000));
        String familycode = host.store().find("users", "mobile", mobile).get("familycode").getAsString();
        // The stored familycode is what is sent as linsi_content_3; parseInt throws if it is not
        // numeric.
        assertEquals(Integer.parseInt(familycode), host.top().getIntent().getIntExtra("linsi_content_3", 0));
    }

    /** The doctor's 图文问诊 chooser, listing the user, 张小宝 and 李四. */
    private ChooseFamilyActivity openWithThreeMembers() {
        // deepCopy keeps row id 2 unchanged while the copy is given id 3 and the name 李四.
        JsonObject third = host.store().find("families", "id", "2").deepCopy();
        third.addProperty("id", "3");
        third.addProperty("name", "李四");
        host.store().table("families").add(third);
        // The member is seeded before login so the chooser's first fetch already includes it.
        host.startLoggedIn();
        openDoctor();
        host.tap(R.id.word_click);
        ChooseFamilyActivity family = host.opened(ChooseFamilyActivity.class);
        assertTrue(host.runUntil(() -> family.getAdapter().getData().size() == 3, 10_000));
        return family;
    }

    /** From the home tab: the first team doctor's page, with its 图文问诊. */
    private void openDoctor() {
        host.tap(R.id.ll_team_doc);
        TeamDocNewListActivity list = host.opened(TeamDocNewListActivity.class);
        assertTrue(host.runUntil(() -> list.getAdapter().getData().size() > 0, 10_000));
        // The first data row is at the header count.
        host.tapRow((RecyclerView) list.findViewById(R.id.Base_Recycleview), list.getAdapter().getHeaderLayoutCount());
        TeamDoctorDetailActivity detail = host.opened(TeamDoctorDetailActivity.class);
        // The price text shows the doctor's details have loaded before word_click is tapped.
        assertTrue(host.runUntil(() -> AppHost.texts(detail.getWindow().getDecorView()).contains("30元/次"), 10_000));
    }
}
