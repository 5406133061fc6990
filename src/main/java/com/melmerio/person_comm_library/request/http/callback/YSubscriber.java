/*
 * RxJava subscriber base that does nothing on completion and turns every error into a short toast,
 * plus a helper that appends text to a file.
 */
package com.melmerio.person_comm_library.request.http.callback;

import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.ConnectException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import rx.Subscriber;

public abstract class YSubscriber<T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // A null e short-circuits before any getMessage call. Any IOException, which includes the
        // socket, connect, timeout and unknown-host types listed, gets the fixed network text. So
        // does a message holding fail or timeout in any case, or the exact substring host.
        // RuntimeException("Login failed") gets the network text, while "Invalid code" is shown as
        // it is.
        if (null == e || StringUtil.isEmpty(e.getMessage()) ||
                e.getMessage().toLowerCase().indexOf("fail") != -1 ||
                e instanceof UnknownHostException ||
                e.getMessage().toString().contains("Software caused connection abort") ||
                e.getMessage().toString().contains("unexpected end of stream") ||
                e.getMessage().toLowerCase().contains("timeout") ||
                e instanceof ConnectException ||
                e instanceof SocketTimeoutException ||
                e instanceof SocketException ||
                e.getMessage().contains("host") ||
                e instanceof IOException) {
            ToastUtil.shortShow("网络貌似不给力，请检查您的网络设置");
            return;
        }
        ToastUtil.shortShow(e.getMessage());
    }


    /**
     * Appends content plus a newline in UTF-8, creating the file first if needed; its parent
     * directory must already exist or createNewFile throws.
     */
    public void writeToFile(String content, File file) throws IOException {
        if (!file.exists()) file.createNewFile();
        BufferedWriter bw = new BufferedWriter(
                new OutputStreamWriter(
                        new FileOutputStream(file, true), "utf-8")
        );
        bw.write(content + "\n");
        bw.flush();
        bw.close();
    }
}
