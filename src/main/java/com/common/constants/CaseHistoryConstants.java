/*
 * Names the integer codes for case history info types: diagnosis, current illness and past
 * history.
 */
package com.common.constants;

public class CaseHistoryConstants {

	/**
	 * 信息类型，1:诊断(病历),2:当前病史,3:既往史
	 */
	public static final int INFO_TYPE_MAIN_DIAG = 1;
	public static final int INFO_TYPE_ILL_HISTORY = 2;
	public static final int INFO_TYPE_PAST_HISTORY = 3;
	
}
