/*
 * Records a throwable by logging its stack trace text and then writing the same text to a
 * timestamped file in a crash folder under the app's internal files directory. IO failures while
 * writing are logged rather than thrown.
 */
package com.igoodstore.quicklibrary.comm.exception;

import com.igoodstore.quicklibrary.BaseApplication;
import com.igoodstore.quicklibrary.comm.util.DateUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

/**
 * 记录崩溃：写一个文件到应用目录 crash/ 下
 */
public class ExceptionUtil {

    private static final String TAG = ExceptionUtil.class.getSimpleName();

    public ExceptionUtil() {
    }

    public void e(Throwable ex) {
        String msg = ExceptionBean.getExceptionMsg(ex);
        LogUtil.e(TAG, msg);
        File dir = new File(BaseApplication.getAppContext().getFilesDir(), "crash");
        // If the folder is missing and cannot be created, the trace is only logged.
        if (!dir.exists() && !dir.mkdirs()) {
            return;
        }
        // Names look like crash-yyyyMMdd-HHmmss.txt, so the files sort by time.
        File file = new File(dir, "crash-" + DateUtil.formatDate(new Date(), "yyyyMMdd-HHmmss") + ".txt");
        FileWriter writer = null;
        try {
            writer = new FileWriter(file);
            writer.write(msg);
        } catch (IOException e) {
            LogUtil.e(TAG, e.toString());
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
