/*
 * Shows a list of doctors that can be filtered by an appointment date, either online or offline.
 * On start the presenter is asked for both date lists, and its replies are stored through
 * getDateSuccess and getOffLineSuccess. The title-bar button opens DatePopWindow; each of its two
 * options sets online_status and opens a calendar dialog. Confirming an available day stores
 * mIsOnline and mDate, which the presenter reads back through the getters, and then refreshes the
 * list. The back-date button clears the filter, the search bar opens StarDocSearchActivity, and
 * tapping a row opens the doctor details screen.
 */
package com.melmerio.person_comm_library.view.cmdoc;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.igoodstore.quicklibrary.comm.base.BaseRecycleViewActivity;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StatusBarUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.resp.DoctorResp;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.date.CustomCalendar;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class StarCmDocActivity extends BaseRecycleViewActivity<DoctorResp, StarCmDocPresenter, StarCmDocAdapter> implements StarCmDocContract.IStarCmDocView, View.OnClickListener {
    private DatePopWindow mDatePopWindow;
    /**
     * Filter values read by the presenter through getIs_Online, getDate and getKw. An empty string
     * means no filter, and mDate holds seconds since the epoch as text.
     */
    String mIsOnline = "";
    String mDate = "";
    /**
     * Only returned by getKw; this activity never assigns it, so requests from this screen carry
     * an empty keyword.
     */
    String mKw = "";
    private TextView mTvRight;
    private TextView mTvChooseDate;
    private TextView mTvBack;
    private View mLlDate;
    private View mViewSearch;
    /**
     * Online dates from getDateSuccess, null until that reply arrives; mDateOfflineList comes from
     * getOffLineSuccess in the same way. mList points at whichever of the two lists the open
     * calendar uses.
     */
    private List<String> mDateList;
    private List<String> mDateOfflineList;
    private List<String> mList;
    private AlertDialog mDialog;
    /**
     * A colour value of 0 is fully transparent ARGB; this one drawable serves as the background of
     * both the popup and the dialog window.
     */
    private ColorDrawable mColorDrawable = new ColorDrawable(0);

    @Override
    public int getLayoutId() {
        return R.layout.star_cm_doc_activity;
    }

    @Override
    public String getToolBarTitle() {
        return getResources().getString(R.string.star_cm_doc_title);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is tinted with the same colour that initView gives the title bar, so the
        // two match.
        StatusBarUtil.setColor(this, AppHolder.getApplicationContext().getResources().getColor(R.color.chinese_medicine_color), 0);
    }

    @Override
    public void initView(View view) {
        mTitleHeaderBar.getRl_title().setBackgroundColor(getResources().getColor(R.color.chinese_medicine_color));
        mLlDate = findViewById(R.id.ll_date);
        mTvChooseDate = (TextView) findViewById(R.id.tv_choose_date);
        mTvBack = (TextView) findViewById(R.id.tv_back_date);
        mViewSearch = findViewById(R.id.rl_search);
        mDatePopWindow = new DatePopWindow(this);
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTvRight = mTitleHeaderBar.getRightButton();
        mTvRight.setOnClickListener(this);
        mTvRight.setText("筛选日期");
        mViewSearch.setOnClickListener(this);
        mTvBack.setOnClickListener(this);
        // Both date lists are requested up front. Until each reply arrives, showPopdialog returns
        // for that option without showing a dialog.
        mPresenter.getDateList("1");
        mPresenter.getDateList("2");
    }

    @Override
    public void initPresenter() {
        mPresenter = new StarCmDocPresenter(this);
    }

    @Override
    public void initAdapter() {
        mAdapter = new StarCmDocAdapter(R.layout.start_cm_doc_item, new ArrayList<>(), this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (Tools.isDoubleClick()) return;
        // The title-bar right button, whose listener is set in initView, opens the option popup
        // below itself.
        if (id == R.id.ToolsBar_right) {
            mDatePopWindow.showAsDropDown(mTvRight);
        } else if (id == R.id.id_lipid_by_hand) {
            // "1" and "2" decide which date list showPopdialog uses and which label the confirmed
            // filter shows.
            online_status = "1";
            mDatePopWindow.dismiss();
            showPopdialog();
        } else if (id == R.id.id_lipid_by_ble) {
            online_status = "2";
            mDatePopWindow.dismiss();
            showPopdialog();
        } else if (id == R.id.tv_back_date) {
            // Clearing both values makes the getters return empty, so the refresh reloads the
            // unfiltered list; the date bar is hidden to match.
            mIsOnline = "";
            mDate = "";
            mLlDate.setVisibility(View.GONE);
            doRefresh();
        } else if (id == R.id.rl_search) {
            IntentUtil.startActivity(this, new Intent(this, StarDocSearchActivity.class));
        }
    }

    @Override
    public String getIs_Online() {
        return mIsOnline;
    }

    @Override
    public String getDate() {
        return mDate;
    }

    @Override
    public String getKw() {
        return mKw;
    }

    @Override
    public void getDateSuccess(List<String> list) {
        mDateList = list;
    }

    @Override
    public void getOffLineSuccess(List<String> list) {
        mDateOfflineList = list;
    }

    /**
     * State of the calendar dialog. choose_date is "" when no day is picked, "none" when the
     * tapped day is not in the list, and otherwise the day text from the calendar.
     */
    String online_status = "";
    String choose_date = "";

    /**
     * Picks mList from online_status and returns early if that list has not arrived yet. It then
     * builds a bottom-anchored dialog holding the calendar, seeded with the current month.
     * choose_date is reset first, so a pick from an earlier dialog cannot carry over.
     */
    private void showPopdialog() {
        choose_date = "";
        if (online_status.equals("1")) {
            if (mDateList == null) {
                return;
            }
            mList = mDateList;
        } else if (online_status.equals("2")) {
            if (mDateOfflineList == null) {
                return;
            }
            mList = mDateOfflineList;
        }
        mDialog = new AlertDialog.Builder(this).create();
        mDialog.setCanceledOnTouchOutside(true);
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        mDialog.show();
        Window window = mDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(mColorDrawable);
        window.setWindowAnimations(R.style.dialog_anim);
        // The window's gravity, background, animation and content are set after show(), on the
        // window of the dialog just shown.
        window.setContentView(R.layout.date_dialog_layout);

        final CustomCalendar cal = (CustomCalendar) window.findViewById(R.id.cal);
        final TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel_dig);
        final TextView tvConfirm = (TextView) window.findViewById(R.id.tv_confirm_dig);

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A real pick is parsed with the pattern "yyyy年MM月dd日", so the calendar's day text
                // must use that format. The day then becomes the active filter: label, date bar
                // and refresh.
                if (StringUtil.isNotEmpty(choose_date) && !"none".equals(choose_date)) {
                    Date date = DateUtil.parseDate(choose_date, "yyyy年MM月dd日");
                    mIsOnline = online_status;
                    // getTime is in milliseconds, so dividing by 1000 gives seconds; for example,
                    // 1700000000000 ms becomes the text "1700000000".
                    mDate = (date.getTime() / 1000) + "";
                    mTvChooseDate.setText(online_status.equals("1") ? "线上预约  " + DateUtil.formatDate(date) : "线下预约  " + DateUtil.formatDate(date));
                    mLlDate.setVisibility(View.VISIBLE);
                    doRefresh();
                    mDialog.dismiss();
                } else if (StringUtil.isNotEmpty(choose_date) && "none".equals(choose_date)) {
                    ToastUtil.shortShow("该时间段暂无可预约医生");
                    mDialog.dismiss();
                } else {
                    ToastUtil.shortShow("请选择预约时间");
                }

            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel resets the pick, so the next confirm cannot use a stale day.
                choose_date = "";
                mDialog.dismiss();
            }
        });
        // The current month as text, in the form "yyyy年MM月". It seeds the calendar and is the
        // lower bound checked in onLeftRowClick.
        final String date = DateUtil.formatDate(new Date(), "yyyy年MM月");
        cal.setRenwu(date, mList);

        cal.setOnClickListener(new CustomCalendar.onClickListener1() {
            @Override
            public void onTitleClick(String msg, Date date) {
            }

            @Override
            public void onWeekClick(int week, String weekStr) {
            }

            @Override
            public void onDayClick(int day, String dayStr) {
                // The tapped day is looked up in the list for the chosen status, the same list
                // mList points at. An unlisted day becomes "none", and an empty day string clears
                // the pick.
                if (online_status.equals("1")) {
                    if (StringUtil.isNotEmpty(dayStr)) {
                        if (mDateList.contains(dayStr)) {
                            choose_date = dayStr;
                        } else {
                            choose_date = "none";
                        }
                    } else {
                        choose_date = "";
                    }
                } else {
                    if (StringUtil.isNotEmpty(dayStr)) {
                        if (mDateOfflineList.contains(dayStr)) {
                            choose_date = dayStr;
                        } else {
                            choose_date = "none";
                        }
                    } else {
                        choose_date = "";
                    }

                }
            }

            @Override
            public void onRightRowClick() {
                // After the month changes, a background thread waits 800 ms and then applies mList
                // again through runOnUiThread, because setRenwu touches views. An interruption
                // during the wait is swallowed, and the list is then not applied again.
                cal.monthChange(1);
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(800);
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    cal.setRenwu(mList);
                                }
                            });
                        } catch (Exception e) {
                        }
                    }
                }.start();
            }

            @Override
            public void onLeftRowClick() {
                // Paging back stops at the current month, and only a toast is shown there. This
                // check matches only while cal.getMonth returns the same "yyyy年MM月" text as date.
                if (date.equals(cal.getMonth())) {
                    ToastUtil.shortShow("不可筛选前一个月预约时间~");
                } else {
                    cal.monthChange(-1);
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(800);
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cal.setRenwu(mList);
                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    }.start();
                }
            }
        });


    }

    @Override
    public int getItemDecorationType() {
        return 2;
    }

    @Override
    public void onRecycleItemClick(BaseQuickAdapter adapter, View view, int position) {
        super.onRecycleItemClick(adapter, view, position);
        // The position indexes the adapter's data directly. The details screen is named by a
        // class-name string, so this library needs no compile-time reference to that activity.
        DoctorResp doctorResp = mAdapter.getData().get(position);
        Bundle bundle = new Bundle();
        bundle.putString("doctorname", doctorResp.getMember_name());
        bundle.putInt("is_expert", doctorResp.getIs_expert());
        bundle.putBoolean("linsi_data", true);
        Intent intent = new Intent();
        intent.putExtras(bundle);
        intent.setClassName(this, "com.melmerio.person.view.activity.TuWenDiagnose.NetHospitalDoctorDetailsActivity");
        IntentUtil.startActivity(this, intent);
    }

    /**
     * Full-screen popup with the two filter options, whose clicks are handled by the activity's
     * onClick. A tap anywhere else on the popup's root view dismisses it.
     */
    private class DatePopWindow extends PopupWindow {

        public DatePopWindow(Context context) {
            super(context);

            LayoutInflater mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View popunwindwow = mLayoutInflater.inflate(R.layout.date_pop_layout, null);
            this.setContentView(popunwindwow);
            this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
            this.setFocusable(true);
            this.setTouchable(true);
            this.setOutsideTouchable(true);
            this.setBackgroundDrawable(mColorDrawable);

            popunwindwow.findViewById(R.id.id_lipid_by_hand).setOnClickListener(StarCmDocActivity.this);
            popunwindwow.findViewById(R.id.id_lipid_by_ble).setOnClickListener(StarCmDocActivity.this);
            popunwindwow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        @Override
        public void showAsDropDown(View anchor) {
            // On API 24 and above, the height is set to the space below the anchor before showing.
            // For example, a 1920 px screen with the anchor's bottom at 200 gives 1720 px.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor);
        }

        @Override
        public void showAsDropDown(View anchor, int xoff, int yoff) {
            // Same height adjustment for the overload with offsets, so both entry points size the
            // popup alike.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Rect rect = new Rect();
                anchor.getGlobalVisibleRect(rect);
                int h = anchor.getResources().getDisplayMetrics().heightPixels - rect.bottom;
                setHeight(h);
            }
            super.showAsDropDown(anchor, xoff, yoff);
        }
    }
}
