/*
 * Integer codes telling whether a data change is an add, an update or a removal.
 */
package com.common.constants;

public class GeneralConstants {
	
	/**
	 * 数据改变类型，1:添加,2:修改,3:删除
	 */
	public static final int ADD_CHANGE_TYPE = 1;
	public static final int UPDATE_CHANGE_TYPE = 2;
	public static final int REMOVE_CHANGE_TYPE = 3;

}
