package com.melmerio.person_comm_library.util;

/**
 * 日期格式化，见父类
 */
public class DateUtil extends com.igoodstore.quicklibrary.comm.util.DateUtil {
}
