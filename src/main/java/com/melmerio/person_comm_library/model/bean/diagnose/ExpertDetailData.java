/*
 * Groups two parts of an expert detail, team typed ExpertDetailMember and chief typed
 * ExpertDetailTeam, behind plain accessors. It is Serializable with a fixed UID of 1, which the
 * static getSerialversionuid returns, and serializing succeeds only if both referenced objects are
 * serializable when set.
 */
package com.melmerio.person_comm_library.model.bean.diagnose;

import java.io.Serializable;

public class ExpertDetailData implements Serializable {

    private static final long serialVersionUID = 1L;

    private ExpertDetailMember team;
    private ExpertDetailTeam chief;

    public static long getSerialversionuid() {
        return serialVersionUID;
    }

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
}
