package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseBean;

import java.io.Serializable;

/**
 * 赤脚医生诊断更新通知
 *
 */
public class DiagnoseUpdate implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * 赤脚医生填写详细信息
     */
    private FMSDiagnoseBean diagnose;

    /**
     * 是否清除所有填写内容
     */
    private boolean clear;


    /**
     * @param diagnose the diagnose to set
     */
    public void setDiagnose(FMSDiagnoseBean diagnose) {
        this.diagnose = diagnose;
    }

    /**
     * @return the diagnose
     */
    public FMSDiagnoseBean getDiagnose() {
        return diagnose;
    }

    /**
     * @param clear the clear to set
     */
    public void setClear(boolean clear) {
        // Defaults to false when setClear is never called. diagnose may still be null at the same
        // time.
        this.clear = clear;
    }

    /**
     * @return the clear
     */
    public boolean isClear() {
        return clear;
    }
}
