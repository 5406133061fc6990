/*
 * Adds log-file lookup and recursive directory copying on top of the shared file utility. Both
 * create missing target directories through IFileUtil.mkdirs. copyDir sends each file through
 * copy, which takes ownership of both streams and closes them.
 */
package com.melmerio.app.common.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 旧版的文件工具：在新版 FileUtil 之外，取日志目录下的文件、复制目录
 */
public class FileUtil extends com.melmerio.person_comm_library.util.FileUtil {

    /**
     * 日志目录（ICacheManager.SD_LOG_DIR）下名为 name 的文件；没有 SD 卡时为 null
     */
    public static File getSDLogFile(String name) {
        if (!IFileUtil.hasSDCard()) {
            return null;
        }
        File logDir = new File(ICacheManager.SD_LOG_DIR);
        IFileUtil.mkdirs(logDir);
        // Only the directory is created; the returned file itself may not exist yet.
        return new File(logDir, name);
    }

    /**
     * 把 srcDir 下的文件和子目录复制到 destDir 下（已有同名文件时覆盖）
     */
    public static void copyDir(String srcDir, String destDir) {
        File src = new File(srcDir);
        File[] files = src.listFiles();
        // listFiles is null when srcDir is missing or is not a directory, so nothing is copied and
        // destDir is not created.
        if (files == null) {
            return;
        }
        File dest = new File(destDir);
        IFileUtil.mkdirs(dest);
        for (File file : files) {
            File target = new File(dest, file.getName());
            if (file.isDirectory()) {
                copyDir(file.getAbsolutePath(), target.getAbsolutePath());
            } else {
                try {
                    copyFile(file, target);
                } catch (IOException e) {
                    // A file that fails to copy is logged and skipped, and the loop goes on with
                    // the remaining entries.
                    e.printStackTrace();
                }
            }
        }
    }

    private static void copyFile(File src, File dest) throws IOException {
        copy(new FileInputStream(src), dest);
    }

    /** Writes the stream to dest, closing both. */
    static void copy(InputStream in, File dest) throws IOException {
        try {
            // The output is opened inside the outer try, so the input stream is still closed when
            // dest cannot be opened.
            OutputStream out = new FileOutputStream(dest);
            try {
                byte[] buf = new byte[8192];
                int n;
                // Each pass writes only the n bytes just read; a 20000-byte file goes out as 8192,
                // 8192 and 3616 bytes when every read fills the buffer, and then read returns -1.
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
    }
}
