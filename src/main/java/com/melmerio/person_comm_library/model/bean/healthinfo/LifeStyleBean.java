/*
 * Wraps a reply made of errcode, errmsg and a LifeStyleData payload of answers grouped under
 * eating, sleep, exercise, bedtime, drinking and smoking fields, all kept as Strings. Unlike the
 * other wrappers here, data starts as an empty LifeStyleData rather than null, so a fresh bean can
 * be filled field by field through getData() before any setData call. Nothing in either class
 * validates or computes an answer.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

public class LifeStyleBean {

    /**
     * data ： 个人问卷
     */

    private int errcode;
    private String errmsg;
    /**
     * Built inline as an inner-class instance tied to this bean; the initializer runs under either
     * constructor, so getData() returns a non-null object until setData(null) is called. Replacing
     * it with setData drops any values set on the old one.
     */
    private LifeStyleData data = new LifeStyleData();

    public LifeStyleBean() {}

    /**
     * Leaves the bean in the same state as the no-arg constructor: errcode 0, errmsg null and a
     * fresh empty data.
     */
    public LifeStyleBean(int ignored) {}

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public LifeStyleData getData() {
        return data;
    }

    public void setData(LifeStyleData data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so outside code creates one only through an existing bean, as
     * bean.new LifeStyleData(), and each instance holds a reference to that bean. Neither class
     * implements Serializable. A new instance has every answer null.
     */
    public class LifeStyleData {
        private String dine_ontime;
        private String eating_fruit;
        private String eating_vegetable;
        private String eating_hobby;
        private String eating_habits;
        private String eating_grains;
        /**
         * sleep_hour, bedtime_hour and other amount-like answers are Strings, so a value such as
         * "8" must be parsed before arithmetic; an empty or non-numeric answer makes
         * Integer.parseInt throw NumberFormatException.
         */
        private String sleep_hour;
        private String sleep_snoring;
        private String sleep_quality;
        private String pee;
        private String crap;
        private String crap_day;

        private String pee_quality;
        private String crap_quality;
        private String physical_exercise;

        /**
         * exercise_time, exercise_item and exercise_frequency are independent of
         * physical_exercise; nothing clears them when that answer changes, so earlier values stay
         * until each is set again.
         */
        private String exercise_time;
        private String exercise_item;
        private String exercise_frequency;
        private String bedtime_hour;
        private String bedtime_style;
        /**
         * d_sit, d_wage and d_age are stored and returned unchanged like every other answer; no
         * accessor here reads or links them.
         */
        private String d_sit;
        private String d_wage;
        private String d_age;
        private String drink_over;
        private String drink_type;
        private String drink;
        /**
         * smoke, smoking_age, withdrawal_age, smoked_age and situation are separate Strings;
         * nothing here computes any of them from the others, so each must be set on its own.
         */
        private String smoke;
        private String smoking_age;
        private String withdrawal_age;

        private String smoked_age;
        private String situation;//吸烟指数

        public String getPhysical_exercise() {
            return physical_exercise;
        }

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

        /**
         * The drinking answers follow the same rule: drink, drink_type and drink_over are set one
         * at a time, and changing drink leaves the other two as they were.
         */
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

        /**
         * Last accessor pair; like the rest, the setter accepts any String, null or empty
         * included, and the getter returns it unchanged.
         */
        public String getD_wage() {
            return d_wage;
        }

        public void setD_wage(String d_wage) {
            this.d_wage = d_wage;
        }
    }
}
