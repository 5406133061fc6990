package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 问诊客户端常量
 *
 */
public class VisitConstants {
    /*等待类型*/
    //进入等待列表
    public static final int WAIT_TYPE_ENTER    =    1;
    //离开等待列表
    public static final int WAIT_TYPE_EXIT     =    2;


    /*用户终端类型*/
    //赤脚医生
    public static final int USER_TYPE_FMS    =    1;
    //APP端
    public static final int USER_TYPE_APP    =    2;

    /*医生状态常量*/
    //在线
    public static final String DOCTOR_ONLINE    =    "0";
    //离开
    public static final String DOCTOR_LEAVE   =    "1";
    //离线
    public static final String DOCTOR_OFFLINE   =    "2";



    /*问诊扣费类型*/
    //未知
    public static final int DEDUCT_NULL              =    0;
    //一次一付
    public static final int ONE_TIME_PAY   	         =    100;
    //一次一付店面
    public static final int ONE_TIME_PAY_STORE       =    200;

    /*问诊预扣费*/
    //老预扣费
    public static final int DEDUCT_OLD        =    1;
    //一次一付预扣费
    public static final int DEDUCT_ONE_TIME_PAY    =    2;
}
