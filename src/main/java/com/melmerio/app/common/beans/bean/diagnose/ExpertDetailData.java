/*
 * Pairs two nested records: the team field holds an ExpertDetailMember and the chief field holds
 * an ExpertDetailTeam, so the getter names do not match the class names they return.
 */
package com.melmerio.app.common.beans.bean.diagnose;

import java.io.Serializable;

public class ExpertDetailData implements Serializable {
  private static final long serialVersionUID = 1L;

  private ExpertDetailMember team;
  private ExpertDetailTeam chief;


  public ExpertDetailMember getTeam() {
    return team;
  }

  public void setTeam(ExpertDetailMember team) {
    this.team = team;
  }

  public ExpertDetailTeam getChief() {
    return chief;
  }

  public void setChief(ExpertDetailTeam chief) {
    this.chief = chief;
  }

  /**
   * Static, so it returns the class's serialVersionUID of 1L without an instance.
   */
  public static long getSerialversionuid() {
    return serialVersionUID;
  }
}
