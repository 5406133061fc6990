/*
 * Numbers query commands 1 to 3: chat file, one case history, or the case-history list.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.constants;

public class QueryCmdConstant {

    public static final int QUERY_CHATFILE = 1;
    public static final int QUERY_CASEHISTORY = 2;
    public static final int QUERY_CASEHISTORY_LIST = 3;
}
