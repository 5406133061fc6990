/*
 * Shows a pull-to-refresh list of blood lipid records, with a summary header filled from the first
 * loaded record and a popup for adding a record by hand or through BleLipidActivity. The base list
 * activity drives paging through HealthlipidPresenter, which calls update() after each successful
 * load so the header follows the adapter's data. Back, both popup items and both dialog buttons
 * all route through the one onClick switch, so any new clickable view must set this activity as
 * its listener and get a case there. EventBus registration in initView is paired with
 * unregistering in onDestroy, and a RefreshBloodPressureEvent reloads the list.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.view.activity.health.healthexam.BleLipidActivity;
import com.melmerio.person_comm_library.model.bean.healthinfo.HealthlipidResp;
import com.melmerio.person_comm_library.model.event.RefreshBloodPressureEvent;
import com.melmerio.person_comm_library.util.Tools;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HealthlipidActivity extends BaseRecycleViewActivity<HealthlipidResp.Lipid, HealthlipidPresenter, HealthlipidAdapter> implements HealthlipidContract.IHealthlipidView, View.OnClickListener {

    /**
     * Header views, looked up in initView after the header is inflated and written only by
     * update().
     */
    private TextView tvCho, tvTri, tvHighPro, tvLowPro,tvNewLipid,tvNewLipidResult;
    /**
     * Created once in initView and reused for every tap on the share icon, so its item listeners
     * stay bound to this activity.
     */
    private LipidPopWindow mLipidPopWindow;
    /**
     * Fully transparent colour (value 0), shared as the background of both the popup and the
     * dialog window so only their own layouts show.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);
    private View viewBack, inputData;
    private TextView tvTitle;
    private TextView bt_ok, bt_cancel;
    /**
     * Rebuilt on every tap of the BLE popup item, so it is null until the first tap; the confirm
     * and cancel cases check for that before dismissing.
     */
    private AlertDialog myDialog2;

    @Override
    public int getLayoutId() {
        return R.layout.health_lipid;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.lipid_data);
    }


    @Override
    public void initAdapter() {
        // Starts with an empty mutable list that the base class fills as pages arrive.
        mAdapter = new HealthlipidAdapter(R.layout.health_lipid_item, new ArrayList<>(), this);
    }

    @Override
    public void initView(View view) {
        // Registration must happen here, before any event can arrive, and is undone in onDestroy
        // so the destroyed activity is not kept as a subscriber.
        EventBus.getDefault().register(this);
        // The pull-to-refresh layout is passed only for layout params; attachToRoot is false
        // because the adapter, not the parent, owns the header view.
        View headView = LayoutInflater.from(this).inflate(R.layout.health_lipid_head_layout, mPtrFrameLayout, false);
        mAdapter.addHeaderView(headView);
        tvCho = (TextView) headView.findViewById(R.id.tv_cho);
        tvTri = (TextView) headView.findViewById(R.id.tv_tri);
        tvHighPro = (TextView) headView.findViewById(R.id.tv_high_protein);
        tvLowPro = (TextView) headView.findViewById(R.id.tv_low_protein);
        tvNewLipid = (TextView) headView.findViewById(R.id.tv_new_lipid);
        tvNewLipidResult = (TextView) headView.findViewById(R.id.tv_new_lipid_result);
        // The title, back and share views come from the activity layout rather than the header,
        // since hasToolBar() returns false and the layout supplies its own bar.
        tvTitle = (TextView) findViewById(R.id.tv_title);

        viewBack = findViewById(R.id.tv_black);
        inputData = findViewById(R.id.iv_black_share);
        tvTitle.setText(AppHolder.getApplicationContext().getResources().getString(R.string.blood_lipid_data));
        findViewById(R.id.tv_data).setVisibility(View.GONE);

        viewBack.setOnClickListener(this);
        inputData.setOnClickListener(this);
        mLipidPopWindow = new LipidPopWindow(this);
    }

    @Override
    public void initPresenter() {
        mPresenter = new HealthlipidPresenter(this);
    }

    @Override
    public void onClick(View v) {
        // Drops rapid repeat taps, which would otherwise open the add screen or the dialog twice.
        if (Tools.isDoubleClick()) {
            return;
        }
        switch (v.getId()) {
            case R.id.tv_black:
                finish();
                break;
            case R.id.iv_black_share:
                // On API 24 and above the overridden showAsDropDown first resizes the popup to
                // reach the bottom of the screen.
                mLipidPopWindow.showAsDropDown(inputData);
                break;
            case R.id.id_lipid_by_hand:

                // Dismissed before the new screen starts so the popup is not still showing when
                // the user comes back.
                mLipidPopWindow.dismiss();

                IntentUtil.startActivity(this, new Intent(this, HealthLipidAddActivity.class));
                break;
            case R.id.id_lipid_by_ble:
                mLipidPopWindow.dismiss();

                String curSysVersion = android.os.Build.VERSION.RELEASE;
                try {
                    // Below API 16 only a toast is shown; otherwise the confirm dialog opens, and
                    // any exception while building it is printed rather than ending the click
                    // handler.
                    if (Build.VERSION.SDK_INT < 16) {
                        ToastUtil.shortShow("你的系统版本是Android" + curSysVersion + "，本功能只支持4.3以上版本。");
                    } else {
                        showBleTipsDialog();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case R.id.id_confirm:
                // Confirm starts BleLipidActivity and then closes the dialog; the null and
                // isShowing checks cover a dialog already dismissed by an outside touch.
                IntentUtil.startActivity(HealthlipidActivity.this, new Intent(HealthlipidActivity.this, BleLipidActivity.class));
                if (myDialog2 != null && myDialog2.isShowing())
                    myDialog2.dismiss();
                break;
            case R.id.id_cancel:
                if (myDialog2 != null && myDialog2.isShowing())
                    myDialog2.dismiss();
                break;
        }
    }

    /**
     * show() must come before setContentView on the window, and the findViewById calls must come
     * after it, otherwise the custom layout and its buttons would not exist yet.
     */
    private void showBleTipsDialog() {
        myDialog2 = new AlertDialog.Builder(this).create();
        myDialog2.setCanceledOnTouchOutside(true);
        myDialog2.show();
        Window window = myDialog2.getWindow();
        window.setBackgroundDrawable(mColorDrawable);
        window.setContentView(R.layout.ydy_alertdialog_ble);

        bt_ok = (TextView) window.findViewById(R.id.id_confirm);
        bt_cancel = (TextView) window.findViewById(R.id.id_cancel);

        // Both buttons use the activity's onClick, where id_confirm and id_cancel are handled.
        bt_ok.setOnClickListener(this);
        bt_cancel.setOnClickListener(this);
    }

    @Override
    public boolean isShowNoMoreView() {
        // The base no-more footer is turned off; the presenter adds its own no_data_layout footer
        // for the end-of-data error codes.
        return false;
    }

    @Override
    public boolean hasToolBar() {
        // No base toolbar, since the layout supplies its own title bar with back and share views.
        return false;
    }


    @Override
    protected void onDestroy() {
        // Checked first so a destroy that happens without registration does not try to unregister.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        // An open popup is dismissed before the window it is anchored to goes away.
        if (mLipidPopWindow != null) {
            if (mLipidPopWindow.isShowing()) {
                mLipidPopWindow.dismiss();
            }
        }
        super.onDestroy();
    }

    /**
     * Runs on the main thread because doRefresh reloads the list and touches views; it reacts to
     * the blood pressure refresh event by reloading this lipid list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void doRefreshBloodPressure(RefreshBloodPressureEvent event) {
        doRefresh();
    }

    @Override
    public void update() {
        // Only the first adapter item feeds the header; with no data, or a null first item, the
        // header keeps its current text.
        if (mAdapter.getData() != null && !mAdapter.getData().isEmpty() && mAdapter.getData().get(0) != null) {
            HealthlipidResp.Lipid mLipid = mAdapter.getData().get(0);
            // Now is divided by 1000, so ctime is compared as seconds, and both times are reduced
            // to day strings, for example a ctime from yesterday gives a different string and
            // leaves the four values untouched.
            String currentTime = Tools.getDate(System.currentTimeMillis() / 1000, "yyyy-MM-dd");
            // Long.valueOf throws NumberFormatException if ctime is null or not numeric.
            String beforeTime = Tools.getDate(Long.valueOf(mLipid.getCtime()), "yyyy-MM-dd");
            if (currentTime.equals(beforeTime)) {
                // Each empty field shows "0" instead of a blank.
                tvCho.setText(StringUtil.isNotEmpty(mLipid.getChol()) ? mLipid.getChol() : "0");
                tvTri.setText(StringUtil.isNotEmpty(mLipid.getTrig()) ? mLipid.getTrig() : "0");
                tvHighPro.setText(StringUtil.isNotEmpty(mLipid.getHdl_chol()) ? mLipid.getHdl_chol() : "0");
                tvLowPro.setText(StringUtil.isNotEmpty(mLipid.getCalc_ldl()) ? mLipid.getCalc_ldl() : "0");
            }
            // These two results are set whatever the record's date, falling back to "无" when
            // empty.
            tvNewLipid.setText(StringUtil.isNotEmpty(mLipid.getHyperlipemia())?mLipid.getHyperlipemia():"无");
            tvNewLipidResult.setText(StringUtil.isNotEmpty(mLipid.getTc_hdl_result())?mLipid.getTc_hdl_result():"无");
        }
    }

    @Override
    public PtrFrameLayout getPtr() {
        // Lets the presenter use the pull-to-refresh layout as the parent when it inflates the
        // no-data footer.
        return mPtrFrameLayout;
    }


    /**
     * Inner class so it can share mColorDrawable and use the enclosing activity as the click
     * listener for its two items.
     */
    private class LipidPopWindow extends PopupWindow {

        public LipidPopWindow(Context context) {
            super(context);
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popunwindwow = inflater.inflate(R.layout.lipid_pop_layout, null);
            setContentView(popunwindwow);
            setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
            // Focusable together with outside-touchable, so a tap outside closes the popup and the
            // back key goes to it.
            setFocusable(true);
            setTouchable(true);
            setOutsideTouchable(true); //点其他地方自动消失
            setBackgroundDrawable(mColorDrawable);
            //添加pop窗口点击事件
            popunwindwow.findViewById(R.id.id_lipid_by_hand).setOnClickListener(HealthlipidActivity.this);
            popunwindwow.findViewById(R.id.id_lipid_by_ble).setOnClickListener(HealthlipidActivity.this);
        }

        @Override
        public void showAsDropDown(View anchor) {
            // On API 24 and above the height becomes the space from the anchor's bottom to the
            // bottom of the screen; for example, a 1920 px display with the anchor ending at 200
            // gives 1720.
            if (Build.VERSION.SDK_INT >= 24) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }

        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff) {
            // Same resizing for the offset overload; the height is measured from the anchor's
            // bottom and yoff is not subtracted.
            if (Build.VERSION.SDK_INT >= 24) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
