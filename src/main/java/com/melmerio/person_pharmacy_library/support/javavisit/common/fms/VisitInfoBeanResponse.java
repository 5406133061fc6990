/*
 * A ControllerResponse reply wrapping a single FMSVisitInfoBean; the reference is stored as given
 * and stays null until setBean is called.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.fms;

import com.melmerio.core.request.socket.ControllerResponse;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;

public class VisitInfoBeanResponse extends ControllerResponse{

    private FMSVisitInfoBean bean;

    public void setBean(FMSVisitInfoBean bean){
        this.bean = bean;
    }

    public FMSVisitInfoBean getBean(){
        return this.bean;
    }
}
