/*
 * Codes 1, 2 and 3 tell whether a change is an addition, an update or a removal.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 通用常量
 *
 */
public class GeneralConstants {

    public static final int ADD_CHANGE_TYPE = 1;
    public static final int UPDATE_CHANGE_TYPE = 2;
    public static final int REMOVE_CHANGE_TYPE = 3;
    
}
