/*
 * Serializable type with no fields or methods beyond its fixed serial version.
 */
package com.melmerio.person_comm_library.model.valueObject;

import java.io.Serializable;

/**
 * 检验检查申请单 实体
 */

public class ApplyGCFormBean implements Serializable {

    private static final long serialVersionUID = 1L;

}
