package com.melmerio.person_comm_library.util;

/**
 * 状态栏颜色，见父类
 */
public class StatusBarUtil extends com.igoodstore.quicklibrary.comm.util.StatusBarUtil {
}
