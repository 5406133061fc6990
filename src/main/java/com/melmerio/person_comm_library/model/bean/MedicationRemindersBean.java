/*
 * Describes one medication reminder: its id, title, note, dose and unit, a time, a list of
 * TimeDosageBean entries and an on/off switch, plus a weekly Cycle. Every reminder field is stored
 * and returned as given, so any numeric or boolean meaning of the strings is up to callers. The
 * only logic is Cycle.isToday, which checks whether a given weekday, numbered 1 to 7, is switched
 * on by comparing its field with "1".
 */
package com.melmerio.person_comm_library.model.bean;

import com.melmerio.person_comm_library.model.bean.healthinfo.TimeDosageBean;
import java.io.Serializable;
import java.util.ArrayList;

public class MedicationRemindersBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String remind_id;
    private String title;
    private String note;
    private String dose;
    private String unit;
    private String time;
    private String time_id;
    /**
     * Typed as ArrayList rather than List, so a caller of the setter must pass an ArrayList; the
     * getter returns the stored list itself, so changes made through it alter this bean.
     */
    private ArrayList<TimeDosageBean> time_list;
    /**
     * A string, not a boolean, and nothing in this bean interprets its value.
     */
    private String remind_switch;
    /**
     * Null until setCycle is called, so callers must check it before calling isToday.
     */
    private Cycle cycle;

    public String getRemind_id() {
        return remind_id;
    }

    public void setRemind_id(String remind_id) {
        this.remind_id = remind_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getDose() {
        return dose;
    }

    public void setDose(String dose) {
        this.dose = dose;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime_id() {
        return time_id;
    }

    public void setTime_id(String time_id) {
        this.time_id = time_id;
    }

    public ArrayList<TimeDosageBean> getTime_list() {
        return time_list;
    }

    public void setTime_list(ArrayList<TimeDosageBean> time_list) {
        this.time_list = time_list;
    }

    public String getRemind_switch() {
        return remind_switch;
    }

    public void setRemind_switch(String remind_switch) {
        this.remind_switch = remind_switch;
    }

    public Cycle getCycle() {
        return cycle;
    }

    public void setCycle(Cycle cycle) {
        this.cycle = cycle;
    }

    /**
     * Seven flags, week1 to week7, one per weekday. No serialVersionUID is declared, so the
     * computed one changes with any field change and breaks reading previously serialized
     * instances.
     */
    public static class Cycle implements Serializable {
        private String week1;
        private String week2;
        private String week3;
        private String week4;
        private String week5;
        private String week6;
        private String week7;

        public String getWeek1() {
            return week1;
        }

        public void setWeek1(String week1) {
            this.week1 = week1;
        }

        public String getWeek2() {
            return week2;
        }

        public void setWeek2(String week2) {
            this.week2 = week2;
        }

        public String getWeek3() {
            return week3;
        }

        public void setWeek3(String week3) {
            this.week3 = week3;
        }

        public String getWeek4() {
            return week4;
        }

        public void setWeek4(String week4) {
            this.week4 = week4;
        }

        public String getWeek5() {
            return week5;
        }

        public void setWeek5(String week5) {
            this.week5 = week5;
        }

        public String getWeek6() {
            return week6;
        }

        public void setWeek6(String week6) {
            this.week6 = week6;
        }

        public String getWeek7() {
            return week7;
        }

        public void setWeek7(String week7) {
            this.week7 = week7;
        }

        /**
         * week 1 为周一 ... 7 为周日；该天在提醒周期内（值为 "1"）时返回 true
         */
        public boolean isToday(int week) {
            // Putting the literal first in equals keeps a null flag from throwing. For week=3,
            // week3="1" gives true, while week3 null or "0" gives false; week 0 or 8 falls to the
            // default and gives false. This numbering differs from java.util.Calendar.DAY_OF_WEEK,
            // where Sunday is 1.
            switch (week) {
                case 1: return "1".equals(week1);
                case 2: return "1".equals(week2);
                case 3: return "1".equals(week3);
                case 4: return "1".equals(week4);
                case 5: return "1".equals(week5);
                case 6: return "1".equals(week6);
                case 7: return "1".equals(week7);
                default: return false;
            }
        }
    }
}
