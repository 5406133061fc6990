/*
 * Screen for adding a consultation person. It collects a name of up to 15 characters, a gender and
 * a birth date, then passes them to FamilyAddPresenter. Gender is kept as a pair of mutually
 * exclusive selected states on icons and labels, and male is chosen at start. The birth date comes
 * from a wheel dialog pinned to the bottom of the screen; a date later than now is rejected, and a
 * chosen date is written back to mTvDate as zero-padded yyyy-MM-dd. When the presenter reports
 * success, the screen posts a FamilyRefreshEvent and closes.
 */
package com.melmerio.doctor_team.view.docteam.recipefamily;

import android.app.AlertDialog;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.R;
import com.melmerio.person_comm_library.model.bean.ChooseFamilyResp;
import com.melmerio.person_comm_library.model.event.FamilyRefreshEvent;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.wheelview.JudgeDate;
import com.melmerio.person_comm_library.widget.wheelview.ScreenInfo;
import com.melmerio.person_comm_library.widget.wheelview.WheelMain;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加问诊人
 */
public class FamilyAddActivity extends BaseActivity<ChooseFamilyResp, FamilyAddPresenter>
        implements FamilyAddContract.IFamilyAddView, View.OnClickListener {
    private EditText mEdtName;
    private TextView mTvMan, mTvWomen, mTvDate;
    private ImageView mIvManCheck, mIvWomenCheck;

    /**
     * The same pattern reads mTvDate back to position the wheel, so reopening the picker starts at
     * the date already chosen.
     */
    private DateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
    private WheelMain mWheelMain;
    /**
     * Holds only the most recently opened date dialog. Each showDatePickDialog call replaces it,
     * and onDestroy dismisses whatever it holds.
     */
    private AlertDialog mDateDilaog;


    @Override
    public String getToolBarTitle() {
        return "添加问诊人";
    }

    @Override
    public int getLayoutId() {
        return R.layout.add_family_activity;
    }

    @Override
    public void initView(View view) {
        mEdtName = (EditText) findViewById(R.id.edt_name);

        mTvMan = (TextView) findViewById(R.id.tv_man_txt);
        mTvWomen = (TextView) findViewById(R.id.tv_women_txt);
        mTvDate = (TextView) findViewById(R.id.tv_date);

        mIvManCheck = (ImageView) findViewById(R.id.iv_man_check);
        mIvWomenCheck = (ImageView) findViewById(R.id.tv_women_check);


        mEdtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

        mIvManCheck.setOnClickListener(this);
        mIvWomenCheck.setOnClickListener(this);
        findViewById(R.id.ll_man).setOnClickListener(this);
        findViewById(R.id.ll_women).setOnClickListener(this);
        findViewById(R.id.ll_date).setOnClickListener(this);

        // Makes the toolbar's right button the save action. Its clicks reach onClick under
        // R.id.ToolsBar_right.
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("保存");
        mTitleHeaderBar.getRightButton().setOnClickListener(this);
        // Male is selected at start, so a gender is already set even if the user never touches
        // either option.
        mIvManCheck.setSelected(true);
    }

    @Override
    public void initPresenter() {
        mPresenter = new FamilyAddPresenter(this);
    }

    @Override
    public void loadSuccess(ChooseFamilyResp chooseFamilyResp) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public void addSuccess() {
        ToastUtil.shortShow("添加问诊人成功");
        // Posted before finish so subscribers can reload the family list with the new entry.
        EventBus.getDefault().post(new FamilyRefreshEvent());
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // dismissed first.
        if (mDateDilaog != null) {
            if (mDateDilaog.isShowing()) {
                mDateDilaog.dismiss();
            }
            mDateDilaog = null;
        }
    }


    @Override
    public void onClick(View view) {
        int i = view.getId();
        // Clicks that Tools.isDoubleClick reports are dropped, save included, so a quick second
        // tap cannot start a second add request.
        if (!Tools.isDoubleClick()) {
            if (i == R.id.ll_date) {
                showDatePickDialog();
            } else if (i == R.id.iv_man_check || i == R.id.ll_man) {
                mIvManCheck.setSelected(true);
                mIvWomenCheck.setSelected(false);
                mTvWomen.setSelected(false);
                mTvMan.setSelected(true);
            } else if (i == R.id.tv_women_check || i == R.id.ll_women) {
                mIvWomenCheck.setSelected(true);
                mIvManCheck.setSelected(false);
                mTvWomen.setSelected(true);
                mTvMan.setSelected(false);
            } else if (i == R.id.ToolsBar_right) {
                String mEdtNameStr = mEdtName.getText().toString().trim();
                String mTvDateStr = mTvDate.getText().toString();

                if (StringUtil.isEmpty(mEdtNameStr)) {
                    ToastUtil.shortShow("请输入问诊人姓名");

                    return;
                } else if (StringUtil.isEmpty(mTvDateStr) || mTvDateStr.equals("请选择出生日期")) {
                    ToastUtil.shortShow("请选择问诊人出生日期");

                    return;
                } else if (mIvWomenCheck.isSelected() || mIvManCheck.isSelected()) {
                    // Sex is sent as 0 for female and 1 for male. For example, female with a
                    // picked date sends (name, 0, "1990-03-09").
                    mPresenter.addFamily(mEdtNameStr, mIvWomenCheck.isSelected() ? 0 : 1, mTvDateStr);
                } else if (!mIvWomenCheck.isSelected() && !mIvManCheck.isSelected()) {
                    ToastUtil.shortShow("请选择问诊人性别");
                    return;
                }
            }
        }
    }

    /**
     * 弹出日期时间选择器
     */
    private void showDatePickDialog() {
        // A new dialog is built on every call instead of reusing the field's previous instance.
        mDateDilaog = new AlertDialog.Builder(this).create();
        mDateDilaog.setCancelable(true);
        mDateDilaog.setCanceledOnTouchOutside(true);
        // show() runs before setContentView, so the custom layout replaces the content AlertDialog
        // installs when it is shown.
        mDateDilaog.show();
        Window window = mDateDilaog.getWindow();
        window.setContentView(R.layout.time_alertdialog_view);
        setAlertDialog(window, mDateDilaog);

        TextView mIdConfirm = (TextView) window.findViewById(R.id.id_confirm);
        TextView mIdCancel = (TextView) window.findViewById(R.id.id_cancel);

        View timePickerView = window.findViewById(R.id.timePicker1);
        ScreenInfo screenInfo = new ScreenInfo(FamilyAddActivity.this);
        mWheelMain = new WheelMain(timePickerView);
        mWheelMain.screenheight = screenInfo.getHeight();

        //string转日期
        String dateString = mTvDate.getText().toString();
        Calendar cal = Calendar.getInstance();
        // Falls back to today when mTvDate holds the prompt or any text not matching yyyy-MM-dd. A
        // parse failure also leaves today.
        if (JudgeDate.isDate(dateString, "yyyy-MM-dd")) {
            try {
                cal.setTime(mDateFormat.parse(dateString));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DATE);
        // Calendar.MONTH is zero-based, so for May the value 4 is passed.
        mWheelMain.initDateTimePicker(year, month, day);
        mIdConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The dialog closes before validation. A rejected future date therefore shows its
                // toast with the dialog already gone and mTvDate unchanged.
                mDateDilaog.dismiss();

                // Splits the wheel text on "-" into year, month and day. isLateThanNow treats the
                // month part as 1-based.
                String[] time = mWheelMain.getTime().split("-");
                StringBuffer sb = new StringBuffer();

                int temp_year = 0;
                int temp_month = 0;
                int temp_day = 0;
                try {
                    temp_year = Integer.valueOf(time[0]);
                    temp_month = Integer.valueOf(time[1]);
                    temp_day = Integer.valueOf(time[2]);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                //如果晚于当前时间,提示用户
                if (isLateThanNow(temp_year, temp_month, temp_day)) {
                    return;
                }

                sb.append(time[0]);
                sb.append("-");
                // Pads single-digit parts: "1990-3-9" becomes "1990-03-09", matching the
                // yyyy-MM-dd pattern that is used to reopen the picker.
                if (time[1].length() < 2) {
                    sb.append("0");
                }
                sb.append(time[1]);
                sb.append("-");
                if (time[2].length() < 2) {
                    sb.append("0");
                }
                sb.append(time[2]);
                mTvDate.setText(sb.toString());
                mTvDate.setTextColor(getResources().getColor(R.color.day_textColor));
            }
        });
        mIdCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                mDateDilaog.dismiss();
            }
        });
    }

    /**
     * Builds the chosen date at midnight with the Date constructor, which takes the year minus
     * 1900 and a zero-based month. For example, (2030, 5, 7) becomes Date(130, 4, 7). It returns
     * true and shows a toast only when that instant is after now, so today is accepted.
     */
    private boolean isLateThanNow(int year, int month, int day) {
        boolean isLate = false;
        Date selectDate = new Date(year - 1900, month - 1, day);
        Date nowDate = new Date();
        if (selectDate.getTime() > nowDate.getTime()) {
            ToastUtil.shortShow(R.string.late_than_now);
            isLate = true;
        }
        return isLate;
    }

    /**
     * AlertDialog 设置
     */
    private void setAlertDialog(Window window, AlertDialog dialog) {
        // Pins the dialog to the bottom edge at full width, with its height sized to the content.
        window.setWindowAnimations(R.style.alertdialog_style); // 添加动画
        window.setGravity(Gravity.BOTTOM); // dialog显示在底部
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.FILL_PARENT; // 设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
    }

}
