/*
 * Holds an int errcode, a String errmsg and one nested Update record, whose int result and
 * download, change_log and version strings are read and written through plain accessors with no
 * logic between them.
 */
package com.melmerio.app.common.beans.bean;

public class UpdateBean {

  private int errcode;
  private Update data;
  private String errmsg;


  public void setErrcode(int errcode) {
    this.errcode = errcode;
  }

  public void setData(Update data) {
    this.data = data;
  }

  public void setErrmsg(String errmsg) {
    this.errmsg = errmsg;
  }

  public int getErrcode() {
    return errcode;
  }

  public Update getData() {
    return data;
  }

  public String getErrmsg() {
    return errmsg;
  }


  /**
   * Static nested class, so an Update can be built without an enclosing UpdateBean; data stays
   * null until setData supplies one.
   */
  public static class Update {

    private int result;
    private String download;
    private String change_log;
    private String version;


    public void setResult(int result) {
      this.result = result;
    }

    public void setDownload(String download) {
      this.download = download;
    }

    public void setChange_log(String change_log) {
      this.change_log = change_log;
    }

    public void setVersion(String version) {
      this.version = version;
    }

    public int getResult() {
      return result;
    }

    public String getDownload() {
      return download;
    }

    public String getChange_log() {
      return change_log;
    }

    public String getVersion() {
      return version;
    }
  }
}
