package com.melmerio.app.view.activity.health.lifestyle;

import android.view.View;
import android.widget.TextView;

import com.melmerio.app.common.beans.bean.healthinfo.LifeStyleBean;
import com.melmerio.app.view.activity.common.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Read-only summary of a user's lifestyle answers. Each answer arrives from LifeStyleBean as a
 * numeric string code and is mapped to a Chinese label. Detail rows and their separator lines are
 * shown only when the parent answer implies they apply.
 */
public class LifeStyleActivity extends BaseActivity implements View.OnClickListener {
    private TextView physical_exercise_tv;//身体锻炼
    private TextView frequency_tv;//频率
    private TextView project_tv;//项目
    private TextView exercise_time_tv;//锻炼时间

    private View exercise_time;
    private View frequency;
    private View project_;
    private View line01;
    private View line02;
    private View line03;

    private TextView eat_habits_tv;//饮食习惯

    private View eat_habits02;
    private View eat_habits02_line;
    private TextView eat_habits_is_tv;//偏食习惯


    private TextView vegetables_tv;//蔬菜
    private TextView fruit_tv;//水果
    private TextView grains_tv;//粮食
    private TextView regular_meals_tv;//是否按时就餐
    private TextView smoke_id_tv;//是否吸烟
    private TextView daily_smoking_tv;//每天吸烟的包数

    private View daily_smoking;
    private View smoke_time;
    private View quit_time;
    private View quit_time_before;

    private TextView quit_time_before_tv;//戒烟前吸烟多少年

    private TextView quit_time_tv;//戒烟时间

    private TextView smoke_time_tv;//吸烟时间几年

    private View smok_v1;
    private View smok_v2;
    private View smok_v3;
    private View smok_v4;
    private TextView ddrinking_plv_tv;//是否饮酒

    private View drinking_category;
    private TextView nodrink_age_tv;//戒酒年
    private TextView whether_drink_tv;

    private View nodrink_age;
    private TextView capacity_for_liquor_tv;//饮酒量

    private View whether_drink;
    private TextView are_snoring_tv;//是否打呼

    private TextView sleep_quality_tv;//睡眠质量
    private TextView recent_sleep_tv;//最近睡眠小时
    private TextView toilet_case_big_tv;//大便情况
    private TextView toilet_case_small_tv;//小便情况

    private TextView stay_up_late_tv;//熬夜
    private TextView toilet_case_big_plv_tv;
    private TextView recent_sleep_time_tv;
    private TextView toilet_case_small_plv_tv;
    private View drinking_v1;
    private View capacity_for_liquor;
    private View drinking_v2;
    private View drinking_v3;
    private View drinking_v4;
    /**
     * Only cleared in this method. The "无" and "请填写" branches of the eating-hobby check empty it.
     */
    List<String> eat_habits_list = new ArrayList<>();


    /**
     * Fills every label from the bean's data. None of the switches has a default branch, so a code
     * that matches no case leaves that label's previous text and visibility unchanged. Fields that
     * are parsed or compared without a null check must be present, and the parsed ones must be
     * numeric, or this throws partway through and leaves the screen half-updated.
     */
    public void setView_Value(LifeStyleBean bean) {
        // -1 and 0 both hide the frequency, item and duration rows together with their three
        // separators. Only 1 shows them and fills them in.
        switch (Integer.parseInt(bean.getData().getPhysical_exercise())) {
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
                switch (Integer.parseInt(bean.getData().getExercise_frequency())) {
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
                // "-1" and the empty string both mean no items were chosen and show "请填写".
                if (bean.getData().getExercise_item() != null && !bean.getData().getExercise_item().equals("-1") && bean.getData().getExercise_item().length() > 0) {
                    String[] exercise_item = bean.getData().getExercise_item().split(",");
                    StringBuffer sbuffer = new StringBuffer();
                    // Each comma-separated entry must parse as an integer, or parseInt throws.
                    // Codes outside 0 to 8 add nothing, so a list made only of unknown codes
                    // leaves an empty label.
                    for (int i = 0; i < exercise_item.length; i++) {
                        switch (Integer.parseInt(exercise_item[i])) {
                            case 0:
                                sbuffer.append("跑步" + " ");
                                break;
                            case 1:
                                sbuffer.append("游泳" + " ");
                                break;
                            case 2:
                                sbuffer.append("步行/快走" + " ");
                                break;
                            case 3:
                                sbuffer.append("球类（乒乓球、羽毛球、高尔夫球、篮球、足球、排球）" + " ");
                                break;
                            case 4:
                                sbuffer.append("健身舞（操）" + " ");
                                break;
                            case 5:
                                sbuffer.append("太极" + " ");
                                break;
                            case 6:
                                sbuffer.append("瑜伽" + " ");
                                break;
                            case 7:
                                sbuffer.append("健身气功" + " ");
                                break;
                            case 8:
                                sbuffer.append("其他" + " ");
                                break;
                        }
                    }
                    // The length check and the cut point differ, so 11 or 12 characters show in
                    // full, while 13 or more become the first 10 plus "..." (13 characters). Every
                    // item adds a trailing space, so "跑步 游泳 " already counts as 6.
                    if (sbuffer.toString().length() > 12) {
                        project_tv.setText(sbuffer.toString().substring(0, 10) + "...");
                    } else
                        project_tv.setText(sbuffer.toString());
                } else {
                    project_tv.setText("请填写");
                }
                // With a null exercise time, the label keeps its earlier text.
                if (bean.getData().getExercise_time() != null) {
                    switch (Integer.parseInt(bean.getData().getExercise_time())) {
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


        // A null value leaves the label untouched rather than showing "请填写".
        if (bean.getData().getEating_habits() != null) {
            switch (Integer.parseInt(bean.getData().getEating_habits())) {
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


        if (bean.getData().getEating_hobby() != null) {
            // Any hobby value containing the character 0 anywhere, such as "0" or "0,2", takes the
            // "无" branch below. Only values that are neither "-1" nor contain a 0 show the detail
            // row and are passed to set_choose_Eat_habits.
            if (!bean.getData().getEating_hobby().equals("-1") && !bean.getData().getEating_hobby().contains("0")) {
                eat_habits02.setVisibility(View.VISIBLE);
                eat_habits02_line.setVisibility(View.VISIBLE);
                set_choose_Eat_habits(bean.getData().getEating_hobby());
                eat_habits_is_tv.setText("有");
            } else {
                // Both hidden branches also empty eat_habits_list, so it holds no entries while
                // the detail row is hidden.
                if (bean.getData().getEating_hobby().equals("-1")) {
                    eat_habits02.setVisibility(View.GONE);
                    eat_habits02_line.setVisibility(View.GONE);
                    eat_habits_is_tv.setText("请填写");
                    eat_habits_list.clear();
                } else {
                    eat_habits02.setVisibility(View.GONE);
                    eat_habits02_line.setVisibility(View.GONE);
                    eat_habits_is_tv.setText("无");
                    eat_habits_list.clear();
                }
            }
        }
        if (bean.getData().getEating_vegetable() != null) {
            switch (Integer.parseInt(bean.getData().getEating_vegetable())) {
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
        if (bean.getData().getEating_fruit() != null) {
            switch (Integer.parseInt(bean.getData().getEating_fruit())) {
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
        if (bean.getData().getEating_grains() != null) {
            switch (Integer.parseInt(bean.getData().getEating_grains())) {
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
        if (bean.getData().getDine_ontime() != null) {
            switch (Integer.parseInt(bean.getData().getDine_ontime())) {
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
        // Each branch sets all eight smoking views. Quitters (1) see quit time and years smoked
        // before quitting, with separators smok_v3 and smok_v4. Current smokers (2) see daily
        // amount and smoking duration, with smok_v1 and smok_v2. Keep these pairs in step with the
        // layout if rows move.
        switch (Integer.parseInt(bean.getData().getSmoke())) {
            case -1:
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
            case 0:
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
            case 1:
                smoke_id_tv.setText("已戒");
                quit_time.setVisibility(View.VISIBLE);
                quit_time_before.setVisibility(View.VISIBLE);
                daily_smoking.setVisibility(View.GONE);
                smoke_time.setVisibility(View.GONE);
                smok_v1.setVisibility(View.GONE);
                smok_v2.setVisibility(View.GONE);
                smok_v3.setVisibility(View.VISIBLE);
                smok_v4.setVisibility(View.VISIBLE);
                if (bean.getData().getWithdrawal_age() != null && !bean.getData().getWithdrawal_age().equals("0")) {
                    // The value is a month count. 27 gives 2 and 3, shown as "2年3个月"; 8 gives 0
                    // and 8, shown as "8个月" because the year part is dropped when it is zero. "0"
                    // counts as not filled in.
                    int totalmonth = Integer.parseInt(bean.getData().getWithdrawal_age());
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
                // This uses the same month-to-years rule as the quit time above. 14 months shows
                // as "1年2个月".
                if (bean.getData().getSmoked_age() != null && !bean.getData().getSmoked_age().equals("0")) {
                    int totalmonth = Integer.parseInt(bean.getData().getSmoked_age());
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
            case 2:
                smoke_id_tv.setText("吸烟");
                quit_time.setVisibility(View.GONE);
                quit_time_before.setVisibility(View.GONE);
                daily_smoking.setVisibility(View.VISIBLE);
                smoke_time.setVisibility(View.VISIBLE);
                smok_v1.setVisibility(View.VISIBLE);
                smok_v2.setVisibility(View.VISIBLE);
                smok_v3.setVisibility(View.GONE);
                smok_v4.setVisibility(View.GONE);
                // This uses the same month-to-years rule. 36 shows as "3年0个月" and 11 as "11个月".
                if (bean.getData().getSmoking_age() != null && !bean.getData().getSmoking_age().equals("0")) {
                    int totalmonth = Integer.parseInt(bean.getData().getSmoking_age());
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

                if (bean.getData().getSituation() != null) {
                    switch (Integer.parseInt(bean.getData().getSituation())) {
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
                    }
                }
                break;
        }
        // Answers 1, 2 and 3 run the same body and differ only in the frequency label. A change to
        // one branch needs the same change in the other two.
        if (bean.getData().getDrink() != null) {
            switch (Integer.parseInt(bean.getData().getDrink())) {
                case -1:
                    ddrinking_plv_tv.setText("请填写");
                    drinking_category.setVisibility(View.GONE);
                    capacity_for_liquor.setVisibility(View.GONE);
                    whether_drink.setVisibility(View.GONE);
                    // nodrink_age is hidden here with the other drinking rows but is not included
                    // in the "show all" list of the drinking branches. There its visibility
                    // depends only on drink_over.
                    nodrink_age.setVisibility(View.GONE);
                    drinking_v1.setVisibility(View.GONE);
                    drinking_v2.setVisibility(View.GONE);
                    drinking_v3.setVisibility(View.GONE);
                    drinking_v4.setVisibility(View.GONE);
                    break;
                case 0:
                    ddrinking_plv_tv.setText("从不");
                    drinking_category.setVisibility(View.GONE);
                    capacity_for_liquor.setVisibility(View.GONE);
                    whether_drink.setVisibility(View.GONE);
                    nodrink_age.setVisibility(View.GONE);
                    drinking_v1.setVisibility(View.GONE);
                    drinking_v2.setVisibility(View.GONE);
                    drinking_v3.setVisibility(View.GONE);
                    drinking_v4.setVisibility(View.GONE);
                    break;
                case 1:
                    ddrinking_plv_tv.setText("偶尔");
                    drinking_v1.setVisibility(View.VISIBLE);
                    drinking_v2.setVisibility(View.VISIBLE);
                    drinking_v3.setVisibility(View.VISIBLE);
                    drinking_v4.setVisibility(View.VISIBLE);
                    drinking_category.setVisibility(View.VISIBLE);
                    capacity_for_liquor.setVisibility(View.VISIBLE);
                    whether_drink.setVisibility(View.VISIBLE);
                    if (bean.getData().getDrink_over() != null) {
                        // Only answers 0 and 1 change nodrink_age's visibility. For -1, or for 1
                        // with a null d_wage, the row keeps whatever visibility it had before,
                        // since the outer case does not reset it.
                        switch (Integer.parseInt(bean.getData().getDrink_over())) {
                            case -1:
                                whether_drink_tv.setText("请填写");
                                break;
                            case 0:
                                whether_drink_tv.setText("否");
                                nodrink_age.setVisibility(View.GONE);
                                break;
                            case 1:
                                whether_drink_tv.setText("是");
                                if (bean.getData().getD_wage() != null) {
                                    nodrink_age.setVisibility(View.VISIBLE);
                                    if (!bean.getData().getD_wage().equals("0")) {
                                        // Unlike the smoking durations, the year part is always
                                        // printed here. 5 months shows as "0年5个月" and 27 as
                                        // "2年3个月".
                                        int y = Integer.parseInt(bean.getData().getD_wage()) / 12;
                                        int m = Integer.parseInt(bean.getData().getD_wage()) % 12;
                                        nodrink_age_tv.setText(y + "年" + m + "个月");
                                    } else
                                        nodrink_age_tv.setText("请填写");
                                }
                                break;
                        }
                    }
                    // The drink type string is passed as is, including null.
                    set_choose_category_value(bean.getData().getDrink_type());
                    // d_sit is compared without a null check, so it must be present whenever drink
                    // is 1, 2 or 3. "0" counts as not filled in, and any other value is shown as
                    // amount per day, e.g. "3" gives "3两/天".
                    if (bean.getData().getD_sit().equals("0")) {
                        capacity_for_liquor_tv.setText("请填写");
                    } else
                        capacity_for_liquor_tv.setText(bean.getData().getD_sit() + "两/" + "天");
                    break;
                case 2:
                    ddrinking_plv_tv.setText("经常");
                    drinking_v1.setVisibility(View.VISIBLE);
                    drinking_v2.setVisibility(View.VISIBLE);
                    drinking_v3.setVisibility(View.VISIBLE);
                    drinking_v4.setVisibility(View.VISIBLE);
                    drinking_category.setVisibility(View.VISIBLE);
                    capacity_for_liquor.setVisibility(View.VISIBLE);
                    whether_drink.setVisibility(View.VISIBLE);
                    if (bean.getData().getDrink_over() != null) {
                        switch (Integer.parseInt(bean.getData().getDrink_over())) {
                            case -1:
                                whether_drink_tv.setText("请填写");
                                break;
                            case 0:
                                whether_drink_tv.setText("否");
                                nodrink_age.setVisibility(View.GONE);
                                break;
                            case 1:
                                whether_drink_tv.setText("是");
                                if (bean.getData().getD_wage() != null) {
                                    nodrink_age.setVisibility(View.VISIBLE);
                                    if (!bean.getData().getD_wage().equals("0")) {
                                        int y = Integer.parseInt(bean.getData().getD_wage()) / 12;
                                        int m = Integer.parseInt(bean.getData().getD_wage()) % 12;
                                        nodrink_age_tv.setText(y + "年" + m + "个月");
                                    } else
                                        nodrink_age_tv.setText("请填写");
                                }
                                break;
                        }
                    }

                    set_choose_category_value(bean.getData().getDrink_type());
                    if (bean.getData().getD_sit().equals("0")) {
                        capacity_for_liquor_tv.setText("请填写");
                    } else
                        capacity_for_liquor_tv.setText(bean.getData().getD_sit() + "两/" + "天");
                    break;
                case 3:
                    ddrinking_plv_tv.setText("每天");
                    drinking_v1.setVisibility(View.VISIBLE);
                    drinking_v2.setVisibility(View.VISIBLE);
                    drinking_v3.setVisibility(View.VISIBLE);
                    drinking_v4.setVisibility(View.VISIBLE);
                    drinking_category.setVisibility(View.VISIBLE);
                    capacity_for_liquor.setVisibility(View.VISIBLE);
                    whether_drink.setVisibility(View.VISIBLE);
                    if (bean.getData().getDrink_over() != null) {
                        switch (Integer.parseInt(bean.getData().getDrink_over())) {
                            case -1:
                                whether_drink_tv.setText("请填写");
                                break;
                            case 0:
                                whether_drink_tv.setText("否");
                                nodrink_age.setVisibility(View.GONE);
                                break;
                            case 1:
                                whether_drink_tv.setText("是");
                                if (bean.getData().getD_wage() != null) {
                                    nodrink_age.setVisibility(View.VISIBLE);
                                    if (!bean.getData().getD_wage().equals("0")) {
                                        int y = Integer.parseInt(bean.getData().getD_wage()) / 12;
                                        int m = Integer.parseInt(bean.getData().getD_wage()) % 12;
                                        nodrink_age_tv.setText(y + "年" + m + "个月");
                                    } else
                                        nodrink_age_tv.setText("请填写");
                                }
                                break;
                        }
                    }
                    set_choose_category_value(bean.getData().getDrink_type());
                    if (bean.getData().getD_sit().equals("0")) {
                        capacity_for_liquor_tv.setText("请填写");
                    } else
                        capacity_for_liquor_tv.setText(bean.getData().getD_sit() + "两/" + "天");
                    break;
            }
        }
        // Sleep quality uses -4 as its unfilled marker, because -1 and -2 are real answers here
        // (失眠, 长期失眠). Don't reuse the -1 convention of the other fields.
        switch (Integer.parseInt(bean.getData().getSleep_quality())) {
            case -4:
                sleep_quality_tv.setText("请填写");
                break;
            case -2:
                sleep_quality_tv.setText("长期失眠");
                break;
            case -1:
                sleep_quality_tv.setText("失眠");
                break;
            case 0:
                sleep_quality_tv.setText("一般");
                break;
            case 1:
                sleep_quality_tv.setText("好");
                break;
            case 2:
                sleep_quality_tv.setText("很好");
                break;
        }
        switch (Integer.parseInt(bean.getData().getSleep_snoring())) {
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
        // A null, "0" or empty sleep-hour value shows "请填写". Any other string is shown unchanged
        // with "小时" appended, e.g. "7" gives "7小时".
        if (bean.getData().getSleep_hour() != null && !bean.getData().getSleep_hour().equals("0") && !bean.getData().getSleep_hour().equals("")) {
            recent_sleep_tv.setText(bean.getData().getSleep_hour() + "小时");
        } else {
            recent_sleep_tv.setText("请填写");
        }
        switch (Integer.parseInt(bean.getData().getCrap_quality())) {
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
        switch (Integer.parseInt(bean.getData().getPee_quality())) {
            case -1:
                toilet_case_small_tv.setText("请填写");
                break;
            case 0:
                toilet_case_small_tv.setText("正常");
                break;
            case 1:
                // Pee code 1 maps to the same label text as crap code 4. Each switch has its own
                // code table, so codes must not be shared between them.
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
        }

        // Both frequency parts must be non-null. If either is "0" or empty, the row shows "请填写".
        // Otherwise crap_day "2" and crap "1" read as "2天1次", meaning one time every two days.
        if (bean.getData().getCrap_day().equals("0") || bean.getData().getCrap().equals("0") || bean.getData().getCrap().equals("") || bean.getData().getCrap_day().equals("")) {
            toilet_case_big_plv_tv.setText("请填写");
        } else
            toilet_case_big_plv_tv.setText(bean.getData().getCrap_day() + "天" + bean.getData().getCrap() + "次");
        // pee must be non-null. "4" shows as "4次/天".
        if (bean.getData().getPee().equals("0") || bean.getData().getPee().equals("")) {
            toilet_case_small_plv_tv.setText("请填写");
        } else
            toilet_case_small_plv_tv.setText(bean.getData().getPee() + "次/天");
        switch (Integer.parseInt(bean.getData().getBedtime_style())) {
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
        if (bean.getData().getBedtime_hour() != null && !bean.getData().getBedtime_hour().equals("")) {
            // The value is treated as a whole hour, so "23" is shown as "23:00". A value that
            // already has minutes would get ":00" appended after them.
            recent_sleep_time_tv.setText(bean.getData().getBedtime_hour() + ":00");
        } else {
            recent_sleep_time_tv.setText("请填写");
        }
    }
}
