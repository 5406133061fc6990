/*
 * Checks the external storage state and creates directories when they are needed.
 */
package com.melmerio.app.common.util;

import android.os.Environment;

import java.io.File;

/**
 * 旧版的文件工具：SD 卡是否可用、建目录（外部存储根目录见父类）
 */
public class IFileUtil extends com.igoodstore.quicklibrary.comm.util.FileUtil {

    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 目录不存在时连同父目录一起建
     */
    public static boolean mkdirs(File dir) {
        // An existing directory returns true at once; false means the path is still not a
        // directory.
        return dir.isDirectory() || dir.mkdirs();
    }
}
