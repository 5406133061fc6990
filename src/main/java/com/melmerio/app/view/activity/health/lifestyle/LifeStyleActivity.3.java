package com.melmerio.app.view.activity.health.lifestyle;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ImageView;

import com.melmerio.app.common.beans.bean.healthinfo.LifeStyleBean;
import com.melmerio.app.view.activity.common.BaseActivity;
import com.melmerio.m.melmerio.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康生活方式
 */
public class LifeStyleActivity extends BaseActivity implements View.OnClickListener {

     //选择弹出框
    private AlertDialog drinking_category_D;
    /**
     * Each picker dialog is dismissed by its own option handlers in onClick after the save is
     * requested. It is never dismissed by the page rows that open it.
     */
    private AlertDialog Eat_habits_Dialog;
    private AlertDialog Eat_habits_is_Dialog;
    private AlertDialog Eat_habits02_Dialog;
    private AlertDialog Vegetables_Dialog;
    private AlertDialog Fruit_Dialog;
    private AlertDialog Grains_Dialog;
    private AlertDialog exercise_Dialog;
    private AlertDialog Project_Dialog;
    private AlertDialog Regular_meals_Dialog;
    private AlertDialog stay_up_late_D;
    private AlertDialog sleep_quality_D;
    private AlertDialog daily_smoking_D;
    private AlertDialog are_snoring_D;
    private AlertDialog smoke_id_Dialog;
    private AlertDialog frequency_Dialog;
    private AlertDialog Physical_exercise_Dialog;

    //每日饮酒
    private AlertDialog drinking_plv_D;

    //大便性状
    private AlertDialog toilet_case_big_D;
    //小便性状
    private AlertDialog toilet_case_small_D;
    //是否饮酒
    private AlertDialog whether_drink_D;

    /**
     * The record currently shown on the page. Every branch of onClick reads current values from it
     * and does nothing while it or its data is null.
     */
    LifeStyleBean lifeStyleBean;
    //从每天选择返回的值
    LifeStyleBean newlifeStyleBean = new LifeStyleBean(1);

    /**
     * Selected exercise item codes, kept in the order they were tapped. This list and the
     * project_img flags must change together.
     */
    List<String> project_v = new ArrayList<>();
    /**
     * Selection flags for the nine exercise items. 1 means selected, and 0 or -1 means unselected.
     */
    private int project_img;
    private int project_img2;
    private int project_img3;
    private int project_img4;
    private int project_img5;
    private int project_img6;
    private int project_img7;
    private int project_img8;
    private int project_img9;
    /**
     * Checkmark views for the nine exercise items. Their selected state is toggled together with
     * the matching flag.
     */
    private ImageView project_dimg;
    private ImageView project_dimg2;
    private ImageView project_dimg3;
    private ImageView project_dimg4;
    private ImageView project_dimg5;
    private ImageView project_dimg6;
    private ImageView project_dimg7;
    private ImageView project_dimg8;
    private ImageView project_dimg9;


    //饮酒种类数据
    List<String> drinking_category_list = new ArrayList<>();
    /**
     * Flags for the five drink types, which map to codes "0" to "4". 1 means selected.
     */
    private int drinking_category0;
    private int drinking_category1;
    private int drinking_category2;
    private int drinking_category3;
    private int drinking_category4;
    /**
     * Checkmark views for the drink types. drinking_category_dimg pairs with code "0", and dimg2
     * to dimg5 pair with "1" to "4".
     */
    private ImageView drinking_category_dimg;
    private ImageView drinking_category_dimg2;
    private ImageView drinking_category_dimg3;
    private ImageView drinking_category_dimg4;
    private ImageView drinking_category_dimg5;

    //业余爱好
    private View eat_habits02;
    /**
     * Selected hobby codes in tap order. These are joined into the eating hobby field when the OK
     * button is pressed.
     */
    List<String> eat_habits_list = new ArrayList<>();
    /**
     * Checkmark views for the hobby options. eat_habits02_dimg pairs with code "0", and dimg2 to
     * dimg5 pair with "1" to "4".
     */
    private ImageView eat_habits02_dimg;
    private ImageView eat_habits02_dimg2;
    private ImageView eat_habits02_dimg3;
    private ImageView eat_habits02_dimg4;
    private ImageView eat_habits02_dimg5;
    /**
     * Hobby selection flags, where eat_habits1 pairs with code "0" and eat_habits5 with code "4".
     * 1 means selected.
     */
    private int eat_habits1;
    private int eat_habits2;
    private int eat_habits3;
    private int eat_habits4;
    private int eat_habits5;

    /**
     * Handles two kinds of clicks. Some are rows on the page that open a picker. The others are
     * options inside those pickers. An option handler copies the other fields of its group from
     * lifeStyleBean into newlifeStyleBean, overwrites only the chosen field, calls
     * modifyLifeStyleInfo with the group number, and then dismisses its dialog. The group numbers
     * used here are: 1 for exercise, 2 for eating, 3 for regular meals, 4 for smoking, 5 for
     * drinking, 6 for sleep quality, snoring and sleep hours, 7 for stool and urine, and 8 for
     * bedtime style and bedtime hour.
     */
    @Override
    public void onClick(View v) {

        // Every click is ignored until lifeStyleBean and its data are both non-null, and that
        // includes the back button. Nearly every branch reads the current values from
        // lifeStyleBean.getData().
        if (lifeStyleBean != null && lifeStyleBean.getData() != null) {
            switch (v.getId()) {

                case R.id.backid:
                    onBackPressed();
                    break;
                //体育锻炼
                case R.id.physical_exercise:
                    choosePhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    break;
                //使用多选
                case R.id.project_:
                    chooseProject_(lifeStyleBean.getData().getExercise_item());
                    break;
                //锻炼时长
                case R.id.exercise_time:
                    chooseExercise_time(lifeStyleBean.getData().getExercise_time());
                    break;
                //锻炼频率
                case R.id.frequency:
                    choosefrequency(lifeStyleBean.getData().getExercise_frequency());
                    break;
                //饮食习惯
                case R.id.eat_habits:
                    chooseEat_habits(lifeStyleBean.getData().getEating_habits());
                    break;
                //是否使用多选
                case R.id.eat_habits_is_layout:
                    // contains looks anywhere in the comma-joined hobby string. So any stored
                    // value with a "0" in it preselects "0", and that includes a multi-select
                    // result that has item "0" in it.
                    if (lifeStyleBean.getData().getEating_hobby().contains("0")) {
                        chooseEat_habits_is_Dialog("0");
                    } else {
                        chooseEat_habits_is_Dialog("");
                    }
                    break;
                //多选布局
                case R.id.eat_habits02:
                    chooseEat_habits02(lifeStyleBean.getData().getEating_hobby());
                    break;
                //蔬菜摄入量
                case R.id.vegetables:
                    chooseVegetables(lifeStyleBean.getData().getEating_vegetable());
                    break;
                //水果摄入量
                case R.id.fruit_:
                    chooseFruit_(lifeStyleBean.getData().getEating_fruit());
                    break;
                //日常谷薯杂粮摄入量
                case R.id.grains_:
                    chooseGrains_(lifeStyleBean.getData().getEating_grains());
                    break;
                //是否按时就餐
                case R.id.regular_meals:
                    chooseRegular_meals(lifeStyleBean.getData().getDine_ontime());
                    break;
                //是否经常熬夜
                case R.id.stay_up_late:
                    choosestay_up_late(lifeStyleBean.getData().getBedtime_style());
                    break;
                //最近睡觉时间
                case R.id.recent_sleep_time:
                    // Bedtime style is copied into newlifeStyleBean before the hour picker opens,
                    // so the group 8 save keeps the current style.
                    newlifeStyleBean.getData().setBedtime_style(lifeStyleBean.getData().getBedtime_style());
                    // An empty bedtime hour opens the picker at 3. Any other value is parsed as a
                    // whole number. Unlike sleep hours, "0" is passed through and not replaced.
                    if (!lifeStyleBean.getData().getBedtime_hour().equals("")) {
                        chooserecent_sleep_time(Integer.parseInt(lifeStyleBean.getData().getBedtime_hour()));
                    } else {
                        chooserecent_sleep_time(3);
                    }
                    break;
                //睡眠质量
                case R.id.sleep_quality_:
                    choosesleep_quality_(lifeStyleBean.getData().getSleep_quality());
                    break;
                //是否打鼾
                case R.id.are_snoring:
                    chooseare_snoring(lifeStyleBean.getData().getSleep_snoring());
                    break;
                //最近一周人均睡眠时间
                case R.id.recent_sleep:
                    // Sleep quality and snoring are copied into newlifeStyleBean before the hours
                    // picker opens, so the group 6 save keeps them.
                    newlifeStyleBean.getData().setSleep_quality(lifeStyleBean.getData().getSleep_quality());
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    // Null, empty or "0" sleep hours all open the picker at 3.
                    if (lifeStyleBean.getData().getSleep_hour() != null && !lifeStyleBean.getData().getSleep_hour().equals("") && !lifeStyleBean.getData().getSleep_hour().equals("0")) {
                        choose_sleep_h(Integer.parseInt(lifeStyleBean.getData().getSleep_hour()));
                    } else {
                        choose_sleep_h(3);
                    }

                    break;
                //是否吸烟
                case R.id.smoke_id:
                    chooseSmoke_id(lifeStyleBean.getData().getSmoke());
                    break;
                //每天吸烟支数
                case R.id.daily_smoking:
                    chooseDaily_smoking(lifeStyleBean.getData().getSituation());
                    break;
                //开始吸烟时间
                case R.id.smoke_time:
                    // The other smoking fields are copied into newlifeStyleBean before the picker
                    // opens, so the record saved afterwards keeps them unchanged. Smoking_age is
                    // not copied because it is the value being picked.
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    // A null or "0" smoking age opens the picker at 2 years 2 months. Any other
                    // value is passed to parseInt, so it has to be whole-number text.
                    if (lifeStyleBean.getData().getSmoking_age() != null && !lifeStyleBean.getData().getSmoking_age().equals("0")) {
                        int totalmonth = Integer.parseInt(lifeStyleBean.getData().getSmoking_age());
                        // Smoking age is held as a total number of months. It is split into whole
                        // years and leftover months for the picker. For example "27" gives 2 years
                        // and 3 months, and "12" gives 1 year and 0 months.
                        int y = totalmonth / 12;
                        int m = totalmonth % 12;
                        chooseSmoke_time(y, m);
                    } else {
                        chooseSmoke_time(2, 2);
                    }
                    break;
                //戒烟时间
                case R.id.quit_time:
                    // The other smoking fields are copied into newlifeStyleBean before the picker
                    // opens. Withdrawal_age is left out because this picker supplies it.
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    // Quit time uses the same total-months form as smoking age. For example "30"
                    // opens the picker at 2 years 6 months, while null or "0" opens it at 2 years
                    // 2 months.
                    if (lifeStyleBean.getData().getWithdrawal_age() != null && !lifeStyleBean.getData().getWithdrawal_age().equals("0")) {
                        int totalmonth = Integer.parseInt(lifeStyleBean.getData().getWithdrawal_age());
                        int y = totalmonth / 12;
                        int m = totalmonth % 12;
                        chooseQuit_time(y, m);
                    } else {
                        chooseQuit_time(2, 2);
                    }

                    break;
                //被动吸烟时长
                case R.id.quit_time_before:
                    // The other smoking fields are copied into newlifeStyleBean before the picker
                    // opens. Smoked_age is left out because this picker supplies it.
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    // Passive smoking time is also total months, split into years and leftover
                    // months. For example "14" gives 1 year and 2 months. Null or "0" falls back
                    // to 2 years 2 months.
                    if (lifeStyleBean.getData().getSmoked_age() != null && !lifeStyleBean.getData().getSmoked_age().equals("0")) {
                        int totalmonth = Integer.parseInt(lifeStyleBean.getData().getSmoked_age());
                        int y = totalmonth / 12;
                        int m = totalmonth % 12;
                        chooseQuit_time_before(y, m);
                    } else {
                        chooseQuit_time_before(2, 2);
                    }
                    break;
                //每日饮酒
                case R.id.drinking_plv:
                    choosedrinking_plv(lifeStyleBean.getData().getDrink());
                    break;
                //饮酒种类
                case R.id.drinking_category:
                    choosedrinking_category( lifeStyleBean.getData().getDrink_type() );
                    break;
                //饮酒量
                case R.id.capacity_for_liquor:

                    // Every drinking field except D_sit is copied into newlifeStyleBean before
                    // this picker opens. Unlike the other pickers, no starting value is passed in.
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    choosecapacity_for_liquor();
                    break;
                //是否喝酒
                case R.id.whether_drink:
                    choosewhether_drink( lifeStyleBean.getData().getDrink_over() );
                    break;
                //不喝酒年数
                case R.id.nodrink_age:
                    // The other drinking fields are copied into newlifeStyleBean before the picker
                    // opens. D_wage is left out because this picker supplies it.
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    // D_wage is parsed as one whole number and not split into years and months.
                    // "0" opens the picker at 2. The value is compared with equals, so it is
                    // expected to be non-null here.
                    if (!lifeStyleBean.getData().getD_wage().equals("0")){
                        chooseNodrink_age(Integer.parseInt(lifeStyleBean.getData().getD_wage()));
                    }else{
                        chooseNodrink_age(2);
                    }
                    break;
                //大便性状
                case R.id.toilet_case_big:
                    choosetoilet_case_big(lifeStyleBean.getData().getCrap_quality());
                    break;
                //小便性状
                case R.id.toilet_case_small:
                    choosetoilet_case_small(lifeStyleBean.getData().getPee_quality());
                    break;
                //平均每日大便次数
                case R.id.toilet_case_big_plv:
                    // The stool and urine fields that this picker does not set are copied into
                    // newlifeStyleBean first, so the save under group 7 keeps them.
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    // Both crap_day and crap must be non-empty and not "0" for the stored pair to
                    // be used. If either one is missing, the picker opens at 2 and 2.
                    if (!lifeStyleBean.getData().getCrap_day().equals("") && !lifeStyleBean.getData().getCrap().equals("") && !lifeStyleBean.getData().getCrap_day().equals("0") && !lifeStyleBean.getData().getCrap().equals("0")) {
                        choosetoilet_case_big_plv(Integer.parseInt(lifeStyleBean.getData().getCrap_day()), Integer.parseInt(lifeStyleBean.getData().getCrap()));
                    }else{
                        choosetoilet_case_big_plv(2,2);
                    }
                    break;
                //每日小便次数
                case R.id.toilet_case_small_plv:
                    // Every stool field and the urine quality are copied into newlifeStyleBean
                    // first. Only the daily urine count is left for the picker.
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    // An empty or "0" urine count opens the picker at 3. Any other value must be
                    // whole-number text for parseInt.
                    if (!lifeStyleBean.getData().getPee().equals("") && !lifeStyleBean.getData().getPee().equals("0")){
                        choosetoilet_case_small_plv(Integer.parseInt(lifeStyleBean.getData().getPee()));
                    }else{
                        choosetoilet_case_small_plv(3);
                    }
                    break;

                //睡眠质量 选择结果
                case R.id.sleep_quality_dlayout:
                    // Sleep quality options store codes "-2", "-1", "0", "1" and "2", in layout
                    // order from the first option to the fifth.
                    newlifeStyleBean.getData().setSleep_quality("-2");
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    // Snoring and sleep hours are carried over from lifeStyleBean so that only
                    // sleep quality changes in the group 6 save.
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    sleep_quality_D.dismiss();
                    break;
                //睡眠质量 选择结果
                case R.id.sleep_quality_dlayout2:
                    newlifeStyleBean.getData().setSleep_quality("-1");
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    sleep_quality_D.dismiss();
                    break;
                //睡眠质量 选择结果
                case R.id.sleep_quality_dlayout3:
                    newlifeStyleBean.getData().setSleep_quality("0");
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    sleep_quality_D.dismiss();
                    break;
                //睡眠质量 选择结果
                case R.id.sleep_quality_dlayout4:
                    newlifeStyleBean.getData().setSleep_quality("1");
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    sleep_quality_D.dismiss();
                    break;

                //睡眠质量 选择结果
                case R.id.sleep_quality_dlayout5:
                    newlifeStyleBean.getData().setSleep_quality("2");
                    newlifeStyleBean.getData().setSleep_snoring(lifeStyleBean.getData().getSleep_snoring());
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    sleep_quality_D.dismiss();
                    break;

                //大便性状 选择结果
                case R.id.toilet_case_big_dlayout:
                    // Stool shape options store codes "0" to "4" in layout order. The urine
                    // quality and both counts are carried over unchanged.
                    newlifeStyleBean.getData().setCrap_quality("0");
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_big_D.dismiss();
                    break;
                //大便性状 选择结果
                case R.id.toilet_case_big_dlayout2:
                    newlifeStyleBean.getData().setCrap_quality("1");
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_big_D.dismiss();
                    break;
                //大便性状 选择结果
                case R.id.toilet_case_big_dlayout3:
                    newlifeStyleBean.getData().setCrap_quality("2");
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_big_D.dismiss();
                    break;
                //大便性状 选择结果
                case R.id.toilet_case_big_dlayout4:
                    newlifeStyleBean.getData().setCrap_quality("3");
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_big_D.dismiss();
                    break;
                //大便性状 选择结果
                case R.id.toilet_case_big_dlayout5:
                    newlifeStyleBean.getData().setCrap_quality("4");
                    newlifeStyleBean.getData().setPee_quality(lifeStyleBean.getData().getPee_quality());
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_big_D.dismiss();
                    break;

                //小便性状 选择结果
                case R.id.toilet_case_small_dlayout:
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    // Urine shape options store codes "0" to "4" in layout order. The stool
                    // quality and both counts are carried over unchanged.
                    newlifeStyleBean.getData().setPee_quality("0");
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_small_D.dismiss();
                    break;
                //小便性状 选择结果
                case R.id.toilet_case_small_dlayout2:
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality("1");
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_small_D.dismiss();
                    break;

                //小便性状 选择结果
                case R.id.toilet_case_small_dlayout3:
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality("2");
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_small_D.dismiss();
                    break;
                //小便性状 选择结果
                case R.id.toilet_case_small_dlayout4:
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality("3");
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_small_D.dismiss();
                    break;
                //小便性状 选择结果
                case R.id.toilet_case_small_dlayout5:
                    newlifeStyleBean.getData().setCrap_quality(lifeStyleBean.getData().getCrap_quality());
                    newlifeStyleBean.getData().setPee_quality("4");
                    newlifeStyleBean.getData().setCrap_day(lifeStyleBean.getData().getCrap_day());
                    newlifeStyleBean.getData().setCrap(lifeStyleBean.getData().getCrap());
                    newlifeStyleBean.getData().setPee(lifeStyleBean.getData().getPee());
                    modifyLifeStyleInfo( 7 );
                    toilet_case_small_D.dismiss();
                    break;

                //是否喝酒 选择结果
                case R.id.whether_drink_dlayout:
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    // Stores "0" for the first option and "1" for the second. All the other
                    // drinking fields come from lifeStyleBean.
                    newlifeStyleBean.getData().setDrink_over("0");
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    whether_drink_D.dismiss();
                    break;
                //是否喝酒  选择结果
                case R.id.whether_drink_dlayout2:
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over("1");
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    whether_drink_D.dismiss();
                    break;
                //饮酒种类 选择结果
                case R.id.drinking_category_dlayout:
                    // Each drink type has a flag and a code in drinking_category_list, and the two
                    // always change together. A flag of 1 means selected. Any other value,
                    // including the starting 0 and -1, means unselected, so the first tap selects.
                    // The flag check stops the same code from being added twice.
                    if (drinking_category0 == 1) {
                        drinking_category0 = -1;
                        // remove(Object) drops the first matching string. Because of the flag
                        // check there is at most one copy of each code.
                        drinking_category_list.remove("0");
                        drinking_category_dimg.setSelected(false);
                    } else {
                        drinking_category0 = 1;
                        drinking_category_list.add("0");
                        drinking_category_dimg.setSelected(true);
                    }
                    break;
                //饮酒种类
                case R.id.drinking_category_dlayout2:
                    if (drinking_category1 == 1) {
                        drinking_category1 = -1;
                        drinking_category_list.remove("1");
                        drinking_category_dimg2.setSelected(false);
                    } else {
                        drinking_category1 = 1;
                        drinking_category_list.add("1");
                        drinking_category_dimg2.setSelected(true);
                    }
                    break;
                //饮酒种类
                case R.id.drinking_category_dlayout3:
                    if (drinking_category2 == 1) {
                        drinking_category2 = -1;
                        drinking_category_list.remove("2");
                        drinking_category_dimg3.setSelected(false);
                    } else {
                        drinking_category2 = 1;
                        drinking_category_list.add("2");
                        drinking_category_dimg3.setSelected(true);
                    }
                    break;
                //饮酒种类
                case R.id.drinking_category_dlayout4:
                    if (drinking_category3 == 1) {
                        drinking_category3 = -1;
                        drinking_category_list.remove("3");
                        drinking_category_dimg4.setSelected(false);
                    } else {
                        drinking_category3 = 1;
                        drinking_category_list.add("3");
                        drinking_category_dimg4.setSelected(true);
                    }
                    break;
                //饮酒种类
                case R.id.drinking_category_dlayout5:
                    if (drinking_category4 == 1) {
                        drinking_category4 = -1;
                        drinking_category_list.remove("4");
                        drinking_category_dimg5.setSelected(false);
                    } else {
                        drinking_category4 = 1;
                        drinking_category_list.add("4");
                        drinking_category_dimg5.setSelected(true);
                    }
                    break;
                //饮酒种类
                case R.id.drinking_category_ok:
                    // Joins the selected codes in the order they were tapped, not in option order.
                    // For example, tapping the third type and then the first gives "2,0," and then
                    // "2,0" once the last comma is cut off.
                    StringBuffer sb_drinking_category = new StringBuffer();
                    for (int i = 0;i < drinking_category_list.size();i++) {
                        sb_drinking_category.append(drinking_category_list.get(i));
                        sb_drinking_category.append(",");
                    }
                    String str_drinking_category = "";
                    // An empty list leaves the buffer empty, so the stored drink type becomes "".
                    // The length check is what stops the substring call on an empty buffer.
                    if (!sb_drinking_category.equals("") && sb_drinking_category.length()>0){
                        str_drinking_category = sb_drinking_category.substring(0,sb_drinking_category.length()-1);
                    }
                    newlifeStyleBean.getData().setDrink(lifeStyleBean.getData().getDrink());
                    // Only the drink type comes from the multi-select. The other drinking fields
                    // are carried over from lifeStyleBean.
                    newlifeStyleBean.getData().setDrink_type(str_drinking_category);
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);

                    drinking_category_D.dismiss();
                    break;
                //每天饮酒数量 选择结果
                case R.id.drinking_plv_dlayout:
                    // Daily drinking options store codes "0" to "3" in layout order, and the other
                    // drinking fields are carried over.
                    newlifeStyleBean.getData().setDrink("0");
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    drinking_plv_D.dismiss();
                    break;
                //每天饮酒数量 选择结果
                case R.id.drinking_plv_dlayout2:
                    newlifeStyleBean.getData().setDrink("1");
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    drinking_plv_D.dismiss();
                    break;
                //每天饮酒数量 选择结果
                case R.id.drinking_plv_dlayout3:
                    newlifeStyleBean.getData().setDrink("2");
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    drinking_plv_D.dismiss();
                    break;
                //每天饮酒数量 选择结果
                case R.id.drinking_plv_dlayout4:
                    newlifeStyleBean.getData().setDrink("3");
                    newlifeStyleBean.getData().setDrink_type(lifeStyleBean.getData().getDrink_type());
                    newlifeStyleBean.getData().setD_sit(lifeStyleBean.getData().getD_sit());
                    newlifeStyleBean.getData().setDrink_over(lifeStyleBean.getData().getDrink_over());
                    newlifeStyleBean.getData().setD_wage(lifeStyleBean.getData().getD_wage());
                    modifyLifeStyleInfo(5);
                    drinking_plv_D.dismiss();
                    break;
                // 饮食习惯 选择结果
                case R.id.eat_habits_dlayout:
                    // Eating habit options store codes "0" to "2". The hobby value and the
                    // vegetable, fruit and grain intakes are carried over into the group 2 save.
                    newlifeStyleBean.getData().setEating_habits("0");
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits_Dialog.dismiss();
                    break;
                // 饮食习惯 选择结果
                case R.id.eat_habits_dlayout2:
                    newlifeStyleBean.getData().setEating_habits("1");
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits_Dialog.dismiss();
                    break;
                // 饮食习惯 选择结果
                case R.id.eat_habits_dlayout3:
                    newlifeStyleBean.getData().setEating_habits("2");
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits_Dialog.dismiss();
                    break;
                // 是否使用多选结果
                case R.id.eat_habits_is_dlayout:
                    // Choosing the multi-select option shows the eat_habits02 row and stores hobby
                    // as "5". The other option hides the row and stores "0". The visibility is
                    // switched before the save, so the row follows the choice at once.
                    eat_habits02.setVisibility(View.VISIBLE);
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby("5");
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits_is_Dialog.dismiss();
                    break;
                // 是否使用多选结果
                case R.id.eat_habits_is_dlayout2:
                    eat_habits02.setVisibility(View.GONE);
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby("0");
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits_is_Dialog.dismiss();
                    break;
                //爱好多选
                case R.id.eat_habits02_dlayout:

                    // eat_habits1 to eat_habits5 map to codes "0" to "4", so the flag number is
                    // one higher than its code. They follow the same toggle rule as drink types: 1
                    // is selected, and anything else is unselected.
                    if (eat_habits1 == 1) {
                        eat_habits1 = -1;
                        eat_habits_list.remove("0");
                        eat_habits02_dimg.setSelected(false);
                    } else {
                        eat_habits1 = 1;
                        eat_habits_list.add("0");
                        eat_habits02_dimg.setSelected(true);
                    }
                    break;
                //爱好多选
                case R.id.eat_habits02_dlayout2:
                    if (eat_habits2 == 1) {
                        eat_habits2 = -1;
                        eat_habits_list.remove("1");
                        eat_habits02_dimg2.setSelected(false);
                    } else {
                        eat_habits2 = 1;
                        eat_habits_list.add("1");
                        eat_habits02_dimg2.setSelected(true);
                    }
                    break;
                //爱好多选
                case R.id.eat_habits02_dlayout3:
                    if (eat_habits3 == 1) {
                        eat_habits3 = -1;
                        eat_habits_list.remove("2");
                        eat_habits02_dimg3.setSelected(false);
                    } else {
                        eat_habits3 = 1;
                        eat_habits_list.add("2");
                        eat_habits02_dimg3.setSelected(true);
                    }
                    break;
                //爱好多选
                case R.id.eat_habits02_dlayout4:
                    if (eat_habits4 == 1) {
                        eat_habits4 = -1;
                        eat_habits_list.remove("3");
                        eat_habits02_dimg4.setSelected(false);
                    } else {
                        eat_habits4 = 1;
                        eat_habits_list.add("3");
                        eat_habits02_dimg4.setSelected(true);
                    }
                    break;
                //爱好多选
                case R.id.eat_habits02_dlayout5:
                    if (eat_habits5 == 1) {
                        eat_habits5 = -1;
                        eat_habits_list.remove("4");
                        eat_habits02_dimg5.setSelected(false);
                    } else {
                        eat_habits5 = 1;
                        eat_habits_list.add("4");
                        eat_habits02_dimg5.setSelected(true);
                    }
                    break;
                    //爱好多选 确定布局
                case R.id.eat_habits_ok:
                    // Hobby codes are joined in tap order with commas, and the last comma is cut
                    // off. For example, taps on items 5 and 2 give "4,1". An empty selection
                    // stores "".
                    StringBuffer sb_eat_habits = new StringBuffer();
                    for (int i = 0;i < eat_habits_list.size();i++) {
                        sb_eat_habits.append(eat_habits_list.get(i));
                        sb_eat_habits.append(",");
                    }
                    String str_eat_habits = "";
                    if (!sb_eat_habits.equals("") && sb_eat_habits.length()>0){
                        str_eat_habits = sb_eat_habits.substring(0,sb_eat_habits.length()-1);
                    }
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    // The joined hobby string replaces the "5" marker that the multi-select option
                    // wrote, and the rest of group 2 is carried over.
                    newlifeStyleBean.getData().setEating_hobby(str_eat_habits);
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Eat_habits02_Dialog.dismiss();
                    break;
                // 蔬菜量摄入 选择结果
                case R.id.vegetables_dlayout:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    // Vegetable intake options store codes "0" to "2", and the other eating fields
                    // are carried over.
                    newlifeStyleBean.getData().setEating_vegetable("0");
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Vegetables_Dialog.dismiss();
                    break;
                // 蔬菜量摄入 选择结果
                case R.id.vegetables_dlayout2:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable("1");
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Vegetables_Dialog.dismiss();
                    break;
                // 蔬菜量摄入 选择结果
                case R.id.vegetables_dlayout3:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable("2");
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Vegetables_Dialog.dismiss();
                    break;
                //水果量摄入 选择结果
                case R.id.fruit_dlayout:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    // Fruit intake options store codes "0" to "2", and the other eating fields are
                    // carried over.
                    newlifeStyleBean.getData().setEating_fruit("0");
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Fruit_Dialog.dismiss();
                    break;
                //水果量摄入 选择结果
                case R.id.fruit_dlayout2:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit("1");
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Fruit_Dialog.dismiss();
                    break;
                //水果量摄入 选择结果
                case R.id.fruit_dlayout3:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit("2");
                    newlifeStyleBean.getData().setEating_grains(lifeStyleBean.getData().getEating_grains());
                    modifyLifeStyleInfo(2);
                    Fruit_Dialog.dismiss();
                    break;
                //谷薯粮量摄入 选择结果
                case R.id.grains_dlayout:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    // Grain intake options store codes "0" to "2", and the other eating fields are
                    // carried over.
                    newlifeStyleBean.getData().setEating_grains("0");
                    modifyLifeStyleInfo(2);
                    Grains_Dialog.dismiss();
                    break;
                //谷薯粮量摄入 选择结果
                case R.id.grains_dlayout2:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains("1");
                    modifyLifeStyleInfo(2);
                    Grains_Dialog.dismiss();
                    break;
                //谷薯粮量摄入 选择结果
                case R.id.grains_dlayout3:
                    newlifeStyleBean.getData().setEating_habits(lifeStyleBean.getData().getEating_habits());
                    newlifeStyleBean.getData().setEating_hobby(lifeStyleBean.getData().getEating_hobby());
                    newlifeStyleBean.getData().setEating_vegetable(lifeStyleBean.getData().getEating_vegetable());
                    newlifeStyleBean.getData().setEating_fruit(lifeStyleBean.getData().getEating_fruit());
                    newlifeStyleBean.getData().setEating_grains("2");
                    modifyLifeStyleInfo(2);
                    Grains_Dialog.dismiss();
                    break;
                //是否体育锻炼 选择结果
                case R.id.physical_exercise_dlayout:
                    // The first option stores "1" and the second stores "0", which is the reverse
                    // of layout order. The frequency, item and time fields are carried over into
                    // the group 1 save.
                    newlifeStyleBean.getData().setPhysical_exercise("1");
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    Physical_exercise_Dialog.dismiss();
                    break;
                //是否体育锻炼 选择结果
                case R.id.physical_exercise_dlayout2:
                    newlifeStyleBean.getData().setPhysical_exercise("0");
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    Physical_exercise_Dialog.dismiss();
                    break;
                //锻炼时长 选择结果
                case R.id.exercise_dlayout:
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    // Exercise time options store codes "0" to "2" in layout order, and the other
                    // exercise fields are carried over.
                    newlifeStyleBean.getData().setExercise_time("0");
                    modifyLifeStyleInfo(1);
                    exercise_Dialog.dismiss();
                    break;
                //锻炼时长 选择结果
                case R.id.exercise_dlayout2:
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time("1");
                    modifyLifeStyleInfo(1);
                    exercise_Dialog.dismiss();
                    break;
                //锻炼时长 选择结果
                case R.id.exercise_dlayout3:
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time("2");
                    modifyLifeStyleInfo(1);
                    exercise_Dialog.dismiss();
                    break;
                //多选布局
                case R.id.project_dlayout:

                    // project_img to project_img9 map to codes "0" to "8". The flag and its entry
                    // in project_v always change together, a flag of 1 means selected, and the
                    // first tap selects.
                    if (project_img == 1) {
                        project_img = -1;
                        project_v.remove("0");
                        project_dimg.setSelected(false);
                    } else {
                        project_img = 1;
                        project_v.add("0");
                        project_dimg.setSelected(true);
                    }
                    break;
                //多选布局
                case R.id.project_dlayout2:
                    if (project_img2 == 1) {
                        project_img2 = -1;
                        project_v.remove("1");
                        project_dimg2.setSelected(false);
                    } else {
                        project_img2 = 1;
                        project_v.add("1");
                        project_dimg2.setSelected(true);
                    }
                    break;
                //多选布局
                case R.id.project_dlayout3:
                    if (project_img3 == 1) {
                        project_img3 = -1;
                        project_v.remove("2");
                        project_dimg3.setSelected(false);
                    } else {
                        project_img3 = 1;
                        project_v.add("2");
                        project_dimg3.setSelected(true);
                    }
                    break;
                //多选布局
                case R.id.project_dlayout4:
                    if (project_img4 == 1) {
                        project_img4 = -1;
                        project_v.remove("3");
                        project_dimg4.setSelected(false);
                    } else {
                        project_img4 = 1;
                        project_v.add("3");
                        project_dimg4.setSelected(true);
                    }
                    break;

                //多选布局
                case R.id.project_dlayout5:
                    if (project_img5 == 1) {
                        project_img5 = -1;
                        project_v.remove("4");
                        project_dimg5.setSelected(false);
                    } else {
                        project_img5 = 1;
                        project_v.add("4");
                        project_dimg5.setSelected(true);
                    }
                    break;
                //多选布局
                case R.id.project_dlayout6:
                    if (project_img6 == 1) {
                        project_img6 = -1;
                        project_v.remove("5");
                        project_dimg6.setSelected(false);
                    } else {
                        project_img6 = 1;
                        project_v.add("5");
                        project_dimg6.setSelected(true);
                    }
                    break;

                //多选布局
                case R.id.project_dlayout7:
                    if (project_img7 == 1) {
                        project_img7 = -1;
                        project_v.remove("6");
                        project_dimg7.setSelected(false);
                    } else {
                        project_img7 = 1;
                        project_v.add("6");
                        project_dimg7.setSelected(true);
                    }
                    break;

                //多选布局
                case R.id.project_dlayout8:
                    if (project_img8 == 1) {
                        project_img8 = -1;
                        project_v.remove("7");
                        project_dimg8.setSelected(false);
                    } else {
                        project_img8 = 1;
                        project_v.add("7");
                        project_dimg8.setSelected(true);
                    }
                    break;

                //多选布局
                case R.id.project_dlayout9:
                    if (project_img9 == 1) {
                        project_img9 = -1;
                        project_v.remove("8");
                        project_dimg9.setSelected(false);
                    } else {
                        project_img9 = 1;
                        project_v.add("8");
                        project_dimg9.setSelected(true);
                    }
                    break;
                //多选布局 确定
                case R.id.project_ok:
                    // Exercise item codes are joined in tap order, with the last comma cut off.
                    // For example, taps on items 9 and 1 give "8,0". An empty selection stores "".
                    StringBuffer sbuf = new StringBuffer();
                    for (int i = 0;i < project_v.size();i++) {
                        sbuf.append(project_v.get(i));
                        sbuf.append(",");
                    }
                    String vb = "";
                    if (!sbuf.equals("") && sbuf.length()>0){
                        vb = sbuf.substring(0,sbuf.length()-1);
                    }
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency(lifeStyleBean.getData().getExercise_frequency());
                    newlifeStyleBean.getData().setExercise_item(vb);
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    Project_Dialog.dismiss();
                    break;
                //锻炼频率 选择结果
                case R.id.frequency_dlayout:
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    // Frequency options store codes "0" to "2" in layout order, and the other
                    // exercise fields are carried over.
                    newlifeStyleBean.getData().setExercise_frequency("0");
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    frequency_Dialog.dismiss();
                    break;
                //锻炼频率 选择结果
                case R.id.frequency_dlayout2:
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency("1");
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    frequency_Dialog.dismiss();
                    break;
                //锻炼频率 选择结果
                case R.id.frequency_dlayout3:
                    newlifeStyleBean.getData().setPhysical_exercise(lifeStyleBean.getData().getPhysical_exercise());
                    newlifeStyleBean.getData().setExercise_frequency("2");
                    newlifeStyleBean.getData().setExercise_item(lifeStyleBean.getData().getExercise_item());
                    newlifeStyleBean.getData().setExercise_time(lifeStyleBean.getData().getExercise_time());
                    modifyLifeStyleInfo(1);
                    frequency_Dialog.dismiss();
                    break;
                //是否按时就餐 选择结果
                case R.id.regular_meals_dlayout:
                    // Only dine_ontime is set before the group 3 save. No other field is copied
                    // from lifeStyleBean in these two branches.
                    newlifeStyleBean.getData().setDine_ontime("0");
                    modifyLifeStyleInfo(3);
                    Regular_meals_Dialog.dismiss();
                    break;
                //是否按时就餐 选择结果
                case R.id.regular_meals_dlayout2:
                    newlifeStyleBean.getData().setDine_ontime("1");
                    modifyLifeStyleInfo(3);
                    Regular_meals_Dialog.dismiss();
                    break;
                //是否经常熬夜 选择结果
                case R.id.stay_up_late_dlayout:
                    // Bedtime style options store codes "0" to "2". The bedtime hour is carried
                    // over so the group 8 save keeps it.
                    newlifeStyleBean.getData().setBedtime_style("0");
                    newlifeStyleBean.getData().setBedtime_hour(lifeStyleBean.getData().getBedtime_hour());
                    modifyLifeStyleInfo(8);
                    stay_up_late_D.dismiss();
                    break;
                //是否经常熬夜 选择结果
                case R.id.stay_up_late_dlayout2:
                    newlifeStyleBean.getData().setBedtime_style("1");
                    newlifeStyleBean.getData().setBedtime_hour(lifeStyleBean.getData().getBedtime_hour());
                    modifyLifeStyleInfo(8);
                    stay_up_late_D.dismiss();
                    break;
                //是否经常熬夜 选择结果
                case R.id.stay_up_late_dlayout3:
                    newlifeStyleBean.getData().setBedtime_style("2");
                    newlifeStyleBean.getData().setBedtime_hour(lifeStyleBean.getData().getBedtime_hour());
                    modifyLifeStyleInfo(8);
                    stay_up_late_D.dismiss();
                    break;
                //是否打鼾 选择结果
                case R.id.are_snoring_dlayout:
                    // Snoring options store "0" and "1". Sleep quality and sleep hours are carried
                    // over into the group 6 save.
                    newlifeStyleBean.getData().setSleep_quality(lifeStyleBean.getData().getSleep_quality());
                    newlifeStyleBean.getData().setSleep_snoring("0");
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    are_snoring_D.dismiss();
                    break;
                //是否打鼾 选择结果
                case R.id.are_snoring_dlayout2:
                    newlifeStyleBean.getData().setSleep_quality(lifeStyleBean.getData().getSleep_quality());
                    newlifeStyleBean.getData().setSleep_snoring("1");
                    newlifeStyleBean.getData().setSleep_hour(lifeStyleBean.getData().getSleep_hour());
                    modifyLifeStyleInfo(6);
                    are_snoring_D.dismiss();
                    break;
                //是否吸烟
                case R.id.smoke_id_dlayout:
                    // Smoking status options store codes "0" to "2". The daily count and all three
                    // month totals are carried over into the group 4 save.
                    newlifeStyleBean.getData().setSmoke("0");
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    smoke_id_Dialog.dismiss();
                    break;
                //是否吸烟
                case R.id.smoke_id_dlayout2:
                    newlifeStyleBean.getData().setSmoke("1");
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    smoke_id_Dialog.dismiss();
                    break;
                //是否吸烟
                case R.id.smoke_id_dlayout3:
                    newlifeStyleBean.getData().setSmoke("2");
                    newlifeStyleBean.getData().setSituation(lifeStyleBean.getData().getSituation());
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    smoke_id_Dialog.dismiss();
                    break;
                //每天吸烟多少支
                case R.id.daily_smoking_dlayout:
                    // Daily cigarette count options store codes "0" to "2", and the smoking status
                    // and month totals are carried over.
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation("0");
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    daily_smoking_D.dismiss();
                    break;
                //每天吸烟多少支
                case R.id.daily_smoking_dlayout2:
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation("1");
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    daily_smoking_D.dismiss();
                    break;
                //每天吸烟多少支
                case R.id.daily_smoking_dlayout3:
                    newlifeStyleBean.getData().setSmoke(lifeStyleBean.getData().getSmoke());
                    newlifeStyleBean.getData().setSituation("2");
                    newlifeStyleBean.getData().setSmoking_age(lifeStyleBean.getData().getSmoking_age());
                    newlifeStyleBean.getData().setWithdrawal_age(lifeStyleBean.getData().getWithdrawal_age());
                    newlifeStyleBean.getData().setSmoked_age(lifeStyleBean.getData().getSmoked_age());
                    modifyLifeStyleInfo(4);
                    daily_smoking_D.dismiss();
                    break;
                // Clicks from any view not listed above do nothing.
                default:
                    break;
            }
        }
    }

}
