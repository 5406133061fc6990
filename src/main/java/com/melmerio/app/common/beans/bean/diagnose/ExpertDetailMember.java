/*
 * Holds a serializable mix of text fields and four int counters (online, video, article, cases),
 * each with a plain getter and setter and no checks between them.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import java.io.Serializable;

public class ExpertDetailMember implements Serializable {
  private static final long serialVersionUID = 1L;

  private String team_id;
  /**
   * The four counters default to 0 and accept any int, including negatives, since no setter checks
   * its value.
   */
  private int online;
  private int video;
  private int article;
  private int cases;
  private String expert;
  private String synopsis;
  /**
   * tel and worktime are free text; nothing here checks their format, so whatever string is set is
   * returned.
   */
  private String tel;
  private String worktime;
  private String dept_name;

  public String getWorktime() {
    return worktime;
  }

  public void setWorktime(String worktime) {
    this.worktime = worktime;
  }

  public String getTel() {
    return tel;
  }

  public void setTel(String tel) {
    this.tel = tel;
  }
  public int getOnline() {
    return online;
  }

  public void setOnline(int online) {
    this.online = online;
  }

  public int getVideo() {
    return video;
  }

  public void setVideo(int video) {
    this.video = video;
  }

  public int getArticle() {
    return article;
  }

  public void setArticle(int article) {
    this.article = article;
  }

  public int getCases() {
    return cases;
  }

  public void setCases(int cases) {
    this.cases = cases;
  }

  public String getDept_name() {
    return dept_name;
  }

  public void setDept_name(String dept_name) {
    this.dept_name = dept_name;
  }

  public void setTeam_id(String team_id) {
    this.team_id = team_id;
  }

  public String getTeam_id() {
    return team_id;
  }

  private String team_name;

  public void setTeam_name(String team_name) {
    this.team_name = team_name;
  }

  public String getTeam_name() {
    return team_name;
  }

  public void setExpert(String expert) {
    this.expert = expert;
  }

  public String getExpert() {
    return expert;
  }

  public void setSynopsis(String synopsis) {
    this.synopsis = synopsis;
  }

  public String getSynopsis() {
    return synopsis;
  }

  public void setCr_time(String cr_time) {
    this.cr_time = cr_time;
  }

  public String getCr_time() {
    return cr_time;
  }

  /**
   * Declared after the accessors that use it; Java allows methods above a field's declaration to
   * reference it, so this placement, like that of team_name and team_picture, does not change
   * behaviour.
   */
  private String cr_time;

  public String getTeam_picture() {
    return team_picture;
  }

  public void setTeam_picture(String team_picture) {
    this.team_picture = team_picture;
  }

  private String team_picture;
}
