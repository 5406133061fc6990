/*
 * Walks through the health record screens reached from tab 2's guwen_block, for the user whose
 * rows carry uid 52001. setUp leaves HealthRecordNewActivity on top, and every test starts from
 * that overview through openFromOverview or a direct startActivity. Each step follows one pattern:
 * advance the host clock, tap or type, then host.runUntil a condition within a timeout and assert
 * that it held. Checks read both what the screen shows (tag selections, list rows, toasts,
 * dialogs) and what reached host.store(), and some tests edit store rows directly so that a
 * reopened screen shows them. Album and meterPackets supply the device's side, as media store rows
 * and as Bluetooth broadcasts.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.health.healthexam.BleLipidActivity;
import com.melmerio.person.view.activity.health.healthphoto.TestPicActivity;
import com.melmerio.person.widget.libptr.PullToRefreshExpandableListView;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthPhotoResp;
import com.melmerio.person_comm_library.widget.flowlayout.TagFlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The health record from the user centre (guwen_block) for the seeded user: the overview and its
 * lifestyle, history and allergy, measurement, photo and report screens, against the backend
 * stand-in's store.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordTest {
    private AppHost host;

    @Before
    public void setUp() throws Exception {
        host = new AppHost().startBackend().grantPermissions();
        host.startLoggedIn();
        // Tab 2 holds the guwen_block entry; the clock is advanced before it is tapped.
        host.tab(2);
        host.run(1000);
        host.tap(R.id.guwen_block);
        // All tests assume this overview is on top when they begin.
        assertTrue(host.runUntil(() -> host.topIs(HealthRecordNewActivity.class), 10_000));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theOverviewShowsItsTilesAndLifestyleAnswersAreSavedAndShownAgain() {
        // Each tile is a layout that holds its own tv_zice_txt, so the name is looked up inside
        // the tile; tiles and names pair up by index.
        int[] tiles = {R.id.rl_blood_pressure, R.id.rl_blood_lipid, R.id.rl_blood_sugar, R.id.rl_weight};
        String[] names = {"血压", "血脂", "血糖", "体重"};
        for (int i = 0; i < tiles.length; i++) {
            TextView name = host.top().findViewById(tiles[i]).findViewById(R.id.tv_zice_txt);
            assertEquals(names[i], name.getText().toString());
        }
        openFromOverview(R.id.rl_health_msg, HealthLifeStyleNewActivity.class);
        // the stored answers: exercise 有, 经常
        assertTrue(host.runUntil(() -> selected(R.id.tfl_pe_has).equals(Collections.singleton(1)), 10_000));
        assertEquals(Collections.singleton(1), selected(R.id.tfl_pe_hz));
        // chosenLook checks that the tag's look agrees with the flow's selection list.
        assertEquals(Collections.singleton(1), chosenLook(R.id.tfl_pe_hz));

        tapTag(R.id.tfl_smoke, 2);
        tapTag(R.id.tfl_smokenum, 1);
        host.type(R.id.et_smoke_age, "10");
        tapTag(R.id.tfl_wine_state, 4);
        host.type(R.id.et_wine_num, "50");
        tapTag(R.id.tfl_sleep, 3);
        // 30 hours falls outside the 1 to 24 range the toast below names.
        host.type(R.id.et_sleep, "30");
        host.click(R.id.ToolsBar_right);
        host.run(500);
        assertTrue(ShadowToast.showedToast("睡眠时间应在1~24小时内"));
        assertTrue(host.topIs(HealthLifeStyleNewActivity.class));
        // The refused save reached nothing: smoke is still absent from the stored row.
        assertEquals("", str(lifestyle(), "smoke"));

        host.type(R.id.et_sleep, "7");
        host.click(R.id.ToolsBar_right);
        assertTrue(host.runUntil(() -> host.topIs(HealthRecordNewActivity.class), 10_000));
        assertTrue(ShadowToast.showedToast("提交信息成功"));
        JsonObject saved = lifestyle();
        assertEquals("2", str(saved, "smoke"));
        assertEquals("1", str(saved, "situation"));
        // The typed 10 years is kept in months: 10 × 12 = 120.
        assertEquals("120", str(saved, "smoking_age"));
        assertEquals("1", str(saved, "sleep_quality"));
        assertEquals("7", str(saved, "sleep_hour"));
        assertEquals("1", str(saved, "physical_exercise"));
        // the quit age is kept in months, as the smoking ages
        assertEquals("600", str(saved, "d_wage"));

        openFromOverview(R.id.rl_health_msg, HealthLifeStyleNewActivity.class);
        assertTrue(host.runUntil(() -> selected(R.id.tfl_smoke).equals(Collections.singleton(2)), 10_000));
        assertEquals(Collections.singleton(1), selected(R.id.tfl_smokenum));
        assertEquals(Collections.singleton(3), selected(R.id.tfl_sleep));
        assertEquals(Collections.singleton(3), chosenLook(R.id.tfl_sleep));
        // The stored 120 months is shown back as 10 years.
        assertEquals("10", host.text(R.id.et_smoke_age));
        assertEquals("7", host.text(R.id.et_sleep));
        // 已戒酒: the number shown is the quitting age, named so
        assertEquals("50", host.text(R.id.et_wine_num));
        assertEquals("戒酒年龄", host.text(R.id.tv_wine_txt));

        // the lifestyle reminder (a push) opens the older lifestyle screen, which shows them too
        host.startActivity(new Intent(host.top(), LifeStyleActivity.class));
        assertTrue(host.runUntil(() -> host.topIs(LifeStyleActivity.class) && "吸烟".equals(host.text(R.id.smoke_id_tv)), 10_000));
        assertEquals("有", host.text(R.id.physical_exercise_tv));
        // The older screen splits the stored 600 months into years and months: 600 / 12 = 50,
        // remainder 0.
        assertEquals("50年0个月", host.text(R.id.nodrink_age_tv));
        // its choice sheet names the question and its answers, with the stored 有 marked
        host.click(R.id.physical_exercise);
        // getLatestDialog is the sheet the click just opened.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("体育锻炼", ((TextView) sheet.findViewById(R.id.tv_title_lifestyle_dialog)).getText().toString());
        ViewGroup answers = sheet.findViewById(R.id.ll_lifestyle_dialog_content);
        // The stored answer's mark shows on answer 2, not on answer 0.
        assertTrue(!answers.getChildAt(0).findViewById(R.id.iv_lifestyle_dialog).isShown());
        android.widget.ImageView mark = answers.getChildAt(2).findViewById(R.id.iv_lifestyle_dialog);
        assertTrue(mark.isShown() && mark.getDrawable() != null);
        // No button in the sheet is left without text.
        assertTrue(AppHost.blankButtons(sheet.getWindow().getDecorView()).isEmpty());
        sheet.dismiss();
        host.run(1000);
        host.click(R.id.drinking_plv);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_lifestyle_dialog_content)).getChildAt(2).performClick();
        // Answer 2 of the drinking frequency sheet is 偶尔.
        assertTrue(host.runUntil(() -> "偶尔".equals(host.text(R.id.ddrinking_plv_tv)), 10_000));
        host.run(1000);
        host.click(R.id.drinking_category);
        Dialog kinds = ShadowDialog.getLatestDialog();
        assertEquals("饮酒类别", ((TextView) kinds.findViewById(R.id.tv_title_lifestyle_multiple_choice_dialog)).getText().toString());
        assertEquals("确定", ((TextView) kinds.findViewById(R.id.tv_confirm_lifestyle_multiple_choice_dialog)).getText().toString());
        kinds.dismiss();
        // 酒量 takes a decimal number
        host.run(1000);
        host.click(R.id.capacity_for_liquor);
        Dialog amount = ShadowDialog.getLatestDialog();
        assertTrue(AppHost.texts(amount.getWindow().getDecorView()).contains("酒量（两/天）"));
        // The input type must be exactly number plus the decimal flag, no other flags.
        assertEquals(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL,
                ((EditText) amount.findViewById(R.id.et_capacity_for_liquor)).getInputType());
        amount.dismiss();
        // answering 是否打鼾 saves the sleep answers: the stored 好 stays 好
        assertEquals("好", host.text(R.id.sleep_quality_tv));
        host.run(1000);
        host.click(R.id.are_snoring);
        ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_lifestyle_dialog_content)).getChildAt(2).performClick();
        // Choosing an answer saves at once; sleep_snoring reaching the store proves it.
        assertTrue(host.runUntil(() -> "1".equals(str(lifestyle(), "sleep_snoring")), 10_000));
        // The save carries the stored sleep quality along unchanged.
        assertEquals("1", str(lifestyle(), "sleep_quality"));
        assertEquals("好", host.text(R.id.sleep_quality_tv));
        // 偶尔 there keeps the stored quit age: the new screen's daily amount doesn't show it
        assertEquals("1", str(lifestyle(), "drink"));
        // Finishing the older screen returns to the new lifestyle screen, which is left to reopen
        // it with fresh data.
        host.top().finish();
        assertTrue(host.runUntil(() -> host.topIs(HealthLifeStyleNewActivity.class), 10_000));
        leave(HealthRecordNewActivity.class);
        openFromOverview(R.id.rl_health_msg, HealthLifeStyleNewActivity.class);
        assertTrue(host.runUntil(() -> selected(R.id.tfl_wine_state).equals(Collections.singleton(1)), 10_000));
        assertEquals("日饮酒量", host.text(R.id.tv_wine_txt));
        // With 偶尔 stored, the field shows the daily amount, which is not stored, so it is empty.
        assertEquals("", host.text(R.id.et_wine_num));

        // 经常 with a daily amount of 1.75 held: 已戒酒 sends the number shown as the quit age in months
        lifestyle().addProperty("drink", "2");
        lifestyle().addProperty("d_sit", "1.75");
        leave(HealthRecordNewActivity.class);
        openFromOverview(R.id.rl_health_msg, HealthLifeStyleNewActivity.class);
        assertTrue(host.runUntil(() -> "1.75".equals(host.text(R.id.et_wine_num)), 10_000));
        tapTag(R.id.tfl_wine_state, 4);
        host.click(R.id.ToolsBar_right);
        assertTrue(host.runUntil(() -> host.topIs(HealthRecordNewActivity.class), 10_000));
        // 1.75 shown, then 已戒酒, is sent as months: 1.75 × 12 = 21.
        assertEquals("21", str(lifestyle(), "d_wage"));
        assertEquals("4", str(lifestyle(), "drink"));
        // 经常 0.5 held, the field cut to a lone ".": 已戒酒 sends without a crash, no quit age
        lifestyle().addProperty("drink", "2");
        lifestyle().addProperty("d_sit", "0.5");
        // No leave() here: the save above already returned to the overview.
        openFromOverview(R.id.rl_health_msg, HealthLifeStyleNewActivity.class);
        assertTrue(host.runUntil(() -> "0.5".equals(host.text(R.id.et_wine_num)), 10_000));
        // A lone "." is no number; the save must still go through and store a quit age of 0.
        host.type(R.id.et_wine_num, ".");
        tapTag(R.id.tfl_wine_state, 4);
        host.click(R.id.ToolsBar_right);
        assertTrue(host.runUntil(() -> host.topIs(HealthRecordNewActivity.class), 10_000));
        assertEquals("0", str(lifestyle(), "d_wage"));
    }

    @Test
    public void aDrugAllergyAndAnIllnessAreStoredAndShown() throws Exception {
        // Seeds the past illness and its dictionary id so the later search adds to an existing
        // entry.
        host.store().find("medical_records", "uid", "52001").addProperty("past_illness", "阑尾炎");
        host.store().find("medical_records", "uid", "52001").addProperty("past_illness_ids", "33");
        openFromOverview(R.id.rl_bingli_msg, HistoryInfoNewActivity.class);
        // the stored history: food allergy 海鲜, the father's 高血压
        assertTrue(host.runUntil(() -> "海鲜".equals(host.text(R.id.et_food_allergy_history)), 10_000));
        assertEquals("高血压", host.text(R.id.et_disease_history_father));
        // Flow index 0 selected means no drug allergy is stored yet.
        assertEquals(Collections.singleton(0), selected(R.id.tfl_drug_allergy_history));

        // drug allergy: 有, then a drug of the list and one typed in (其他项)
        tapTag(R.id.tfl_drug_allergy_history, 1);
        host.click(R.id.et_drug_allergy_history);
        assertTrue(host.runUntil(() -> host.topIs(DrugAllergySetActivity.class), 10_000));
        tapTag(R.id.id_flowlayout, 0);
        assertEquals(Collections.singleton(0), chosenLook(R.id.id_flowlayout));
        host.click(R.id.add_other);
        host.run(300);
        // Confirming the empty add-other dialog is refused with the toast checked next.
        ShadowDialog.getLatestDialog().findViewById(R.id.id_confirm).performClick();
        assertTrue(ShadowToast.showedToast(host.top().getString(R.string.add_content_not_null)));
        host.click(R.id.add_other);
        host.run(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.input_content)).setText("布洛芬");
        dialog.findViewById(R.id.id_confirm).performClick();
        // Five tags after the add: the typed 布洛芬 becomes index 4, which chosenLook later finds
        // chosen with index 0.
        assertTrue(host.runUntil(() -> ((ViewGroup) host.top().findViewById(R.id.id_flowlayout)).getChildCount() == 5, 10_000));
        host.click(R.id.ly_title_bar_right);
        assertTrue(host.runUntil(() -> host.topIs(HistoryInfoNewActivity.class), 10_000));
        // The chosen drugs are joined with 、 in flow order.
        assertTrue(host.runUntil(() -> "青霉素、布洛芬".equals(host.text(R.id.et_drug_allergy_history)), 10_000));
        // opened again, the allergy screen shows both chosen
        host.click(R.id.et_drug_allergy_history);
        assertTrue(host.runUntil(() -> host.topIs(DrugAllergySetActivity.class)
                && chosenLook(R.id.id_flowlayout).equals(new HashSet<>(Arrays.asList(0, 4))), 10_000));
        // its 有 switch shows on, a switch and not a line
        com.melmerio.person_comm_library.widget.MSwitchView allergy = host.top().findViewById(R.id.switchview01);
        // A switch is wider than tall but less than twice its height; a drawn line would fail
        // this.
        assertTrue(allergy.getSwitchStatus() && allergy.getWidth() < 2 * allergy.getHeight());
        leave(HistoryInfoNewActivity.class);
        JsonObject record = host.store().find("medical_records", "uid", "52001");
        assertEquals("青霉素、布洛芬", str(record, "drug_allergies"));
        // drug_allergies_ids is comma-separated; its second id names 布洛芬 in medical_dict, so the
        // typed drug got a dictionary entry.
        assertEquals("布洛芬", str(host.store().find("medical_dict", "id", str(record, "drug_allergies_ids").split(",")[1]), "name"));

        // current illness: 有, then searched for in the illness library
        tapTag(R.id.tfl_now_disease, 1);
        host.click(R.id.et_now_disease_history);
        assertTrue(host.runUntil(() -> host.topIs(SerachIllActivity.class), 10_000));
        host.click(R.id.ly_title_bar_right);
        // Saving with nothing chosen is refused and the screen stays.
        assertTrue(ShadowToast.showedToast("暂未选择疾病"));
        RecyclerView results = host.top().findViewById(R.id.Base_Recycleview);
        SerachIllAdapter found = (SerachIllAdapter) results.getAdapter();
        // the screen opens by asking for its whole section (kept hidden); a search waits for that answer, or it may come last
        assertTrue(host.runUntil(() -> !found.getData().isEmpty(), 10_000));
        // 12 found come in one answer: scrolled to its end, the list shows them once
        for (int i = 0; i < 12; i++) {
            JsonObject ill = new JsonObject();
            ill.addProperty("id", "990" + i);
            ill.addProperty("type", "illness");
            ill.addProperty("name", "测试病" + i);
            host.store().table("medical_dict").add(ill);
        }
        host.type(R.id.et_serach_name, "测试病");
        host.click(R.id.sereach);
        assertTrue(host.runUntil(() -> found.getData().size() == 12 && results.isShown(), 10_000));
        // Scrolling to the end must not load the 12 again: a repeat would count more rows.
        assertEquals(12, host.scrolledToEnd(results).size());
        host.type(R.id.et_serach_name, "糖尿");
        host.click(R.id.sereach);
        assertTrue(host.runUntil(() -> found.getData().size() == 1 && results.isShown(), 10_000));
        assertEquals("糖尿病", found.getData().get(0).getDisease_name());
        host.tapRow(results, 0);
        host.run(300);
        host.click(R.id.ly_title_bar_right);
        assertTrue(host.runUntil(() -> host.topIs(HistoryInfoNewActivity.class), 10_000));
        // the search screen closes as its save leaves: the history shows it once stored
        assertTrue(host.runUntil(() -> host.store().find("user_illness", "relation", "0") != null, 10_000));
        // The current illness is stored with relation 0 and the user's uid.
        JsonObject illness = host.store().find("user_illness", "relation", "0");
        assertEquals("糖尿病", str(illness, "name"));
        assertEquals("52001", str(illness, "uid"));
        // an illness found by search is added to its section: 阑尾炎 + 肺结核, the father's 高血压 + 糖尿病 (stored; the
        // search screen closes as it sends, so the history shows them on its next opening)
        searchAndPick(R.id.et_previous_history, "肺");
        assertTrue(host.runUntil(() -> "阑尾炎、肺结核".equals(str(host.store().find("medical_records", "uid", "52001"), "past_illness")), 10_000));
        searchAndPick(R.id.et_disease_history_father, "糖尿");
        // Relation 1 rows: the father's stored 高血压 plus the newly picked 糖尿病.
        assertTrue(host.runUntil(() -> host.store().filter("user_illness", "relation", "1").size() == 2, 10_000));
        leave(HealthRecordNewActivity.class);
        // Reopened from the overview so the history reloads what the search screens stored.
        openFromOverview(R.id.rl_bingli_msg, HistoryInfoNewActivity.class);
        assertTrue(host.runUntil(() -> "糖尿病".equals(host.text(R.id.et_now_disease_history)), 10_000));
        assertEquals(Collections.singleton(1), selected(R.id.tfl_now_disease));
        assertEquals(Collections.singleton(1), chosenLook(R.id.tfl_now_disease));
        assertEquals("青霉素、布洛芬", host.text(R.id.et_drug_allergy_history));
        assertEquals("阑尾炎、肺结核", host.text(R.id.et_previous_history));
        assertEquals("高血压、糖尿病", host.text(R.id.et_disease_history_father));
    }

    /** The illness search opened for the drug allergy (code 1) saves its pick as the drug allergy. */
    @Test
    public void theSearchForADrugAllergySavesItsPickAsTheDrugAllergy() {
        // Started directly with type "1", as the drug allergy field opens it; both linsi_content
        // extras are empty.
        host.startActivity(new Intent(RuntimeEnvironment.getApplication(), SerachIllActivity.class)
                .putExtra("type", "1").putExtra("linsi_content_1", "").putExtra("linsi_content_2", ""));
        assertTrue(host.runUntil(() -> host.topIs(SerachIllActivity.class), 10_000));
        RecyclerView results = host.top().findViewById(R.id.Base_Recycleview);
        assertTrue(host.runUntil(() -> !((SerachIllAdapter) results.getAdapter()).getData().isEmpty(), 10_000));
        host.type(R.id.et_serach_name, "青霉");
        host.click(R.id.sereach);
        assertTrue(host.runUntil(() -> ((SerachIllAdapter) results.getAdapter()).getData().size() == 1 && results.isShown(), 10_000));
        host.tapRow(results, 0);
        host.click(R.id.ly_title_bar_right);
        // The pick lands in drug_allergies, not in the illness tables.
        assertTrue(host.runUntil(() -> "青霉素".equals(str(host.store().find("medical_records", "uid", "52001"), "drug_allergies")), 10_000));
    }

    /** Taps the field, searches the illness library for the keyword, picks its one find and saves. */
    private void searchAndPick(int field, String keyword) {
        host.click(field);
        assertTrue(host.runUntil(() -> host.topIs(SerachIllActivity.class), 10_000));
        RecyclerView results = host.top().findViewById(R.id.Base_Recycleview);
        // Waits for the section's first answer before searching, as the search depends on it.
        assertTrue(host.runUntil(() -> !((SerachIllAdapter) results.getAdapter()).getData().isEmpty(), 10_000));
        host.type(R.id.et_serach_name, keyword);
        host.click(R.id.sereach);
        // Each keyword used here must match exactly one illness, since row 0 is picked.
        assertTrue(host.runUntil(() -> ((SerachIllAdapter) results.getAdapter()).getData().size() == 1 && results.isShown(), 10_000));
        host.tapRow(results, 0);
        host.click(R.id.ly_title_bar_right);
        assertTrue(host.runUntil(() -> host.topIs(HistoryInfoNewActivity.class), 10_000));
    }

    @Test
    public void twoReadingsOfEachMeasurementAreStoredAndListed() throws Exception {
        // blood pressure: the form refuses an empty and an out-of-range value
        openFromOverview(R.id.rl_blood_pressure, HealthBloodPressureActivity.class);
        // One blood pressure reading is seeded for this user.
        assertTrue(host.runUntil(() -> listed().size() == 1, 10_000));
        host.click(R.id.tv_data);
        assertTrue(host.runUntil(() -> host.topIs(HealthBloodPressAddActivity.class), 10_000));
        host.click(R.id.ly_title_bar_right);
        assertTrue(ShadowToast.showedToast("请输入收缩压"));
        // 350 is refused, and the store still holds only the seeded row.
        save(new int[]{R.id.id_shousuoya, R.id.id_shuzhangya, R.id.id_rate}, "350", "85", "70");
        assertTrue(ShadowToast.showedToast("请输入正确的收缩压"));
        assertEquals(1, host.store().filter("blood_pressure", "uid", "52001").size());
        save(new int[]{R.id.id_shousuoya, R.id.id_shuzhangya, R.id.id_rate}, "145", "95", "76");
        assertTrue(host.runUntil(() -> host.topIs(HealthBloodPressureActivity.class), 10_000));
        // addReading returns to this same list instance.
        addReading(R.id.tv_data, HealthBloodPressAddActivity.class, new int[]{R.id.id_shousuoya, R.id.id_shuzhangya, R.id.id_rate}, "118", "76", "70");
        assertTrue(host.runUntil(() -> listed().size() == 3, 10_000));
        assertEquals(3, host.store().filter("blood_pressure", "uid", "52001").size());
        // The newest reading is row 0; 145 follows at row 1, marked 偏高.
        assertTrue(rowTexts(0).contains("118"));
        assertTrue(rowTexts(1).contains("145"));
        assertTrue(rowTexts(1).contains("偏高"));
        // a reading stored meanwhile (another device) shows after a pull at the list's top
        JsonObject sent = newest("blood_pressure").deepCopy();
        sent.remove("id");
        host.store().insert("blood_pressure", "id", sent);
        ((RecyclerView) host.top().findViewById(R.id.Base_Recycleview)).scrollToPosition(0);
        host.run(300);
        host.pull(host.top().findViewById(R.id.Base_Ptr_Frame));
        assertTrue(host.runUntil(() -> listed().size() == 4, 10_000));
        // 4 listed + 6 copies = 10, a full first page.
        fullPageEnds("blood_pressure", "81", 6);
        back();

        // blood sugar: fasting (the form's default) and 2 hours after a meal (chosen in the dialog)
        openFromOverview(R.id.rl_blood_sugar, HealthBloodSugarActivity.class);
        assertTrue(host.runUntil(() -> listed().size() == 1, 10_000));
        // Saved with the form's default type, fasting.
        addReading(R.id.tv_data, HealthSugarAddActivity.class, new int[]{R.id.id_blood_sugar_data}, "5.2");
        host.click(R.id.tv_data);
        assertTrue(host.runUntil(() -> host.topIs(HealthSugarAddActivity.class), 10_000));
        save(new int[]{R.id.id_blood_sugar_data}, "0.1");
        assertTrue(ShadowToast.showedToast("请输入正确的血糖值"));
        host.click(R.id.choose_blood_type_lay);
        host.run(300);
        // The second entry of the type dialog chooses 饭后2小时血糖, stored as type "2".
        ShadowDialog.getLatestDialog().findViewById(R.id.note_medicaion_layout02).performClick();
        save(new int[]{R.id.id_blood_sugar_data}, "9.1");
        assertTrue(host.runUntil(() -> host.topIs(HealthBloodSugarActivity.class) && listed().size() == 3, 10_000));
        assertTrue(rowTexts(0).containsAll(Arrays.asList("9.1", "饭后2小时血糖", "偏高")));
        assertTrue(rowTexts(1).containsAll(Arrays.asList("5.2", "空腹血糖", "正常")));
        assertEquals("2", str(newest("blood_glucose"), "type"));
        // 3 listed + 7 copies = 10.
        fullPageEnds("blood_glucose", "82", 7);
        back();

        // height and weight: one of them is needed; the BMI takes the last height given
        openFromOverview(R.id.rl_weight, HealthWeightActivity.class);
        host.click(R.id.tv_data);
        assertTrue(host.runUntil(() -> host.topIs(HealthWeightAddActivity.class), 10_000));
        host.click(R.id.ly_title_bar_right);
        assertTrue(ShadowToast.showedToast(host.top().getString(R.string.weight_stature_not_null)));
        save(new int[]{R.id.id_height, R.id.id_weight}, "170", "68");
        assertTrue(host.runUntil(() -> host.topIs(HealthWeightActivity.class), 10_000));
        // Only weight is typed; the BMI uses the last height, 170: 72 / 1.7² = 72 / 2.89 ≈ 24.9,
        // and for the first reading 68 / 2.89 ≈ 23.5.
        addReading(R.id.tv_data, HealthWeightAddActivity.class, new int[]{R.id.id_weight}, "72");
        assertTrue(host.runUntil(() -> listed().size() == 3, 10_000));
        assertTrue(rowTexts(0).containsAll(Arrays.asList("72", "24.9", "超重")));
        assertTrue(rowTexts(1).containsAll(Arrays.asList("170", "68", "23.5", "正常")));
        assertEquals(3, host.store().filter("physique", "uid", "52001").size());
        // 3 listed + 7 copies = 10.
        fullPageEnds("physique", "83", 7);
        back();

        // lipids: entered by hand from the screen's menu
        openFromOverview(R.id.rl_blood_lipid, HealthlipidActivity.class);
        assertTrue(host.runUntil(() -> listed().size() == 1, 10_000));
        int[] lipids = {R.id.id_total_danguchun, R.id.id_gaomidu, R.id.id_ganyousanzhi, R.id.id_dimidu};
        lipidByHand();
        // Total cholesterol left empty is refused with the toast below.
        save(lipids, "", "1.2", "1.5", "2.8");
        assertTrue(ShadowToast.showedToast("请输入总胆固醇"));
        save(lipids, "6.1", "1.2", "1.5", "2.8");
        assertTrue(host.runUntil(() -> host.topIs(HealthlipidActivity.class), 10_000));
        lipidByHand();
        save(lipids, "4.5", "1.4", "1.1", "2.5");
        assertTrue(host.runUntil(() -> host.topIs(HealthlipidActivity.class) && listed().size() == 3, 10_000));
        assertEquals(3, host.store().filter("blood_fat", "uid", "52001").size());
        assertTrue(rowTexts(0).containsAll(Arrays.asList("4.5", "1.4", "1.1", "2.5", "正常")));
        // 6.1 total cholesterol is judged abnormal for the whole row.
        assertTrue(rowTexts(1).containsAll(Arrays.asList("6.1", "体检数据异常")));

        // the Bluetooth meter: a record it sends, saved, shows on the list at once
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        meterReading("CHOL: 5.6 mmol/L\r\nHDL: 1.1 mmol/L\r\nTRIG: 1.9 mmol/L\r\nLDL: 3.6\r\nTC/HDL: 5.1\r\n", "5.6");
        assertTrue(host.runUntil(() -> host.topIs(HealthlipidActivity.class) && listed().size() == 4, 10_000));
        assertTrue(rowTexts(0).containsAll(Arrays.asList("5.6", "1.1", "1.9", "3.6")));
        // a value the meter shows as --- is saved as not measured, and not judged
        meterReading("CHOL: 4.8 mmol/L\r\nHDL: --- mmol/L\r\nTRIG: 1.2 mmol/L\r\nLDL: 2.9\r\nTC/HDL: ---\r\n", "4.8");
        assertTrue(host.runUntil(() -> host.topIs(HealthlipidActivity.class) && listed().size() == 5, 10_000));
        List<String> row = rowTexts(0);
        // The row's texts are the failure message; a --- value is shown as such and does not make
        // the row abnormal.
        assertTrue(row.toString(), row.containsAll(Arrays.asList("4.8", "---", "1.2", "2.9", "正常")) && !row.contains("体检数据异常"));
        // 5 listed + 5 copies = 10.
        fullPageEnds("blood_fat", "84", 5);
    }

    /** From the lipid list, the Bluetooth meter's screen: the meter connects, sends the record, and it is saved. */
    private void meterReading(String record, String chol) {
        host.run(1000);
        host.click(R.id.iv_black_share);
        host.run(1000);
        // The title bar's menu opens as a popup; its Bluetooth item is clicked through the latest
        // popup window.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_lipid_by_ble).performClick();
        host.run(1000);
        // the Bluetooth dialog says what to do before its 确定
        assertTrue(AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请打开手机蓝牙并开启血脂仪"));
        ShadowDialog.getLatestDialog().findViewById(R.id.id_confirm).performClick();
        assertTrue(host.runUntil(() -> host.topIs(BleLipidActivity.class), 10_000));
        // The connection broadcast alone moves the meter screen to its connected state.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.example.bluetooth.le.ACTION_GATT_CONNECTED"));
        assertTrue(host.runUntil(() -> "血脂仪连接成功".equals(host.text(R.id.id_connect_status)), 10_000));
        // Packets are sent one broadcast each, in stream order, with 50 ms between them.
        for (String packet : meterPackets(record)) {
            RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.example.bluetooth.le.ACTION_DATA_AVAILABLE")
                    .putExtra("com.example.bluetooth.le.EXTRA_DATA", packet));
            host.run(50);
        }
        // Waits until the record is parsed and its total cholesterol shown before saving.
        assertTrue(host.runUntil(() -> chol.equals(host.text(R.id.total_dangucun)), 10_000));
        host.click(R.id.save_data);
    }

    @Test
    @Config(qualifiers = "w360dp-h720dp-xhdpi")
    public void aPaperReportWithAPictureFromTheAlbumIsUploadedAndListed() throws Exception {
        // The album must exist before the form's album picker queries it.
        albumPicture();
        openFromOverview(R.id.rl_tijian_msg, HealthPhotoActivity.class);
        ExpandableListView reports = ((PullToRefreshExpandableListView) host.top().findViewById(R.id.pulltorefreshlistview)).getRefreshableView();
        // One report is seeded as a single group.
        assertTrue(host.runUntil(() -> reports.getExpandableListAdapter().getGroupCount() == 1, 10_000));
        host.click(R.id.id_save_data);
        assertTrue(host.runUntil(() -> host.topIs(PhotoPublishedActivity.class), 10_000));

        // the kind and sub-kind are chosen in their dialogs; a report needs a picture
        host.click(R.id.photo_kind_view);
        host.run(300);
        // The first entry of each dialog; together they give the sub-kind 生化检验类.
        ShadowDialog.getLatestDialog().findViewById(R.id.note_medicaion_layout01).performClick();
        host.click(R.id.aux_view);
        host.run(300);
        ShadowDialog.getLatestDialog().findViewById(R.id.note_medicaion_layout01).performClick();
        assertEquals("生化检验类", host.text(R.id.aux_kind));
        host.type(R.id.id_prescription, "空腹抽血");
        host.click(R.id.ly_title_bar_right);
        // Saving without a picture is refused.
        assertTrue(ShadowToast.showedToast(host.top().getString(R.string.need_a_photo)));

        // the camera belongs to the device: its button leaves the screen as it was; two shots, each where the camera was told
        for (int width : new int[]{200, 400}) {
            addPictureButton(R.id.item_popupwindows_camera);
            host.cameraShot(width);
            // The camera is another app, so the form stays on top.
            assertTrue(host.topIs(PhotoPublishedActivity.class));
        }

        // the album: the picture is chosen and shown on the form; an unreadable one chosen before it is left out
        addPictureButton(R.id.item_popupwindows_Photo);
        assertTrue(host.runUntil(() -> host.topIs(TestPicActivity.class), 10_000));
        GridView album = host.top().findViewById(R.id.gv_photo_pick);
        host.run(500);
        // Child 1 is the empty broken.jpg, chosen before child 0, report.png, matching Album.paths
        // order.
        album.performItemClick(album.getChildAt(1), 1, 0);
        album.performItemClick(album.getChildAt(0), 0, 0);
        host.click(R.id.ly_title_bar_right);
        assertTrue(host.runUntil(() -> host.topIs(PhotoPublishedActivity.class), 10_000));
        GridView form = host.top().findViewById(R.id.noScrollgridview);
        // 4 = 2 shots + 1 album picture + the add tile, since the unreadable file is left out.
        assertTrue(host.runUntil(() -> form.getAdapter().getCount() == 4, 10_000));

        host.run(1000);
        host.click(R.id.ly_title_bar_right);
        assertTrue(host.runUntil(() -> host.topIs(HealthPhotoActivity.class), 10_000));
        assertTrue(ShadowToast.showedToast(host.top().getString(R.string.upload_success)));
        JsonObject upload = newest("upload_reports");
        assertEquals("1", str(upload, "info_type"));
        assertEquals("11", str(upload, "report_type"));
        assertEquals("空腹抽血", str(upload, "description"));
        String image = str(upload, "image");
        // Three pictures: two shots and the album one.
        assertEquals(3, image.split(",").length);
        // The uploads record is keyed by file name; the last image's name was uploaded at least
        // once.
        assertTrue(host.store().record("uploads").get(image.substring(image.lastIndexOf('/') + 1)).getAsInt() > 0);
        // the two shots are two pictures
        assertTrue(host.store().record("uploads").get(image.split(",")[0].replace("img/report/", "")).getAsInt()
                != host.store().record("uploads").get(image.split(",")[1].replace("img/report/", "")).getAsInt());
        ExpandableListView listed = ((PullToRefreshExpandableListView) host.top().findViewById(R.id.pulltorefreshlistview)).getRefreshableView();
        assertTrue(host.runUntil(() -> listed.getExpandableListAdapter().getGroupCount() == 2, 10_000));
        // Group 0 is the newest report, the one just uploaded.
        List<String> newest = AppHost.texts(listed.getExpandableListAdapter().getGroupView(0, false, null, listed));
        assertTrue(newest.toString(), newest.containsAll(Arrays.asList("辅助检查报告", "图片(3)张")));

        // 23 reports, three pages (their ten rows fit on this screen): scrolled to its end, the list shows each once
        host.copies("upload_reports", "id", "85", 21);
        leave(HealthRecordNewActivity.class);
        openFromOverview(R.id.rl_tijian_msg, HealthPhotoActivity.class);
        ExpandableListView all = ((PullToRefreshExpandableListView) host.top().findViewById(R.id.pulltorefreshlistview)).getRefreshableView();
        assertTrue(host.runUntil(() -> all.getExpandableListAdapter().getGroupCount() >= 10, 10_000));
        // Each check scrolls one list height to pull in the next page; the result is not asserted
        // here, the counts below decide.
        host.runUntil(() -> {
            all.scrollListBy(all.getHeight());
            return all.getExpandableListAdapter().getGroupCount() >= 23;
        }, 20_000);
        // One more scroll past the end must not load anything again.
        all.scrollListBy(all.getHeight());
        host.run(1000);
        assertTrue(all.isShown());
        Set<String> ids = new HashSet<>();
        // Ids collected in a set: a duplicate group would leave fewer than 23.
        for (int i = 0; i < all.getExpandableListAdapter().getGroupCount(); i++) {
            ids.add(((HealthPhotoResp.PhotoBean) all.getExpandableListAdapter().getGroup(i)).getId());
        }
        assertEquals(23, all.getExpandableListAdapter().getGroupCount());
        assertEquals(23, ids.size());
    }

    @Test
    public void theReportScreensListTheStoredReports() {
        // The assessment screen holds the tiles the next openFromOverview calls tap.
        openFromOverview(R.id.rl_pinggu_msg, AssessmentReportActivity.class);

        // 健康评估报告: the stored reports as a page
        openFromOverview(R.id.rl_health_assessment_report, HealthReportActivity.class);
        WebView page = host.top().findViewById(R.id.wv_report);
        // The report page is loaded with loadDataWithBaseURL, so the shadow's last call holds its
        // HTML.
        assertTrue(host.runUntil(() -> shadowOf(page).getLastLoadDataWithBaseURL() != null, 10_000));
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("健康评估报告（2018年第二季度）"));
        assertEquals(View.GONE, host.top().findViewById(R.id.no_report).getVisibility());
        // Back to the assessment screen so its next tile can be tapped.
        leave(AssessmentReportActivity.class);

        // 健康检测报告
        openFromOverview(R.id.rl_health_detection_report, CheckReportActivity.class);
        assertTrue(host.runUntil(() -> listed().size() == 1, 10_000));
        assertTrue(rowTexts(0).contains("血常规检测报告"));
        leave(AssessmentReportActivity.class);

        // 心电数据: an abnormal record shows what is abnormal
        openFromOverview(R.id.rl_electrocardiograph_data, HeartDataActivity.class);
        assertTrue(host.runUntil(() -> listed().size() == 2, 10_000));
        assertTrue(rowTexts(0).contains("心律正常"));
        assertTrue(rowTexts(1).containsAll(Arrays.asList("窦性心动过缓", "心率偏慢（52次/分），建议复查心电图")));
        // 2 listed + 8 copies = 10.
        fullPageEnds("heart_data", "86", 8);
        leave(AssessmentReportActivity.class);

        // 最近体检数据 (opened as the older record screen's list opens it): the latest readings
        host.startActivity(new Intent(host.top(), LastExamActivity.class));
        assertTrue(host.runUntil(() -> host.topIs(LastExamActivity.class), 10_000));
        assertTrue(host.runUntil(() -> AppHost.texts(host.top().getWindow().getDecorView()).containsAll(Arrays.asList("128", "82", "5.6", "65")), 10_000));
        // its 录入 buttons, under the readings, are reached on a phone screen
        host.tap(R.id.tizhong_input);
        host.opened(HealthWeightAddActivity.class);
    }

    // ------------------------------------------------------------------ helpers

    /** Leaves the screen on top with the system back key, back to the screen below. */
    private void leave(Class<? extends Activity> below) {
        // Lets pending work finish before the back key.
        host.run(1000);
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(below), 10_000));
    }

    /** A picture in the device's album (MediaStore), as the gallery app provides it, and an unreadable (empty) one. */
    private static void albumPicture() throws IOException {
        File file = new File(Environment.getExternalStorageDirectory(), "DCIM/report.png");
        file.getParentFile().mkdirs();
        File broken = new File(file.getParentFile(), "broken.jpg");
        // An empty file, so it holds no picture.
        broken.createNewFile();
        // as on a phone, a file that holds no picture does not decode
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(200, 220, 240));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Queries to the media store's authority now reach Album.
        Robolectric.setupContentProvider(Album.class, MediaStore.AUTHORITY);
        // Order matters: report.png is the album grid's child 0 and broken.jpg child 1.
        Album.paths = new String[]{file.getPath(), broken.getPath()};
    }

    /** The device's media store: its images, by path. */
    public static class Album extends ContentProvider {
        /**
         * Set by albumPicture; empty by default, so a query then returns an empty cursor.
         */
        static String[] paths = new String[0];

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Only the DATA column, one row per path in array order; the uri, projection,
            // selection and sort order are not used.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            for (String path : paths) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Every uri reports a PNG type.
            return "image/png";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes change nothing: insert gives no uri, delete and update count 0 rows.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** Taps the form's add-picture tile, then that button of the menu it opens. */
    private void addPictureButton(int button) {
        host.run(1000);
        GridView form = host.top().findViewById(R.id.noScrollgridview);
        // The add tile is the grid's last item, after any pictures already added.
        int add = form.getAdapter().getCount() - 1;
        form.performItemClick(form.getChildAt(add), add, 0);
        host.run(300);
        // The menu opens as a popup; the chosen button is clicked in the latest one.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(button).performClick();
    }

    /** Opens the add form from the list screen's entry, types the values and saves; back on the list. */
    private void addReading(int entry, Class<? extends Activity> form, int[] fields, String... values) {
        Activity list = host.top();
        host.run(1000);
        host.click(entry);
        assertTrue(host.runUntil(() -> host.topIs(form), 10_000));
        save(fields, values);
        // Identity check: the same list screen instance must be back on top.
        assertTrue(host.runUntil(() -> host.top() == list, 10_000));
    }

    /** Types the values into the form's fields and taps its save button. */
    private void save(int[] fields, String... values) {
        // values must have at least as many entries as fields, or values[i] throws.
        for (int i = 0; i < fields.length; i++) {
            host.type(fields[i], values[i]);
        }
        host.run(1000);
        host.click(R.id.ly_title_bar_right);
        // Short wait so a refusal toast is shown before the caller checks it.
        host.run(300);
    }

    /** n more of that stored reading make ten, a full first page: pulled in and scrolled to its end, the list stops loading. */
    private void fullPageEnds(String table, String id, int n) {
        // The caller passes n so that rows already listed plus n make exactly ten.
        host.copies(table, "id", id, n);
        RecyclerView list = host.top().findViewById(R.id.Base_Recycleview);
        list.scrollToPosition(0);
        host.run(300);
        host.pull(host.top().findViewById(R.id.Base_Ptr_Frame));
        assertTrue(host.runUntil(() -> listed().size() == 10, 10_000));
        assertEquals(10, host.scrolledToEnd(list).size());
        // Asks for the last adapter position so the check below sees the list's end.
        AppHost.row(list, list.getAdapter().getItemCount() - 1);
        assertFalse(AppHost.texts(list).contains("正在加载..."));
    }

    /**
     * The lipid meter's notifications for one record (its text in bytes 133..257 of the stream, 18 bytes a
     * notification), as BluetoothLeService hands each on: the bytes, then each byte as "XX ".
     */
    private static List<String> meterPackets(String record) {
        // 264 bytes filled with '0', into which the record's 125 bytes go at 133, ending at byte
        // 257 (133 + 125 − 1).
        byte[] stream = new byte[264];
        Arrays.fill(stream, (byte) '0');
        // %-125s pads the record with spaces to 125 characters; a longer record is cut to its
        // first 125 bytes by the copy.
        System.arraycopy(String.format("%-125s", record).getBytes(StandardCharsets.US_ASCII), 0, stream, 133, 125);
        List<String> packets = new ArrayList<>();
        // 18 bytes a packet: 264 / 18 gives 14 full packets and a 15th of 12 bytes, as Math.min
        // cuts it.
        for (int from = 0; from < stream.length; from += 18) {
            byte[] data = Arrays.copyOfRange(stream, from, Math.min(from + 18, stream.length));
            StringBuilder hex = new StringBuilder();
            for (byte b : data) {
                hex.append(String.format("%02X ", b));
            }
            // Each packet is its bytes as text, a newline, then each byte as two hex digits and a
            // space, for example '0' as "30 ".
            packets.add(new String(data, StandardCharsets.US_ASCII) + "\n" + hex);
        }
        return packets;
    }

    private void lipidByHand() {
        host.run(1000);
        // The lipid list's title bar menu, as in meterReading, but its by-hand item.
        host.click(R.id.iv_black_share);
        host.run(1000);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.id_lipid_by_hand).performClick();
        assertTrue(host.runUntil(() -> host.topIs(HealthLipidAddActivity.class), 10_000));
    }

    private void back() {
        host.run(1000);
        // Uses the screen's own back button, unlike leave, which uses the system back key.
        host.click(R.id.tv_black);
        assertTrue(host.runUntil(() -> host.topIs(HealthRecordNewActivity.class), 10_000));
    }

    /** The rows of the list on the screen. */
    private List<?> listed() {
        RecyclerView list = host.top().findViewById(R.id.Base_Recycleview);
        // The adapter's data only, headers excluded; the list must use a BaseQuickAdapter.
        return ((BaseQuickAdapter<?>) list.getAdapter()).getData();
    }

    /** The texts the list's row shows (after the list's header). */
    private List<String> rowTexts(int index) {
        RecyclerView list = host.top().findViewById(R.id.Base_Recycleview);
        BaseQuickAdapter<?> adapter = (BaseQuickAdapter<?>) list.getAdapter();
        // Scrolls first, since the layout manager returns no view for a position not laid out.
        list.scrollToPosition(index + adapter.getHeaderLayoutCount());
        host.run(300);
        return AppHost.texts(list.getLayoutManager().findViewByPosition(index + adapter.getHeaderLayoutCount()));
    }

    private JsonObject newest(String table) {
        JsonArray rows = host.store().filter(table, "uid", "52001");
        // The last row for this user in the store's order; at least one row must exist.
        return rows.get(rows.size() - 1).getAsJsonObject();
    }

    private void openFromOverview(int tile, Class<? extends Activity> screen) {
        host.run(1000);
        host.click(tile);
        assertTrue(host.runUntil(() -> host.topIs(screen), 10_000));
        // Lets the opened screen start loading before the caller checks it.
        host.run(500);
    }

    private Set<Integer> selected(int flow) {
        // Selected positions of the flow, as a set.
        return new HashSet<>(((TagFlowLayout) host.top().findViewById(flow)).getSelectedList());
    }

    /** The tags of the flow that look chosen: white text on green. */
    private Set<Integer> chosenLook(int flow) {
        ViewGroup tags = host.top().findViewById(flow);
        Set<Integer> chosen = new HashSet<>();
        for (int i = 0; i < tags.getChildCount(); i++) {
            // Each tag is a layout whose first child is the TextView.
            TextView tag = (TextView) ((ViewGroup) tags.getChildAt(i)).getChildAt(0);
            if (tag.getCurrentTextColor() == Color.WHITE
                    && ((GradientDrawable) tag.getBackground().getCurrent()).getColor().getDefaultColor() == 0xFF1E8449) {
                chosen.add(i);
            }
        }
        return chosen;
    }

    private void tapTag(int flow, int position) {
        View tag = ((ViewGroup) host.top().findViewById(flow)).getChildAt(position);
        tag.performClick();
        // Gives the click's effects time to show.
        host.run(200);
    }

    private JsonObject lifestyle() {
        // The user's lifestyle row, read from the store on every call.
        return host.store().find("lifestyles", "uid", "52001");
    }

    private static String str(JsonObject o, String field) {
        // A missing field reads as "", so an absent value can be checked against ""; a member
        // present but JSON null would make getAsString throw.
        return o.has(field) ? o.get(field).getAsString() : "";
    }
}
