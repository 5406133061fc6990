/*
 * Stores two strings, Title and doctor_filter_sub.
 */
package com.melmerio.app.common.beans.bean.diagnose;

public class DoctorStatePopBean {
  private String Title;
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

  /**
   * The parameter is lowercase title and the field is Title, so the assignment needs no this
   * prefix.
   */
  public void setTitle(String title) {
    Title = title;
  }
}
