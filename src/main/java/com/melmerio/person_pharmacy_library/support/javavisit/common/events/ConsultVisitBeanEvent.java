/*
 * Serializable event that wraps one ConsultVisitBean for sending; it holds nothing else.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.events;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitBean;

import java.io.Serializable;

/**
 * 咨询信息推送
 *
 */
public class ConsultVisitBeanEvent implements Serializable {
    /**
     * Fixed at 1 so the serialized form keeps the same version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 关联问诊信息
     */
    private ConsultVisitBean bean;


    /**
     * @param bean the bean to set
     */
    public void setBean(ConsultVisitBean bean) {
        // Stores the given reference itself, so later changes to that bean show through this
        // event.
        this.bean = bean;
    }

    /**
     * @return the bean
     */
    public ConsultVisitBean getBean() {
        // Returns null until setBean has been called.
        return bean;
    }
}
