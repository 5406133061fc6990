/*
 * Computes, once at class load, the absolute path of an icon folder in the app cache directory,
 * creating the folder first.
 */
package com.igoodstore.quicklibrary;

import java.io.File;

/**
 * 基础配置
 */
public class BaseAppConfig {

    /**
     * 裁剪后的图片（头像等）存放目录，用到时已经存在
     */
    public static final String ICON_CACHE_ROOT = iconCacheRoot();

    private static String iconCacheRoot() {
        File dir = new File(BaseApplication.getAppContext().getCacheDir(), "icon");
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
