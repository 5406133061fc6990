/*
 * Carries nine strings for one entry, each set and read unchanged through its own accessor pair.
 */
package com.melmerio.app.common.beans.bean.diagnose;

public class ExpertListBean {


  /**
   * team_id is a String, so identifiers are held as text exactly as set, not converted to a
   * number.
   */
  private String team_id;
  public void setTeam_id(String team_id) {
    this.team_id = team_id;
  }

  public String getTeam_id() {
    return team_id;
  }

    /**
     * The uneven indentation of these declarations has no effect; they are ordinary private fields
     * like team_id.
     */
    private String team_name;
    private String expert;
    private String synopsis;
    /**
     * member_name and name are separate fields with separate accessors; setting one never fills in
     * the other.
     */
    private String member_name;
  private String name;
  private String images;
  private String hos_name;
  private String dept_name;

  public String getTeam_name() {
    return team_name;
  }

  public void setTeam_name(String team_name) {
    this.team_name = team_name;
  }

  public String getExpert() {
    return expert;
  }

  public void setExpert(String expert) {
    this.expert = expert;
  }

  public String getSynopsis() {
    return synopsis;
  }

  public void setSynopsis(String synopsis) {
    this.synopsis = synopsis;
  }

  public void setMember_name(String member_name) {
    this.member_name = member_name;
  }

  public String getMember_name() {
    return member_name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public void setImages(String images) {
    this.images = images;
  }

  public String getImages() {
    return images;
  }

  public void setHos_name(String hos_name) {
    this.hos_name = hos_name;
  }

  public String getHos_name() {
    return hos_name;
  }

  public void setDept_name(String dept_name) {
    this.dept_name = dept_name;
  }

  public String getDept_name() {
    return dept_name;
  }
}
