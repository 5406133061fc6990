/*
 * Relative paths for the medical-history screens: reading records, setting health data, adding
 * food, allergy, illness and symptom entries, and uploading and listing test reports. Every path
 * uses the index.php/ route form.
 */
package com.melmerio.app.common.config.url;

/**
 * 历史记录
 */
public interface HistoryInfoUrl {
    String get_medical_data = "index.php/medical_history/medical_data";
    String setHealth = "index.php/medical_history/setHealth";
    String addFood = "index.php/medical_history/addFood";
    String add_allergie = "index.php/medical_history/add_allergie";
    String get_symptom_list = "index.php/medical_history/symptom_list";
    String add_illnesses = "index.php/medical_history/add_illnesses";
    String addSymptom = "index.php/medical_history/addSymptom";
    String addHealth = "index.php/medical_history/addHealth";
    String historyInfo = "index.php/medical_history/get_userrecord";//获取末次化验结果
    String set_userrecord = "index.php/medical_history/set_userrecord";//设置
    /**
     * The last three sit under the cupload_report controller rather than medical_history.
     */
    String add_report = "index.php/cupload_report/add_report";//上传检验报告
    String getPhotoList = "index.php/cupload_report/get_list";//获取上传的检验报告
    String cancelRed = "index.php/cupload_report/report";//取消报告红点
}
