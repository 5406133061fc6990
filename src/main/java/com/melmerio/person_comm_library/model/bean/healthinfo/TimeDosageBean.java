/*
 * Record of remind_id, title, note, dose, unit, time, time_id, remind_switch and a
 * MedicationRemindersBean.Cycle, plus time_list, a list of further TimeDosageBean objects, so
 * entries can nest. Every field has a getter and setter, and nothing checks the values.
 */
package com.melmerio.person_comm_library.model.bean.healthinfo;

import com.melmerio.person_comm_library.model.bean.MedicationRemindersBean;
import java.io.Serializable;
import java.util.ArrayList;

public class TimeDosageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String remind_id;
    private String title;
    private String note;
    private String dose;
    private String unit;
    private String time;
    private String time_id;
    /**
     * Self-typed list: an entry may hold its own time_list, so code that walks the tree must stop
     * at a null or empty list, and an entry placed in its own list makes a plain recursive walk
     * loop forever.
     */
    private ArrayList<TimeDosageBean> time_list;
    private String remind_switch;
    /**
     * Java serialization of this bean also writes cycle and every time_list entry, so the Cycle
     * type must itself be serializable or writeObject throws NotSerializableException.
     */
    private MedicationRemindersBean.Cycle cycle;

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

    public MedicationRemindersBean.Cycle getCycle() {
        return cycle;
    }

    public void setCycle(MedicationRemindersBean.Cycle cycle) {
        this.cycle = cycle;
    }
}
