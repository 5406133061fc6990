/*
 * Builds year, month and day wheels inside a given view and keeps the day wheel's length matched
 * to the chosen year and month. initDateTimePicker must run first: it places the row of wheels,
 * sets the starting date and puts one shared listener on the year and month wheels that reruns
 * updateDays on each change. getTime then reads all three wheels. screenheight scales the wheel
 * text only if it is set before initDateTimePicker.
 */
package com.melmerio.person_comm_library.widget.wheelview;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melmerio.core.support.adapter.NumericWheelAdapter;

import java.util.Calendar;

/**
 * 年月日三个滚轮,放进给定的容器(ViewGroup)里;年、月改变时日的个数跟着变。
 */
public class WheelMain {
    /**
     * The year wheel index is the year minus START_YEAR, so 1990 is index 90 and 2100 is the last
     * index, 200.
     */
    private static final int START_YEAR = 1900;
    private static final int END_YEAR = 2100;

    /**
     * After initDateTimePicker this may point to the new row instead of the view passed in, and
     * addWheel takes its context and resources from it.
     */
    private View view;
    private WheelView wv_year;
    private WheelView wv_month;
    private WheelView wv_day;
    /**
     * 屏幕高度(像素),决定滚轮文字大小
     */
    public int screenheight;

    public WheelMain(View view) {
        this.view = view;
    }

    /**
     * month从0起(与Calendar.MONTH相同)
     */
    public void initDateTimePicker(int year, int month, int day) {
        LinearLayout row;
        // A LinearLayout is reused and cleared, while any other ViewGroup is cleared and given a
        // new full-width row as its only child.
        if (view instanceof LinearLayout) {
            row = (LinearLayout) view;
            row.removeAllViews();
        } else if (!(view instanceof ViewGroup)) {
            // 占位的普通View: 在原位置换成放滚轮的容器
            ViewGroup parent = (ViewGroup) view.getParent();
            // The placeholder must already have a ViewGroup parent and layout params, and the row
            // takes its id so lookups by that id now find the row.
            row = new LinearLayout(view.getContext());
            row.setId(view.getId());
            ViewGroup.LayoutParams lp = view.getLayoutParams();
            // The placeholder's own LayoutParams object is reused, with only its height changed so
            // the row is as tall as the wheels.
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            int index = parent.indexOfChild(view);
            // Removing and then adding at the same index keeps the row in the placeholder's place
            // among its siblings.
            parent.removeViewAt(index);
            parent.addView(row, index, lp);
            view = row;
        } else {
            ((ViewGroup) view).removeAllViews();
            row = new LinearLayout(view.getContext());
            ((ViewGroup) view).addView(row, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        row.setOrientation(LinearLayout.HORIZONTAL);
        wv_year = addWheel(row, "年");
        wv_month = addWheel(row, "月");
        wv_day = addWheel(row, "日");

        wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
        wv_year.setCurrentItem(year - START_YEAR);
        wv_month.setAdapter(new NumericWheelAdapter(1, 12));
        wv_month.setCurrentItem(month);
        // updateDays must run before the day is set so that the day adapter exists with the right
        // length. The day argument is 1-based, hence day - 1.
        updateDays();
        wv_day.setCurrentItem(day - 1);

        // Only the year and month wheels get this listener, because only they change how many days
        // the month has.
        OnWheelChangedListener listener = new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                updateDays();
            }
        };
        wv_year.addChangingListener(listener);
        wv_month.addChangingListener(listener);
    }

    private WheelView addWheel(LinearLayout row, String label) {
        WheelView wheel = new WheelView(view.getContext());
        if (screenheight > 0) {
            // The text is a 45th of the screen height in pixels, converted to sp through
            // scaledDensity. For example, 1800 px gives 40 px, which is 20 sp at a scaledDensity
            // of 2.
            float px = screenheight / 45f;
            wheel.setTextSize(px / view.getResources().getDisplayMetrics().scaledDensity);
        }
        // The wheels wrap around, so scrolling from December to January changes only the month and
        // leaves the year as it was.
        wheel.setCyclic(true);
        wheel.setLabel(label);
        // A width of 0 with weight 1 gives each of the three wheels an equal third of the row.
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    private void updateDays() {
        Calendar calendar = Calendar.getInstance();
        // Clearing first leaves only the year and month set, so the maximum day depends on those
        // alone. For example, index 100 with month index 1 is February 2000, which has 29 days.
        calendar.clear();
        calendar.set(Calendar.YEAR, START_YEAR + wv_year.getCurrentItem());
        calendar.set(Calendar.MONTH, wv_month.getCurrentItem());
        // The old day index is read before the adapter is replaced.
        int current = wv_day.getCurrentItem();
        int days = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        wv_day.setAdapter(new NumericWheelAdapter(1, days));
        // The day is clamped to the new last day, so 31 March becomes 30 April when the month
        // changes (index 30 becomes 29).
        wv_day.setCurrentItem(Math.min(current, days - 1));
    }

    /**
     * 选中的日期,如"1990-3-5"(月、日不补零)
     */
    public String getTime() {
        // Month and day wheel indexes are 0-based, hence the +1. Indexes 90, 2 and 4 give
        // "1990-3-5".
        return (START_YEAR + wv_year.getCurrentItem()) + "-" + (wv_month.getCurrentItem() + 1) + "-" + (wv_day.getCurrentItem() + 1);
    }
}
