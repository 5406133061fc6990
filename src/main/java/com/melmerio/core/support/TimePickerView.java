/*
 * A picker whose wheels are run by WheelTime. The constructor inflates the layout, wires both
 * buttons and selects the current time. The chosen Type reaches WheelTime as the library enum
 * constant of the same name.
 */
package com.melmerio.core.support;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melmerio.core.support.view.BasePickerView;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.widget.timepicker.MTimePickerView;
import com.melmerio.person_comm_library.widget.timepicker.WheelTime;

import java.util.Calendar;
import java.util.Date;

/**
 * 时间选择器,确定时把滚轮上的时间交给OnTimeSelectListener
 */
public class TimePickerView extends BasePickerView implements View.OnClickListener {
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH
    }

    private WheelTime wheelTime;
    private View btnSubmit, btnCancel;
    private TextView tvTitle;
    private OnTimeSelectListener timeSelectListener;

    public TimePickerView(Context context, Type type) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.mpickerview_time, contentContainer);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnCancel = findViewById(R.id.btnCancel);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);
        // valueOf ties the two enums together: each constant here needs one spelled the same in
        // MTimePickerView.Type, or the constructor throws IllegalArgumentException.
        wheelTime = new WheelTime(findViewById(R.id.timepicker), MTimePickerView.Type.valueOf(type.name()));
        setTime(null);
    }

    /**
     * 年份范围,之后调用setTime生效
     */
    public void setRange(int startYear, int endYear) {
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear);
    }

    /**
     * 选中date,为null时选中当前时间
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date != null) {
            calendar.setTime(date);
        }
        // Calendar.MONTH is zero-based, so March reaches WheelTime as 2. Seconds and smaller
        // fields are not passed on.
        wheelTime.setPicker(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
    }

    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    @Override
    public void onClick(View v) {
        if (v == btnSubmit && timeSelectListener != null) {
            // The date is read from the wheels at click time, so it reflects the user's last
            // scroll.
            timeSelectListener.onTimeSelect(wheelTime.getDate());
        }
        // Every click, submit or cancel, closes the picker.
        dismiss();
    }

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date);
    }
}
