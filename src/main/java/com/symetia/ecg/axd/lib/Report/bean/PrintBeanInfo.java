/*
 * Holds the report's text values as strings, measurements included. Lombok's @Getter generates one
 * getter per field, for example getQRSWaveWidth for QRSWaveWidth. The class declares no setters
 * and no constructor that takes values.
 */
package com.symetia.ecg.axd.lib.Report.bean;

import lombok.Getter;

/**
 * 打印报告的文字信息 (patient, measurements, report header).
 */
@Getter
public class PrintBeanInfo {
    private String filterData;
    private String versionData;
    private String printTitle;
    private String checkTime;
    private String name;
    /**
     * "1" 男, otherwise 女.
     */
    private String sex;
    private String age;
    private String averageHeartRate;
    private String checkResult;
    private String phoneNumber;
    private String QRSWaveWidth;
    private String checkListNumber;
    private String P_R_T_Electric_Axis;
    private String statusBeforeTest;
    private String PRInterval;
    private String QT_QTc;
    /**
     * Path of the signature picture file.
     */
    private String signNamePicture;
}
