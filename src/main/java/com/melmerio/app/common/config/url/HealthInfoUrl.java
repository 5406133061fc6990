/*
 * Collects health-information, lifestyle, vital-sign and user-profile endpoints in one class.
 * Unlike the interface-based URL holders, some fields are already absolute, built by joining
 * ServiceURL.SERVICEURL or ServiceURL.HEALTH_SERVICEURL with a path once, when this class is
 * initialized, while the rest stay relative paths.
 */
package com.melmerio.app.common.config.url;

import com.melmerio.app.common.config.ServiceURL;

public class HealthInfoUrl {
    public static String healthinfourl = ServiceURL.SERVICEURL + "index.php/channel/get_list_follow";
    public static String healthinfolist = ServiceURL.SERVICEURL + "index.php/hm/information/info_page";
    public static String newhealthinfourl = ServiceURL.SERVICEURL + "index.php/hm/channel/get_index";
    public static String healthmanagestatesave = ServiceURL.SERVICEURL + "index.php/channel/save_follow";
    public static String healthdetailinfo = ServiceURL.SERVICEURL + "index.php/information/get_list";
    /**
     * From here through healthinfo_collectList the paths carry no base, so unlike the entries just
     * above they are relative.
     */
    public static String healthdetailpointLike = "index.php/information/vote";
    public static String healthdetailCollect = "index.php/information/collect";
    public static String healthinfo_collectList = "index.php/information/get_collection";
    /**
     * Points at a static HTML page under the main base rather than an index.php route.
     */
    public static String healthinfo_ceping = ServiceURL.SERVICEURL + "evaluating/index.html";


    /**
     * Lifestyle reads and edits are joined to HEALTH_SERVICEURL, a different base from the
     * SERVICEURL used above.
     */
    public static String getLifeStyleInfo = ServiceURL.HEALTH_SERVICEURL + "index.php/Lifestyle/life_detail";  // 获取生活方式
    public static String ModelLifeStyle = ServiceURL.HEALTH_SERVICEURL + "index.php/Lifestyle/add";  // 修改生活方式

    //血压
    public static String getHealthBloodPressure = "index.php/cblood_pressure/get_list";
    /**
     * Measurement paths come in get_list and add pairs over four controllers: cblood_pressure,
     * cblood_fat, cblood_glucose and cphysique.
     */
    public static String getHealthlipid = "index.php/cblood_fat/get_list";
    public static String getHealthBloodSugar = "index.php/cblood_glucose/get_list";
    public static String getHealthWeight = "index.php/cphysique/get_list";
    public static String saveHealthBloodData = "index.php/cblood_pressure/add";
    public static String saveHealthlipidData = "index.php/cblood_fat/add";
    public static String saveHealthBloodSugarData = "index.php/cblood_glucose/add";
    public static String saveHealthWeightData = "index.php/cphysique/add";

    /*健康管理*/
    public static String userInfo = "index.php?/appcenter/get_user_info";
    /**
     * Uses the index.php/ form, while userInfo just above uses index.php?/.
     */
    public static String userInfoEnd = "index.php/appcenter/get_user_health";
}
