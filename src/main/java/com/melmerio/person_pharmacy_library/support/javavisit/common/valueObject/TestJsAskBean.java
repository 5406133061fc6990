/*
 * Serializable class with no fields, so every instance carries no data.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

public class TestJsAskBean implements Serializable {
    private static final long serialVersionUID = 1L;
    //测试 js交互

}
