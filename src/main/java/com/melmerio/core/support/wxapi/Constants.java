/*
 * Sets four static strings once, when the class first loads, choosing the debug or release set by
 * AppHolder.isIsDebugYyt().
 */
package com.melmerio.core.support.wxapi;

import com.melmerio.core.AppHolder;

public class Constants {
	public static String APP_ID;
	public static String MCH_ID;
	public static String API_KEY;
	public static String DrugStore_Id;

	static {
		// The flag is read only in this static block, so changing it later does not reassign these
		// fields.
		if (AppHolder.isIsDebugYyt()) {//测试环境
			APP_ID = "YOUR_DEBUG_WX_APP_ID";
			MCH_ID = "YOUR_DEBUG_MCH_ID";
			API_KEY = "YOUR_DEBUG_API_KEY";
			DrugStore_Id = "201612210909168940";
		} else {
			APP_ID = "YOUR_WX_APP_ID";
			MCH_ID = "YOUR_MCH_ID";
			API_KEY = "YOUR_API_KEY";
			DrugStore_Id = "201612210077252479";
		}
	}
}
