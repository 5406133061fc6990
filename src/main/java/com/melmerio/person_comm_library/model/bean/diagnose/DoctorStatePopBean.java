/*
 * Pairs a title with a filter string for one entry; both are plain text that is read and written
 * directly and stays null until set.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

public class DoctorStatePopBean {
    private String doctor_filter_sub;

    public String getDoctor_filter_sub() {
        return doctor_filter_sub;
    }

    public void setDoctor_filter_sub(String doctor_filter_sub) {
        this.doctor_filter_sub = doctor_filter_sub;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    private String Title;
}
