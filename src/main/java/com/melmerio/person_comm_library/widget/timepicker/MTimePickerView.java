/*
 * Picker dialog built on BasePickerView that hosts a WheelTime over the mpickerview_time layout.
 * The constructor wires the submit and cancel buttons by string tag and seeds the wheels from its
 * y and m arguments plus the current day, hour and minute. Setters adjust the wheels before the
 * picker is shown. onClick is where values leave the view: depending on the integer type, it turns
 * the two wheel readings into a string, writes it into one field of the shared LifeStyleBean, and
 * sends the Handler a message code that also depends on type.
 */
package com.melmerio.person_comm_library.widget.timepicker;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.core.support.view.BasePickerView;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.healthinfo.LifeStyleBean;

import java.util.Calendar;
import java.util.Date;

public class MTimePickerView extends BasePickerView implements View.OnClickListener {
    /**
     * Passed unchanged to WheelTime in the constructor.
     */
    public enum Type {
        ALL, YEAR_MONTH_DAY, HOURS_MINS, MONTH_DAY_HOUR_MIN, YEAR_MONTH, HOURS, DAYS_TIMES, TIMES,HOURS_STRING
    }
    WheelTime wheelTime;
    private View btnSubmit, btnCancel;
    private static final String TAG_SUBMIT = "submit";
    private static final String TAG_CANCEL = "cancel";
    private TextView tvTitle;
    Context context;
    private LifeStyleBean newlifeStyleBean;
    private Handler mHandler;
    /**
     * Chooses which LifeStyleBean field onClick writes and which Handler message it sends. Types 1
     * to 4 store Y*12+M, and types 5, 7, 8 and 9 store raw wheel readings. Any other value writes
     * nothing and only dismisses.
     */
    private int type;
    private OnTimeSelectListener timeSelectListener;

    /**
     * y and m become the first two wheel selections as given. Only day, hour and minute come from
     * the current clock.
     */
    public MTimePickerView(Context context, Type pickerType, LifeStyleBean newlifeStyleBean, Handler mHandler
            , int somek_type, int y, int m) {
        super(context);
        this.context=context;
        this.newlifeStyleBean=newlifeStyleBean;
        this.mHandler=mHandler;
        this.type=somek_type;

        LayoutInflater mInflater = LayoutInflater.from(context);
        // Inflates into contentContainer from BasePickerView, so the view lookups below depend on
        // this inflation happening first.
        mInflater.inflate(R.layout.mpickerview_time, contentContainer);
        btnSubmit = findViewById(R.id.btnSubmit);
        // onClick compares tags rather than ids and treats any view not tagged cancel as submit.
        btnSubmit.setTag(TAG_SUBMIT);
        btnCancel = findViewById(R.id.btnCancel);
        btnCancel.setTag(TAG_CANCEL);
        btnSubmit.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        tvTitle = (TextView) findViewById(R.id.tvTitle);

        // 时间转轮
        View timepickerview = findViewById(R.id.timepicker);
        wheelTime = new WheelTime(timepickerview,pickerType);

        // 默认选中传入的年月及当前的日、时、分
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hours = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        wheelTime.setPicker(y, m, day, hours, minute);

    }


    /**
     * 设置可以选择的时间范围
     *
     * @param startYear
     * @param endYear
     */
    public void setRange(int startYear, int endYear) {
        wheelTime.setStartYear(startYear);
        wheelTime.setEndYear(endYear);
    }


    /**
     * 设置选中时间
     *
     * @param date
     */
    public void setTime(Date date) {
        Calendar calendar = Calendar.getInstance();

        // A null date falls back to the current moment. Calendar.MONTH is 0-based, so for January
        // the second wheel receives 0.
        if (date == null)
            calendar.setTimeInMillis(System.currentTimeMillis());
        else
            calendar.setTime(date);

        int year, month, day, hours, minute;
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);
        hours = calendar.get(Calendar.HOUR_OF_DAY);
        minute = calendar.get(Calendar.MINUTE);

        wheelTime.setPicker(year, month, day, hours, minute);
    }


    /**
     * 设置是否循环滚动
     *
     * @param cyclic
     */
    public void setCyclic(boolean cyclic) {
        wheelTime.setCyclic(cyclic);
    }

    /**
     * 设置是否生活方式
     *
     * @param IsLifeStyle
     */
    public void setIsLifeStyle(boolean IsLifeStyle) {
        wheelTime.setIsLifeStyle(IsLifeStyle);
    }


    @Override
    public void onClick(View v) {
        String tag = (String) v.getTag();
        if (tag.equals(TAG_CANCEL)) {
            dismiss();
        } else {
            // Combines the two readings as Y*12+M. For example, getY 2 and getM 5 give k = 29,
            // which is stored as "29".
            int k = wheelTime.getY()*12+ wheelTime.getM();
            if (type==1){
                // For types 1 to 3, a zero total only shows a toast and leaves the bean unchanged
                // and no message is sent.
                if (k==0) {
                    ToastUtil.shortShow("吸烟烟龄需大于0");
                }else {
                    newlifeStyleBean.getData().setSmoking_age(k +"");
                    mHandler.sendEmptyMessage(1);
                }
            }else if (type==2){
                if (k==0) {
                    ToastUtil.shortShow("已戒烟龄需大于0");
                }else {
                    newlifeStyleBean.getData().setWithdrawal_age(k +"");
                    mHandler.sendEmptyMessage(1);
                }
            }else if (type==3){
                if (k==0) {
                    ToastUtil.shortShow("戒烟前烟龄需大于0");
                }else {
                    newlifeStyleBean.getData().setSmoked_age(k +"");
                    mHandler.sendEmptyMessage(1);
                }
            }else if (type==4){
                // Type 4 has no zero check, so k = 0 is stored as "0" and message 3 is still sent.
                newlifeStyleBean.getData().setD_wage(k +"");
                mHandler.sendEmptyMessage(3);
            }else if (type==5) {
                newlifeStyleBean.getData().setCrap_day(wheelTime.getY()+"");
                // The second reading is stored plus one, so getM 0 is saved as "1". The first
                // reading is saved as is.
                newlifeStyleBean.getData().setCrap((wheelTime.getM()+1)+"");
                mHandler.sendEmptyMessage(2);
            }else if (type==7) {
                newlifeStyleBean.getData().setSleep_hour(wheelTime.getY()+"");
                mHandler.sendEmptyMessage(6);
            }
            else if (type==8) {
                newlifeStyleBean.getData().setPee(wheelTime.getY()+"");
                mHandler.sendEmptyMessage(2);
            }
            else if (type==9) {
                newlifeStyleBean.getData().setBedtime_hour(wheelTime.getY()+"");
                mHandler.sendEmptyMessage(5);
            }
            // Runs on every submit path, including the zero-total toast cases, so a rejected value
            // also closes the picker.
            dismiss();
        }
    }


    /**
     * 设置选择回调
     *
     * @param timeSelectListener 成功回调
     */
    public void setOnTimeSelectListener(OnTimeSelectListener timeSelectListener) {
        this.timeSelectListener = timeSelectListener;
    }

    public interface OnTimeSelectListener {
        public void onTimeSelect(Date date);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }
}
