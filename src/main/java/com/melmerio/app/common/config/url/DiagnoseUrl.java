/*
 * Relative endpoint paths for the consultation screens: doctor lists, departments, doctor and
 * expert-team details and videos, family records, payment info, favourite doctors and online
 * status. Two route spellings appear, index.php?/... and index.php/..., and each entry keeps the
 * form it was written with.
 */
package com.melmerio.app.common.config.url;

public interface DiagnoseUrl {
    String DiagnoseFirstPage = "index.php?/appdoctor/doctor_list";//问诊首页
    String ExpertUrl = "index.php/appteam/index";
    String ExpertDetails = "index.php/appteam/view";
    String ExpertVideoList = "index.php/appteam/get_video_list";
    String Department = "index.php?/appdoctor/get_department";
    String DoctorDetails = "index.php?/appdoctor/get_doctor_info";
    String FamilyInfo = "index.php?/appfamily/fetch_family";
    String Assets = "index.php?/appcenter/get_payment_info";
    String Get_Apply_id = "index.php?/consult/app_apply";
    String CollectDoctor = "index.php?/appdoctor/favor";
    String CollectDoctorList = "index.php/appcenter/get_favorite_doctor";
    String DiagnoseInfo = "index.php?/appfamily/family_info";
    /**
     * TEAM_DETAIL and CHIEF_DETAIL alone end in a slash, so text joined onto them by concatenation
     * becomes a separate trailing path segment.
     */
    String TEAM_DETAIL = "index.php/appteam/team_introduction/";
    String CHIEF_DETAIL = "index.php/appteam/chief_introduction/";
    String DoctorIsOnline = "index.php?/appdoctor/is_online";
}
