/*
 * Carries a diagnose bean plus a clear flag in a serializable object; the two are set
 * independently, so a non-null bean and a clear flag of true can coexist.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.events;

import com.melmerio.person_comm_library.model.valueObject.DiagnoseBean;

import java.io.Serializable;

public class DiagnoseUpdate implements Serializable {

    private static final long serialVersionUID = 1L;
    private DiagnoseBean diagnose;
    /**
     * False until set.
     */
    private boolean clear;

    public void setDiagnose(DiagnoseBean diagnose) {
        this.diagnose = diagnose;
    }

    public DiagnoseBean getDiagnose() {
        return diagnose;
    }

    public void setClear(boolean clear) {
        this.clear = clear;
    }

    public boolean isClear() {
        return clear;
    }
}
