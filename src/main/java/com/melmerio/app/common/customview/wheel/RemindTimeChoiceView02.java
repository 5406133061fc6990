package com.melmerio.app.common.customview.wheel;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.melmerio.app.common.beans.bean.healthinfo.HistoryIllInfo;
import com.melmerio.app.common.beans.bean.healthinfo.LifeStyleBean;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.widget.timepicker.MTimePickerView;
import com.melmerio.person_comm_library.widget.timepicker.WheelTime;

/**
 * 生活方式/病史里各项时长、次数的底部选择对话框。确定时把选中的值写进生活方式数据(或病史记录),
 * 再给handler发对应的消息: 1 烟龄与发病时长(月数),2 大便/小便次数,3 戒酒年龄(月数),5 睡觉时间点,6 睡眠时长。
 */
public class RemindTimeChoiceView02 implements View.OnClickListener {
    private Context context;
    private LifeStyleBean lifeStyleBean;
    private HistoryIllInfo.DataEntity.UserRecordEntity record;
    private Handler handler;
    private Dialog dialog;
    private WheelTime wheelTime;
    /**
     * getSmokeAge的类型为正数,getdrink的类型记为负数
     */
    private int type;

    public RemindTimeChoiceView02(Context context, LifeStyleBean lifeStyleBean, Handler handler) {
        this.context = context;
        this.lifeStyleBean = lifeStyleBean;
        this.handler = handler;
    }

    public RemindTimeChoiceView02(Context context, HistoryIllInfo.DataEntity.UserRecordEntity record, Handler handler) {
        this.context = context;
        this.record = record;
        this.handler = handler;
    }

    /**
     * 两个滚轮: type 1/2/3 吸烟、已戒烟、戒烟前烟龄,6 发病时长(年0到100、月0到11);5 大便(天1到15、次1到12)
     */
    public View getSmokeAge(int type, int first, int second) {
        this.type = type;
        if (type == 5) {
            return createView("大便", MTimePickerView.Type.DAYS_TIMES, 1, 15, first, second);
        }
        String[] titles = {"", "吸烟烟龄", "已戒烟龄", "戒烟前烟龄", "", "", "患病时长"};
        return createView(type < titles.length ? titles[type] : "", MTimePickerView.Type.YEAR_MONTH, 0, 100, first, second);
    }

    /**
     * type 2 戒酒年龄(年0到100、月),3 每晚睡眠小时(1到24),5 小便每天次数(1到99),6 晚上睡觉时间点(0到23)
     */
    public View getdrink(int type, int value) {
        this.type = -type;
        switch (type) {
            case 2:
                return createView("戒酒年龄", MTimePickerView.Type.YEAR_MONTH, 0, 100, value, 0);
            case 3:
                return createView("每晚睡眠时间", MTimePickerView.Type.HOURS, 1, 24, value, 0);
            case 5:
                return createView("小便（次/天）", MTimePickerView.Type.TIMES, 1, 99, value, 0);
            default:
                return createView("晚上睡觉时间点", MTimePickerView.Type.HOURS_STRING, 0, 23, value, 0);
        }
    }

    private View createView(String title, MTimePickerView.Type pickerType, int start, int end, int first, int second) {
        View view = LayoutInflater.from(context).inflate(R.layout.mpickerview_time, null);
        ((TextView) view.findViewById(R.id.tvTitle)).setText(title);
        view.findViewById(R.id.btnSubmit).setOnClickListener(this);
        view.findViewById(R.id.btnCancel).setOnClickListener(this);
        wheelTime = new WheelTime(view.findViewById(R.id.timepicker), pickerType);
        wheelTime.setStartYear(start);
        wheelTime.setEndYear(end);
        wheelTime.setPicker(first, second, 1, 0, 0);
        wheelTime.setIsLifeStyle(true);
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
            submit();
        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private void submit() {
        String months = String.valueOf(wheelTime.getY() * 12 + wheelTime.getM());
        if (type == 6) {
            record.setBeill_time(months);
            handler.sendEmptyMessage(1);
            return;
        }
        LifeStyleBean.LifeStyleData data = lifeStyleBean.getData();
        if (type >= 1 && type <= 3) {
            if ("0".equals(months)) {
                Toast.makeText(context, "烟龄需大于0", Toast.LENGTH_SHORT).show();
                return;
            }
            if (type == 1) {
                data.setSmoking_age(months);
            } else if (type == 2) {
                data.setWithdrawal_age(months);
            } else {
                data.setSmoked_age(months);
            }
            handler.sendEmptyMessage(1);
        } else if (type == 5) {
            data.setCrap_day(String.valueOf(wheelTime.getY()));
            data.setCrap(String.valueOf(wheelTime.getM() + 1));
            handler.sendEmptyMessage(2);
        } else if (type == -2) {
            data.setD_wage(months);
            handler.sendEmptyMessage(3);
        } else if (type == -3) {
            data.setSleep_hour(String.valueOf(wheelTime.getY()));
            handler.sendEmptyMessage(6);
        } else if (type == -5) {
            data.setPee(String.valueOf(wheelTime.getY()));
            handler.sendEmptyMessage(2);
        } else if (type == -6) {
            data.setBedtime_hour(String.valueOf(wheelTime.getY()));
            handler.sendEmptyMessage(5);
        }
    }
}
