/*
 * Lets the user create or edit a medication reminder: drug name, remark, weekday cycle, on/off
 * switch and up to six time/dose entries. onCreate picks add or edit mode from the "bean" extra,
 * seeds selectWeeks and data from it, and builds a weekday popup whose every dismissal refreshes
 * the summary through updatezWeek. Time/dose entries are created or changed in TimeDosageActivity,
 * and onActivityResult merges each result into data, keeping it in clock order with no repeated
 * time. Saving validates the fields, flattens the entries into one string and calls the add or
 * edit API; on success the screen finishes with RESULT_OK.
 */
package com.melmerio.person.view.activity.index.bloodpresmanage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.app.common.adapter.TimeDosageAdapter;
import com.melmerio.app.common.adapter.WeekAdapter;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.MedicationRemindersBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.MedicationRemindersDataBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.TimeDosageBean;
import com.melmerio.person_comm_library.model.bean.healthinfo.WeekBean;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.LoadingBar;
import com.melmerio.person_comm_library.view.BaseActivity;
import com.melmerio.person_comm_library.widget.MListView;
import com.melmerio.person_comm_library.widget.MSwitchView;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 用药提醒-提醒设置
 */
public class RemindSettingActivity extends BaseActivity implements View.OnClickListener {
    EditText edtTxt_drug_name;
    TextView tv_remind_time;
    EditText edtTxt_remark;
    MListView ll_time_container;
    MSwitchView mswitchview;
    private ImageView iv_back;
    private TextView tv_save;
    private RelativeLayout rl_select_week;
    private RelativeLayout rl_add_time;
    private WeekAdapter mAdapter;
    private PopupWindow popupWindow;
    /**
     * Confirmed weekday choice, keyed by position 0–6 in mAdapter.getWeeks(); a key is present
     * only for a chosen day, so a size of 7 means every day. The select flags inside the adapter
     * are only the pending, unconfirmed state of the popup.
     */
    private HashMap<Integer, WeekBean> selectWeeks = new HashMap<>();
    private TimeDosageAdapter timeAdapter;
    /**
     * Backs timeAdapter, so every change here must be followed by notifyDataSetChanged; in edit
     * mode it is the incoming bean's own time list.
     */
    private ArrayList<TimeDosageBean> data;
    private MedicationRemindersBean bean;
    /**
     * "1" means on and "0" off; the string is sent to the server as is.
     */
    private String isSwitch = "0";
    /**
     * Candidate start times for a new entry; there are six of them, matching the six-entry limit
     * enforced in onClick.
     */
    private String[] times = {"08:00", "12:00", "18:00", "19:00", "20:00", "21:00"};
    /**
     * True only when no bean extra arrived; decides whether saving calls add() or edit().
     */
    private boolean isAdd;
    private MyComparator<TimeDosageBean> myComparator;
    private String remind_id;//用于更新时传参
    private int editPosition;//正在修改的时间剂量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remind_setting);
        edtTxt_drug_name = (EditText) findViewById(R.id.edtTxt_drug_name);
        tv_remind_time = (TextView) findViewById(R.id.tv_remind_time);
        edtTxt_remark = (EditText) findViewById(R.id.edtTxt_remark);
        ll_time_container = (MListView) findViewById(R.id.ll_time_container);
        mswitchview = (MSwitchView) findViewById(R.id.mswitchview);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_save = (TextView) findViewById(R.id.tv_save);
        rl_select_week = (RelativeLayout) findViewById(R.id.rl_select_week);
        rl_add_time = (RelativeLayout) findViewById(R.id.rl_add_time);
        iv_back.setOnClickListener(this);
        tv_save.setOnClickListener(this);
        rl_select_week.setOnClickListener(this);
        rl_add_time.setOnClickListener(this);
        // Rejects the whole inserted chunk if it contains any of the listed ASCII or full-width
        // punctuation: returning "" drops the input, returning null keeps it. For example, pasting
        // "abc#" inserts nothing at all, not "abc".
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String speChat = "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]";
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) {
                    return "";
                } else {
                    return null;
                }
            }
        };
        edtTxt_drug_name.setFilters(new InputFilter[]{filter});
        edtTxt_drug_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edtTxt_remark.setFilters(new InputFilter[]{filter});
        // The presence of this extra is what separates editing an existing reminder from adding a
        // new one.
        bean = (MedicationRemindersBean) getIntent().getSerializableExtra("bean");
        mAdapter = new WeekAdapter(this);
        myComparator = new MyComparator<>();
        if (bean == null) {
            // A new reminder starts switched on with all seven days selected, so the summary shows
            // the every-day text.
            isAdd = true;
            data = new ArrayList<>();
            isSwitch = "1";
            mswitchview.setSwitchStatus(isSwitch.equals("1"));
            mswitchview.setBackgroundResource(R.drawable.switch_bg);
            for (int i = 0; i < 7; i++) {
                selectWeeks.put(i, mAdapter.getWeeks().get(i));
            }
            updatezWeek();
        } else {
            remind_id = bean.getRemind_id();
            isAdd = false;
            data = bean.getTime_list();
            // The switch view is only set when the stored value is "1"; for any other value it
            // keeps its layout default.
            isSwitch = bean.getRemind_switch();
            if (isSwitch.equals("1")) {
                mswitchview.setSwitchStatus(isSwitch.equals("1"));
                mswitchview.setBackgroundResource(R.drawable.switch_bg);
            }
            edtTxt_drug_name.setText(bean.getTitle());
            edtTxt_remark.setText(bean.getNote());
            // Each getWeekN() equal to "1" maps to position N-1; with a null cycle no day is
            // selected, the summary asks for a selection and saving is blocked until one is made.
            if (bean.getCycle() != null) {
                if ("1".equals(bean.getCycle().getWeek1())) {
                    selectWeeks.put(0, mAdapter.getWeeks().get(0));
                }
                if ("1".equals(bean.getCycle().getWeek2())) {
                    selectWeeks.put(1, mAdapter.getWeeks().get(1));
                }
                if ("1".equals(bean.getCycle().getWeek3())) {
                    selectWeeks.put(2, mAdapter.getWeeks().get(2));
                }
                if ("1".equals(bean.getCycle().getWeek4())) {
                    selectWeeks.put(3, mAdapter.getWeeks().get(3));
                }
                if ("1".equals(bean.getCycle().getWeek5())) {
                    selectWeeks.put(4, mAdapter.getWeeks().get(4));
                }
                if ("1".equals(bean.getCycle().getWeek6())) {
                    selectWeeks.put(5, mAdapter.getWeeks().get(5));
                }
                if ("1".equals(bean.getCycle().getWeek7())) {
                    selectWeeks.put(6, mAdapter.getWeeks().get(6));
                }
            }
            updatezWeek();
        }
        timeAdapter = new TimeDosageAdapter(this, data);
        ll_time_container.setAdapter(timeAdapter);
        ll_time_container.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                // Remembered so onActivityResult, request code 1, knows which entry the result
                // applies to.
                editPosition = position;
                bundle.putSerializable("bean", (Serializable) data.get(position));
                // Request code 1 marks an edit or delete of an existing entry; request code 0 is
                // used for a new one.
                bundle.putSerializable("size", data.size());
                loadActivityNormForResult(TimeDosageActivity.class, bundle, 1);
            }
        });
        mswitchview.setOnSwitchChangeListener(new MSwitchView.OnSwitchChangeListener() {
            @Override
            public void onSwitchChanged(boolean state) {
                // Keeps isSwitch in step with the view so add() and edit() send the current state.
                isSwitch = state ? "1" : "0";
            }
        });
        // Full-screen popup with a transparent background; being focusable it takes touches and
        // the back key while shown.
        View view = LayoutInflater.from(this).inflate(R.layout.select_week_list, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT) {
        };
        popupWindow.setFocusable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setAnimationStyle(R.style.popwin_anim_style);
        final MListView list = (MListView) view.findViewById(R.id.lv_week);
        list.setAdapter(mAdapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only toggles the pending flag; selectWeeks is not touched until the confirm
                // button is pressed.
                WeekBean week = mAdapter.getWeeks().get(position);
                week.setSelect(!week.isSelect());
                ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the dimmed area or cancel closes without confirming; the dismiss
                // listener still runs, redrawing from the unchanged selectWeeks.
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.comfirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rebuilds the confirmed choice from the pending flags by position; it may end up
                // empty, which leaves the cycle tag null.
                selectWeeks.clear();
                int i = 0;
                for (WeekBean week : mAdapter.getWeeks()) {
                    if (week.isSelect()) {
                        selectWeeks.put(i, week);
                    }
                    i++;
                }
                popupWindow.dismiss();
            }
        });
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every way of closing the popup passes through here, so the summary always
                // matches selectWeeks afterwards.
                updatezWeek();
            }
        });
    }

    /**
     * Builds the cycle summary by walking positions 0–6 in order: the tag gets comma-joined week
     * ids, which add() and edit() send as the cycle, and the text gets comma-joined names, or the
     * every-day string when all seven are chosen. For example, with positions 0 and 2 chosen the
     * tag is "id0,id2" after the trailing comma is cut. With nothing chosen the tag is null, which
     * saving treats as no cycle.
     */
    public void updatezWeek() {
        StringBuilder intBuilder = new StringBuilder();
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            WeekBean week = selectWeeks.get(i);
            if (week != null) {
                intBuilder.append(week.getId()).append(",");
                builder.append(week.getName()).append(",");
            }
        }
        if (selectWeeks.size() > 0) {
            String str1 = intBuilder.toString();
            String str2 = builder.toString();
            tv_remind_time.setTag(str1.substring(0, str1.length() - 1));
            tv_remind_time.setText(selectWeeks.size() == 7 ? getString(R.string.everyday) : str2.substring(0, str2.length() - 1));
        } else {
            tv_remind_time.setText(R.string.please_select_alert);
            tv_remind_time.setTag(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_save:
                if (isAdd) {
                    add();
                } else {
                    edit();
                }
                break;
            case R.id.rl_select_week:
                // Resets the pending flags to the confirmed selection before showing the popup, so
                // toggles from an earlier cancelled visit are discarded.
                hideSearchSoftInput(edtTxt_drug_name);
                int i = 0;
                for (WeekBean week : mAdapter.getWeeks()) {
                    week.setSelect(selectWeeks.get(i) != null);
                    i++;
                }
                mAdapter.notifyDataSetChanged();
                popupWindow.showAtLocation((View) findViewById(R.id.ll_main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            case R.id.rl_add_time:
                // At most six time/dose entries per reminder.
                if (data.size() == 6) {
                    ToastUtil.shortShow(R.string.six_remind);
                } else {
                    String time = null;
                    // With at most five entries, at least one of the six distinct candidates is
                    // free, so the fallback to times[0] only fires when data is empty. For
                    // example, entries at 08:00 and 12:00 give 18:00.
                    if (data.size() > 0) {
                        for (String t : times) {
                            time = getTime(t);
                            if (time != null) {
                                break;
                            }
                        }
                    }
                    if (time == null) {
                        time = times[0];
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("time", time);
                    loadActivityNormForResult(TimeDosageActivity.class, bundle, 0);
                }
                break;
        }
    }

    /**
     * Returns the given time when no entry already uses it, otherwise null; a linear scan over
     * data.
     */
    public String getTime(String time) {
        for (TimeDosageBean bean : data) {
            if (time.equals(bean.getTime())) {
                return null;
            }
        }
        return time;
    }

    public void add() {
        final String title = edtTxt_drug_name.getText().toString().trim();
        final String note = edtTxt_remark.getText().toString().trim();
        // Null when no weekday is selected; see updatezWeek.
        String cycle = (String) tv_remind_time.getTag();
        // Forwarded unchanged to the API.
        String type = getIntent().getStringExtra("type");
        // Checks run in this order and the first failure shows its message and stops: title 1–20
        // characters after trimming, note at most 20, a cycle chosen, at least one entry.
        if (!(title.length() >= 1 && title.length() <= 20)) {
            ToastUtil.shortShow(R.string.drug_name_leng);
        } else if (note.length() > 20) {
            ToastUtil.shortShow(R.string.note_leng);
        } else if (cycle == null) {
            ToastUtil.shortShow(R.string.please_select_alert);
        } else if (data.size() == 0) {
            ToastUtil.shortShow(R.string.set_dosa);
        } else {
            StringBuilder builder = new StringBuilder();
            for (TimeDosageBean bean : data) {
                // Each entry becomes "time,dose,unit,time_id" and entries are joined by "|", e.g.
                // "08:00,1,tablet,0|12:00,2,tablet,5".
                builder.append(bean.getTime()).append(",").append(bean.getDose()).append(",").append(bean.getUnit()).append(",").append(bean.getTime_id()).append("|");
            }
            String remind_time = builder.toString();
            // Cuts the trailing "|"; data is non-empty at this point, so the string is never empty
            // here.
            remind_time = remind_time.substring(0, remind_time.length() - 1);
            HttpFactory.getHealthApi().addMedicationRemind(title, note, isSwitch, cycle, remind_time, "4", "1", type)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<MedicationRemindersDataBean>() {
                        @Override
                        public void onStart() {
                            // Both onNext and onError cancel this loading bar, so it never stays
                            // up after a response or a failure.
                            LoadingBar.StartLoading(RemindSettingActivity.this);
                        }

                        @Override
                        public void onNext(MedicationRemindersDataBean mHealthinfoRoot) {
                            LoadingBar.CancelLoading();
                            if (mHealthinfoRoot != null) {
                                // The server message is shown either way; only errcode 0 closes
                                // the screen, so on any other code the user can correct the input
                                // and retry.
                                ToastUtil.shortShow(mHealthinfoRoot.getErrmsg());
                                if (mHealthinfoRoot.getErrcode() == 0) {
                                    setResult(Activity.RESULT_OK);
                                    finish();
                                }
                            } else {
                                ToastUtil.shortShow(R.string.net_error);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            LoadingBar.CancelLoading();
                            ToastUtil.shortShow(R.string.net_error);
                        }
                    });
        }
    }

    /**
     * Same validation and encoding as add(), but it also sends remind_id so the server updates the
     * existing reminder instead of creating a new one.
     */
    public void edit() {
        final String title = edtTxt_drug_name.getText().toString().trim();
        final String note = edtTxt_remark.getText().toString().trim();
        String cycle = (String) tv_remind_time.getTag();
        String type = getIntent().getStringExtra("type");
        if (!(title.length() >= 1 && title.length() <= 20)) {
            ToastUtil.shortShow(R.string.drug_name_leng);
        } else if (note.length() > 20) {
            ToastUtil.shortShow(R.string.note_leng);
        } else if (cycle == null) {
            ToastUtil.shortShow(R.string.please_select_alert);
        } else if (data.size() == 0) {
            ToastUtil.shortShow(R.string.set_dosa);
        } else {
            StringBuilder builder = new StringBuilder();
            for (TimeDosageBean bean : data) {
                builder.append(bean.getTime()).append(",").append(bean.getDose()).append(",").append(bean.getUnit()).append(",").append(bean.getTime_id()).append("|");
            }
            String remind_time = builder.toString();
            remind_time = remind_time.substring(0, remind_time.length() - 1);
            HttpFactory.getHealthApi().editMedicationRemind(title, note, isSwitch, cycle, remind_time, "4", "1", type, remind_id)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new YSubscriber<MedicationRemindersDataBean>() {
                        @Override
                        public void onStart() {
                            LoadingBar.StartLoading(RemindSettingActivity.this);
                        }

                        @Override
                        public void onNext(MedicationRemindersDataBean mHealthinfoRoot) {
                            LoadingBar.CancelLoading();
                            if (mHealthinfoRoot != null) {
                                ToastUtil.shortShow(mHealthinfoRoot.getErrmsg());
                                if (mHealthinfoRoot.getErrcode() == 0) {
                                    // On success the original bean is updated in place to mirror
                                    // what was saved and returned to the caller, which can then
                                    // refresh without refetching. bean is non-null whenever edit()
                                    // runs, since isAdd is false only in that case.
                                    Intent intent = new Intent();
                                    if (bean != null) {
                                        bean.setTitle(title);
                                        bean.setNote(note);
                                        bean.setTime_list(data);
                                        bean.setRemind_switch(isSwitch);
                                        MedicationRemindersBean.Cycle cycle = bean.getCycle();
                                        if (cycle == null) {
                                            cycle = new MedicationRemindersBean.Cycle();
                                            bean.setCycle(cycle);
                                        }
                                        // Each day is stored as "1" when chosen and "0" otherwise,
                                        // the same encoding onCreate reads back.
                                        cycle.setWeek1(selectWeeks.get(0) == null ? "0" : "1");
                                        cycle.setWeek2(selectWeeks.get(1) == null ? "0" : "1");
                                        cycle.setWeek3(selectWeeks.get(2) == null ? "0" : "1");
                                        cycle.setWeek4(selectWeeks.get(3) == null ? "0" : "1");
                                        cycle.setWeek5(selectWeeks.get(4) == null ? "0" : "1");
                                        cycle.setWeek6(selectWeeks.get(5) == null ? "0" : "1");
                                        cycle.setWeek7(selectWeeks.get(6) == null ? "0" : "1");
                                        intent.putExtra("bean", bean);
                                    }
                                    setResult(Activity.RESULT_OK, intent);
                                    finish();
                                }
                            } else {
                                ToastUtil.shortShow(R.string.net_error);
                            }
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            LoadingBar.CancelLoading();
                            ToastUtil.shortShow(R.string.net_error);
                        }
                    });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so backing out of TimeDosageActivity changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            TimeDosageBean tempBean = (TimeDosageBean) data.getSerializableExtra("bean");
            if (tempBean != null) {
                switch (requestCode) {
                    case 0:
                        // A new entry whose time matches an existing one is rejected with a
                        // message and not added.
                        for (TimeDosageBean bean : this.data) {
                            if (bean.getTime() != null) {
                                if (bean.getTime().equals(tempBean.getTime())) {
                                    ToastUtil.shortShow(R.string.lick_time);
                                    return;
                                }
                            }
                        }
                        this.data.add(tempBean);
                        // Keeps the list in clock order after the append, which is also the order
                        // sent to the server.
                        Collections.sort(this.data, myComparator);
                        timeAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        //0表示删除，其他表示修改
                        int type = data.getIntExtra("type", 0);
                        TimeDosageBean selectBean = null;
                        // One pass does two jobs: the tapped entry, matched by identity, is either
                        // deleted or remembered, and every other entry is checked for a time
                        // clash. For example, changing 08:00 to 12:00 while 12:00 exists shows a
                        // message and changes nothing, while keeping an entry's own time is
                        // allowed because that entry is skipped.
                        for (TimeDosageBean bean : this.data) {
                            // The entry is the one tapped: new entries all carry time_id "0".
                            if (bean == this.data.get(editPosition)) {
                                if (type == 0) {
                                    // Returning straight after the removal means the for-each loop
                                    // never continues over the changed list, which would throw
                                    // ConcurrentModificationException.
                                    this.data.remove(bean);
                                    timeAdapter.notifyDataSetChanged();
                                    return;
                                }
                                selectBean = bean;
                            } else {
                                if (bean.getTime() != null) {
                                    if (bean.getTime().equals(tempBean.getTime())) {
                                        ToastUtil.shortShow(R.string.lick_time);
                                        return;
                                    }
                                }
                            }
                        }
                        // The fields are copied onto the existing object rather than replacing it,
                        // so its time_id is kept, and the list is sorted again because the time
                        // may have moved.
                        if (selectBean != null) {
                            selectBean.setDose(tempBean.getDose());
                            selectBean.setTime(tempBean.getTime());
                            selectBean.setUnit(tempBean.getUnit());
                            Collections.sort(this.data, myComparator);
                            timeAdapter.notifyDataSetChanged();
                        }
                        break;
                }
            }
        }
    }

    /**
     * Orders TimeDosageBean entries by their "HH:mm" time, e.g. "09:30" before "18:00"; if either
     * time fails to parse, the stack trace is printed and the pair is treated as equal.
     */
    class MyComparator<T> implements Comparator<T> {

        private SimpleDateFormat format = new SimpleDateFormat("HH:mm");

        @Override
        public int compare(T t1, T t2) {
            if (t1 instanceof TimeDosageBean && t1 instanceof TimeDosageBean) {
                try {
                    // Both times parse onto the same base day, so comparing their milliseconds
                    // compares only the time of day.
                    Date data1 = format.parse(((TimeDosageBean) t1).getTime());
                    Date data2 = format.parse(((TimeDosageBean) t2).getTime());
                    if (data1.getTime() < data2.getTime()) {
                        return -1;
                    } else if (data1.getTime() > data2.getTime()) {
                        return 1;
                    } else {
                        return 0;
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            return 0;
        }
    }
}
