/*
 * Fallback handler for messages sent from the page: handler logs the incoming data at info level
 * and always answers with an empty string.
 */
package com.igoodstore.quicklibrary.comm.view.webviewjsbridge;

import com.igoodstore.quicklibrary.comm.util.log.LogUtil;

/**
 * 网页通过 WebViewJavascriptBridge.send(data, callback) 发来的消息的默认处理：记录日志，回复空串
 */
public class DefaultHandler {

    private static final String TAG = DefaultHandler.class.getSimpleName();

    public DefaultHandler() {
    }

    /**
     * 处理网页的消息，返回值交给网页的 callback
     */
    public String handler(String data) {
        LogUtil.i(TAG, "message from js: " + data);
        return "";
    }
}
