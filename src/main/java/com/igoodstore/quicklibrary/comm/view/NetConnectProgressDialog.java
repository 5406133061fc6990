package com.igoodstore.quicklibrary.comm.view;

import android.content.Context;

/**
 * 网络连接等待框：不能被点击外部取消
 */
public class NetConnectProgressDialog extends CustomProgressDialog {

    public NetConnectProgressDialog(Context context, int theme) {
        super(context, theme);
        setCanceledOnTouchOutside(false);
    }
}
