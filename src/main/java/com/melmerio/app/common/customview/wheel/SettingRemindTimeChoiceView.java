package com.melmerio.app.common.customview.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.widget.timepicker.MTimePickerView;
import com.melmerio.person_comm_library.widget.timepicker.WheelTime;

import java.util.Calendar;
import java.util.Locale;

/**
 * 提醒设置的时间/日期选择底部对话框,确定后把结果发给handler:
 * getSettingRemind为时、分("HH:mm",消息号由调用方给),getSettingRemind02为年月日("yyyy-MM-dd",消息1)。
 */
public class SettingRemindTimeChoiceView implements View.OnClickListener {
    private static final int START_YEAR = 2016;

    private Context context;
    private Handler handler;
    private Dialog dialog;
    private WheelTime wheelTime;
    private int what;
    private boolean isDate;

    public SettingRemindTimeChoiceView(Context context, Handler handler) {
        this.context = context;
        this.handler = handler;
    }

    /**
     * 时、分两个滚轮,初始选中hour:minute,确定后发消息what
     */
    public View getSettingRemind(int what, int hour, int minute) {
        this.what = what;
        this.isDate = false;
        View view = createView("提醒时间", MTimePickerView.Type.HOURS_MINS);
        wheelTime.setPicker(START_YEAR, 0, 1, hour, minute);
        wheelTime.setCyclic(true);
        return view;
    }

    /**
     * 年(自2016起,yearOffset为与2016相差的年数)、月(1到12)、日三个滚轮,确定后发消息1
     */
    public View getSettingRemind02(int yearOffset, int month, int day) {
        this.what = 1;
        this.isDate = true;
        View view = createView("开始日期", MTimePickerView.Type.YEAR_MONTH_DAY);
        wheelTime.setStartYear(START_YEAR);
        wheelTime.setEndYear(START_YEAR + 50);
        wheelTime.setPicker(START_YEAR + yearOffset, month - 1, day, 0, 0);
        return view;
    }

    private View createView(String title, MTimePickerView.Type type) {
        View view = LayoutInflater.from(context).inflate(R.layout.mpickerview_time, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        view.findViewById(R.id.btnSubmit).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        wheelTime = new WheelTime(view.findViewById(R.id.timepicker), type);
        return view;
    }

    /**
     * 在屏幕底部显示view
     */
    public void myDialog(View view) {
        dialog = com.melmerio.person_comm_library.widget.wheel.RemindTimeChoiceView02.showAtBottom(context, view);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit) {
            Calendar c = Calendar.getInstance();
            c.setTime(wheelTime.getDate());
            Message message = Message.obtain();
            message.what = what;
            message.obj = isDate
                    ? String.format(Locale.CHINA, "%04d-%02d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))
                    : String.format(Locale.CHINA, "%02d:%02d", c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE));
            handler.sendMessage(message);
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
