/*
 * A bottom dialog for picking a length of time in years and months. getSmokeAge inflates the
 * picker layout, sets the title and routes the submit and cancel clicks here. It also builds a
 * YEAR_MONTH WheelTime with a first wheel of 0 to 100 in life-style mode. myDialog then shows that
 * view. onClick writes the total number of months into the record only for submit with type 6,
 * sends message 1 to the handler, and dismisses the dialog on any handled click.
 */
package com.melmerio.person_comm_library.widget.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.HistoryIllInfo;
import com.melmerio.person_comm_library.widget.timepicker.MTimePickerView;
import com.melmerio.person_comm_library.widget.timepicker.WheelTime;

/**
 * 选择时长(年+月)的底部对话框。确定时把总月数写进记录,再给handler发消息1。
 */
public class RemindTimeChoiceView02 implements View.OnClickListener {
    /**
     * getSmokeAge的类型: 发病时长
     */
    private static final int TYPE_ILL_TIME = 6;

    /**
     * Used for inflating the layout and for creating the dialog.
     */
    private Context context;
    private HistoryIllInfo.DataEntity.UserRecordEntity record;
    private Handler handler;
    private Dialog dialog;
    private WheelTime wheelTime;
    /**
     * Set by getSmokeAge. onClick only writes for TYPE_ILL_TIME.
     */
    private int type;

    public RemindTimeChoiceView02(Context context, HistoryIllInfo.DataEntity.UserRecordEntity record, Handler handler) {
        this.context = context;
        this.record = record;
        this.handler = handler;
    }

    /**
     * 年(0到100)和月(0到11)两个滚轮,初始选中y年m月
     */
    public View getSmokeAge(int type, int y, int m) {
        this.type = type;
        View view = LayoutInflater.from(context).inflate(R.layout.mpickerview_time, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(type == TYPE_ILL_TIME ? "患病时长" : "");
        view.findViewById(R.id.btnSubmit).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        wheelTime = new WheelTime(view.findViewById(R.id.timepicker), MTimePickerView.Type.YEAR_MONTH);
        // The range must be set before setPicker builds the adapter. With start 0, year y is index
        // y.
        wheelTime.setStartYear(0);
        wheelTime.setEndYear(100);
        wheelTime.setPicker(y, m, 1, 0, 0);
        // Applied after setPicker, so the month wheel is rebuilt as 0–11 with index m.
        wheelTime.setIsLifeStyle(true);
        return view;
    }

    /**
     * 在屏幕底部显示view
     */
    public void myDialog(View view) {
        // Kept so that onClick can dismiss it.
        dialog = showAtBottom(context, view);
    }

    /**
     * 无标题、宽度占满、贴在屏幕底部的对话框,点外面关闭
     */
    public static Dialog showAtBottom(Context context, View view) {
        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        // The gravity and layout are applied to the dialog's window after setContentView, so the
        // dialog spans the full width at the bottom.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.show();
        return dialog;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnSubmit && type == TYPE_ILL_TIME) {
            // Example: 2 years and 5 months store "29". For other types, submit only dismisses.
            record.setBeill_time(String.valueOf(wheelTime.getY() * 12 + wheelTime.getM()));
            handler.sendEmptyMessage(1);
        }
        // Null if myDialog was never called.
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
