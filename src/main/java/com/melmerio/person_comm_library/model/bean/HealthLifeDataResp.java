/*
 * Holds one lifestyle record as thirty-one independent String fields, each with its own getter and
 * setter. No field is checked, converted or derived from another, so values stay exactly as set,
 * including null. toString prints every field in declaration order, so a whole record can be
 * logged at once.
 */
package com.melmerio.person_comm_library.model.bean;

public class HealthLifeDataResp {

    /**
     * Every field is a String, even the counts, ages and durations. Comparisons or sums need
     * parsing by the caller, and any field that was never set is null.
     */
    private String physical_exercise;//体育锻炼
    private String exercise_frequency;//运动频率
    private String exercise_item;//运动项目
    private String exercise_time;//每天锻炼时长
    private String eating_habits;//晚餐习惯
    private String eating_hobby;//饮食喜好
    private String eating_vegetable;//是否经常吃蔬菜
    private String eating_fruit;//是否经常吃水果
    private String eating_grains;//是否经常吃杂粮
    private String dine_ontime;//饮食是否规律准时
    private String sleep_quality;//睡眠质量
    private String sleep_snoring;//是否打鼾
    /**
     * sleep_hour and bedtime_hour carry the same existing comment but are separate fields. Writing
     * one never updates the other, so readers must pick the one that was actually filled.
     */
    private String sleep_hour;//睡眠时长
    private String crap_quality;//大便质量
    private String pee_quality;//小便质量
    /**
     * crap_day is also text, so a value such as "2" must be parsed before it can be used as a
     * number.
     */
    private String crap_day;//每天大便次数
    private String crap;//有无尿血
    private String pee;//有无尿痛
    private String bedtime_style;//睡觉习惯
    private String bedtime_hour;//睡眠时长
    private String smoke;//有无吸烟
    private String situation;//吸烟情况
    /**
     * The three smoking age fields are stored independently, and the class enforces no relation
     * between their values.
     */
    private String smoking_age;//开始抽烟的年龄
    private String withdrawal_age;//戒烟的年龄
    private String smoked_age;//所吸的烟有多少年
    private String drink;//有无喝酒的习惯
    private String drink_type;//喝的是什么酒
    /**
     * drink_over is kept as free text like the rest, so whatever the existing comment suggests, no
     * yes/no form or threshold is checked here.
     */
    private String drink_over;//喝酒是否超过4年
    private String d_sit;//喝酒时有无吃菜
    private String d_age;//喝酒多少度
    private String d_wage;//每天喝多少酒

    /**
     * Getters return the stored reference directly, so a field that was never set reads as null
     * rather than as an empty string.
     */
    public String getPhysical_exercise() {
        return physical_exercise;
    }

    /**
     * Setters overwrite the field without checks, so passing null clears a previously stored
     * answer.
     */
    public void setPhysical_exercise(String physical_exercise) {
        this.physical_exercise = physical_exercise;
    }

    public String getExercise_frequency() {
        return exercise_frequency;
    }

    public void setExercise_frequency(String exercise_frequency) {
        this.exercise_frequency = exercise_frequency;
    }

    public String getExercise_item() {
        return exercise_item;
    }

    public void setExercise_item(String exercise_item) {
        this.exercise_item = exercise_item;
    }

    public String getExercise_time() {
        return exercise_time;
    }

    public void setExercise_time(String exercise_time) {
        this.exercise_time = exercise_time;
    }

    public String getEating_habits() {
        return eating_habits;
    }

    public void setEating_habits(String eating_habits) {
        this.eating_habits = eating_habits;
    }

    public String getEating_hobby() {
        return eating_hobby;
    }

    public void setEating_hobby(String eating_hobby) {
        this.eating_hobby = eating_hobby;
    }

    public String getEating_vegetable() {
        return eating_vegetable;
    }

    public void setEating_vegetable(String eating_vegetable) {
        this.eating_vegetable = eating_vegetable;
    }

    public String getEating_fruit() {
        return eating_fruit;
    }

    public void setEating_fruit(String eating_fruit) {
        this.eating_fruit = eating_fruit;
    }

    public String getEating_grains() {
        return eating_grains;
    }

    public void setEating_grains(String eating_grains) {
        this.eating_grains = eating_grains;
    }

    public String getDine_ontime() {
        return dine_ontime;
    }

    public void setDine_ontime(String dine_ontime) {
        this.dine_ontime = dine_ontime;
    }

    public String getSleep_quality() {
        return sleep_quality;
    }

    public void setSleep_quality(String sleep_quality) {
        this.sleep_quality = sleep_quality;
    }

    public String getSleep_snoring() {
        return sleep_snoring;
    }

    public void setSleep_snoring(String sleep_snoring) {
        this.sleep_snoring = sleep_snoring;
    }

    /**
     * Returns only sleep_hour; a value stored through setBedtime_hour is not seen here.
     */
    public String getSleep_hour() {
        return sleep_hour;
    }

    public void setSleep_hour(String sleep_hour) {
        this.sleep_hour = sleep_hour;
    }

    public String getCrap_quality() {
        return crap_quality;
    }

    public void setCrap_quality(String crap_quality) {
        this.crap_quality = crap_quality;
    }

    public String getPee_quality() {
        return pee_quality;
    }

    public void setPee_quality(String pee_quality) {
        this.pee_quality = pee_quality;
    }

    public String getCrap_day() {
        return crap_day;
    }

    public void setCrap_day(String crap_day) {
        this.crap_day = crap_day;
    }

    public String getCrap() {
        return crap;
    }

    public void setCrap(String crap) {
        this.crap = crap;
    }

    public String getPee() {
        return pee;
    }

    public void setPee(String pee) {
        this.pee = pee;
    }

    public String getBedtime_style() {
        return bedtime_style;
    }

    public void setBedtime_style(String bedtime_style) {
        this.bedtime_style = bedtime_style;
    }

    /**
     * Returns only bedtime_hour; it is independent of getSleep_hour even though both fields carry
     * the same existing comment.
     */
    public String getBedtime_hour() {
        return bedtime_hour;
    }

    public void setBedtime_hour(String bedtime_hour) {
        this.bedtime_hour = bedtime_hour;
    }

    public String getSmoke() {
        return smoke;
    }

    public void setSmoke(String smoke) {
        this.smoke = smoke;
    }

    public String getSituation() {
        return situation;
    }

    public void setSituation(String situation) {
        this.situation = situation;
    }

    public String getSmoking_age() {
        return smoking_age;
    }

    public void setSmoking_age(String smoking_age) {
        this.smoking_age = smoking_age;
    }

    /**
     * Returns the value exactly as stored; nothing compares it with smoking_age.
     */
    public String getWithdrawal_age() {
        return withdrawal_age;
    }

    public void setWithdrawal_age(String withdrawal_age) {
        this.withdrawal_age = withdrawal_age;
    }

    public String getSmoked_age() {
        return smoked_age;
    }

    public void setSmoked_age(String smoked_age) {
        this.smoked_age = smoked_age;
    }

    public String getDrink() {
        return drink;
    }

    public void setDrink(String drink) {
        this.drink = drink;
    }

    public String getDrink_type() {
        return drink_type;
    }

    public void setDrink_type(String drink_type) {
        this.drink_type = drink_type;
    }

    public String getDrink_over() {
        return drink_over;
    }

    public void setDrink_over(String drink_over) {
        this.drink_over = drink_over;
    }

    public String getD_sit() {
        return d_sit;
    }

    public void setD_sit(String d_sit) {
        this.d_sit = d_sit;
    }

    public String getD_age() {
        return d_age;
    }

    public void setD_age(String d_age) {
        this.d_age = d_age;
    }

    public String getD_wage() {
        return d_wage;
    }

    public void setD_wage(String d_wage) {
        this.d_wage = d_wage;
    }

    /**
     * Builds a name='value' list of all thirty-one fields in declaration order. String
     * concatenation turns a null field into the text null, so an unset answer appears as
     * smoke='null' rather than being left out.
     */
    @Override
    public String toString() {
        // A new field shows up here only if it is added by hand. For example, a record with only
        // drink set to "1" prints drink='1', and each of the other thirty fields prints as 'null'.
        return "HealthLifeDataResp{" +
                "physical_exercise='" + physical_exercise + '\'' +
                ", exercise_frequency='" + exercise_frequency + '\'' +
                ", exercise_item='" + exercise_item + '\'' +
                ", exercise_time='" + exercise_time + '\'' +
                ", eating_habits='" + eating_habits + '\'' +
                ", eating_hobby='" + eating_hobby + '\'' +
                ", eating_vegetable='" + eating_vegetable + '\'' +
                ", eating_fruit='" + eating_fruit + '\'' +
                ", eating_grains='" + eating_grains + '\'' +
                ", dine_ontime='" + dine_ontime + '\'' +
                ", sleep_quality='" + sleep_quality + '\'' +
                ", sleep_snoring='" + sleep_snoring + '\'' +
                ", sleep_hour='" + sleep_hour + '\'' +
                ", crap_quality='" + crap_quality + '\'' +
                ", pee_quality='" + pee_quality + '\'' +
                ", crap_day='" + crap_day + '\'' +
                ", crap='" + crap + '\'' +
                ", pee='" + pee + '\'' +
                ", bedtime_style='" + bedtime_style + '\'' +
                ", bedtime_hour='" + bedtime_hour + '\'' +
                ", smoke='" + smoke + '\'' +
                ", situation='" + situation + '\'' +
                ", smoking_age='" + smoking_age + '\'' +
                ", withdrawal_age='" + withdrawal_age + '\'' +
                ", smoked_age='" + smoked_age + '\'' +
                ", drink='" + drink + '\'' +
                ", drink_type='" + drink_type + '\'' +
                ", drink_over='" + drink_over + '\'' +
                ", d_sit='" + d_sit + '\'' +
                ", d_age='" + d_age + '\'' +
                ", d_wage='" + d_wage + '\'' +
                '}';
    }
}
