package com.melmerio.person_comm_library;

/**
 * 业务常量
 */
public class YytBussConstant {

    /** 医生开启了该问诊服务（图文、视频） */
    public static final int DIAGNOSE_CONSULT = 1;
    /** 免费问诊的价格 */
    public static final String FREE_PRICE = "0";
    /** 科室，页面间传值键 */
    public static final String DEPTRESP = "deptresp";
    /** 工作台界面是否存活 */
    public static boolean is_workmain_alive = false;
}
