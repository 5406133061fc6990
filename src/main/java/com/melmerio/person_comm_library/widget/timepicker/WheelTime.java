/*
 * Builds year, month, day, hour and minute WheelViews in one horizontal row. setPicker gives them
 * numeric adapters and current items. setLabelsAndVisibility then labels the wheels and shows the
 * subset for the Type. In date mode, picking a year or month rebuilds the day range. getY and getM
 * read the first two wheels, and getDate merges the visible wheels with the values from the last
 * setPicker. setStartYear and setEndYear only take effect at the next setPicker, because the
 * adapters are built there.
 */
package com.melmerio.person_comm_library.widget.timepicker;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melmerio.core.support.adapter.NumericWheelAdapter;
import com.melmerio.core.support.lib.WheelView;
import com.melmerio.core.support.listener.OnItemSelectedListener;

import java.util.Calendar;
import java.util.Date;

/**
 * 年、月、日、时、分五个滚轮,按Type显示其中几个。
 * 生活方式模式下第一、二个滚轮不表示日期,而是从startYear起的数值(年数、小时、天数、次数)和0起的月数(或1起的次数)。
 */
public class WheelTime {
    /**
     * 第一个滚轮的默认范围,新建的WheelTime取当时的值
     */
    public static int DEFULT_START_YEAR = 1990;
    public static int DEFULT_END_YEAR = 2100;

    private MTimePickerView.Type type;
    private WheelView wv_year, wv_month, wv_day, wv_hours, wv_mins;
    /**
     * Copied from the static default when the object is created.
     */
    private int startYear = DEFULT_START_YEAR;
    private int endYear = DEFULT_END_YEAR;
    private boolean isLifeStyle;
    /**
     * Values from the last setPicker. getDate uses them for hidden wheels, and setIsLifeStyle
     * reuses day, hours and minute.
     */
    private int year, month, day, hours, minute;

    /**
     * view: 放滚轮的容器(ViewGroup),滚轮横向排在里面
     */
    public WheelTime(View view, MTimePickerView.Type type) {
        this.type = type;
        LinearLayout row;
        // A view that is not a LinearLayout must be a ViewGroup, or the cast below throws.
        if (view instanceof LinearLayout) {
            row = (LinearLayout) view;
        } else {
            row = new LinearLayout(view.getContext());
            ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        row.setOrientation(LinearLayout.HORIZONTAL);
        wv_year = addWheel(row);
        wv_month = addWheel(row);
        wv_day = addWheel(row);
        wv_hours = addWheel(row);
        wv_mins = addWheel(row);
        OnItemSelectedListener dayUpdater = new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // In life-style mode the first wheel is not a year, so the day range is left
                // alone.
                if (!isLifeStyle) {
                    updateDays(getY(), getM());
                }
            }
        };
        wv_year.setOnItemSelectedListener(dayUpdater);
        wv_month.setOnItemSelectedListener(dayUpdater);
    }

    private WheelView addWheel(LinearLayout row) {
        WheelView wheel = new WheelView(row.getContext());
        // Width 0 with weight 1 lets the visible wheels share the width equally. Wheels set to
        // GONE take no space.
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /**
     * month从0起(与Calendar.MONTH相同)
     */
    public void setPicker(int year, int month, int day, int h, int m) {
        this.year = year;
        this.month = month;
        this.day = day;
        this.hours = h;
        this.minute = m;
        wv_year.setAdapter(new NumericWheelAdapter(startYear, endYear));
        // Example: startYear 1990 and year 2000 give index 10.
        wv_year.setCurrentItem(year - startYear);
        // Either way the current item is month. Index 0 shows 0 in life-style YEAR_MONTH and 1 in
        // date mode.
        if (isLifeStyle && type == MTimePickerView.Type.YEAR_MONTH) {
            wv_month.setAdapter(new NumericWheelAdapter(0, 11));
        } else {
            wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        }
        wv_month.setCurrentItem(month);
        // Rebuilds the day range for this year and month before the day is selected.
        updateDays(year, month);
        wv_day.setCurrentItem(day - 1);
        wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
        wv_hours.setCurrentItem(h);
        wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
        wv_mins.setCurrentItem(m);
        setLabelsAndVisibility();
    }

    private void updateDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() resets the other fields, so the maximum is computed for exactly this month.
        // Example: year 2024, month 1 gives 29.
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        int current = wv_day.getCurrentItem();
        int maxDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wv_day.setAdapter(new NumericWheelAdapter(1, maxDay));
        // Keeps the chosen day when possible. Example: index 30 (the 31st) moving to February 2023
        // becomes index 27.
        wv_day.setCurrentItem(Math.min(current, maxDay - 1));
    }

    private void setLabelsAndVisibility() {
        boolean y = false, mo = false, d = false, h = false, mi = false;
        // Default unit labels for the first two wheels. Some types replace them below.
        String yearLabel = "年", monthLabel = "月";
        // Each case turns on its wheels. A type with no case here leaves every wheel hidden.
        switch (type) {
            case ALL:
                y = mo = d = h = mi = true;
                break;
            case YEAR_MONTH_DAY:
                y = mo = d = true;
                break;
            case HOURS_MINS:
                h = mi = true;
                break;
            case MONTH_DAY_HOUR_MIN:
                mo = d = h = mi = true;
                break;
            case YEAR_MONTH:
                y = mo = true;
                if (isLifeStyle) {
                    monthLabel = "个月";
                }
                break;
            case DAYS_TIMES:
                y = mo = true;
                yearLabel = "天";
                monthLabel = "次";
                break;
            case HOURS:
                y = true;
                yearLabel = "小时";
                break;
            case TIMES:
                y = true;
                yearLabel = "次";
                break;
            case HOURS_STRING:
                y = true;
                yearLabel = "点";
                break;
        }
        // All wheels are labelled, and visibility decides which ones appear.
        wv_year.setLabel(yearLabel);
        wv_month.setLabel(monthLabel);
        wv_day.setLabel("日");
        wv_hours.setLabel("时");
        wv_mins.setLabel("分");
        wv_year.setVisibility(y ? View.VISIBLE : View.GONE);
        wv_month.setVisibility(mo ? View.VISIBLE : View.GONE);
        wv_day.setVisibility(d ? View.VISIBLE : View.GONE);
        wv_hours.setVisibility(h ? View.VISIBLE : View.GONE);
        wv_mins.setVisibility(mi ? View.VISIBLE : View.GONE);
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setEndYear(int endYear) {
        this.endYear = endYear;
    }

    public void setCyclic(boolean cyclic) {
        wv_year.setCyclic(cyclic);
        wv_month.setCyclic(cyclic);
        wv_day.setCyclic(cyclic);
        wv_hours.setCyclic(cyclic);
        wv_mins.setCyclic(cyclic);
    }

    /**
     * 切换生活方式模式,按已设置的值重新排列滚轮
     */
    public void setIsLifeStyle(boolean isLifeStyle) {
        this.isLifeStyle = isLifeStyle;
        // Rebuilds the wheels with the first two wheels' current positions, but with the stored
        // day, hours and minute. Calling this after setPicker switches the month wheel between
        // 0–11 and 1–12 while keeping its index.
        setPicker(getY(), getM(), day, hours, minute);
    }

    /**
     * 第一个滚轮的值
     */
    public int getY() {
        // Wheel index offset by startYear. Example: startYear 0 and index 3 give 3.
        return startYear + wv_year.getCurrentItem();
    }

    /**
     * 第二个滚轮的位置(从0起)
     */
    public int getM() {
        return wv_month.getCurrentItem();
    }

    /**
     * 滚轮上的日期时间,未显示的滚轮取setPicker时的值
     */
    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        // clear() also zeroes seconds and milliseconds. The month argument is 0-based, as Calendar
        // expects.
        calendar.clear();
        calendar.set(wv_year.getVisibility() == View.VISIBLE ? getY() : year,
                wv_month.getVisibility() == View.VISIBLE ? getM() : month,
                wv_day.getVisibility() == View.VISIBLE ? wv_day.getCurrentItem() + 1 : day,
                wv_hours.getVisibility() == View.VISIBLE ? wv_hours.getCurrentItem() : hours,
                wv_mins.getVisibility() == View.VISIBLE ? wv_mins.getCurrentItem() : minute);
        return calendar.getTime();
    }
}
