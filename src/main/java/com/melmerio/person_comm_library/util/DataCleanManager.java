/*
 * Recursively deletes the contents of the app's internal cache directory while keeping the
 * directory itself.
 */
package com.melmerio.person_comm_library.util;

import android.content.Context;

import java.io.File;

/**
 * 清除缓存
 */
public class DataCleanManager {

    /**
     * 清除应用内部缓存目录（/data/data/包名/cache）下的文件
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesIn(context.getCacheDir());
    }

    private static void deleteFilesIn(File dir) {
        // listFiles returns null for a missing or unreadable path, which ends the walk without an
        // error.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Children are removed first because File.delete fails on a non-empty directory. A
                // delete that fails is passed over without notice.
                deleteFilesIn(file);
            }
            file.delete();
        }
    }
}
