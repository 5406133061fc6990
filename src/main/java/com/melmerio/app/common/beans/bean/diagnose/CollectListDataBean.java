/*
 * Carries one entry's values as text fields plus two int fields, member_doc and star_doc, each
 * with a matching getter and setter and no checks or conversions.
 */
package com.melmerio.app.common.beans.bean.diagnose;

public class CollectListDataBean {

  private String name;
  private String images;
  /**
   * isonline and queueNum are kept as strings; whatever text is set comes back unchanged, with no
   * parsing to a flag or a number.
   */
  private String isonline;
  private String profession;
  private String hosname;
  private String expert;
  private String deptname;
  private String identity;
  private String queueNum;
  /**
   * The two int fields default to 0, so an instance whose setters were never called reports 0
   * here, the same as an explicit 0.
   */
  private int member_doc;
  private String member_name;
  private int star_doc;



  public String getQueueNum() {
    return queueNum;
  }

  public void setQueueNum(String queueNum) {
    this.queueNum = queueNum;
  }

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
   * Accessor names copy the underscored field names, so member_name, member_doc and star_doc keep
   * the same spelling in their getters and setters.
   */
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

  public void setIsonline(String isonline) {
    this.isonline = isonline;
  }

  public String getIsonline() {
    return isonline;
  }

  public void setProfession(String profession) {
    this.profession = profession;
  }

  public String getProfession() {
    return profession;
  }

  public void setHosname(String hosname) {
    this.hosname = hosname;
  }

  public String getHosname() {
    return hosname;
  }

  public void setExpert(String expert) {
    this.expert = expert;
  }

  public String getExpert() {
    return expert;
  }

  public void setDeptname(String deptname) {
    this.deptname = deptname;
  }

  public String getDeptname() {
    return deptname;
  }
}
