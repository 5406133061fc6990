/*
 * Walks the medication-reminder screens of the logged-in app against a local backend and checks
 * both what the screens show and what lands in the store's "med_reminds" table. The test reaches
 * the reminder list through the message centre and builds reminders on the settings form. Each
 * dose time is added through the dosage screen by addDose, which returns to the form. The test
 * then deletes a reminder by a synthesized swipe and edits another. The helpers read the current
 * top activity's list on each call, so they stay valid as screens change. They return empty
 * results or 0 while the list is not there yet, which lets runUntil poll them.
 */
package com.melmerio.person.view.activity.index.bloodpresmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.text.InputType;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.MessageNewActivity;
import com.melmerio.m.melmerio.modular.message.WarmActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Medication reminders, opened from the medication reminder among the message centre's 温馨提示:
 * a reminder without a drug name is refused, two new ones are stored and listed, one is deleted by
 * the row's swipe menu.
 */
@RunWith(RobolectricTestRunner.class)
public class MedicationRemindersTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
        // Logging in here means the test body starts on the main screen.
        host.startLoggedIn();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void twoRemindersAreAddedAnEmptyNameIsRefusedAndOneIsDeleted() {
        host.click(R.id.ll_index_dingdan);
        // At least three rows must be loaded, because the row at index 2 is tapped next.
        assertTrue(host.runUntil(() -> host.topIs(MessageNewActivity.class) && rows() >= 3, 10_000));
        host.tapRow((RecyclerView) host.top().findViewById(R.id.Base_Recycleview), 2);
        assertTrue(host.runUntil(() -> host.topIs(WarmActivity.class) && rows() > 0, 10_000));
        host.tapRow((RecyclerView) host.top().findViewById(R.id.Base_Recycleview), 0);
        // The store starts with one reminder, 硝苯地平, and the list must show exactly that.
        assertTrue(host.runUntil(() -> host.topIs(MedicationRemindersActivity.class) && names().equals(list("硝苯地平")), 10_000));

        // Lets pending work of the freshly shown list run before the add button is clicked.
        host.run(1000);
        host.click(R.id.iv_add);
        assertTrue(host.runUntil(() -> host.topIs(RemindSettingActivity.class), 10_000));
        // An empty result means the new form shows no blank fields.
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        host.click(R.id.tv_save);
        assertEquals("药品名称为1到20个字", ShadowToast.getTextOfLatestToast());
        // The refused save leaves only the seeded reminder in the table.
        assertEquals(1, host.store().table("med_reminds").size());
        // This first dose, "2", is the one later checked as the reminder's stored "dose", even
        // though five doses of "1" follow.
        addDose("2");
        // five more times (the most a reminder takes) and 周六 left out in the weekday list, whose rows show their check marks
        for (int i = 0; i < 5; i++) {
            addDose("1");
        }
        host.tap(R.id.rl_select_week);
        View week = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView days = week.findViewById(R.id.lv_week);
        host.run(500);
        // Row 5 must already be laid out with a check mark at least 16dp tall. At density 1.5 that
        // is 24 pixels.
        assertTrue(days.getChildAt(5).findViewById(R.id.iv_select).getHeight() >= 16 * days.getResources().getDisplayMetrics().density);
        days.performItemClick(days.getChildAt(5), 5, 5);
        week.findViewById(R.id.comfirm).performClick();
        // Six of the seven days remain, with 周六 missing.
        assertEquals("周一,周二,周三,周四,周五,周日", host.text(R.id.tv_remind_time));
        ((EditText) host.top().findViewById(R.id.edtTxt_drug_name)).setText("阿司匹林");
        host.tap(R.id.tv_save);
        assertTrue(host.runUntil(() -> host.topIs(MedicationRemindersActivity.class) && names().size() == 2, 10_000));
        assertEquals("2", host.store().find("med_reminds", "title", "阿司匹林").get("dose").getAsString());
        // Six times are stored: the first dose plus the five added in the loop.
        assertEquals(6, host.store().find("med_reminds", "title", "阿司匹林").getAsJsonArray("time_list").size());
        // The Saturday flag is stored as "0" because that day was left out.
        assertEquals("0", host.store().find("med_reminds", "title", "阿司匹林").getAsJsonObject("cycle").get("week6").getAsString());

        host.run(1000);
        host.click(R.id.iv_add);
        assertTrue(host.runUntil(() -> host.topIs(RemindSettingActivity.class), 10_000));
        ((EditText) host.top().findViewById(R.id.edtTxt_drug_name)).setText("二甲双胍");
        addDose("0.5");
        // a second time (12:00) is added, then opened from its row and deleted: the 08:00 one stays
        addDose("1");
        ListView times = host.top().findViewById(R.id.ll_time_container);
        host.run(1000);
        // Child 1 is the second time row, the one added at 12:00.
        times.performItemClick(times.getChildAt(1), 1, 0);
        assertTrue(host.runUntil(() -> host.topIs(TimeDosageActivity.class) && "12:00".equals(host.text(R.id.tv_time)), 10_000));
        host.tap(R.id.tv_delete);
        // the question reads under its title 提示
        assertEquals(list("提示", "您确定要删除该时间剂量？"), AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).subList(0, 2));
        ShadowDialog.getLatestDialog().findViewById(R.id.id_confirm).performClick();
        assertTrue(host.runUntil(() -> host.topIs(RemindSettingActivity.class), 10_000));
        host.click(R.id.tv_save);
        assertTrue(host.runUntil(() -> host.topIs(MedicationRemindersActivity.class) && names().size() == 3, 10_000));
        // The comparison relies on the table keeping insertion order.
        assertEquals(list("硝苯地平", "阿司匹林", "二甲双胍"), storedTitles());
        // "片" is the unit the picker offers first. The stored value is trimmed before comparing.
        assertEquals("片", host.store().find("med_reminds", "title", "二甲双胍").get("unit").getAsString().trim());
        assertEquals(1, host.store().find("med_reminds", "title", "二甲双胍").getAsJsonArray("time_list").size());
        // Deleting the 12:00 row leaves one time, 08:00, which is also the reminder's "time".
        assertEquals("08:00", host.store().find("med_reminds", "title", "二甲双胍").get("time").getAsString());
        assertEquals("0.5", host.store().find("med_reminds", "title", "二甲双胍").get("dose").getAsString());
        assertTrue(names().containsAll(storedTitles()));

        // This index counts only rows with a name, matching how rowView counts.
        int row = names().indexOf("阿司匹林");
        swipeOpen(row);
        menuButton(row).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.id_confirm).performClick();
        // Confirming the dialog deletes the reminder, and the list shrinks once the backend
        // answers.
        assertTrue(host.runUntil(() -> names().size() == 2, 10_000));
        assertEquals(list("硝苯地平", "二甲双胍"), storedTitles());
        assertEquals(list("硝苯地平", "二甲双胍"), names());

        // 二甲双胍 (saved without a remark) is opened from its row, renamed and saved
        host.run(1000);
        View edited = rowView(names().indexOf("二甲双胍"));
        // getPositionForView turns the child view into its adapter position, which includes any
        // header rows, so the click reaches the right item.
        reminders().performItemClick(edited, reminders().getPositionForView(edited), 0);
        assertTrue(host.runUntil(() -> host.topIs(RemindSettingActivity.class), 10_000));
        ((EditText) host.top().findViewById(R.id.edtTxt_drug_name)).setText("二甲双胍缓释片");
        // and switched off by its labelled 提醒开关
        assertTrue(AppHost.texts(host.top().getWindow().getDecorView()).contains("提醒开关"));
        // Tapping the switch turns the reminder off, which is stored as remind_switch "0".
        host.tap(R.id.mswitchview);
        host.click(R.id.tv_save);
        assertTrue(host.runUntil(() -> host.topIs(MedicationRemindersActivity.class) && names().contains("二甲双胍缓释片"), 10_000));
        assertEquals(list("硝苯地平", "二甲双胍缓释片"), storedTitles());
        assertEquals("0", host.store().find("med_reminds", "title", "二甲双胍缓释片").get("remind_switch").getAsString());
    }

    /** 添加用药时间: the offered time, the dose (a decimal number field, refused without a unit) and the first unit offered. */
    private void addDose(String dose) {
        host.tap(R.id.rl_add_time);
        assertTrue(host.runUntil(() -> host.topIs(TimeDosageActivity.class), 10_000));
        Activity dosage = host.top();
        int type = ((EditText) dosage.findViewById(R.id.edtTxt_dosage)).getInputType();
        // Only the class bits and the decimal flag are compared, so other flags on the field do
        // not matter.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, type & (InputType.TYPE_MASK_CLASS | InputType.TYPE_NUMBER_FLAG_DECIMAL));
        ((EditText) dosage.findViewById(R.id.edtTxt_dosage)).setText(dose);
        host.run(500);
        host.tap(R.id.tv_save);
        // Saving before a unit is chosen is refused with this toast.
        assertEquals("请选择剂量单位", ShadowToast.getTextOfLatestToast());
        host.tap(R.id.tv_select_unit);
        // btnSubmit confirms the unit picker with the unit it first offers.
        dosage.findViewById(R.id.btnSubmit).performClick();
        host.run(500);
        host.click(R.id.tv_save);
        assertTrue(host.runUntil(() -> host.topIs(RemindSettingActivity.class), 10_000));
    }

    private ListView reminders() {
        return host.top().findViewById(R.id.xlistview);
    }

    /** The drug names the list shows. */
    private List<String> names() {
        List<String> out = new ArrayList<>();
        ListView list = reminders();
        // A null list means the reminder screen is not on top yet, and the method returns an empty
        // list.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_pharmacy_name);
            // Rows without a name are skipped, so only reminder rows count.
            if (name != null && name.getText().length() > 0) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    private List<String> storedTitles() {
        List<String> out = new ArrayList<>();
        for (JsonElement r : host.store().table("med_reminds")) {
            out.add(r.getAsJsonObject().get("title").getAsString());
        }
        return out;
    }

    /** The list row (child of the list view) that shows the n-th drug name. */
    private View rowView(int n) {
        ListView list = reminders();
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tv_pharmacy_name);
            // seen++ compares before incrementing, so n = 0 matches the first named row.
            if (name != null && name.getText().length() > 0 && seen++ == n) {
                return list.getChildAt(i);
            }
        }
        throw new IllegalStateException("no row " + n);
    }

    /** Swipes the row to the left, as far as its menu is wide. */
    private void swipeOpen(int n) {
        ListView list = reminders();
        View row = rowView(n);
        // The touch is placed at the row's vertical middle and starts 10 pixels in from the list's
        // right edge.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = list.getWidth() - 10;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves of 40 pixels, one every 20 ms, drag the finger 400 pixels left.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 20, MotionEvent.ACTION_MOVE, x - step * 40, y, 0));
        }
        // The finger lifts 400 pixels left of the start, at t + 240, ending the swipe.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 240, MotionEvent.ACTION_UP, x - 400, y, 0));
        // Lets the menu's opening animation settle before its button is looked up.
        host.run(300);
    }

    /** The row's 删除提醒 button (in its swipe menu). */
    private View menuButton(int n) {
        View found = AppHost.withText(rowView(n), "删除提醒");
        if (found == null) {
            throw new IllegalStateException("no delete button in row " + n);
        }
        return found;
    }

    private int rows() {
        RecyclerView list = host.top().findViewById(R.id.Base_Recycleview);
        // Returns 0 while the list or its adapter is missing, so the waits at 293 and 295 keep
        // polling.
        return list == null || list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /**
     * Builds an ArrayList so it can be compared by equals with names() and storedTitles().
     */
    private static List<String> list(String... items) {
        List<String> out = new ArrayList<>();
        for (String s : items) {
            out.add(s);
        }
        return out;
    }
}
