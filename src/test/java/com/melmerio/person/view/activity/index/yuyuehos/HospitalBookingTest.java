/*
 * Drives hospital admission booking end to end against the AppHost backend. The home grid's third
 * tile opens the hospital list. apply() fills and submits the form. Each step is checked both on
 * screen and in the store's yuyue_orders table. Every helper reads host.top(), so each must run
 * only after the expected screen is on top.
 */
package com.melmerio.person.view.activity.index.yuyuehos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.melmerio.AppHost;
import com.melmerio.core.support.lib.WheelView;
import com.melmerio.m.melmerio.R;
import com.melmerio.m.melmerio.modular.main.WorkMainActivity;
import com.melmerio.person_comm_library.model.bean.resp.HospitalListResp;
import com.melmerio.person_comm_library.widget.yzp.InputItemView;
import com.melmerio.person_comm_library.widget.yzp.InputTextViewItemView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Hospital admission booking: from the home grid's 预约医院 the user fills in the application form
 * (pickers for birthday, hospital and department), sees it in 我的预约, opens it and cancels it;
 * then applies once more from a hospital's page, its hospital preset. On the start command's screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class HospitalBookingTest {
    /**
     * Created fresh for each test and closed after it; it owns the backend, its store and the UI
     * driving.
     */
    private AppHost host;
    /**
     * The logged-in main screen; its function grid is where the booking flow starts.
     */
    private WorkMainActivity main;

    @Before
    public void setUp() throws Exception {
        // Only the backend is started and permissions granted before logging in, so main is ready
        // when each test begins.
        host = new AppHost().startBackend().grantPermissions();
        main = host.startLoggedIn();
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void anApplicationIsListedAndCancellingItMarksItCancelled() {
        // tapRow at index 2 needs the third tile laid out, so this waits until the grid has at
        // least three children, with 15 s allowed for the first load.
        assertTrue(host.runUntil(() -> {
            RecyclerView grid = main.findViewById(R.id.rlv_function);
            return grid != null && grid.getChildCount() >= 3;
        }, 15_000));
        host.tapRow((RecyclerView) main.findViewById(R.id.rlv_function), 2);
        // Waiting for tv_yuyue as well as the class makes sure the list's layout is in place, not
        // just that the fragment has arrived.
        assertTrue(host.runUntil(() -> host.topIs(HospitalListFragment.class)
                && host.top().findViewById(R.id.tv_yuyue) != null, 15_000));
        // a new user's 我的预约: no booking yet, and the page says so
        host.tap(R.id.iv_flow);
        // The pull-to-refresh frame turning hidden marks that the empty list has finished loading
        // and given way to the no-data view.
        assertTrue(host.runUntil(() -> host.topIs(YuYueListNewFragment.class)
                && !host.top().findViewById(R.id.Base_Ptr_Frame).isShown(), 10_000));
        assertTrue(host.top().findViewById(R.id.rl_no_data).isShown());
        assertTrue(AppHost.texts(host.top().findViewById(R.id.rl_no_data)).contains("暂无数据"));
        assertTrue(host.top().findViewById(R.id.bt_no_date_apply).isShown());
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(HospitalListFragment.class), 10_000));
        host.tap(R.id.tv_yuyue);
        // The form opened from the list has no hospital preset, so apply(true) picks one through
        // its picker.
        apply(true);
        assertTrue(host.runUntil(() -> host.topIs(YuYueListNewFragment.class) && rows() > 0, 15_000));
        // Exactly one stored row shows the submit went through once.
        assertEquals(1, host.store().table("yuyue_orders").size());
        JsonObject order = host.store().table("yuyue_orders").get(0).getAsJsonObject();
        assertEquals("李四", order.get("patname").getAsString());
        // "0" is what the store keeps after apply taps ll_women.
        assertEquals("0", order.get("patsex").getAsString());
        assertEquals("省中医院", order.get("hos_name").getAsString());
        assertEquals("心血管内科", order.get("department").getAsString());
        // A new application is stored with status "1", shown as 预约中; cancelling later must turn it
        // to "2".
        assertEquals("1", order.get("status").getAsString());
        assertEquals("预约中", rowText(R.id.tv_state));
        assertEquals("省中医院", rowText(R.id.tv_hospital));

        // Waiting on the state field's text, not just the class, ensures the detail page has been
        // filled from the backend.
        host.tapRow(list(), 0);
        assertTrue(host.runUntil(() -> host.topIs(YuYueDetailActivity.class)
                && "预约中".equals(detail(R.id.inputTvIv_state)), 10_000));
        assertEquals("李四", detail(R.id.inputTvIv_user));
        host.run(1000);
        // the long symptoms don't push 取消预约 off the screen
        host.tap(host.shown("取消预约"));
        // tv_confirm is pressed on the latest dialog, so no other dialog may open between the tap
        // above and this line.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        assertTrue(host.runUntil(() -> host.topIs(YuYueListNewFragment.class) && "已取消".equals(rowText(R.id.tv_state)), 10_000));
        // order was fetched before cancelling and is not read again, so this check holds only if
        // the store hands out its live rows.
        assertEquals("2", order.get("status").getAsString());

        // back on the hospital list, a hospital's page: its 申请 opens the form with that hospital
        host.top().onBackPressed();
        assertTrue(host.runUntil(() -> host.topIs(HospitalListFragment.class), 10_000));
        // the hospitals' pictures and pages are addresses on this server
        String base = "http://" + AppHost.HOST + ":" + AppHost.PORT + "/";
        JsonObject hos = host.store().table("partner_hospitals").get(0).getAsJsonObject();
        assertEquals(base + hos.get("icon").getAsString(), ((HospitalListResp) ((BaseQuickAdapter<?>) list().getAdapter()).getData().get(0)).getIcon());
        host.tapRow(list(), 1);
        assertTrue(host.runUntil(() -> host.topIs(HospitalIntroActivity.class), 10_000));
        // The intro page's WebView must have loaded the full address of the hospital's link.
        assertEquals(base + hos.get("link").getAsString(), shadowOf((WebView) host.top().findViewById(R.id.comm_wVi)).getLastLoadedUrl());
        host.tap(R.id.btn_apply);
        // apply(false) leaves the hospital picker alone, so the hospital preset by the intro page
        // is the one that gets stored.
        apply(false);
        assertTrue(host.runUntil(() -> host.topIs(YuYueListNewFragment.class)
                && host.store().table("yuyue_orders").size() == 2, 15_000));
        assertEquals("市第一人民医院", host.store().table("yuyue_orders").get(1).getAsJsonObject().get("hos_name").getAsString());

        // 我的预约 with bookings offers one way to the form, 入院申请
        assertTrue(host.runUntil(() -> rows() >= 2, 10_000));
        // With bookings present the no-data apply button is hidden, leaving btn_apply_input as the
        // single way to the form.
        assertTrue(!host.top().findViewById(R.id.bt_no_date_apply).isShown());
        assertEquals("入院申请", ((TextView) host.top().findViewById(R.id.btn_apply_input)).getText().toString());

        // ten bookings fill the list's first page: scrolled to its end, the list still shows them
        host.copies("yuyue_orders", "oid", order.get("oid").getAsString(), 8);
        // Leaving and re-entering 我的预约 makes it load again, so the copies are fetched.
        host.backTo(HospitalListFragment.class);
        host.tap(R.id.iv_flow);
        assertTrue(host.runUntil(() -> host.topIs(YuYueListNewFragment.class) && list().getAdapter() != null
                && ((BaseQuickAdapter<?>) list().getAdapter()).getData().size() == 10, 10_000));
        assertEquals(10, host.scrolledToEnd(list()).size());
        assertTrue(list().isShown());
    }

    /** Fills in the form that has opened (its hospital picked unless preset) and taps 申请. */
    private void apply(boolean pickHospital) {
        assertTrue(host.runUntil(() -> host.topIs(HospitalApplyActivity.class), 10_000));
        // The form must open with AppHost.blankFields finding nothing on its window.
        assertEquals(java.util.Collections.emptyList(), AppHost.blankFields(host.top().getWindow().getDecorView()));
        input(R.id.inputIv_name).getET().setText("李四");
        host.tap(R.id.ll_women);
        // The birthday field opens a date dialog; tv_affirm accepts whatever date it shows without
        // turning a wheel.
        input(R.id.inputTvIv_birth).getET().performClick();
        assertTrue(host.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing(), 5_000));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_affirm).performClick();
        input(R.id.inputIv_id_card).getET().setText("440101199001011234");
        input(R.id.inputIv_phone).getET().setText("13800000002");
        input(R.id.inputIv_address).getET().setText("人民路2号");
        if (pickHospital) {
            pick(R.id.inputTvIv_hos, 1);
        }
        pick(R.id.inputTvIv_keshi, 1);
        ((EditText) host.top().findViewById(R.id.edtTxt_ill)).setText("反复头痛三个月\n夜间加重\n伴有恶心\n视物模糊\n近一周血压偏高\n服药后未见缓解"
                + "\n偶有耳鸣\n睡眠较差\n食欲一般\n晨起口干\n颈部僵硬\n活动后心慌\n无发热\n既往高血压五年");
        host.tap(R.id.btn_apply);
    }

    private InputItemView input(int id) {
        return (InputItemView) host.top().findViewById(id);
    }

    /** Opens the field's picker, turns its wheel to that item and confirms. */
    private void pick(int field, int item) {
        Activity form = host.top();
        // The field is clicked again on each poll until wheel_view exists, so a click made before
        // the picker is ready is retried.
        assertTrue(host.runUntil(() -> {
            input(field).getET().performClick();
            return form.findViewById(R.id.wheel_view) != null;
        }, 10_000));
        ((WheelView) form.findViewById(R.id.wheel_view)).setCurrentItem(item);
        form.findViewById(R.id.btnSubmit).performClick();
        // One second lets the picker close and the field take the value before the next step.
        host.run(1000);
    }

    private String detail(int id) {
        // Reads the shown text of a field on the current top screen, which must be the detail
        // activity.
        return ((InputTextViewItemView) host.top().findViewById(id)).getText();
    }

    private RecyclerView list() {
        return host.top().findViewById(R.id.Base_Recycleview);
    }

    private int rows() {
        // Counts 0 while no adapter is set yet, so rows() can be polled safely while the list is
        // still loading.
        return list().getAdapter() == null ? 0 : list().getAdapter().getItemCount();
    }

    private String rowText(int id) {
        // Only position 0 is read, and null comes back while that row isn't laid out, so callers
        // compare with "x".equals(...) rather than calling methods on the result.
        View row = list().getLayoutManager().findViewByPosition(0);
        return row == null ? null : ((TextView) row.findViewById(id)).getText().toString();
    }
}
