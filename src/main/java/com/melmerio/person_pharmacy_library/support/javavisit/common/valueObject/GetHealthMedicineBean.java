/*
 * Declares no fields, so an instance carries no data beyond its type.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 获取推荐药品信息 参数类
 */
public class GetHealthMedicineBean implements Serializable {

    private static final long serialVersionUID = 1L;

}
