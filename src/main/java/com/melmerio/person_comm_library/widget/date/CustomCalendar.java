/*
 * A month calendar drawn entirely on a canvas: a title row with the month and left and right
 * arrows, a Sunday-first weekday row, and a grid of day cells. onMeasure derives all row sizes
 * from the width and the month's row count, and onDraw and onTouchEvent reuse that geometry. The
 * arrows only report clicks; the caller pages by calling monthChange. Days whose formatted date is
 * in the marked list get a ring, and a tapped day gets a filled circle until the month changes.
 */
package com.melmerio.person_comm_library.widget.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 月历: 标题行(左右箭头切换月份)、星期行和日期格。setRenwu给出的日期(如"2024年05月06日")加圈标出,
 * 点中的日期实心标出。点击经onClickListener1回调。
 */
public class CustomCalendar extends View {
    private static final String[] WEEK_STR = {"日", "一", "二", "三", "四", "五", "六"};
    /**
     * Marked dates are matched against dayFormat output with contains, so they must equal it
     * exactly, including zero padding and the Chinese labels.
     */
    private final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月", Locale.CHINA);
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * 显示的月份(1日0点)
     */
    private Calendar month = Calendar.getInstance();
    private List<String> renwu = new ArrayList<String>();
    /**
     * The day of the month tapped last. 0 means none; setMonth and monthChange reset it to 0.
     */
    private int selectDay;
    private onClickListener1 listener;

    private float titleHeight, weekHeight, cellHeight, cellWidth;

    public CustomCalendar(Context context) {
        this(context, null);
    }

    public CustomCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics()));
        textPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        markPaint.setColor(0xff2a9bf0);
        selectPaint.setColor(0xff2a9bf0);
        setMonth(new Date());
    }

    public interface onClickListener1 {
        void onLeftRowClick();

        void onRightRowClick();

        void onTitleClick(String monthStr, Date month);

        void onWeekClick(int weekIndex, String weekStr);

        void onDayClick(int day, String dayStr);
    }

    public void setOnClickListener(onClickListener1 listener) {
        this.listener = listener;
    }

    private void setMonth(Date date) {
        month.setTime(date);
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        selectDay = 0;
    }

    /**
     * 显示monthStr("yyyy年MM月")这个月,标出days里的日期
     */
    public void setRenwu(String monthStr, List<String> days) {
        try {
            // If parsing fails, the shown month and the selection stay unchanged, but the days are
            // still applied.
            setMonth(monthFormat.parse(monthStr));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        setRenwu(days);
    }

    /**
     * 标出days里的日期("yyyy年MM月dd日")
     */
    public void setRenwu(List<String> days) {
        renwu = days == null ? new ArrayList<String>() : days;
        // requestLayout is needed because a new month can have a different number of rows, and so
        // a different height.
        requestLayout();
        invalidate();
    }

    /**
     * 前后翻change个月,清除点选
     */
    public void monthChange(int change) {
        // month always sits on day 1, so adding months never spills into the following month the
        // way adding to day 31 could.
        month.add(Calendar.MONTH, change);
        selectDay = 0;
        requestLayout();
        invalidate();
    }

    /**
     * 显示的月份,"yyyy年MM月"
     */
    public String getMonth() {
        return monthFormat.format(month.getTime());
    }

    private String getDayStr(int day) {
        // This works on a copy so the shown month stays on day 1.
        Calendar c = (Calendar) month.clone();
        c.set(Calendar.DAY_OF_MONTH, day);
        return dayFormat.format(c.getTime());
    }

    private int firstWeekIndex() {
        // DAY_OF_WEEK runs from Sunday = 1, so this gives the column of day 1, with Sunday as
        // column 0 to match WEEK_STR.
        return month.get(Calendar.DAY_OF_WEEK) - 1;
    }

    private int dayCount() {
        return month.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private int rowCount() {
        // This is the ceiling of the used cells divided by 7. A month starting in column 5 with 31
        // days needs (5+31+6)/7 = 6 rows; a 28-day month starting in column 0 needs 4.
        return (firstWeekIndex() + dayCount() + 6) / 7;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // All sizes scale from the width. A 700 px width gives 100 by 80 cells, a 96 title row and
        // a 64 weekday row, so five weeks make 96+64+400 = 560.
        cellWidth = width / 7f;
        cellHeight = cellWidth * 0.8f;
        titleHeight = cellHeight * 1.2f;
        weekHeight = cellHeight * 0.8f;
        int height = (int) (titleHeight + weekHeight + rowCount() * cellHeight);
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Ascent is negative, so this offset moves the baseline down until the text's height is
        // centred on the given y.
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2;
        textPaint.setColor(0xff333333);
        canvas.drawText("<", cellWidth / 2, titleHeight / 2 + textOffset, textPaint);
        canvas.drawText(getMonth(), getWidth() / 2f, titleHeight / 2 + textOffset, textPaint);
        canvas.drawText(">", getWidth() - cellWidth / 2, titleHeight / 2 + textOffset, textPaint);
        textPaint.setColor(0xff888888);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK_STR[i], cellWidth * (i + 0.5f), titleHeight + weekHeight / 2 + textOffset, textPaint);
        }
        int first = firstWeekIndex();
        float radius = Math.min(cellWidth, cellHeight) * 0.4f;
        for (int day = 1; day <= dayCount(); day++) {
            // The cell index counts from the first grid cell. If the month starts in column 3, day
            // 10 sits at index 12, which is column 5 of row 1.
            int index = first + day - 1;
            float cx = cellWidth * (index % 7 + 0.5f);
            float cy = titleHeight + weekHeight + cellHeight * (index / 7 + 0.5f);
            boolean marked = renwu.contains(getDayStr(day));
            // A selected day gets the filled circle and white text in place of its ring.
            if (day == selectDay) {
                canvas.drawCircle(cx, cy, radius, selectPaint);
                textPaint.setColor(0xffffffff);
            } else {
                if (marked) {
                    canvas.drawCircle(cx, cy, radius, markPaint);
                }
                textPaint.setColor(marked ? 0xff2a9bf0 : 0xff333333);
            }
            canvas.drawText(String.valueOf(day), cx, cy + textOffset, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Claiming ACTION_DOWN is what lets the view receive the matching ACTION_UP. Every
            // event is consumed here, so View's own click handling never runs.
            return true;
        }
        // With no listener set, taps are ignored entirely, so no day can be selected.
        if (event.getAction() != MotionEvent.ACTION_UP || listener == null) {
            return true;
        }
        float x = event.getX();
        float y = event.getY();
        // A tap at the far right edge gives x/cellWidth = 7, which is clamped to the last column.
        int column = Math.min(6, (int) (x / cellWidth));
        if (y < titleHeight) {
            if (column == 0) {
                listener.onLeftRowClick();
            } else if (column == 6) {
                listener.onRightRowClick();
            } else {
                listener.onTitleClick(getMonth(), month.getTime());
            }
        } else if (y < titleHeight + weekHeight) {
            listener.onWeekClick(column, WEEK_STR[column]);
        } else {
            int row = (int) ((y - titleHeight - weekHeight) / cellHeight);
            // This is the inverse of the cell index in onDraw: row 1, column 5, with the month
            // starting in column 3, gives 7+5-3+1 = 10. Blank cells before day 1 or after the last
            // day fall outside 1 to dayCount and are ignored.
            int day = row * 7 + column - firstWeekIndex() + 1;
            if (day >= 1 && day <= dayCount()) {
                selectDay = day;
                invalidate();
                listener.onDayClick(day, getDayStr(day));
            }
        }
        return true;
    }
}
