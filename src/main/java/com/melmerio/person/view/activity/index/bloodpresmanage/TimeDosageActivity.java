/*
 * Edits a single time-and-dosage entry and hands it back to the calling screen as an activity
 * result. When the intent carries a "bean" extra, its time, dose and unit fill the form; otherwise
 * the time comes from the "time" extra and a new entry is built on save. The time picker and the
 * unit picker write into the text views that onSave later reads. The unit choices come from a
 * server request started in initData. Save and delete both finish with RESULT_OK, and the "type"
 * extra tells the caller which of the two happened.
 */
package com.melmerio.person.view.activity.index.bloodpresmanage;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.support.OptionsPickerView;
import com.melmerio.core.support.TimePickerView;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.TimeDosageBean;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.DateUtil;
import com.melmerio.person_comm_library.util.LoadingBar;
import com.melmerio.person_comm_library.view.BaseActivity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class TimeDosageActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Values of the "type" extra in the result intent, so the caller can tell a deletion of the
     * returned bean from a save of it.
     */
    public static final int TYPE_DELETE = 0;
    public static final int TYPE_SAVE = 1;
    TextView mTvTime;
    EditText mEdtTxtDosage;
    TextView mTvSelectUnit;
    TextView mTvDelete;
    private ImageView mback;//返回
    private TextView mSave;
    private TimePickerView mPickerView;
    private OptionsPickerView mOptionsPickerView;
    private List<String> mUnits = new ArrayList<>();
    /**
     * Time last chosen or parsed from the entry. It stays null for a new entry until the picker is
     * used, and in that case showSelectTime opens the picker at the current time.
     */
    private Date mDate;
    /**
     * Entry being edited, taken from the "bean" extra; it is null for a new entry until onSave
     * creates one.
     */
    private TimeDosageBean mTimeDosageBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_time_dosage);
        mTvTime = (TextView) findViewById(R.id.tv_time);
        mEdtTxtDosage = (EditText) findViewById(R.id.edtTxt_dosage);
        mTvSelectUnit = (TextView) findViewById(R.id.tv_select_unit);
        mTvDelete = (TextView) findViewById(R.id.tv_delete);
        mback = (ImageView) findViewById(R.id.iv_back);
        mSave = (TextView) findViewById(R.id.tv_save);
        mback.setOnClickListener(this);
        mSave.setOnClickListener(this);
        mTvTime.setOnClickListener(this);
        mTvSelectUnit.setOnClickListener(this);
        mTvDelete.setOnClickListener(this);
        // The click listeners are set first, then initView builds the pickers before initData
        // fills the form.
        initView();
        initData();
    }

    private void initView() {
        // Picker with hours and minutes only. On confirm, its listener writes the time as HH:mm
        // into mTvTime, which onSave reads back, and keeps the Date for the next opening.
        mPickerView = new TimePickerView(this, TimePickerView.Type.HOURS_MINS);
        mPickerView.setCyclic(true);
        mPickerView.setCancelable(true);
        mPickerView.setTitle(getString(R.string.time));
        mPickerView.setOnTimeSelectListener(new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                mTvTime.setText(DateUtil.formatDate(date, "HH:mm"));
                mDate = date;
            }
        });

        mOptionsPickerView = new OptionsPickerView(this);
        mOptionsPickerView.setCancelable(true);
        mOptionsPickerView.setTitle(getString(R.string.unit));
        mOptionsPickerView.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Ignores a selection made while no units have been loaded into mUnits.
                if (mUnits.size() == 0 || mUnits.size() < options1) {
                    return;
                }
                mTvSelectUnit.setText(mUnits.get(options1));
            }
        });
    }

    private void initData() {
        // The unit request runs asynchronously; its results are appended to mUnits, which
        // showSelectUnit hands to the picker each time it opens.
        getUnitList();
        mTimeDosageBean = (TimeDosageBean) getIntent().getSerializableExtra("bean");
        if (mTimeDosageBean != null) {
            String time = mTimeDosageBean.getTime();
            mTvTime.setText(time);
            // Parsed with the same HH:mm pattern used for display, so reopening the picker starts
            // at the stored time.
            mDate = DateUtil.parseDate(time, "HH:mm");
            mEdtTxtDosage.setText(mTimeDosageBean.getDose());
            // Puts the cursor after the existing dose text so typing continues at its end.
            if (mTimeDosageBean.getDose() != null && mTimeDosageBean.getDose().length() > 0) {
                mEdtTxtDosage.setSelection(mTimeDosageBean.getDose().length());
            }
            mTvSelectUnit.setText(mTimeDosageBean.getUnit());
            // Delete is offered only for an existing entry and only when the "size" extra is above
            // 1; a missing extra counts as 0 and hides the button.
            mTvDelete.setVisibility(getIntent().getIntExtra("size", 0) > 1 ? View.VISIBLE : View.GONE);
        } else {
            mTvDelete.setVisibility(View.GONE);
            // mDate is left null here, so the first opening of the time picker starts at the
            // current time rather than at this text.
            mTvTime.setText(getIntent().getStringExtra("time"));
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            onBackPressed();
        } else if (id == R.id.tv_save) {
            onSave();
        } else if (id == R.id.tv_time) {
            // Closes the keyboard opened from the dosage field before a picker is shown.
            hideSearchSoftInput(mEdtTxtDosage);
            showSelectTime();
        } else if (id == R.id.tv_select_unit) {
            hideSearchSoftInput(mEdtTxtDosage);
            showSelectUnit();
        } else if (id == R.id.tv_delete) {
            doDelete();
        }
    }

    /**
     * 获取服药单位列表
     */
    public void getUnitList() {
        HttpFactory.getHealthApi().getMedicationUnitList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<List<String>>>() {
                    @Override
                    public void onStart() {
                        LoadingBar.StartLoading( TimeDosageActivity.this);
                    }

                    @Override
                    public void onNext(BaseTResp<List<String>> unitListBean) {
                        LoadingBar.CancelLoading();
                        // Appends to the list, so this response's data is added onto whatever
                        // mUnits already holds.
                        mUnits.addAll(unitListBean.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        LoadingBar.CancelLoading();
                        ToastUtil.shortShow(R.string.net_error);
                    }
                });
    }


    public void onSave() {
        // Three checks run in order, each showing a toast and returning early: an empty dosage, a
        // dosage outside the range tested by isBetween, and no unit chosen.
        String dosage = mEdtTxtDosage.getText().toString().trim();
        if (TextUtils.isEmpty(dosage)) {
            Toast.makeText(this, "请输入服药剂量", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!isBetween(dosage)) {
            Toast.makeText(this, "服药剂量需在0.001-10000的范围内", Toast.LENGTH_SHORT).show();
            return;
        }
        String unit = mTvSelectUnit.getText().toString().trim();
        // A unit view that still shows the please_select text counts as no unit chosen.
        if (unit.equals(getString(R.string.please_select))) {
            Toast.makeText(this, "请选择剂量单位", Toast.LENGTH_SHORT).show();
            return;
        }
        if (mTimeDosageBean == null) {
            mTimeDosageBean = new TimeDosageBean();
            // A new entry gets "0" for both its remind id and its time id.
            mTimeDosageBean.setRemind_id("0");
            mTimeDosageBean.setTime_id("0");
        }
        mTimeDosageBean.setTime(mTvTime.getText().toString().trim());
        // Whole-number doses drop the fraction: "2.0" parses to 2.0, its int part 2 leaves a
        // difference of 0, so "2" is stored. "2.50" gives 2.5 and is stored as "2.5".
        double d = Double.parseDouble(dosage);
        int id = (int) d;
        if (d - id == 0) {
            dosage = String.valueOf(id);
        } else {
            dosage = String.valueOf(d);
        }
        mTimeDosageBean.setDose(dosage);
        // The stored unit carries a leading space before the chosen text.
        mTimeDosageBean.setUnit(" " + unit);

        Intent intent = new Intent();
        intent.putExtra("bean", mTimeDosageBean);
        intent.putExtra("type", TYPE_SAVE);
        setResult(RESULT_OK, intent);
        finish();
    }

    public void showSelectTime() {
        if (mDate == null) {
            mDate = new Date();
        }

        // Reopens at the last chosen or stored time, or at the current time when neither exists.
        mPickerView.setTime(mDate);
        mPickerView.show();
    }

    public void showSelectUnit() {
        // The list is handed over on each opening, so units that arrived after initView are
        // offered.
        mOptionsPickerView.setPicker(mUnits);
        mOptionsPickerView.show();
    }


    public void doDelete() {
        final Dialog myDialog2 = new AlertDialog.Builder(this).create();
        // show() comes before setContentView on the window because AlertDialog installs its own
        // content when it is first shown, which would replace a layout set earlier.
        myDialog2.show();
        Window window = myDialog2.getWindow();
        window.setContentView(R.layout.ydy_alertdialog_view);
        TextView content = (TextView) window.findViewById(R.id.id_contents);
        TextView id_tips = (TextView) window.findViewById(R.id.id_tips);
        TextView bt_ok = (TextView) window.findViewById(R.id.id_confirm);
        TextView bt_cancel = (TextView) window.findViewById(R.id.id_cancel);
        content.setText("您确定要删除该时间剂量？");
        id_tips.setText("提示");
        bt_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog2.dismiss();
                Intent intent = new Intent();
                // The delete button is visible only when an existing bean was passed in, so the
                // returned bean is the one the caller sent.
                intent.putExtra("bean", mTimeDosageBean);
                intent.putExtra("type", TYPE_DELETE);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog2.dismiss();
            }
        });
    }

    public boolean isBetween(String num) {
        // The caller has already rejected empty input. Anything else is parsed as a double, and
        // text that is not a number counts as out of range.
        double d;
        try {
            d = Double.parseDouble(num);
        } catch (NumberFormatException e) {
            return false;
        }
        // Both bounds are inclusive: "0.001" and "10000" pass, while "0.0009" and "10000.5" fail.
        if (d > 10000 || d < 0.001) {
            return false;
        }
        return true;
    }
}
