/*
 * Holds text fields plus four ints through paired getters and setters, on top of whatever BaseBean
 * adds; it has every field of DoctorDetailData except certificate_no, plus id, and neither type
 * extends the other, so moving values between them means copying field by field.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import com.melmerio.person_comm_library.model.bean.BaseBean;

public class Doctors extends BaseBean {

  /**
   * id is kept as a String, so an identifier with leading zeros or letters is stored exactly as
   * given.
   */
  private String id;
  private String member_name;
  private String name;
  private String hos_code;
  private String dept_code;
  private String sex;
  private String expert;
  private String isonline;
  private String language;
  /**
   * Capital-P field named Practice; setPractice's parameter has the same name, so the this
   * qualifier is what makes the assignment write the field rather than the parameter.
   */
  private String Practice;
  private String hos_name;
  private String dept_name1;
  private String dept_name2;
  private String profession;
  private String images;
  /**
   * queueNum and teamNum are strings, so their getters return text as set, without parsing it to a
   * count.
   */
  private String queueNum;
  /**
   * istest, orderid, star_doc and member_doc default to 0 and take any int without range checks,
   * so an unset field cannot be told apart from one set to 0.
   */
  private int istest;
  private String teamNum;
  private String identity;
  private int orderid;

  private int star_doc;
  private int member_doc;

  public String getIdentity() {
    return identity;
  }

  public void setIdentity(String identity) {
    this.identity = identity;
  }

  public int getStar_doc() {
    return star_doc;
  }

  public void setStar_doc(int star_doc) {
    this.star_doc = star_doc;
  }

  public int getMember_doc() {
    return member_doc;
  }

  public void setMember_doc(int member_doc) {
    this.member_doc = member_doc;
  }

  /**
   * Like every setter here, setId stores its argument unchanged, including null.
   */
  public void setId(String id) {
    this.id = id;
  }

  public String getId() {
    return id;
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

  public void setHos_code(String hos_code) {
    this.hos_code = hos_code;
  }

  public String getHos_code() {
    return hos_code;
  }

  public void setDept_code(String dept_code) {
    this.dept_code = dept_code;
  }

  public String getDept_code() {
    return dept_code;
  }

  public void setSex(String sex) {
    this.sex = sex;
  }

  public String getSex() {
    return sex;
  }

  public void setExpert(String expert) {
    this.expert = expert;
  }

  public String getExpert() {
    return expert;
  }

  public void setIsonline(String isonline) {
    this.isonline = isonline;
  }

  public String getIsonline() {
    return isonline;
  }

  public void setLanguage(String language) {
    this.language = language;
  }

  public String getLanguage() {
    return language;
  }

  public void setPractice(String Practice) {
    this.Practice = Practice;
  }

  public String getPractice() {
    return Practice;
  }

  public void setHos_name(String hos_name) {
    this.hos_name = hos_name;
  }

  public String getHos_name() {
    return hos_name;
  }

  public void setDept_name1(String dept_name1) {
    this.dept_name1 = dept_name1;
  }

  public String getDept_name1() {
    return dept_name1;
  }

  public void setDept_name2(String dept_name2) {
    this.dept_name2 = dept_name2;
  }

  public String getDept_name2() {
    return dept_name2;
  }

  public void setProfession(String profession) {
    this.profession = profession;
  }

  public String getProfession() {
    return profession;
  }

  public void setImages(String images) {
    this.images = images;
  }

  public String getImages() {
    return images;
  }

  public void setQueueNum(String queueNum) {
    this.queueNum = queueNum;
  }

  public String getQueueNum() {
    return queueNum;
  }

  public void setIstest(int istest) {
    this.istest = istest;
  }

  public int getIstest() {
    return istest;
  }

  public void setTeamNum(String teamNum) {
    this.teamNum = teamNum;
  }

  public String getTeamNum() {
    return teamNum;
  }

  public void setOrderid(int orderid) {
    this.orderid = orderid;
  }

  public int getOrderid() {
    return orderid;
  }
}
