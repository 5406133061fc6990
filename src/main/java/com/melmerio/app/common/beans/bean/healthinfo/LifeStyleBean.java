/*
 * Holds one response made of an error code, an error message and a LifeStyleData object with
 * thirty-one String fields. Unlike the other beans, it can only be built through a constructor
 * that takes an int and ignores it. Its data type is an inner class, not a static one, so every
 * LifeStyleData belongs to an enclosing LifeStyleBean. Construction creates a fresh LifeStyleData
 * right away, so getData is not null unless setData(null) is called; beyond that the methods just
 * store and return values.
 */
package com.melmerio.app.common.beans.bean.healthinfo;

public class LifeStyleBean {
    private int errcode;
    private String errmsg;
    /**
     * Initialised on construction with an inner instance bound to this bean, so a new
     * LifeStyleBean already has an empty data object whose fields are all null.
     */
    private LifeStyleData data = new LifeStyleData();

    /**
     * The only constructor; its int is never read, so any value, say 0 or 42, gives the same
     * object. With no no-arg constructor, new LifeStyleBean() does not compile, and code that
     * creates objects reflectively through a no-arg constructor cannot create this class that way.
     */
    public LifeStyleBean(int ignored) {}

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    /**
     * Stays 0 until setErrcode is called; the constructor argument does not set it.
     */
    public int getErrcode() {
        return errcode;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public String getErrmsg() {
        return errmsg;
    }

    /**
     * Replaces the data made at construction; the argument can be a LifeStyleData bound to another
     * LifeStyleBean, since nothing here checks which outer object it holds.
     */
    public void setData(LifeStyleData data) {
        this.data = data;
    }

    public LifeStyleData getData() {
        return data;
    }

    /**
     * Not static, so each instance holds a hidden reference to its LifeStyleBean and is created as
     * bean.new LifeStyleData(); new LifeStyleBean.LifeStyleData() on its own does not compile.
     */
    public class LifeStyleData {
        /**
         * Every field is a String that starts null; no code here parses, checks or links them, so
         * values that belong together, such as the smoking ages, can disagree.
         */
        private String physical_exercise;
        private String exercise_frequency;
        private String exercise_item;
        private String exercise_time;
        private String eating_habits;
        private String eating_hobby;
        private String eating_vegetable;
        private String eating_fruit;
        private String eating_grains;
        private String dine_ontime;
        private String sleep_quality;
        private String sleep_snoring;
        private String sleep_hour;
        private String crap_quality;
        private String pee_quality;
        private String crap_day;
        /**
         * crap and pee are separate from crap_quality, pee_quality and crap_day; setting one
         * leaves the others unchanged.
         */
        private String crap;
        private String pee;
        private String bedtime_style;
        private String bedtime_hour;
        /**
         * smoke and the age fields below are independent; nothing here requires withdrawal_age or
         * smoked_age to be set when smoke is.
         */
        private String smoke;
        /**
         * A plain field of its own, not tied to d_sit.
         */
        private String situation;
        private String smoking_age;
        private String withdrawal_age;
        private String smoked_age;
        private String drink;
        private String drink_type;
        private String drink_over;
        /**
         * d_sit, d_age and d_wage follow the same store-and-return pattern as every other field
         * here.
         */
        private String d_sit;
        private String d_age;
        private String d_wage;

        public void setPhysical_exercise(String physical_exercise) {
            this.physical_exercise = physical_exercise;
        }

        public String getPhysical_exercise() {
            return physical_exercise;
        }

        public void setExercise_frequency(String exercise_frequency) {
            this.exercise_frequency = exercise_frequency;
        }

        public String getExercise_frequency() {
            return exercise_frequency;
        }

        public void setExercise_item(String exercise_item) {
            this.exercise_item = exercise_item;
        }

        public String getExercise_item() {
            return exercise_item;
        }

        public void setExercise_time(String exercise_time) {
            this.exercise_time = exercise_time;
        }

        public String getExercise_time() {
            return exercise_time;
        }

        public void setEating_habits(String eating_habits) {
            this.eating_habits = eating_habits;
        }

        public String getEating_habits() {
            return eating_habits;
        }

        public void setEating_hobby(String eating_hobby) {
            this.eating_hobby = eating_hobby;
        }

        public String getEating_hobby() {
            return eating_hobby;
        }

        public void setEating_vegetable(String eating_vegetable) {
            this.eating_vegetable = eating_vegetable;
        }

        public String getEating_vegetable() {
            return eating_vegetable;
        }

        public void setEating_fruit(String eating_fruit) {
            this.eating_fruit = eating_fruit;
        }

        public String getEating_fruit() {
            return eating_fruit;
        }

        public void setEating_grains(String eating_grains) {
            this.eating_grains = eating_grains;
        }

        public String getEating_grains() {
            return eating_grains;
        }

        public void setDine_ontime(String dine_ontime) {
            this.dine_ontime = dine_ontime;
        }

        public String getDine_ontime() {
            return dine_ontime;
        }

        public void setSleep_quality(String sleep_quality) {
            this.sleep_quality = sleep_quality;
        }

        public String getSleep_quality() {
            return sleep_quality;
        }

        public void setSleep_snoring(String sleep_snoring) {
            this.sleep_snoring = sleep_snoring;
        }

        public String getSleep_snoring() {
            return sleep_snoring;
        }

        public void setSleep_hour(String sleep_hour) {
            this.sleep_hour = sleep_hour;
        }

        public String getSleep_hour() {
            return sleep_hour;
        }

        public void setCrap_quality(String crap_quality) {
            this.crap_quality = crap_quality;
        }

        public String getCrap_quality() {
            return crap_quality;
            
        }

        public void setPee_quality(String pee_quality) {
            this.pee_quality = pee_quality;
        }

        public String getPee_quality() {
            return pee_quality;
        }

        public void setCrap_day(String crap_day) {
            this.crap_day = crap_day;
        }

        public String getCrap_day() {
            return crap_day;
        }

        public void setCrap(String crap) {
            this.crap = crap;
        }

        public String getCrap() {
            return crap;
        }

        public void setPee(String pee) {
            this.pee = pee;
        }

        public String getPee() {
            return pee;
        }

        public void setBedtime_style(String bedtime_style) {
            this.bedtime_style = bedtime_style;
        }

        public String getBedtime_style() {
            return bedtime_style;
        }

        public void setBedtime_hour(String bedtime_hour) {
            this.bedtime_hour = bedtime_hour;
        }

        public String getBedtime_hour() {
            return bedtime_hour;
        }

        public void setSmoke(String smoke) {
            this.smoke = smoke;
        }

        public String getSmoke() {
            return smoke;
        }

        public void setSituation(String situation) {
            this.situation = situation;
        }

        public String getSituation() {
            return situation;
        }

        public void setSmoking_age(String smoking_age) {
            this.smoking_age = smoking_age;
        }

        public String getSmoking_age() {
            return smoking_age;
        }

        public void setWithdrawal_age(String withdrawal_age) {
            this.withdrawal_age = withdrawal_age;
        }

        public String getWithdrawal_age() {
            return withdrawal_age;
        }

        public void setSmoked_age(String smoked_age) {
            this.smoked_age = smoked_age;
        }

        public String getSmoked_age() {
            return smoked_age;
        }

        public void setDrink(String drink) {
            this.drink = drink;
        }

        public String getDrink() {
            return drink;
        }

        public void setDrink_type(String drink_type) {
            this.drink_type = drink_type;
        }

        public String getDrink_type() {
            return drink_type;
        }

        public void setDrink_over(String drink_over) {
            this.drink_over = drink_over;
        }

        public String getDrink_over() {
            return drink_over;
        }

        public void setD_sit(String d_sit) {
            this.d_sit = d_sit;
        }

        public String getD_sit() {
            return d_sit;
        }

        public void setD_age(String d_age) {
            this.d_age = d_age;
        }

        public String getD_age() {
            return d_age;
        }

        public void setD_wage(String d_wage) {
            this.d_wage = d_wage;
        }

        /**
         * Like each getter in this class, returns null until its setter has run, even though the
         * outer data object is never null after construction unless replaced.
         */
        public String getD_wage() {
            return d_wage;
        }
    }
}
