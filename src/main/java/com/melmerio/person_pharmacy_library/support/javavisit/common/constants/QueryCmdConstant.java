/*
 * Numbers the query commands 1 to 9, one int per kind of lookup.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 查询命令常量
 *
 */
public class QueryCmdConstant {
    /**
     * Values run consecutively from 1 to 9 with no gaps or repeats, so a further command that
     * needs a distinct code would take 10.
     */
    public static final int QUERY_CHATFILE   				=    1;
    public static final int QUERY_DOCTORLIST   				=    2;
    public static final int QUERY_DOCTOR_ONLINE 			=    3;
    public static final int QUERY_DOCTOR_VID 				=    4;
    public static final int QUERY_ANYCHAT_CONF				=    5;
    public static final int QUERY_THRIDPART_TOKEN           =    6;
    public static final int QUERY_USER_ONLINE               =    7;
    public static final int ADUIT_DOCTOR_LIST               =    8;
    public static final int RECIPE_BEFORE_AUDIT             =    9;
}
