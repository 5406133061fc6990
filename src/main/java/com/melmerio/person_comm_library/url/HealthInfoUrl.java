/*
 * Collects endpoint paths for health information, readings and medication reminders as static
 * strings. Some are built by prefixing a base from ServiceURL when the class is initialized, while
 * others are bare relative paths that a caller must join to a base itself.
 */
package com.melmerio.person_comm_library.url;

import com.melmerio.person_comm_library.ServiceURL;

public class HealthInfoUrl {
	/**
	 * The concatenation runs once at class initialization, so a later change to the ServiceURL
	 * base is not reflected here.
	 */
	public static String healthinfolist= ServiceURL.SERVICEURL+"index.php/hm/information/info_page";
	public static String newhealthinfourl= ServiceURL.SERVICEURL+"index.php/hm/channel/get_index";
	public static String healthmanagestatesave= ServiceURL.SERVICEURL+"index.php/channel/save_follow";
	public static String healthdetailinfo= ServiceURL.SERVICEURL+"index.php/information/get_list";
	/**
	 * Unlike the lines above, this and the next two carry no base prefix and must be joined to a
	 * host by the caller.
	 */
	public static String healthdetailpointLike="index.php/information/vote";
	public static String healthdetailCollect="index.php/information/collect";
	public static String healthinfo_collectList="index.php/information/get_collection";
	public static String healthinfo_ceping=ServiceURL.SERVICEURL+"evaluating/index.html";//测评首页的地址
	
	
	/**
	 * Built on HEALTH_SERVICEURL, a different base from the SERVICEURL entries around it.
	 */
	public static String getLifeStyleInfo=ServiceURL.HEALTH_SERVICEURL+"index.php/Lifestyle/life_detail";
	public static String ModelLifeStyle=ServiceURL.HEALTH_SERVICEURL+"index.php/Lifestyle/add";
	public static String GetBloodPressureAndSugar=ServiceURL.SERVICEURL+"index.php/appindex/get_index_mhi";
	/**
	 * Holds the same path as get_remind_list below.
	 */
	public static String GetEatTime="index.php/cmedication_remind/get_remind_list";
	
	public static String getHealthBloodPressure="index.php/cblood_pressure/get_list";
	public static String getHealthlipid="index.php/cblood_fat/get_list";
	public static String getHealthBloodSugar="index.php/cblood_glucose/get_list";
	public static String getHealthWeight="index.php/cphysique/get_list";
	public static String saveHealthBloodData="index.php/cblood_pressure/add";
	public static String saveHealthlipidData="index.php/cblood_fat/add";
	public static String saveHealthBloodSugarData="index.php/cblood_glucose/add";
	public static String saveHealthWeightData="index.php/cphysique/add";
	public static String userInfo="index.php?/appcenter/get_user_info";
	public static String userInfoEnd="index.php/appcenter/get_user_health";
	public static String get_unit_list="index.php/cmedication_remind/get_unit_list";
	public static String cmedication_remind_add="index.php/cmedication_remind/add";
	public static String cmedication_remind_edit="index.php/cmedication_remind/edit";
	public static String get_remind_list="index.php/cmedication_remind/get_remind_list";
	public static String cmedication_remind_del="index.php/cmedication_remind/del";//删除用药提醒

}
