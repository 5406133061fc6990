/*
 * Defines int codes for case-history records: which information section an entry holds (1 to 3),
 * and whether a record is common or consult.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.constants;

public class CaseHistoryConstants {

    /**
     * 病历信息
     **/
    public static final int INFO_TYPE_MAIN_DIAG = 1;//主诉信息
    public static final int INFO_TYPE_ILL_HISTORY = 2;//病史信息
    public static final int INFO_TYPE_PAST_HISTORY = 3;//既往史信息

    /**
     * 病历类别
     **/
    public static final int CATEGORY_TYPE_COMMON = 1;
    public static final int CATEGORY_TYPE_CONSULT = 2;

}
