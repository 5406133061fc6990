/*
 * Returns the absolute path of the primary external storage directory.
 */
package com.igoodstore.quicklibrary.comm.util;

import android.os.Environment;

/**
 * 文件路径
 */
public class FileUtil {

    /**
     * 外部存储根目录（末尾没有 /）
     */
    public static String sdDir() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
