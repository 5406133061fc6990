/*
 * Turns any exception into the same short network-failure toast; the exception passed in is not
 * read.
 */
package com.melmerio.person_comm_library.util;

import com.igoodstore.quicklibrary.comm.util.ToastUtil;

/**
 * 业务异常处理类
 */
public class YytBusExceptionUtil {

    private static final String TAG = YytBusExceptionUtil.class.getSimpleName();

    /**
     * 友好提示异常在界面中
     *
     * @param e
     */
    public static void showExceptionMsg(Exception e) {
        ToastUtil.shortShow("网络连接失败...");
    }

}
