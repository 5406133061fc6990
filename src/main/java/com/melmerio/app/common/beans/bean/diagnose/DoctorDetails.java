/*
 * Wraps a DoctorDetailData record with an int errcode, a String errmsg, a list of Rota entries and
 * two int fields, current_login and is_favorite; all are plain stored values with no logic between
 * them.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import java.io.Serializable;
import java.util.List;
import com.melmerio.person_comm_library.model.bean.diagnose.Rota;

public class DoctorDetails implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * The list is stored and returned by reference, not copied, so changes made through the list
   * from getRota show up in this object.
   */
  private List<Rota> rota;
  private int errcode;
  private String errmsg;
  private int current_login;
  private int is_favorite;

  public DoctorDetailData getData() {
    return data;
  }

  public void setData(DoctorDetailData data) {
    this.data = data;
  }

  private DoctorDetailData data;


  public void setErrcode(int errcode) {
    this.errcode = errcode;
  }

  public int getErrcode() {
    return errcode;
  }

  public void setErrmsg(String errmsg) {
    this.errmsg = errmsg;
  }

  public String getErrmsg() {
    return errmsg;
  }

  public void setRota(List<Rota> rota) {
    this.rota = rota;
  }

  public List<Rota> getRota() {
    return rota;
  }


  public void setCurrent_login(int current_login) {
    this.current_login = current_login;
  }

  public int getCurrent_login() {
    return current_login;
  }

  public void setIs_favorite(int is_favorite) {
    this.is_favorite = is_favorite;
  }

  public int getIs_favorite() {
    return is_favorite;
  }
}
