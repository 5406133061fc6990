/*
 * Shows and edits a lifestyle health record made of eight sections: exercise, eating, regular
 * meals, smoking, drinking, sleep, toilet habits and bedtime, numbered 1 to 8 in the save calls.
 * On start it clears a notification and unread system messages, binds and wires every row, and
 * asks the presenter for the record; loadSuccess stores it in lifeStyleBean and setView_Value
 * draws it. Each edit opens a single-choice list, a multi-choice list, a wheel picker or an amount
 * box. The new value and the section's other current values go into the scratch record
 * newlifeStyleBean, which modifyLifeStyleInfo sends. On modifyLifeStyleSuccess that section is
 * copied into lifeStyleBean and the screen is redrawn.
 */
package com.melmerio.m.melmerio.modular.home.healthrecord;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.CommonUtils;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.helper.ShowMsgListDBController;
import com.melmerio.person_comm_library.model.bean.healthinfo.LifeStyleBean;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.util.VerifyTools;
import com.melmerio.person_comm_library.widget.timepicker.MTimePickerView;
import com.melmerio.person_comm_library.widget.timepicker.WheelTime;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the presenter's view through loadSuccess, loadFail, modifyLifeStyleSuccess and
 * modifyLifeStyleFailure. It is also the click listener for the rows and for the exercise-item
 * dialog's buttons, so onClick dispatches on view id alone.
 */
public class LifeStyleActivity extends BaseActivity<LifeStyleBean.LifeStyleData, LifeStylePresenter> implements LifeStyleContract.ILifeStyleView, View.OnClickListener {
    /**
     * 体育锻炼
     */
    private View physical_exercise;
    /**
     * Each pair below is a row and its value text. The row View is clickable, and its id picks the
     * branch in onClick. The TextView is rewritten by setView_Value with the label for the stored
     * code, or 请填写 when the code marks the field as unfilled.
     */
    private TextView physical_exercise_tv;
    /**
     * 频率
     */
    private View frequency;
    private TextView frequency_tv;
    /**
     * 项目
     */
    private View project_;
    private TextView project_tv;
    /**
     * 每次锻炼时间
     */
    private View exercise_time;
    private TextView exercise_time_tv;

    /**
     * Dividers of the three exercise detail rows. setView_Value shows or hides them together with
     * frequency, project_ and exercise_time, so no stray line is left when exercise is 无 or
     * unfilled.
     */
    private View line01;
    private View line02;
    private View line03;

    /**
     * 饮食习惯
     */
    private View eat_habits;
    private TextView eat_habits_tv;
    /**
     * 饮食嗜好
     */
    private View eat_habits_is_layout;
    private TextView eat_habits_is_tv;
    /**
     * Detail row listing the specific food preferences, toggled together with eat_habits02_line.
     * It is hidden while the preference answer is unfilled ("-1") or contains "0" (无).
     */
    private View eat_habits02;
    private TextView eat_habits02_tv;
    private View eat_habits02_line;
    /**
     * 蔬菜
     */
    private View vegetables;
    private TextView vegetables_tv;
    /**
     * 水果
     */
    private View fruit_;
    private TextView fruit_tv;
    /**
     * 杂粮
     */
    private View grains_;
    private TextView grains_tv;
    /**
     * 定时用餐
     */
    private View regular_meals;
    private TextView regular_meals_tv;

    /**
     * 吸烟情况
     */
    private View smoke_id;
    private TextView smoke_id_tv;

    /**
     * 日吸烟量
     */
    private View daily_smoking;
    private TextView daily_smoking_tv;

    /**
     * 吸烟年龄
     */
    private View smoke_time;
    private TextView smoke_time_tv;

    /**
     * 戒烟年龄
     */
    private View quit_time;
    private TextView quit_time_tv;

    /**
     * 戒烟前吸烟年龄
     */
    private View quit_time_before;
    private TextView quit_time_before_tv;

    /**
     * Dividers of the smoking detail rows. smok_v1 and smok_v2 go with the current-smoker rows
     * (daily amount, smoking age), and smok_v3 and smok_v4 go with the two quit rows, as set in
     * setView_Value.
     */
    private View smok_v1;
    private View smok_v2;
    private View smok_v3;
    private View smok_v4;


    /**
     * 饮酒情况
     */
    private View drinking_plv;
    private TextView ddrinking_plv_tv;

    /**
     * 饮酒类别
     */
    private View drinking_category;
    private TextView drinking_category_tv;

    /**
     * 酒量
     */
    private View capacity_for_liquor;
    private TextView capacity_for_liquor_tv;


    /**
     * 戒酒年龄
     */
    private View nodrink_age;
    private TextView nodrink_age_tv;

    /**
     * 睡眠质量
     */
    private View sleep_quality_;
    private TextView sleep_quality_tv;

    /**
     * 是否打鼾
     */
    private View are_snoring;
    private TextView are_snoring_tv;

    /**
     * 近一月每晚睡眠时间
     */
    private View recent_sleep;
    private TextView recent_sleep_tv;

    /**
     * 大便情况
     */
    private View toilet_case_big;
    private TextView toilet_case_big_tv;

    /**
     * 大便频率
     */
    private View toilet_case_big_plv;
    private TextView toilet_case_big_plv_tv;

    /**
     * 小便情况
     */
    private View toilet_case_small;
    private TextView toilet_case_small_tv;

    /**
     * 小便频率
     */
    private View toilet_case_small_plv;
    private TextView toilet_case_small_plv_tv;

    /**
     * 有无熬夜
     */
    private View stay_up_late;
    private TextView stay_up_late_tv;

    /**
     * 近一月晚上睡觉时间点
     */
    private View recent_sleep_time;
    private TextView recent_sleep_time_tv;

    /**
     * The last record confirmed by the presenter. It stays null until the first loadSuccess, and
     * onClick ignores every tap while it or its data is null. In the code shown it changes only in
     * loadSuccess and modifyLifeStyleSuccess, so the screen reflects saved values rather than
     * pending edits.
     */
    LifeStyleBean lifeStyleBean;

    /**
     * Used once, in initView, to cancel a notification by id.
     */
    private NotificationManager manger;

    private ImageView backid;

    private View view;

    @Override
    public int getLayoutId() {
        return R.layout.activity_lifestyle;
    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.life_style);
    }

    /**
     * Start-up sequence: it clears the notification and the unread system messages, broadcasts
     * that, then binds views and listeners, and only then requests the data.
     */
    @Override
    public void initView(View view) {
        manger = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Removes the notification posted under id 4 when the screen opens. Cancelling an id that
        // has no posted notification has no effect.
        manger.cancel(4);
        // The unread mark of the system_msg group is cleared before the refresh_list broadcast
        // goes out, so anything reacting to that action reads the already cleared state.
        ShowMsgListDBController.getInstance(this).clearUnread("system_msg");

        Intent intent = new Intent();
        intent.setAction("refresh_list");
        sendBroadcast(intent);
        // findView must come before addListener and before the load, because the listeners and the
        // loadSuccess rendering both dereference the view fields it assigns.
        findView();
        addListener();
        // The presenter answers through loadSuccess or loadFail. Only loadSuccess fills
        // lifeStyleBean, and that is what enables the rows.
        mPresenter.getData();
    }


    /**
     * Stores the fetched record and draws it. The shift below changes the incoming object before
     * it is stored, so lifeStyleBean holds sleep quality on the 0 to 4 scale from then on; a later
     * load reuses the same lifeStyleBean and replaces its data.
     */
    @Override
    public void loadSuccess(LifeStyleBean.LifeStyleData lifeStyleData) {
        if (lifeStyleBean == null) {
            lifeStyleBean = new LifeStyleBean();
        }
        // Sleep quality arrives on the scale -2 to 2 (-4 not filled in); the dialogs and the save
        // keep it on the scale 0 to 4.
        if (!"-4".equals(lifeStyleData.getSleep_quality())) {
            // Worked example: a fetched "-1" becomes "1", which is shown as 失眠, and "2" becomes
            // "4", shown as 很好. A null or non-numeric value makes Integer.parseInt throw here,
            // before anything is stored.
            lifeStyleData.setSleep_quality(String.valueOf(Integer.parseInt(lifeStyleData.getSleep_quality()) + 2));
        }
        // Clearing isFirst before rendering makes setView_Value read sleep quality with the 0 to 4
        // labels that match the shifted value. If the flag were left set, the -2 to 2 labels would
        // apply, and a shifted "1" would be shown as 好 instead of 失眠.
        isFirst = false;
        lifeStyleBean.setData(lifeStyleData);
        setView_Value(lifeStyleBean.getData());
    }

    /**
     * A failed load is not handled. If no load has succeeded, lifeStyleBean stays null, onClick
     * keeps ignoring taps and the value texts keep whatever they held.
     */
    @Override
    public void loadFail(String msg) {

    }

    /**
     * Called after the save of section type succeeds. It copies that section's fields from
     * newlifeStyleBean, which still holds what was sent, into lifeStyleBean, then redraws the
     * whole screen. Other sections are untouched, and a type with no case here changes nothing.
     */
    @Override
    public void modifyLifeStyleSuccess(int type) {
        switch (type) {
            // Type 1 copies all four exercise fields, whichever one the user changed, so the
            // others must have been refilled from lifeStyleBean before the save.
            case 1: {
                lifeStyleBean.getData().setPhysical_exercise(newlifeStyleBean.getData().getPhysical_exercise());//体育锻炼
                lifeStyleBean.getData().setExercise_frequency(newlifeStyleBean.getData().getExercise_frequency());//频率
                lifeStyleBean.getData().setExercise_item(newlifeStyleBean.getData().getExercise_item());//项目
                lifeStyleBean.getData().setExercise_time(newlifeStyleBean.getData().getExercise_time());//每次锻炼时间
                setView_Value(lifeStyleBean.getData());
            }
            break;
            // Type 2 covers the eating habit, the food preference, vegetables, fruit and grains.
            // The preference may be "-1", "0", "5" or a comma list of codes 1 to 4, and it is
            // copied verbatim.
            case 2: {
                lifeStyleBean.getData().setEating_habits(newlifeStyleBean.getData().getEating_habits());//饮食习惯
                lifeStyleBean.getData().setEating_hobby(newlifeStyleBean.getData().getEating_hobby());//嗜好集合
                lifeStyleBean.getData().setEating_vegetable(newlifeStyleBean.getData().getEating_vegetable());//蔬菜
                lifeStyleBean.getData().setEating_fruit(newlifeStyleBean.getData().getEating_fruit());// 水果
                lifeStyleBean.getData().setEating_grains(newlifeStyleBean.getData().getEating_grains());//杂粮
                setView_Value(lifeStyleBean.getData());
            }
            break;
            // Type 3 is the regular-meals answer alone. The dialog for it sets only dine_ontime,
            // so only that field is copied back.
            case 3: {
                lifeStyleBean.getData().setDine_ontime(newlifeStyleBean.getData().getDine_ontime());//定时用餐
                setView_Value(lifeStyleBean.getData());
            }
            break;
            // Type 4 copies the smoking status, the daily amount and three month counts: smoking
            // age, time since quitting and smoking age before quitting.
            case 4: {
                lifeStyleBean.getData().setSmoke(newlifeStyleBean.getData().getSmoke());
                lifeStyleBean.getData().setSituation(newlifeStyleBean.getData().getSituation());//日吸烟量
                lifeStyleBean.getData().setSmoking_age(newlifeStyleBean.getData().getSmoking_age());//吸烟年龄
                lifeStyleBean.getData().setWithdrawal_age(newlifeStyleBean.getData().getWithdrawal_age());//戒烟年龄
                lifeStyleBean.getData().setSmoked_age(newlifeStyleBean.getData().getSmoked_age());//戒烟前烟龄
                setView_Value(lifeStyleBean.getData());
            }
            break;
            // Type 5 copies the drinking answer, categories, daily amount in 两, quit flag and quit
            // duration in months. The quit flag is derived in showCommonDialog from whether 已戒酒
            // was picked.
            case 5: {
                lifeStyleBean.getData().setDrink(newlifeStyleBean.getData().getDrink());//饮酒情况
                lifeStyleBean.getData().setDrink_type(newlifeStyleBean.getData().getDrink_type());//饮酒类型
                lifeStyleBean.getData().setD_sit(newlifeStyleBean.getData().getD_sit());//酒量
                lifeStyleBean.getData().setDrink_over(newlifeStyleBean.getData().getDrink_over());//是否戒酒
                lifeStyleBean.getData().setD_wage(newlifeStyleBean.getData().getD_wage());//戒酒年龄
                setView_Value(lifeStyleBean.getData());
            }
            break;
            // Type 6 copies sleep quality on the 0 to 4 scale, snoring and nightly hours.
            case 6: {
                lifeStyleBean.getData().setSleep_quality(newlifeStyleBean.getData().getSleep_quality());//近一月睡眠质量
                lifeStyleBean.getData().setSleep_snoring(newlifeStyleBean.getData().getSleep_snoring());//是否打鼾
                lifeStyleBean.getData().setSleep_hour(newlifeStyleBean.getData().getSleep_hour());//近一月每晚睡眠时间
                setView_Value(lifeStyleBean.getData());
            }
            break;
            // Type 7 copies the stool and urine condition codes, the stool frequency pair (days,
            // times) and the urine times per day.
            case 7: {
                lifeStyleBean.getData().setCrap_quality(newlifeStyleBean.getData().getCrap_quality());//大便情况
                lifeStyleBean.getData().setPee_quality(newlifeStyleBean.getData().getPee_quality());//小便情况
                lifeStyleBean.getData().setCrap_day(newlifeStyleBean.getData().getCrap_day());//天
                lifeStyleBean.getData().setCrap(newlifeStyleBean.getData().getCrap());//大便次数
                lifeStyleBean.getData().setPee(newlifeStyleBean.getData().getPee());//次
                setView_Value(lifeStyleBean.getData());
            }
            break;
            // Type 8 copies the stay-up-late answer and the usual bedtime hour.
            case 8: {
                lifeStyleBean.getData().setBedtime_style(newlifeStyleBean.getData().getBedtime_style());//是否熬夜
                lifeStyleBean.getData().setBedtime_hour(newlifeStyleBean.getData().getBedtime_hour());//近一月晚上睡觉点
                setView_Value(lifeStyleBean.getData());
            }
            break;

        }
    }

    /**
     * Scratch record sent with every save. modifyLifeStyleInfo sends its whole data object, and on
     * success every field of the section is copied back. So before each save, the code for that
     * edit first copies the section's untouched fields in from lifeStyleBean. Otherwise a value
     * left over from an earlier edit would overwrite the confirmed one.
     */
    LifeStyleBean newlifeStyleBean = new LifeStyleBean(1);

    /**
     * A failed save is not handled. lifeStyleBean and the screen keep their previous values, and
     * the failed values stay in newlifeStyleBean until an edit of that section overwrites them.
     */
    @Override
    public void modifyLifeStyleFailure() {

    }

    @Override
    public void initPresenter() {
        // mPresenter has to exist before initView calls getData on it.
        mPresenter = new LifeStylePresenter(this);
    }

    /**
     * Routes taps by view id. Single-choice rows go to showCommonDialog with their section type,
     * label array and stored code; multi-choice rows go to showMultipleChoiceDialog. Numeric rows
     * copy the section's other fields into newlifeStyleBean, then open a wheel picker or the
     * amount box. Ids from the exercise-item dialog save or toggle items.
     */
    @Override
    public void onClick(View v) {
        // Every branch reads lifeStyleBean.getData(), so no dialog opens before the first
        // successful load.
        if (lifeStyleBean == null || lifeStyleBean.getData() == null)
            return;
        // A tap is acted on only when Tools.isDoubleClick() returns false; otherwise it is dropped
        // without opening anything.
        boolean isDouble = Tools.isDoubleClick();
        if (!isDouble) {
            switch (v.getId()) {
                // Single choice over whetherOrNotData: 无 is stored as "0" and 有 as "1". These are
                // the codes setView_Value uses to hide or show the frequency, item and duration
                // rows.
                case R.id.physical_exercise:
                    //体育锻炼
                    showCommonDialog(1, "体育锻炼", whetherOrNotData, lifeStyleBean.getData().getPhysical_exercise());
                    break;
                case R.id.frequency:
                    //频率
                    showCommonDialog(1, "频率", frequencyData, lifeStyleBean.getData().getExercise_frequency());
                    break;
                // Exercise items use chooseProject_, a dialog of twelve fixed check boxes, not the
                // generic multi-choice list. Boxes 1 to 8 store codes 0 to 7, boxes 9 to 11 store
                // 9 to 11, and box 12 stores 8.
                case R.id.project_:
                    //项目  多选
                    chooseProject_(lifeStyleBean.getData().getExercise_item());
                    break;
                case R.id.exercise_time:
                    //每次锻炼时间
                    showCommonDialog(1, "每次锻炼时间", exerciseTimeData, lifeStyleBean.getData().getExercise_time());
                    break;
                case R.id.regular_meals:
                    //定时用餐
                    showCommonDialog(3, "定时用餐", yesOrNotData, lifeStyleBean.getData().getDine_ontime());
                    break;
                case R.id.stay_up_late:
                    //有无熬夜
                    showCommonDialog(8, "有无熬夜", stayUpLateData, lifeStyleBean.getData().getBedtime_style());
                    break;
                // Type 8 has only one other field, so only bedtime_style is copied before the
                // picker opens.
                case R.id.recent_sleep_time:
                    //近一月，晚上睡觉时间点
                    newlifeStyleBean.getData().setBedtime_style(lifeStyleBean.getData().getBedtime_style());
                    // The hour wheel spans 0 to 23. An empty stored hour opens it on 3; otherwise
                    // it opens on the stored hour, so "22" opens on 22. The value 2 goes into the
                    // picker's month argument in both cases.
                    if (!lifeStyleBean.getData().getBedtime_hour().equals("")) {
                        showTimeDialog(0, 23, Integer.parseInt(lifeStyleBean.getData().getBedtime_hour()), 2, MTimePickerView.Type.HOURS_STRING, 9, "近一月，晚上睡觉时间点");
                    } else {
                        showTimeDialog(0, 23, 3, 2, MTimePickerView.Type.HOURS_STRING, 9, "近一月，晚上睡觉时间点");
                    }
                    break;
                case R.id.drinking_plv:
                    //饮酒情况
                    showCommonDialog(5, "饮酒情况", drunkData, lifeStyleBean.getData().getDrink());
                    break;
                case R.id.drinking_category:
                    //饮酒类别
                    showMultipleChoiceDialog("饮酒类别", dringkingCategoryData, lifeStyleBean.getData().getDrink_type());
                    break;
                // The amount box edits only D_sit, so the four other drinking fields are copied
                // first. The box posts message 3, which mHandler turns into a type 5 save.
                case R.id.capacity_for_liquor:
                    //酒量
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    choosecapacity_for_liquor();
                    break;
                // Copies every drinking field except D_wage, which the year-month picker edits.
                // The picker gets dialog type 4 and a year range of 0 to 100.
                case R.id.nodrink_age:
                    //戒酒年龄
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    // D_wage is a count of months, and "0" means unset. Example: "30" opens the
                    // wheel on 30 / 12 = 2 years and 30 % 12 = 6 months; an unset value opens on 0
                    // years 2 months.
                    if (!lifeStyleBean.getData().getD_wage().equals("0")) {
                        showTimeDialog(0, 100, Integer.parseInt(lifeStyleBean.getData().getD_wage()) / 12, Integer.parseInt(lifeStyleBean.getData().getD_wage()) % 12, MTimePickerView.Type.YEAR_MONTH, 4, "戒酒年龄");
                    } else {
                        showTimeDialog(0, 100, 0, 2, MTimePickerView.Type.YEAR_MONTH, 4, "戒酒年龄");
                    }
                    break;
                // All the eating rows save as type 2. Within that type, the title string tells the
                // item listener in showCommonDialog which one field to replace.
                case R.id.eat_habits:
                    //饮食习惯
                    showCommonDialog(2, "饮食习惯", eatingHabitData, lifeStyleBean.getData().getEating_habits());
                    break;
                // Yes/no on having food preferences. Picking 有 stores "5" and picking 无 stores
                // "0", and a stored "5" marks 有 as the current choice.
                case R.id.eat_habits_is_layout:
                    //饮食嗜好 是非
                    showCommonDialog(2, "饮食嗜好", whetherOrNotData, lifeStyleBean.getData().getEating_hobby());
                    break;
                // Picks the specific preferences. The stored list uses codes 1 to 4, one more than
                // each label's index in eatingHobbyData.
                case R.id.eat_habits02:
                    //具体喜欢哪些  多选
                    showMultipleChoiceDialog("饮食嗜好",eatingHobbyData,lifeStyleBean.getData().getEating_hobby());
                    break;
                // Vegetables, fruit and grains all use vegetablesData, so each stores 0 偶尔吃, 1 经常吃
                // or 2 每天吃.
                case R.id.vegetables:
                    //蔬菜
                    showCommonDialog(2, "蔬菜", vegetablesData, lifeStyleBean.getData().getEating_vegetable());
                    break;
                case R.id.fruit_:
                    //水果
                    showCommonDialog(2, "水果", vegetablesData, lifeStyleBean.getData().getEating_fruit());
                    break;
                case R.id.grains_:
                    //杂粮
                    showCommonDialog(2, "杂粮", vegetablesData, lifeStyleBean.getData().getEating_grains());
                    break;
                // Closes the exercise-item dialog without saving. project_v keeps its ticks until
                // chooseProject_ clears it on the next open.
                case R.id.project_cance:
                    //项目dialog取消
                    Project_Dialog.dismiss();
                    break;
                // Joins project_v into a comma list, in the order the items were ticked. Example:
                // project_v ["0", "3"] builds "0,3,", and dropping the last character gives "0,3".
                case R.id.project_ok:
                    //项目dialog 确定
                    StringBuffer sbuf = new StringBuffer();
                    for (int i = 0; i < project_v.size(); i++) {
                        sbuf.append(project_v.get(i));
                        sbuf.append(",");
                    }

                    String vb;
                    // The length test decides the result. With nothing ticked the buffer is empty
                    // and the item field is saved as "", which setView_Value shows as 请填写.
                    if (!sbuf.equals("") && sbuf.length() > 0) {
                        vb = sbuf.substring(0, sbuf.length() - 1);
                    } else {
                        vb = "";
                    }
                    // The other three exercise fields come from lifeStyleBean, so the type 1 save
                    // changes only the item list.
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());//体育锻炼
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());//频率
                    newlifeStyleBean.getData().setExercise_item(vb);//项目
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());//每次锻炼时间
                    modifyLifeStyleInfo(1);
                    Project_Dialog.dismiss();
                    break;
                // Toggle for the first box, code "0" (跑步). Its flag is 1 while selected and -1
                // after being cleared here, and chooseProject_ resets it to 0. Any value other
                // than 1 counts as unselected, and the box and project_v are updated together.
                case R.id.project_dlayout:
                case R.id.project_dimg:
                    //跑步
                    if (project_img == 1) {
                        project_img = -1;
                        project_v.remove("0");
                        project_dimg.setChecked(false);
                    } else {
                        project_img = 1;
                        project_v.add("0");
                        project_dimg.setChecked(true);
                    }
                    break;
                case R.id.project_dlayout2:
                case R.id.project_dimg2:
                    //游泳
                    if (project_img2 == 1) {
                        project_img2 = -1;
                        project_v.remove("1");
                        project_dimg2.setChecked(false);
                    } else {
                        project_img2 = 1;
                        project_v.add("1");
                        project_dimg2.setChecked(true);
                    }
                    break;
                case R.id.project_dlayout3:
                case R.id.project_dimg3:
                    //步行/快走
                    if (project_img3 == 1) {
                        project_img3 = -1;
                        project_v.remove("2");
                        project_dimg3.setChecked(false);
                    } else {
                        project_img3 = 1;
                        project_v.add("2");
                        project_dimg3.setChecked(true);
                    }
                    break;
                case R.id.project_dlayout4:
                case R.id.project_dimg4:
                    //球类（乒乓球、羽毛球、高尔夫球、篮球、足球、排球）
                    if (project_img4 == 1) {
                        project_img4 = -1;
                        project_v.remove("3");
                        project_dimg4.setChecked(false);
                    } else {
                        project_img4 = 1;
                        project_v.add("3");
                        project_dimg4.setChecked(true);
                    }
                    break;
                case R.id.project_dlayout5:
                case R.id.project_dimg5:
                    //健身舞（操）
                    if (project_img5 == 1) {
                        project_img5 = -1;
                        project_v.remove("4");
                        project_dimg5.setChecked(false);
                    } else {
                        project_img5 = 1;
                        project_v.add("4");
                        project_dimg5.setChecked(true);
                    }
                    break;
                case R.id.project_dlayout6:
                case R.id.project_dimg6:
                    //太极
                    if (project_img6 == 1) {
                        project_img6 = -1;
                        project_v.remove("5");
                        project_dimg6.setChecked(false);
                    } else {
                        project_img6 = 1;
                        project_v.add("5");
                        project_dimg6.setChecked(true);
                    }
                    break;
                case R.id.project_dlayout7:
                case R.id.project_dimg7:
                    //瑜伽
                    if (project_img7 == 1) {
                        project_img7 = -1;
                        project_v.remove("6");
                        project_dimg7.setChecked(false);
                    } else {
                        project_img7 = 1;
                        project_v.add("6");
                        project_dimg7.setChecked(true);
                    }
                    break;
                case R.id.project_dlayout8:
                case R.id.project_dimg8:
                    //健身气功
                    if (project_img8 == 1) {
                        project_img8 = -1;
                        project_v.remove("7");
                        project_dimg8.setChecked(false);
                    } else {
                        project_img8 = 1;
                        project_v.add("7");
                        project_dimg8.setChecked(true);
                    }
                    break;
                // The ninth box stores code "9" (爬山), not "8"; code 8 belongs to the twelfth box
                // (其他).
                case R.id.project_dlayout9:
                case R.id.project_dimg9:
                    //爬山
                    if (project_img9 == 1) {
                        project_img9 = -1;
                        project_v.remove("9");
                        project_dimg9.setChecked(false);
                    } else {
                        project_img9 = 1;
                        project_v.add("9");
                        project_dimg9.setChecked(true);
                    }
                    break;
                case R.id.project_dlayout10:
                case R.id.project_dimg10:
                    //骑车
                    if (project_img10 == 1) {
                        project_img10 = -1;
                        project_v.remove("10");
                        project_dimg10.setChecked(false);
                    } else {
                        project_img10 = 1;
                        project_v.add("10");
                        project_dimg10.setChecked(true);
                    }
                    break;
                case R.id.project_dlayout11:
                case R.id.project_dimg11:
                    //家务
                    if (project_img11 == 1) {
                        project_img11 = -1;
                        project_v.remove("11");
                        project_dimg11.setChecked(false);
                    } else {
                        project_img11 = 1;
                        project_v.add("11");
                        project_dimg11.setChecked(true);
                    }
                    break;
                // The twelfth box is 其他 and stores code "8", which matches case 8 in
                // setView_Value.
                case R.id.project_dlayout12:
                case R.id.project_dimg12:
                    //其他
                    if (project_img12 == 1) {
                        project_img12 = -1;
                        project_v.remove("8");
                        project_dimg12.setChecked(false);
                    } else {
                        project_img12 = 1;
                        project_v.add("8");
                        project_dimg12.setChecked(true);
                    }
                    break;
                // Stores the option index directly, from 0 长期失眠 to 4 很好. That is the same scale
                // lifeStyleBean holds after loadSuccess's shift, so the mark lands on the current
                // value.
                case R.id.sleep_quality_:
                    //睡眠质量
                    showCommonDialog(6, "睡眠质量", sleepingQualityData, lifeStyleBean.getData().getSleep_quality());
                    break;
                case R.id.are_snoring:
                    // 是否打鼾
                    showCommonDialog(6, "是否打鼾", yesOrNotData, lifeStyleBean.getData().getSleep_snoring());
                    break;
                // Copies quality and snoring, the fields that share type 6 with the nightly hours.
                case R.id.recent_sleep:
                    //近一月每晚睡眠时间
                    newlifeStyleBean.getData().setSleep_quality(lifeStyleBean.getData().getSleep_quality());
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    // The hours wheel spans 1 to 24. Null, "" and "0" count as unset and open on
                    // 3; otherwise the wheel opens on the stored number, so "7" opens on 7.
                    if (lifeStyleBean.getData().getSleep_hour() != null && !lifeStyleBean.getData().getSleep_hour().equals("") && !lifeStyleBean.getData().getSleep_hour().equals("0")) {
                        showTimeDialog(1, 24, Integer.parseInt(lifeStyleBean.getData().getSleep_hour()), 1, MTimePickerView.Type.HOURS, 7, "近一月,每晚睡眠时间");
                    } else {
                        showTimeDialog(1, 24, 3, 1, MTimePickerView.Type.HOURS, 7, "近一月,每晚睡眠时间");
                    }

                    break;
                // Status codes are smokingSituationData indexes: 0 从不, 1 已戒, 2 吸烟. setView_Value
                // uses this code to choose which detail rows appear.
                case R.id.smoke_id:
                    //吸烟情况
                    showCommonDialog(4, "吸烟情况", smokingSituationData, lifeStyleBean.getData().getSmoke());
                    break;
                case R.id.daily_smoking:

                    //日吸烟量
                    showCommonDialog(4, "日吸烟量", smokingPerdayAmount, lifeStyleBean.getData().getSituation());
                    break;
                // Each of the three duration pickers first copies the other four smoking fields,
                // because a type 4 save sends and copies back all five.
                case R.id.smoke_time:
                    //吸烟年龄  时间
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());

                    // Smoking age is a count of months; null or "0" is unset and opens on 2 years
                    // 2 months. Example: "27" gives y = 2 and m = 3.
                    if (lifeStyleBean.getData().getSmoking_age() != null && !lifeStyleBean.getData().getSmoking_age().equals("0")) {
                        int totalmonth = Integer.parseInt(lifeStyleBean.getData().getSmoking_age());
                        int y = totalmonth / 12;
                        int m = totalmonth % 12;

                        showTimeDialog(0, 100, y, m, MTimePickerView.Type.YEAR_MONTH, 1, "吸烟烟龄");
                    } else {
                        showTimeDialog(0, 100, 2, 2, MTimePickerView.Type.YEAR_MONTH, 1, "吸烟烟龄");
                    }
                    break;
                // Time since quitting uses the same month encoding, default and range, with dialog
                // type 2.
                case R.id.quit_time:
                    //已戒烟龄
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    if (lifeStyleBean.getData().getWithdrawal_age() != null && !lifeStyleBean.getData().getWithdrawal_age().equals("0")) {
                        int totalmonth = Integer.parseInt(lifeStyleBean.getData().getWithdrawal_age());
                        int y = totalmonth / 12;
                        int m = totalmonth % 12;

                        showTimeDialog(0, 100, y, m, MTimePickerView.Type.YEAR_MONTH, 2, "已戒烟龄");
                    } else {
                        showTimeDialog(0, 100, 2, 2, MTimePickerView.Type.YEAR_MONTH, 2, "已戒烟龄");
                    }
                    break;
                case R.id.quit_time_before:
                    //戒烟前烟龄
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    // Smoking age before quitting uses the same month encoding and default, with
                    // dialog type 3.
                    if (lifeStyleBean.getData().getSmoked_age() != null && !lifeStyleBean.getData().getSmoked_age().equals("0")) {
                        int totalmonth = Integer.parseInt(lifeStyleBean.getData().getSmoked_age());
                        int y = totalmonth / 12;
                        int m = totalmonth % 12;
                        showTimeDialog(0, 100, y, m, MTimePickerView.Type.YEAR_MONTH, 3, "戒烟前烟龄");
                    } else {
                        showTimeDialog(0, 100, 2, 2, MTimePickerView.Type.YEAR_MONTH, 3, "戒烟前烟龄");
                    }
                    break;
                // Stool and urine conditions store the index of the picked label as their code,
                // and both save as type 7.
                case R.id.toilet_case_big:
                    //大便情况
                    showCommonDialog(7, "大便情况", stoolSituationData, lifeStyleBean.getData().getCrap_quality());
                    break;
                case R.id.toilet_case_small:
                    //小便情况
                    showCommonDialog(7, "小便情况", pissSituationData, lifeStyleBean.getData().getPee_quality());
                    break;
                // Copies every toilet field except the stool pair (Crap_day, Crap), which the
                // days-and-times picker edits.
                case R.id.toilet_case_big_plv:
                    //大便频率
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    // The pair counts as unset when either part is "" or "0", and then the picker
                    // opens on 2 days, 2 times. Otherwise it opens on the stored pair, so days "3"
                    // and times "1" open on 3 and 1. The first wheel spans 1 to 15.
                    if (lifeStyleBean.getData().getCrap_day().equals("") || lifeStyleBean.getData().getCrap().equals("") ||
                            lifeStyleBean.getData().getCrap_day().equals("0") || lifeStyleBean.getData().getCrap().equals("0")) {
                        showTimeDialog(1, 15, 2, 2, MTimePickerView.Type.DAYS_TIMES, 5, "大便");
                    } else {
                        showTimeDialog(1, 15, Integer.parseInt(lifeStyleBean.getData().getCrap_day()), Integer.parseInt(lifeStyleBean.getData().getCrap()), MTimePickerView.Type.DAYS_TIMES, 5, "大便");
                    }
                    break;
                // Copies the other four toilet fields. Urine times per day is edited alone, on the
                // times wheel from 1 to 99.
                case R.id.toilet_case_small_plv:
                    //小便频率
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    // "" or "0" is unset and opens the wheel on 3; otherwise it opens on the
                    // stored count. The month argument 2 is passed either way.
                    if (lifeStyleBean.getData().getPee().equals("") || lifeStyleBean.getData().getPee().equals("0")) {
                        showTimeDialog(1, 99, 3, 2, MTimePickerView.Type.TIMES, 8, "小便（次/天）");

                    } else {
                        showTimeDialog(1, 99, Integer.parseInt(lifeStyleBean.getData().getPee()), 2, MTimePickerView.Type.TIMES, 8, "小便（次/天）");
                    }
                    break;
            }
        }
    }

    /**
     * Binds all row and text fields. It has to run before addListener and before any setView_Value
     * call, because both use these fields without checking them.
     */
    private void findView() {
        line01 = findViewById(R.id.line01);
        line02 = findViewById(R.id.line02);
        line03 = findViewById(R.id.line03);
        physical_exercise = findViewById(R.id.physical_exercise);
        frequency = findViewById(R.id.frequency);
        project_ = findViewById(R.id.project_);
        exercise_time = findViewById(R.id.exercise_time);
        physical_exercise_tv = (TextView) findViewById(R.id.physical_exercise_tv);
        frequency_tv = (TextView) findViewById(R.id.frequency_tv);
        project_tv = (TextView) findViewById(R.id.project_tv);
        exercise_time_tv = (TextView) findViewById(R.id.exercise_time_tv);
        eat_habits = findViewById(R.id.eat_habits);
        eat_habits_is_layout = findViewById(R.id.eat_habits_is_layout);
        eat_habits02 = findViewById(R.id.eat_habits02);
        eat_habits02_line = findViewById(R.id.eat_habits02_line);
        vegetables = findViewById(R.id.vegetables);
        fruit_ = findViewById(R.id.fruit_);
        grains_ = findViewById(R.id.grains_);
        eat_habits_tv = (TextView) findViewById(R.id.eat_habits_tv);
        eat_habits_is_tv = (TextView) findViewById(R.id.eat_habits_is_tv);
        eat_habits02_tv = (TextView) findViewById(R.id.eat_habits02_tv);
        vegetables_tv = (TextView) findViewById(R.id.vegetables_tv);
        fruit_tv = (TextView) findViewById(R.id.fruit_tv);
        grains_tv = (TextView) findViewById(R.id.grains_tv);
        regular_meals = findViewById(R.id.regular_meals);
        regular_meals_tv = (TextView) findViewById(R.id.regular_meals_tv);
        smoke_id = findViewById(R.id.smoke_id);
        daily_smoking = findViewById(R.id.daily_smoking);
        smoke_time = findViewById(R.id.smoke_time);
        quit_time = findViewById(R.id.quit_time);
        quit_time_before = findViewById(R.id.quit_time_before);
        smoke_id_tv = (TextView) findViewById(R.id.smoke_id_tv);
        daily_smoking_tv = (TextView) findViewById(R.id.daily_smoking_tv);
        smoke_time_tv = (TextView) findViewById(R.id.smoke_time_tv);
        quit_time_tv = (TextView) findViewById(R.id.quit_time_tv);
        quit_time_before_tv = (TextView) findViewById(R.id.quit_time_before_tv);
        smok_v1 = findViewById(R.id.smok_v1);
        smok_v2 = findViewById(R.id.smok_v2);
        smok_v3 = findViewById(R.id.smok_v3);
        smok_v4 = findViewById(R.id.smok_v4);
        drinking_plv = findViewById(R.id.drinking_plv);
        drinking_category = findViewById(R.id.drinking_category);
        capacity_for_liquor = findViewById(R.id.capacity_for_liquor);
        nodrink_age = findViewById(R.id.nodrink_age);
        drinking_v1 = findViewById(R.id.drinking_v1);
        drinking_v2 = findViewById(R.id.drinking_v2);
        drinking_v3 = findViewById(R.id.drinking_v3);
        drinking_v4 = findViewById(R.id.drinking_v4);
        ddrinking_plv_tv = (TextView) findViewById(R.id.ddrinking_plv_tv);
        drinking_category_tv = (TextView) findViewById(R.id.drinking_category_tv);
        capacity_for_liquor_tv = (TextView) findViewById(R.id.capacity_for_liquor_tv);
        nodrink_age_tv = (TextView) findViewById(R.id.nodrink_age_tv);
        nodrink_age = (RelativeLayout) findViewById(R.id.nodrink_age);
        sleep_quality_ = findViewById(R.id.sleep_quality_);
        are_snoring = findViewById(R.id.are_snoring);
        recent_sleep = findViewById(R.id.recent_sleep);
        sleep_quality_tv = (TextView) findViewById(R.id.sleep_quality_tv);
        are_snoring_tv = (TextView) findViewById(R.id.are_snoring_tv);
        recent_sleep_tv = (TextView) findViewById(R.id.recent_sleep_tv);
        toilet_case_big = findViewById(R.id.toilet_case_big);
        toilet_case_small = findViewById(R.id.toilet_case_small);
        toilet_case_big_plv = findViewById(R.id.toilet_case_big_plv);
        toilet_case_small_plv = findViewById(R.id.toilet_case_small_plv);
        toilet_case_big_tv = (TextView) findViewById(R.id.toilet_case_big_tv);
        toilet_case_small_tv = (TextView) findViewById(R.id.toilet_case_small_tv);
        toilet_case_big_plv_tv = (TextView) findViewById(R.id.toilet_case_big_plv_tv);
        toilet_case_small_plv_tv = (TextView) findViewById(R.id.toilet_case_small_plv_tv);
        stay_up_late = findViewById(R.id.stay_up_late);
        recent_sleep_time = findViewById(R.id.recent_sleep_time);
        stay_up_late_tv = (TextView) findViewById(R.id.stay_up_late_tv);
        recent_sleep_time_tv = (TextView) findViewById(R.id.recent_sleep_time_tv);
    }

    /**
     * Only the main rows are wired here. The exercise-item dialog's cancel and confirm buttons are
     * wired each time chooseProject_ builds that dialog, and the other dialogs carry their own
     * listeners.
     */
    public void addListener() {
        physical_exercise.setOnClickListener(this);
        frequency.setOnClickListener(this);
        project_.setOnClickListener(this);
        exercise_time.setOnClickListener(this);
        eat_habits.setOnClickListener(this);
        eat_habits_is_layout.setOnClickListener(this);
        eat_habits02.setOnClickListener(this);
        vegetables.setOnClickListener(this);
        fruit_.setOnClickListener(this);
        grains_.setOnClickListener(this);
        regular_meals.setOnClickListener(this);


        smoke_id.setOnClickListener(this);
        daily_smoking.setOnClickListener(this);
        smoke_time.setOnClickListener(this);
        quit_time.setOnClickListener(this);
        quit_time_before.setOnClickListener(this);

        drinking_plv.setOnClickListener(this);
        drinking_category.setOnClickListener(this);
        capacity_for_liquor.setOnClickListener(this);
        nodrink_age.setOnClickListener(this);

        sleep_quality_.setOnClickListener(this);
        are_snoring.setOnClickListener(this);
        recent_sleep.setOnClickListener(this);

        toilet_case_big.setOnClickListener(this);
        toilet_case_small.setOnClickListener(this);
        toilet_case_big_plv.setOnClickListener(this);
        toilet_case_small_plv.setOnClickListener(this);

        stay_up_late.setOnClickListener(this);
        recent_sleep_time.setOnClickListener(this);
    }


    //设置饮食嗜好
    public void set_choose_Eat_habits(String choose) {
        // Turns the stored preference list into labels: codes 1 to 4 are salt, sugar, oil and
        // spice, and other numbers add nothing. So "5", the plain 有 answer, yields no text and
        // shows 请填写. Null, "-1" and "" also show 请填写, and a non-numeric entry makes parseInt
        // throw.
        if (choose != null && !choose.equals("-1") && choose.length() > 0) {
            String split[] = choose.split(",");
            StringBuffer sbuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                switch (Integer.parseInt(split[i])) {
                    case 1:
                        sbuffer.append("嗜盐 ");
                        break;
                    case 2:
                        sbuffer.append("嗜糖 ");
                        break;
                    case 3:
                        sbuffer.append("嗜油 ");
                        break;
                    case 4:
                        sbuffer.append("嗜辣 ");
                        break;
                }
            }
            // Long text is cut: over 12 characters keeps the first 10 and adds "...". All four
            // labels build "嗜盐 嗜糖 嗜油 嗜辣 ", exactly 12 characters, so that text is shown whole.
            if (sbuffer.toString().length() > 12) {
                eat_habits02_tv.setText(sbuffer.toString().substring(0, 10) + "...");
            } else if (sbuffer.toString().length() < 1) {
                eat_habits02_tv.setText("请填写");
            } else {
                eat_habits02_tv.setText(sbuffer.toString());
            }
        } else {
            eat_habits02_tv.setText("请填写");
        }
    }


    /**
     * Same scheme for drink categories, with codes 0 to 4 as in dringkingCategoryData. Example:
     * "0,1,2,3,4" builds 16 characters, so the text becomes "白酒 黄酒 葡萄酒 ...". If every code falls
     * outside 0 to 4, the text is left empty instead of 请填写.
     */
    private void set_choose_category_value(String choose) {
        if (choose != null && !choose.equals("-1") && choose.length() > 0) {
            String split[] = choose.split(",");
            StringBuffer sbuffer = new StringBuffer();
            for (int i = 0; i < split.length; i++) {
                switch (Integer.parseInt(split[i])) {
                    case 0:
                        sbuffer.append("白酒 ");
                        break;
                    case 1:
                        sbuffer.append("黄酒 ");
                        break;
                    case 2:
                        sbuffer.append("葡萄酒 ");
                        break;
                    case 3:
                        sbuffer.append("啤酒 ");
                        break;
                    case 4:
                        sbuffer.append("其他 ");
                        break;
                }
            }
            if (sbuffer.toString().length() > 12) {
                drinking_category_tv.setText(sbuffer.toString().substring(0, 10) + "...");
            } else {
                drinking_category_tv.setText(sbuffer.toString());
            }
        } else {
            drinking_category_tv.setText("请填写");
        }
    }

    //设置值
    public void setView_Value(LifeStyleBean.LifeStyleData lifeStyleData) {

        // Redraws the whole record from lifeStyleData. Each section turns codes into labels and
        // shows or hides its detail rows from its main answer. It runs after the first load and
        // after every successful save. Fields read with a bare Integer.parseInt must hold numeric
        // strings, or parseInt throws.
        int gove = Integer.parseInt(lifeStyleData.getPhysical_exercise());

        // Exercise code: -1 (unfilled) and 0 (无) hide the three detail rows and their dividers,
        // and 1 (有) shows and fills them. Any other code leaves visibility and texts as they were.
        switch (gove) {
            case -1:
                physical_exercise_tv.setText("请填写");
                frequency.setVisibility(View.GONE);
                project_.setVisibility(View.GONE);
                exercise_time.setVisibility(View.GONE);
                line01.setVisibility(View.GONE);
                line02.setVisibility(View.GONE);
                line03.setVisibility(View.GONE);
                break;
            case 0:
                physical_exercise_tv.setText("无");
                frequency.setVisibility(View.GONE);
                project_.setVisibility(View.GONE);
                exercise_time.setVisibility(View.GONE);
                line01.setVisibility(View.GONE);
                line02.setVisibility(View.GONE);
                line03.setVisibility(View.GONE);
                break;
            case 1:
                physical_exercise_tv.setText("有");
                frequency.setVisibility(View.VISIBLE);
                project_.setVisibility(View.VISIBLE);
                exercise_time.setVisibility(View.VISIBLE);
                line01.setVisibility(View.VISIBLE);
                line02.setVisibility(View.VISIBLE);
                line03.setVisibility(View.VISIBLE);
                // Frequency codes are frequencyData indexes 0 to 2, and -1 is unfilled. Any other
                // code leaves the text unchanged.
                switch (Integer.parseInt(lifeStyleData.getExercise_frequency())) {
                    case -1:
                        frequency_tv.setText("请填写");
                        break;
                    case 0:
                        frequency_tv.setText("偶尔（一周少于3次）");
                        break;
                    case 1:
                        frequency_tv.setText("经常（一周3到5次）");
                        break;
                    case 2:
                        frequency_tv.setText("每天");
                        break;
                }

                // Each item code from 0 to 11 adds its label, in the stored order. So "3,0" lists
                // the ball-games label before 跑步, and unknown codes add nothing.
                if (lifeStyleData.getExercise_item() != null && !lifeStyleData.getExercise_item().equals("-1") && lifeStyleData.getExercise_item().length() > 0) {
                    String split[] = lifeStyleData.getExercise_item().split(",");
                    StringBuffer sbuffer = new StringBuffer();
                    for (int i = 0; i < split.length; i++) {
                        switch (Integer.parseInt(split[i])) {
                            case 0:
                                sbuffer.append("跑步 ");
                                break;
                            case 1:
                                sbuffer.append("游泳 ");
                                break;
                            case 2:
                                sbuffer.append("步行/快走 ");
                                break;
                            case 3:
                                sbuffer.append("球类（乒乓球、羽毛球、高尔夫球、篮球、足球、排球） ");
                                break;
                            case 4:
                                sbuffer.append("健身舞（操） ");
                                break;
                            case 5:
                                sbuffer.append("太极 ");
                                break;
                            case 6:
                                sbuffer.append("瑜伽 ");
                                break;
                            case 7:
                                sbuffer.append("健身气功 ");
                                break;
                            case 8:
                                sbuffer.append("其他 ");
                                break;
                            case 9:
                                sbuffer.append("爬山 ");
                                break;
                            case 10:
                                sbuffer.append("骑车 ");
                                break;
                            case 11:
                                sbuffer.append("家务 ");
                                break;

                        }
                    }
                    // Over 12 characters keeps the first 13 and appends "...". 跑步 and 游泳 together
                    // build "跑步 游泳 ", 6 characters, which is shown whole.
                    if (sbuffer.toString().length() > 12) {
                        project_tv.setText(sbuffer.toString().substring(0, 13) + "...");
                    } else {
                        project_tv.setText(sbuffer.toString());
                    }
                } else {
                    project_tv.setText("请填写");
                }
                // Duration codes are exerciseTimeData indexes 0 to 2, and -1 is unfilled. A null
                // duration skips this block.
                if (lifeStyleData.getExercise_time() != null) {
                    switch (Integer.parseInt(lifeStyleData.getExercise_time())) {
                        case -1:
                            exercise_time_tv.setText("请填写");
                            break;
                        case 0:
                            exercise_time_tv.setText("30分钟以下");
                            break;
                        case 1:
                            exercise_time_tv.setText("30~60分钟");
                            break;
                        case 2:
                            exercise_time_tv.setText("60分钟以上");
                            break;
                    }
                }
                break;
        }


        // Eating-habit codes are eatingHabitData indexes 0 to 2, and -1 is unfilled. Other codes
        // leave the text unchanged.
        if (lifeStyleData.getEating_habits() != null) {
            switch (Integer.parseInt(lifeStyleData.getEating_habits())) {
                case -1:
                    eat_habits_tv.setText("请填写");
                    break;
                case 0:
                    eat_habits_tv.setText("荤素均衡");
                    break;
                case 1:
                    eat_habits_tv.setText("荤食为主");
                    break;
                case 2:
                    eat_habits_tv.setText("素食为主");
                    break;
            }
        }

        if (lifeStyleData.getEating_hobby() != null) {
            // "-1" (unfilled), and any value containing "0" (the stored 无 answer), hide the detail
            // row and clear eat_habits_list. Everything else shows 有 and the detail row. That
            // includes "5", and the "" saved when the multi-choice dialog is confirmed with
            // nothing ticked; for these, set_choose_Eat_habits prints 请填写.
            if (lifeStyleData.getEating_hobby().equals("-1") || lifeStyleData.getEating_hobby().contains("0")) {//没有嗜好
                if (lifeStyleData.getEating_hobby().equals("-1")) { //未填写
                    eat_habits02.setVisibility(View.GONE);
                    eat_habits02_line.setVisibility(View.GONE);
                    eat_habits_is_tv.setText("请填写");
                    eat_habits_list.clear();
                } else { //无嗜好
                    eat_habits02.setVisibility(View.GONE);
                    eat_habits02_line.setVisibility(View.GONE);
                    eat_habits_is_tv.setText("无");
                    eat_habits_list.clear();
                }
            } else {
                eat_habits02.setVisibility(View.VISIBLE);
                eat_habits02_line.setVisibility(View.VISIBLE);
                set_choose_Eat_habits(lifeStyleData.getEating_hobby());
                eat_habits_is_tv.setText("有");
            }
        }

        // Vegetables, fruit and grains share one coding: -1 unfilled, 0 偶尔吃, 1 经常吃, 2 每天吃.
        if (lifeStyleData.getEating_vegetable() != null) {
            switch (Integer.parseInt(lifeStyleData.getEating_vegetable())) {
                case -1:
                    vegetables_tv.setText("请填写");
                    break;
                case 0:
                    vegetables_tv.setText("偶尔吃");
                    break;
                case 1:
                    vegetables_tv.setText("经常吃");
                    break;
                case 2:
                    vegetables_tv.setText("每天吃");
                    break;
            }
        }

        if (lifeStyleData.getEating_fruit() != null) {
            switch (Integer.parseInt(lifeStyleData.getEating_fruit())) {
                case -1:
                    fruit_tv.setText("请填写");
                    break;
                case 0:
                    fruit_tv.setText("偶尔吃");
                    break;
                case 1:
                    fruit_tv.setText("经常吃");
                    break;
                case 2:
                    fruit_tv.setText("每天吃");
                    break;
            }
        }

        if (lifeStyleData.getEating_grains() != null) {
            switch (Integer.parseInt(lifeStyleData.getEating_grains())) {
                case -1:
                    grains_tv.setText("请填写");
                    break;
                case 0:
                    grains_tv.setText("偶尔吃");
                    break;
                case 1:
                    grains_tv.setText("经常吃");
                    break;
                case 2:
                    grains_tv.setText("每天吃");
                    break;
            }
        }

        // Regular meals: 0 is 否 and 1 is 是, matching the yesOrNotData indexes.
        if (lifeStyleData.getDine_ontime() != null) {
            switch (Integer.parseInt(lifeStyleData.getDine_ontime())) {
                case -1:
                    regular_meals_tv.setText("请填写");
                    break;
                case 0:
                    regular_meals_tv.setText("否");
                    break;
                case 1:
                    regular_meals_tv.setText("是");
                    break;
            }
        }

        // Smoking status picks the detail rows. -1 and 0 hide all four rows and dividers. 1 (已戒)
        // shows the two quit rows with smok_v3 and smok_v4, and 2 (吸烟) shows daily amount and
        // smoking age with smok_v1 and smok_v2. Hidden rows keep their old text.
        int smoker = Integer.parseInt(lifeStyleData.getSmoke());

        switch (smoker) {
            case -1: //未填写
                smoke_id_tv.setText("请填写");
                daily_smoking.setVisibility(View.GONE);
                smoke_time.setVisibility(View.GONE);
                quit_time.setVisibility(View.GONE);
                quit_time_before.setVisibility(View.GONE);

                smok_v1.setVisibility(View.GONE);
                smok_v2.setVisibility(View.GONE);
                smok_v3.setVisibility(View.GONE);
                smok_v4.setVisibility(View.GONE);

                break;
            case 0: //从不
                smoke_id_tv.setText("从不");
                daily_smoking.setVisibility(View.GONE);
                smoke_time.setVisibility(View.GONE);
                quit_time.setVisibility(View.GONE);
                quit_time_before.setVisibility(View.GONE);

                smok_v1.setVisibility(View.GONE);
                smok_v2.setVisibility(View.GONE);
                smok_v3.setVisibility(View.GONE);
                smok_v4.setVisibility(View.GONE);

                break;
            case 1: //已戒
                smoke_id_tv.setText("已戒");

                quit_time.setVisibility(View.VISIBLE);
                quit_time_before.setVisibility(View.VISIBLE);
                daily_smoking.setVisibility(View.GONE);
                smoke_time.setVisibility(View.GONE);

                smok_v1.setVisibility(View.GONE);
                smok_v2.setVisibility(View.GONE);
                smok_v3.setVisibility(View.VISIBLE);
                smok_v4.setVisibility(View.VISIBLE);

                // Month counts become years and months. "14" shows 1年2个月, while "5" shows 5个月,
                // because a zero year is dropped. Null or "0" shows 请填写.
                if (lifeStyleData.getWithdrawal_age() != null && !lifeStyleData.getWithdrawal_age().equals("0")) {
                    int totalmonth = Integer.parseInt(lifeStyleData.getWithdrawal_age());
                    int y = totalmonth / 12;
                    int m = totalmonth % 12;

                    if (y > 0) {
                        quit_time_tv.setText(y + "年" + m + "个月");
                    } else {
                        quit_time_tv.setText(m + "个月");
                    }
                } else {
                    quit_time_tv.setText("请填写");
                }

                if (lifeStyleData.getSmoked_age() != null && !lifeStyleData.getSmoked_age().equals("0")) {
                    int totalmonth = Integer.parseInt(lifeStyleData.getSmoked_age());
                    int y = totalmonth / 12;
                    int m = totalmonth % 12;
                    if (y > 0) {
                        quit_time_before_tv.setText(y + "年" + m + "个月");
                    } else {
                        quit_time_before_tv.setText(m + "个月");
                    }

                } else {
                    quit_time_before_tv.setText("请填写");
                }
                break;
            case 2: //吸烟
                smoke_id_tv.setText("吸烟");

                quit_time.setVisibility(View.GONE);
                quit_time_before.setVisibility(View.GONE);
                daily_smoking.setVisibility(View.VISIBLE);
                smoke_time.setVisibility(View.VISIBLE);

                smok_v1.setVisibility(View.VISIBLE);
                smok_v2.setVisibility(View.VISIBLE);
                smok_v3.setVisibility(View.GONE);
                smok_v4.setVisibility(View.GONE);

                if (lifeStyleData.getSmoking_age() != null && !lifeStyleData.getSmoking_age().equals("0")) {
                    int totalmonth = Integer.parseInt(lifeStyleData.getSmoking_age());
                    int y = totalmonth / 12;
                    int m = totalmonth % 12;
                    if (y > 0) {
                        smoke_time_tv.setText(y + "年" + m + "个月");
                    } else {
                        smoke_time_tv.setText(m + "个月");
                    }

                } else {
                    smoke_time_tv.setText("请填写");
                }
                // Daily amount codes are smokingPerdayAmount indexes 0 to 2, and -1 is unfilled.
                if (lifeStyleData.getSituation() != null) {
                    switch (Integer.parseInt(lifeStyleData.getSituation())) {
                        case -1:
                            daily_smoking_tv.setText("请填写");
                            break;
                        case 0:
                            daily_smoking_tv.setText("一包以下");
                            break;
                        case 1:
                            daily_smoking_tv.setText("一包至两包");
                            break;
                        case 2:
                            daily_smoking_tv.setText("两包以上");
                            break;
                        default:
                            break;
                    }
                }
                break;
            default:
                break;
        }

        // Drinking: -1 and 0 hide the category, amount and quit-age rows and their dividers. 1, 2
        // and 3 show category and amount, plus quit age only when Drink_over is 1 and D_wage is
        // non-null. 4 (已戒酒) shows only the quit-age row, with drinking_v4. A null Drink skips this
        // block.
        if (lifeStyleData.getDrink() != null) {
            switch (Integer.parseInt(lifeStyleData.getDrink())) {
                case -1: //请填写
                    ddrinking_plv_tv.setText("请填写");
                    drinking_category.setVisibility(View.GONE);
                    capacity_for_liquor.setVisibility(View.GONE);
                    nodrink_age.setVisibility(View.GONE);

                    drinking_v1.setVisibility(View.GONE);
                    drinking_v2.setVisibility(View.GONE);
                    drinking_v3.setVisibility(View.GONE);
                    drinking_v4.setVisibility(View.GONE);
                    nodrink_age.setVisibility(View.GONE);
                    break;
                case 0: //从不
                    ddrinking_plv_tv.setText("从不");
                    drinking_category.setVisibility(View.GONE);
                    capacity_for_liquor.setVisibility(View.GONE);
                    nodrink_age.setVisibility(View.GONE);

                    drinking_v1.setVisibility(View.GONE);
                    drinking_v2.setVisibility(View.GONE);
                    drinking_v3.setVisibility(View.GONE);
                    drinking_v4.setVisibility(View.GONE);
                    nodrink_age.setVisibility(View.GONE);
                    break;
                case 1: //偶尔
                    ddrinking_plv_tv.setText("偶尔");
                    drinking_v1.setVisibility(View.VISIBLE);
                    drinking_v2.setVisibility(View.VISIBLE);
                    drinking_v3.setVisibility(View.VISIBLE);
                    drinking_v4.setVisibility(View.VISIBLE);
                    nodrink_age.setVisibility(View.GONE);

                    drinking_category.setVisibility(View.VISIBLE);
                    capacity_for_liquor.setVisibility(View.VISIBLE);
                    // The single-choice dialog sets Drink_over to "0" whenever 偶尔, 经常 or 每天 is
                    // picked. After such an edit this switch therefore keeps the quit-age row
                    // hidden.
                    if (lifeStyleData.getDrink_over() != null) {
                        switch (Integer.parseInt(lifeStyleData.getDrink_over())) {
                            case 0:
                                nodrink_age.setVisibility(View.GONE);
                                break;
                            case 1:
                                if (lifeStyleData.getD_wage() != null) {
                                    nodrink_age.setVisibility(View.VISIBLE);
                                    if (!lifeStyleData.getD_wage().equals("0")) {
                                        // Here the year part is always printed, so D_wage "5"
                                        // shows 0年5个月. The smoking durations, by contrast, drop a
                                        // zero year.
                                        int y = Integer.parseInt(lifeStyleData.getD_wage()) / 12;
                                        int m = Integer.parseInt(lifeStyleData.getD_wage()) % 12;
                                        nodrink_age_tv.setText(y + "年" + m + "个月");
                                    } else {
                                        nodrink_age_tv.setText("请填写");
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    set_choose_category_value(lifeStyleData.getDrink_type());

                    // D_sit is the daily amount in 两, exactly as typed. "0" means unset, and "2.5"
                    // shows 2.5两/天.
                    if (lifeStyleData.getD_sit().equals("0")) {
                        capacity_for_liquor_tv.setText("请填写");
                    } else {
                        capacity_for_liquor_tv.setText(lifeStyleData.getD_sit() + "两/天");
                    }
                    break;
                case 2: //经常
                    ddrinking_plv_tv.setText("经常");
                    drinking_v1.setVisibility(View.VISIBLE);
                    drinking_v2.setVisibility(View.VISIBLE);
                    drinking_v3.setVisibility(View.VISIBLE);
                    drinking_v4.setVisibility(View.VISIBLE);

                    drinking_category.setVisibility(View.VISIBLE);
                    capacity_for_liquor.setVisibility(View.VISIBLE);
                    nodrink_age.setVisibility(View.GONE);
                    if (lifeStyleData.getDrink_over() != null) {
                        switch (Integer.parseInt(lifeStyleData.getDrink_over())) {
                            case 0:
                                nodrink_age.setVisibility(View.GONE);
                                break;
                            case 1:
                                if (lifeStyleData.getD_wage() != null) {
                                    nodrink_age.setVisibility(View.VISIBLE);
                                    if (!lifeStyleData.getD_wage().equals("0")) {
                                        int y = Integer.parseInt(lifeStyleData.getD_wage()) / 12;
                                        int m = Integer.parseInt(lifeStyleData.getD_wage()) % 12;
                                        nodrink_age_tv.setText(y + "年" + m + "个月");
                                    } else {
                                        nodrink_age_tv.setText("请填写");
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    set_choose_category_value(lifeStyleData.getDrink_type());
                    if (lifeStyleData.getD_sit().equals("0")) {
                        capacity_for_liquor_tv.setText("请填写");
                    } else {
                        capacity_for_liquor_tv.setText(lifeStyleData.getD_sit() + "两/天");
                    }
                    break;
                case 3: //每天
                    ddrinking_plv_tv.setText("每天");
                    drinking_v1.setVisibility(View.VISIBLE);
                    drinking_v2.setVisibility(View.VISIBLE);
                    drinking_v3.setVisibility(View.VISIBLE);
                    drinking_v4.setVisibility(View.VISIBLE);
                    nodrink_age.setVisibility(View.GONE);

                    drinking_category.setVisibility(View.VISIBLE);
                    capacity_for_liquor.setVisibility(View.VISIBLE);
                    if (lifeStyleData.getDrink_over() != null) {
                        switch (Integer.parseInt(lifeStyleData.getDrink_over())) {
                            case 0:
                                nodrink_age.setVisibility(View.GONE);
                                break;
                            case 1:
                                if (lifeStyleData.getD_wage() != null) {
                                    nodrink_age.setVisibility(View.VISIBLE);
                                    if (!lifeStyleData.getD_wage().equals("0")) {
                                        int y = Integer.parseInt(lifeStyleData.getD_wage()) / 12;
                                        int m = Integer.parseInt(lifeStyleData.getD_wage()) % 12;
                                        nodrink_age_tv.setText(y + "年" + m + "个月");
                                    } else {
                                        nodrink_age_tv.setText("请填写");
                                    }
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    set_choose_category_value(lifeStyleData.getDrink_type());

                    if (lifeStyleData.getD_sit().equals("0")) {
                        capacity_for_liquor_tv.setText("请填写");
                    } else {
                        capacity_for_liquor_tv.setText(lifeStyleData.getD_sit() + "两/天");
                    }
                    break;
                // 已戒酒 hides the category and amount rows, but their texts are still refreshed
                // below. Switching back to a drinking answer therefore shows current values.
                case 4: //已戒酒
                    ddrinking_plv_tv.setText("已戒酒");
                    drinking_v1.setVisibility(View.GONE);
                    drinking_v2.setVisibility(View.GONE);
                    drinking_v3.setVisibility(View.GONE);
                    drinking_v4.setVisibility(View.VISIBLE);
                    nodrink_age.setVisibility(View.VISIBLE);

                    drinking_category.setVisibility(View.GONE);
                    capacity_for_liquor.setVisibility(View.GONE);
                    if (lifeStyleData.getD_wage() != null) {
                        nodrink_age.setVisibility(View.VISIBLE);
                        if (!lifeStyleData.getD_wage().equals("0")) {
                            int y = Integer.parseInt(lifeStyleData.getD_wage()) / 12;
                            int m = Integer.parseInt(lifeStyleData.getD_wage()) % 12;
                            nodrink_age_tv.setText(y + "年" + m + "个月");
                        } else {
                            nodrink_age_tv.setText("请填写");
                        }
                    }
                    set_choose_category_value(lifeStyleData.getDrink_type());

                    if (lifeStyleData.getD_sit().equals("0")) {
                        capacity_for_liquor_tv.setText("请填写");
                    } else {
                        capacity_for_liquor_tv.setText(lifeStyleData.getD_sit() + "两/天");
                    }
                    break;
                default:
                    break;
            }
        }

        // The sleep-quality labels depend on isFirst. Cleared, it selects the 0 to 4 scale; set,
        // it selects the -2 to 2 scale; -4 is unfilled on both. A value outside the chosen scale
        // leaves the text unchanged.
        int caseq = Integer.parseInt(lifeStyleData.getSleep_quality());

        if (!isFirst) {
            if (caseq == -4) {
                sleep_quality_tv.setText("请填写");
            } else if (caseq == 0) {
                sleep_quality_tv.setText("长期失眠");
            } else if (caseq == 1) {
                sleep_quality_tv.setText("失眠");
            } else if (caseq == 2) {
                sleep_quality_tv.setText("一般");
            } else if (caseq == 3) {
                sleep_quality_tv.setText("好");
            } else if (caseq == 4) {
                sleep_quality_tv.setText("很好");
            }
        }
        // This branch reads the raw scale and then clears isFirst, so it can run at most once per
        // activity instance. loadSuccess clears the flag itself before its call.
        if (isFirst) {
            isFirst = false;
            if (caseq == -4) {
                sleep_quality_tv.setText("请填写");
            } else if (caseq == -2) {
                sleep_quality_tv.setText("长期失眠");
            } else if (caseq == -1) {
                sleep_quality_tv.setText("失眠");
            } else if (caseq == 0) {
                sleep_quality_tv.setText("一般");
            } else if (caseq == 1) {
                sleep_quality_tv.setText("好");
            } else if (caseq == 2) {
                sleep_quality_tv.setText("很好");
            }
        }
        // Snoring: -1 unfilled, 0 否, 1 是, as in yesOrNotData.
        switch (Integer.parseInt(lifeStyleData.getSleep_snoring())) {
            case -1:
                are_snoring_tv.setText("请填写");
                break;
            case 0:
                are_snoring_tv.setText("否");
                break;
            case 1:
                are_snoring_tv.setText("是");
                break;
        }
        // Nightly sleep hours: null, "0" and "" are unset. Otherwise the number is shown as
        // stored, so "7" gives 7小时左右.
        if (lifeStyleData.getSleep_hour() != null &&
                !lifeStyleData.getSleep_hour().equals("0") &&
                !lifeStyleData.getSleep_hour().equals("")) {
            recent_sleep_tv.setText(lifeStyleData.getSleep_hour() + "小时左右");
        } else {
            recent_sleep_tv.setText("请填写");
        }

        // Stool-condition codes are stoolSituationData indexes 0 to 4, and -1 is unfilled.
        switch (Integer.parseInt(lifeStyleData.getCrap_quality())) {
            case -1:
                toilet_case_big_tv.setText("请填写");
                break;
            case 0:
                toilet_case_big_tv.setText("正常");
                break;
            case 1:
                toilet_case_big_tv.setText("便秘");
                break;
            case 2:
                toilet_case_big_tv.setText("腹泻");
                break;
            case 3:
                toilet_case_big_tv.setText("大便不成形");
                break;
            case 4:
                toilet_case_big_tv.setText("便血");
                break;
        }

        //   小便情况 0 正常 1 便血 2 有异味 3 有泡沫 4 尿频 5 小便偏黄 6 夜尿多
        switch (Integer.parseInt(lifeStyleData.getPee_quality())) {
            case -1:
                toilet_case_small_tv.setText("请填写");
                break;
            case 0:
                toilet_case_small_tv.setText("正常");
                break;
            case 1:
                toilet_case_small_tv.setText("便血");
                break;
            case 2:
                toilet_case_small_tv.setText("有异味");
                break;
            case 3:
                toilet_case_small_tv.setText("有泡沫");
                break;
            case 4:
                toilet_case_small_tv.setText("尿频");
                break;
            case 5:
                toilet_case_small_tv.setText("小便偏黄");
                break;
            case 6:
                toilet_case_small_tv.setText("夜尿多");
                break;
        }

        // Stool frequency shows days, then times: Crap_day "3" and Crap "2" give 3天2次. If either
        // part is "0" or "", it shows 请填写.
        if (lifeStyleData.getCrap_day().equals("0") || lifeStyleData.getCrap().equals("0") ||
                lifeStyleData.getCrap().equals("") || lifeStyleData.getCrap_day().equals("")) {
            toilet_case_big_plv_tv.setText("请填写");
        } else {
            toilet_case_big_plv_tv.setText(lifeStyleData.getCrap_day() + "天" + lifeStyleData.getCrap() + "次");
        }

        // Urine times per day: "0" or "" is unset; otherwise "6" gives 6次左右/天.
        if (lifeStyleData.getPee().equals("0") || lifeStyleData.getPee().equals("")) {
            toilet_case_small_plv_tv.setText("请填写");
        } else {
            toilet_case_small_plv_tv.setText(lifeStyleData.getPee() + "次左右/天");
        }

        // Stay-up-late codes are stayUpLateData indexes 0 to 2, and -1 is unfilled.
        switch (Integer.parseInt(lifeStyleData.getBedtime_style())) {
            case -1:
                stay_up_late_tv.setText("请填写");
                break;
            case 0:
                stay_up_late_tv.setText("不熬夜");
                break;
            case 1:
                stay_up_late_tv.setText("偶尔熬夜");
                break;
            case 2:
                stay_up_late_tv.setText("经常熬夜");
                break;
        }

        // Only null and "" count as unset here, so "0" is a real hour and shows 0:00左右. In the
        // other numeric fields, "0" means unset.
        if (lifeStyleData.getBedtime_hour() != null && !lifeStyleData.getBedtime_hour().equals("")) {
            recent_sleep_time_tv.setText(lifeStyleData.getBedtime_hour() + ":00左右");
        } else {
            recent_sleep_time_tv.setText("请填写");
        }
    }

    /**
     * Option label arrays for the dialogs. For single choice, an entry's index is the code stored.
     * eatingHobbyData differs: its multi-choice dialog stores index + 1.
     */
    private String[] whetherOrNotData = {"无", "有"};//体育锻炼
    private String[] frequencyData = {"偶尔（少于3次/周）", "经常（3-5/周）", "每天"};//频率
    private String[] exerciseTimeData = {"30分钟以下", "30~60分钟", "60分钟以上"};//每次锻炼时间
    private String[] eatingHabitData = {"荤素均衡", "荤食为主", "素食为主"};//饮食习惯
    /**
     * Shared by the vegetables, fruit and grains dialogs.
     */
    private String[] vegetablesData = {"偶尔吃", "经常吃", "每天吃"};//蔬菜，果
    /**
     * Shared by the regular-meals and snoring dialogs: index 0 is 否, index 1 is 是.
     */
    private String[] yesOrNotData = {"否", "是"};//定时用餐
    private String[] smokingSituationData = {"从不", "已戒", "吸烟"};//吸烟情况
    private String[] smokingPerdayAmount = {"一包以下", "一包至两包", "两包以上"};//日吸烟量
    /**
     * Picking index 4 (已戒酒) also sets Drink_over to "1"; any other pick sets it to "0".
     */
    private String[] drunkData = {"从不", "偶尔", "经常", "每天", "已戒酒"};//饮酒情况
    /**
     * Indexes 0 to 4 are the sleep-quality codes lifeStyleBean holds after loadSuccess's shift.
     */
    private String[] sleepingQualityData = {"长期失眠", "失眠", "一般", "好", "很好"};//睡眠质量
    private String[] stoolSituationData = {"正常", "便秘", "腹泻", "大便不成形", "便血"};//大便情况
    private String[] pissSituationData = {"正常", "便血", "有异味", "有泡沫", "尿频", "小便偏黄", "夜尿多"};//小便情况
    private String[] stayUpLateData = {"不熬夜", "偶尔熬夜", "经常熬夜"};//有无熬夜
    private String[] eatingHobbyData = {"嗜盐", "嗜糖", "嗜油", "嗜辣"};//饮食嗜好
    private String[] dringkingCategoryData = {"白酒", "黄酒", "葡萄酒", "啤酒", "其他"};//饮酒类别
    private String defaultContent="请填写";


    /**
     * Dividers of the drinking detail rows. drinking_v4 stays visible for 已戒酒 alongside the
     * quit-age row; the other three are visible only for 偶尔, 经常 and 每天.
     */
    private View drinking_v1, drinking_v2, drinking_v3, drinking_v4;


    /**
     * Holds the open exercise-item dialog so that the cancel and confirm branches in onClick can
     * dismiss it. Each chooseProject_ call replaces it.
     */
    private AlertDialog Project_Dialog;
    private AlertDialog Eat_habits02_Dialog;
    private AlertDialog drinking_category_D;

    /**
     * 默认弹窗
     */
    private AlertDialog getDialog(int layoutId) {
        // Builds a dialog anchored at the bottom: created empty, shown, then given layoutId as
        // content at full width and wrapped height, over a transparent background. Callers find
        // their views through the dialog's window, and a tap outside dismisses it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .create();
        dialog.setCanceledOnTouchOutside(true);
        // show() comes before setContentView because AlertDialog installs its own layout when it
        // is first shown. That layout would replace content set earlier.
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(layoutId);
        dialogWindow.setWindowAnimations(R.style.alertdialog_style);
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(params);
        return dialog;
    }

    /**
     * 生活方式通用弹窗
     *判断选中
     */
    private void showCommonDialog(int type, String title, String[] data, String selectedPosition) {
        // Shows one tappable row per label and marks the row whose index equals selectedPosition.
        // A tap fills the section of newlifeStyleBean chosen by type, and by title within the
        // type. It then saves with that type and closes. The title must equal a string tested in
        // the listener; otherwise the tap saves newlifeStyleBean unchanged.
        Dialog dialog = getDialog(R.layout.lifestyle_default_dialog);
        Window window = dialog.getWindow();
        TextView titleTv = (TextView) window.findViewById(R.id.tv_title_lifestyle_dialog);
        titleTv.setText(title);
        //取消
        window.findViewById(R.id.rl_cancel_common_lifestyle_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        LinearLayout contentLl = (LinearLayout) window.findViewById(R.id.ll_lifestyle_dialog_content);

        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated only to serve as the parent when items are inflated, so their layout params
        // resolve; the items themselves go into contentLl.
        View view = inflater.inflate(R.layout.lifestyle_default_dialog, null);
        for (int i = 0; i < data.length; i++) {
            View itemView = inflater.inflate(R.layout.lifestyle_default_dialog_item, (ViewGroup) view, false);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_content_lifestyle_dialog_item);
            ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_lifestyle_dialog);
            textView.setText(data[i]);

            //设置选中
            if ("饮食嗜好".equals(title) && i == 1 && "5".equals(selectedPosition)) {
                // On the preference yes/no list, a stored "5" marks 有 (index 1). Elsewhere, the
                // mark goes to the index equal to the stored code, so "-1" marks nothing.
                imageView.setVisibility(View.VISIBLE);
            } else if (String.valueOf(i).equals(selectedPosition)) {
                imageView.setVisibility(View.VISIBLE);
            }

            // The row index becomes the stored code, so the third option stores "2".
            final String position = String.valueOf(i);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The switch fills newlifeStyleBean, and the save after it uses the same type.
                    // Types outside 1 to 8 set nothing.
                    switch (type) {
                        case 1: {
                            // Each title writes position to its own field and copies the section's
                            // other fields from lifeStyleBean, so a type 1 save carries a single
                            // change.
                            if ("体育锻炼".equals(title)) {
                                newlifeStyleBean.getData().setPhysical_exercise(position);
                                newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());//频率
                                newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());//项目
                                newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());//每次锻炼时间
                            } else if ("频率".equals(title)) {
                                newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());//体育锻炼
                                newlifeStyleBean.getData().setExercise_frequency(position);//频率
                                newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());//项目
                                newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());//每次锻炼时间
                            } else if ("每次锻炼时间".equals(title)) {
                                newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());//体育锻炼
                                newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());//频率
                                newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());//项目
                                newlifeStyleBean.getData().setExercise_time(position);//每次锻炼时间
                            }
                            break;
                        }
                        case 2: {
                            if ("饮食习惯".equals(title)) {
                                newlifeStyleBean.getData().setEating_habits(position);
                                newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                                newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                                newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                                newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                            } else if ("饮食嗜好".equals(title)) {
                                newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                                // 有 becomes "5" and 无 becomes "0". This replaces any specific
                                // list, so picking 有 over "1,3" saves "5", and the detail row then
                                // shows 请填写.
                                if ("1".equals(position)) {
                                    newlifeStyleBean.getData().setEating_hobby("5");
                                } else {
                                    newlifeStyleBean.getData().setEating_hobby("0");
                                }
                                newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                                newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                                newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                            } else if ("蔬菜".equals(title)) {
                                newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                                newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                                newlifeStyleBean.getData().setEating_vegetable(position);
                                newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                                newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                            } else if ("水果".equals(title)) {
                                newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                                newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                                newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                                newlifeStyleBean.getData().setEating_fruit(position);
                                newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                            } else if ("杂粮".equals(title)) {
                                newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                                newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                                newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                                newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                                newlifeStyleBean.getData().setEating_grains(position);
                            }
                            break;
                        }
                        case 3: {
                            // Type 3 sets only dine_ontime, and modifyLifeStyleSuccess copies back
                            // only that field.
                            newlifeStyleBean.getData().setDine_ontime(position);
                        }
                        break;
                        case 4: {
                            if ("吸烟情况".equals(title)) {
                                newlifeStyleBean.getData().setSmoke(position);
                                newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                                newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                                newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                                newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                            } else if ("日吸烟量".equals(title)) {
                                newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                                newlifeStyleBean.getData().setSituation(position);
                                newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                                newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                                newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                            }
                            break;
                        }
                        case 5: {
                            if ("饮酒情况".equals(title)) {
                                newlifeStyleBean.getData().setDrink(position);
                                newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                                newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                                // "1" marks 已戒酒 (index 4) and "0" every other answer.
                                // setView_Value relies on this flag to show the quit-age row for
                                // the drinking answers.
                                if ("4".equals(position)) {
                                    newlifeStyleBean.getData().setDrink_over("1");
                                } else {
                                    newlifeStyleBean.getData().setDrink_over("0");
                                }

                                newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                            }
                            break;
                        }
                        case 6: {

                            if ("睡眠质量".equals(title)) {
                                // Each position maps to the same string, so the stored sleep
                                // quality is simply the option index on the 0 to 4 scale.
                                if ("0".equals(position)) {//长期失眠   SleepingQuality: 0-长期失眠 1-失眠 2-一般 3-好 4-很好
                                    newlifeStyleBean.getData().setSleep_quality("0");
                                } else if ("1".equals(position)) {//失眠
                                    newlifeStyleBean.getData().setSleep_quality("1");
                                } else if ("2".equals(position)) {//一般
                                    newlifeStyleBean.getData().setSleep_quality("2");
                                } else if ("3".equals(position)) {//好
                                    newlifeStyleBean.getData().setSleep_quality("3");
                                } else if ("4".equals(position)) {//很好
                                    newlifeStyleBean.getData().setSleep_quality("4");
                                }
                                newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                                newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                            } else if ("是否打鼾".equals(title)) {
                                newlifeStyleBean.getData().setSleep_quality(lifeStyleBean.getData().getSleep_quality());
                                newlifeStyleBean.getData().setSleep_snoring(position);
                                newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                            }
                            break;
                        }
                        case 7: {
                            if ("大便情况".equals(title)) {
                                newlifeStyleBean.getData().setCrap_quality(position);
                                newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                                newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                                newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                                newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                            } else if ("小便情况".equals(title)) {
                                newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                                newlifeStyleBean.getData().setPee_quality(position);
                                newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                                newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                                newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                            }
                            break;
                        }
                        case 8: {
                            if ("有无熬夜".equals(title)) {
                                newlifeStyleBean.getData().setBedtime_style(position);
                                newlifeStyleBean.getData().setBedtime_hour(lifeStyleBean.getData().getBedtime_hour());
                            }
                            break;
                        }
                        default:
                            break;
                    }
                    // Saves with the dialog's type and closes at once. The screen changes later,
                    // in modifyLifeStyleSuccess, if the save succeeds.
                    modifyLifeStyleInfo(type);
                    dialog.dismiss();

                }
            });
            contentLl.addView(itemView);
            // A one-pixel divider goes between rows but not after the last one.
            if (i != data.length - 1) {
                View divider = new View(this);
                divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
                divider.setBackgroundColor(getResources().getColor(R.color.health_divider));
                contentLl.addView(divider);
            }
        }
    }

    /**
     * 时间控件
     */
    private void showTimeDialog(int startYear, int endYear, int year, int month, MTimePickerView.Type timeType, int dialogType, String title) {
        // Opens a wheel picker. startYear and endYear bound its first wheel, year and month set
        // its opening values, and dialogType identifies the field. These bounds are static fields
        // of WheelTime shared by every picker, so they are set on each call, before the picker is
        // constructed.
        WheelTime.DEFULT_START_YEAR = startYear;
        WheelTime.DEFULT_END_YEAR = endYear;
        // The picker gets newlifeStyleBean, the same scratch record the saves send, and mHandler.
        // mHandler maps message codes 1, 2, 3, 5 and 6 to section saves.
        MTimePickerView pvTime = new MTimePickerView(this, timeType, newlifeStyleBean,mHandler,dialogType,year,month);
        pvTime.setTitle(title);
        pvTime.setCyclic(true);
        pvTime.setIsLifeStyle(true);
        pvTime.setCancelable(true);
        pvTime.show();
    }

    /**
     * 多选弹窗
     */
    private void showMultipleChoiceDialog(String title, String[] data, final String checkedString) {
        // Shows a check box per label, ticks the codes found in checkedString, and tracks ticked
        // codes in checkedList. On confirm it saves them as a comma list to the preference field
        // (type 2) or the drink-category field (type 5), chosen by title. checkedString must not
        // be null, because equals is called on it.
        Dialog dialog = getDialog(R.layout.lifestyle_multiple_choice_dialog);
        Window window = dialog.getWindow();
        if (window != null) {
            // Ticked codes for this dialog, in tick order; the listener's contains checks keep it
            // free of duplicates.
            final List<String> checkedList = new ArrayList<>();
            TextView titleTv = (TextView) window.findViewById(R.id.tv_title_lifestyle_multiple_choice_dialog);
            titleTv.setText(title);
            //取消
            window.findViewById(R.id.tv_cancel_lifestyle_multiple_choice_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //确定
            window.findViewById(R.id.tv_confirm_lifestyle_multiple_choice_dialog).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Joins checkedList in tick order, with no trailing comma. Ticking 啤酒 then 白酒
                    // gives "3,0"; nothing ticked gives "".
                    StringBuilder checkedStringBuilder = new StringBuilder();
                    int length = checkedList.size();
                    for (int i = 0; i < length; i++) {
                        checkedStringBuilder.append(checkedList.get(i));
                        if (i != checkedList.size() - 1) {
                            checkedStringBuilder.append(",");
                        }
                    }

                    // The title picks the field and the save type, and the section's other fields
                    // come from lifeStyleBean. A title that matches neither branch just closes the
                    // dialog.
                    if ("饮食嗜好".equals(title)) {
                        newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                        newlifeStyleBean.getData().setEating_hobby(checkedStringBuilder.toString());
                        newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                        newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                        newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                        modifyLifeStyleInfo(2);
                    } else if ("饮酒类别".equals(title)) {
                        newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                        newlifeStyleBean.getData().setDrink_type(checkedStringBuilder.toString());
                        newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                        newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                        newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                        modifyLifeStyleInfo(5);
                    }
                    dialog.dismiss();
                }
            });

            LinearLayout contentLl = (LinearLayout) window.findViewById(R.id.ll_lifestyle_multiple_choice_dialog_content);
            LayoutInflater inflater = LayoutInflater.from(this);
            // Used only as a parent for inflating the items, so their layout params resolve.
            View view = inflater.inflate(R.layout.lifestyle_multiple_choice_dialog, null);

            // "-1" and "" leave the array empty, so nothing is ticked. The preference values "5"
            // and "0" match no box code either, so they also tick nothing.
            String[] checkedArray = new String[0];
            if (!checkedString.equals("-1") && !checkedString.equals("")) {
                checkedArray = checkedString.split(",");
            }

            for (int i = 0; i < data.length; i++) {
                View itemView = inflater.inflate(R.layout.lifestyle_multiple_choice_dialog_item, (ViewGroup) view, false);
                TextView textView = (TextView) itemView.findViewById(R.id.tv_title_lifestyle_multiple_choice_dialog_item);
                CheckBox checkBox = (CheckBox) itemView.findViewById(R.id.cb_lifestyle_multiple_choice_dialog_item);

                textView.setText(data[i]);

                // position is captured for the listener below. The listener is attached before the
                // pre-ticking loop, so setChecked(true) there fires it and seeds checkedList with
                // the stored codes. In the other order, confirming without changes would save an
                // empty list.
                final int position = i;
                //设置选中
                checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        if ("饮食嗜好".equals(title)) {
                            if (b) {
                                // Preference boxes store index + 1, so the first box, 嗜盐, is code
                                // "1". Drink boxes store the index itself.
                                if (!checkedList.contains(String.valueOf(position + 1))) {
                                    checkedList.add(String.valueOf(position + 1));
                                }
                            } else {
                                if (checkedList.contains(String.valueOf(position + 1))) {
                                    checkedList.remove(String.valueOf(position + 1));
                                }
                            }
                        } else {
                            if (b) {
                                if (!checkedList.contains(String.valueOf(position))) {
                                    checkedList.add(String.valueOf(position));
                                }
                            } else {
                                if (checkedList.contains(String.valueOf(position))) {
                                    checkedList.remove(String.valueOf(position));
                                }
                            }
                        }
                    }
                });
                // Ticks box i when any stored code equals that box's code, using the same + 1
                // offset for preferences.
                for (String item : checkedArray) {
                    if ("饮食嗜好".equals(title)) {
                        if (String.valueOf(i + 1).equals(item)) {
                            checkBox.setChecked(true);
                        }
                    } else {
                        if (String.valueOf(i).equals(item)) {
                            checkBox.setChecked(true);
                        }
                    }
                }

                contentLl.addView(itemView);
                if (i != data.length - 1) {
                    View divider = new View(this);
                    divider.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1));
                    divider.setBackgroundColor(getResources().getColor(R.color.health_divider));
                    contentLl.addView(divider);
                }
            }
        }
    }

    /**
     * Check boxes of the exercise-item dialog. They are looked up again on every chooseProject_
     * call, because each call inflates a new dialog.
     */
    private CheckBox project_dimg, project_dimg2, project_dimg3, project_dimg4,
            project_dimg5, project_dimg6, project_dimg7, project_dimg8,
            project_dimg9, project_dimg10, project_dimg11, project_dimg12;


    /**
     * Selection flags for those boxes: 0 after chooseProject_ resets them, 1 when selected, -1
     * after the onClick toggles clear one. project_v below lists the selected item codes as
     * strings, and it is what the confirm branch saves.
     */
    private int project_img, project_img2, project_img3, project_img4,
            project_img5, project_img6, project_img7, project_img8,
            project_img9, project_img10, project_img11, project_img12;

    //锻炼项目
    List<String> project_v = new ArrayList<>();
    List<String> drinking_category_list = new ArrayList<>();
    List<String> eat_habits_list = new ArrayList<>();

    /**
     * Opens the exercise-item dialog. It looks up the twelve boxes, resets project_v and the
     * flags, and pre-ticks the codes stored in chose. Then it attaches the change listeners and
     * the confirm button. chose must not be null.
     */
    private void chooseProject_(final String chose) {
        Project_Dialog = getDialog(R.layout.project_d);
        //弹出项目
        Window window = Project_Dialog.getWindow();

        View project_ok = window.findViewById(R.id.project_ok);
        project_dimg = (CheckBox) window.findViewById(R.id.project_dimg);
        project_dimg2 = (CheckBox) window.findViewById(R.id.project_dimg2);
        project_dimg3 = (CheckBox) window.findViewById(R.id.project_dimg3);
        project_dimg4 = (CheckBox) window.findViewById(R.id.project_dimg4);
        project_dimg5 = (CheckBox) window.findViewById(R.id.project_dimg5);
        project_dimg6 = (CheckBox) window.findViewById(R.id.project_dimg6);
        project_dimg7 = (CheckBox) window.findViewById(R.id.project_dimg7);
        project_dimg8 = (CheckBox) window.findViewById(R.id.project_dimg8);
        project_dimg9 = (CheckBox) window.findViewById(R.id.project_dimg9);
        project_dimg10 = (CheckBox) window.findViewById(R.id.project_dimg10);
        project_dimg11 = (CheckBox) window.findViewById(R.id.project_dimg11);
        project_dimg12 = (CheckBox) window.findViewById(R.id.project_dimg12);
        window.findViewById(R.id.project_cance).setOnClickListener(this);

        // The reset comes first so that a dialog reopened after a cancel starts from the saved
        // value, not from the ticks that were abandoned.
        project_v.clear();
        project_img = 0;
        project_img2 = 0;
        project_img3 = 0;
        project_img4 = 0;
        project_img5 = 0;
        project_img6 = 0;
        project_img7 = 0;
        project_img8 = 0;
        project_img9 = 0;
        project_img10 = 0;
        project_img11 = 0;
        project_img12 = 0;

        // "-1" and "" mean no saved items, so every box starts unticked.
        if (chose.equals("-1") || chose.equals("")) {
        } else {//显现初始值
            String split[] = chose.split(",");
            for (int i = 0; i < split.length; i++) {
                // Each stored code ticks its box, sets its flag and is added to project_v once.
                // Codes outside 0 to 11 are skipped, and a non-numeric entry makes parseInt throw.
                switch (Integer.parseInt(split[i])) {
                    case 0: {// 0  跑步
                        project_dimg.setChecked(true);
                        project_img = 1;
                        if (!project_v.contains("0")) {
                            project_v.add("0");
                        }
                        break;
                    }
                    case 1: {//1    游泳
                        project_dimg2.setChecked(true);
                        project_img2 = 1;
                        if (!project_v.contains("1")) {
                            project_v.add("1");
                        }
                        break;
                    }
                    case 2: {// 步行/快走
                        project_img3 = 1;
                        project_dimg3.setChecked(true);
                        if (!project_v.contains("2")) {
                            project_v.add("2");
                        }
                        break;
                    }
                    case 3: {//3   球类
                        project_img4 = 1;
                        project_dimg4.setChecked(true);
                        if (!project_v.contains("3")) {
                            project_v.add("3");
                        }
                        break;
                    }
                    case 4: {//4 健身舞
                        project_img5 = 1;
                        project_dimg5.setChecked(true);
                        if (!project_v.contains("4")) {
                            project_v.add("4");
                        }
                        break;
                    }
                    case 5: {//5 太极
                        project_img6 = 1;
                        project_dimg6.setChecked(true);
                        if (!project_v.contains("5")) {
                            project_v.add("5");
                        }
                        break;
                    }
                    case 6: {// 6  瑜伽
                        project_img7 = 1;
                        project_dimg7.setChecked(true);
                        if (!project_v.contains("6")) {
                            project_v.add("6");
                        }
                        break;
                    }
                    case 7: {// 7  健身气功
                        project_img8 = 1;
                        project_dimg8.setChecked(true);
                        if (!project_v.contains("7")) {
                            project_v.add("7");
                        }
                        break;
                    }
                    // Code 8 (其他) belongs to the twelfth box.
                    case 8: {// 8  其他
                        project_img12 = 1;
                        project_dimg12.setChecked(true);
                        if (!project_v.contains("8")) {
                            project_v.add("8");
                        }
                        break;
                    }
                    case 9: {// 9  爬山
                        project_img9 = 1;
                        project_dimg9.setChecked(true);
                        if (!project_v.contains("9")) {
                            project_v.add("9");
                        }
                        break;
                    }
                    case 10: {// 10  骑车
                        project_img10 = 1;
                        project_dimg10.setChecked(true);
                        if (!project_v.contains("10")) {
                            project_v.add("10");
                        }
                        break;
                    }
                    case 11: {// 11  家务
                        project_img11 = 1;
                        project_dimg11.setChecked(true);
                        if (!project_v.contains("11")) {
                            project_v.add("11");
                        }
                        break;
                    }

                }
            }
        }

        // The listeners are attached after the pre-ticking above, so those setChecked calls don't
        // fire them and add codes a second time. From here on, each tick adds its code to
        // project_v and each untick removes one occurrence.
        project_dimg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("0");
                } else {
                    project_v.remove("0");
                }
            }
        });
        project_dimg2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("1");
                } else {
                    project_v.remove("1");
                }
            }
        });
        project_dimg3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("2");
                } else {
                    project_v.remove("2");
                }
            }
        });
        project_dimg4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("3");
                } else {
                    project_v.remove("3");
                }
            }
        });
        project_dimg5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("4");
                } else {
                    project_v.remove("4");
                }
            }
        });
        project_dimg6.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("5");
                } else {
                    project_v.remove("5");
                }
            }
        });
        project_dimg7.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("6");
                } else {
                    project_v.remove("6");
                }
            }
        });
        project_dimg8.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("7");
                } else {
                    project_v.remove("7");
                }
            }
        });
        project_dimg9.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("9");
                } else {
                    project_v.remove("9");
                }
            }
        });
        project_dimg10.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("10");
                } else {
                    project_v.remove("10");
                }
            }
        });
        project_dimg11.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("11");
                } else {
                    project_v.remove("11");
                }
            }
        });

        project_dimg12.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    project_v.add("8");
                } else {
                    project_v.remove("8");
                }
            }
        });

        // Confirm is handled by the project_ok branch of onClick, which builds the item list from
        // project_v.
        project_ok.setOnClickListener(this);
    }

    //饮酒剂量设置(两/天)
    private void choosecapacity_for_liquor() {
        // Asks for the daily amount in 两 in a plain Dialog with a text box. A valid value is
        // written into D_sit of newlifeStyleBean, and message 3 is posted; mHandler turns it into
        // a type 5 save.
        final Dialog choosecapacity_for_liquor_D = new Dialog(this);
        // ColorDrawable(0) is fully transparent, so only the content layout is drawn.
        choosecapacity_for_liquor_D.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        choosecapacity_for_liquor_D.setCanceledOnTouchOutside(true);
        choosecapacity_for_liquor_D.show();
        Window window = choosecapacity_for_liquor_D.getWindow();
        window.setContentView(R.layout.capacity_for_liquor_d2);

        final EditText et_capacity_for_liquor = (EditText) window.findViewById(R.id.et_capacity_for_liquor);

        // The text box takes focus as soon as the dialog opens.
        et_capacity_for_liquor.requestFocus();//强制获取焦点
        et_capacity_for_liquor.setFocusable(true);//强制获取焦点
        VerifyTools.setPricePoint(et_capacity_for_liquor);
        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        TextView set = (TextView) window.findViewById(R.id.set);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                choosecapacity_for_liquor_D.dismiss();
            }
        });

        set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Accepts a number above 0 and at most 100. "2.5" is saved; "150" shows the
                // too-large toast and keeps the dialog open; "0" or empty text shows the invalid
                // toast. Text that Double.parseDouble cannot read throws.
                if (!et_capacity_for_liquor.getText().equals("") &&
                        et_capacity_for_liquor.getText().length() > 0 &&
                        Double.parseDouble(et_capacity_for_liquor.getText().toString()) > 0) {
                    if (Double.parseDouble(et_capacity_for_liquor.getText().toString()) > 100) {
                        ToastUtil.shortShow(R.string.wine_doage_beyond);
                    } else {
                        newlifeStyleBean.getData().setD_sit(et_capacity_for_liquor.getText().toString());
                        // The type 5 save runs when mHandler handles message 3, after this click
                        // handler returns; the dialog is dismissed and the keyboard hidden in the
                        // meantime.
                        mHandler.sendEmptyMessage(3);
                        choosecapacity_for_liquor_D.dismiss();
                        CommonUtils.hideKeyboard(LifeStyleActivity.this);
                    }
                } else {
                    ToastUtil.shortShow(R.string.wine_doage_legal);
                }
            }
        });
    }

    //修改生活方式
    private void modifyLifeStyleInfo(int type) {
        // Every save passes through here with the whole of newlifeStyleBean's data. type tells the
        // presenter, and later modifyLifeStyleSuccess, which section changed.
        mPresenter.modifyLifeStyle(type, newlifeStyleBean.getData());
    }


    /**
     * Chooses the sleep-quality scale in setView_Value: true selects the raw -2 to 2 labels, false
     * the 0 to 4 labels. loadSuccess sets it to false before rendering.
     */
    private boolean isFirst =true;
    /**
     * Turns message codes into section saves: 1 is smoking (type 4), 2 toilet (7), 3 drinking (5),
     * 5 bedtime (8) and 6 sleep (6); other codes are ignored. It is handed to every wheel picker
     * and used by the amount dialog. It is created during field initialisation, so it is bound to
     * the looper of the thread that builds the activity.
     */
    public Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    modifyLifeStyleInfo(4);
                    break;
                case 2:
                    modifyLifeStyleInfo(7);
                    break;
                case 3:
                    modifyLifeStyleInfo(5);
                    break;
                case 5:
                    modifyLifeStyleInfo(8);
                    break;
                case 6:
                    modifyLifeStyleInfo(6);
                    break;
                default:
                    break;
            }
        }
    };
}
