/*
 * Builds paths under a ydy folder on external storage, saves JPEG copies into its upload subfolder
 * and removes them, and deletes a photo file at the storage root. It also launches the package
 * installer for an apk through a FileProvider URI. SDPATH is computed once when the class loads,
 * so it keeps whatever sdDir returned at that moment.
 */
package com.melmerio.person_comm_library.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 文件：外部存储下的应用目录、待上传图片的保存与清理、安装包（外部存储根目录见父类 sdDir）
 */
public class FileUtil extends com.igoodstore.quicklibrary.comm.util.FileUtil {

    /** 待上传图片（压缩后的副本）目录，末尾带 / */
    public static String SDPATH = sdDir() + "/ydy/upload/";

    /**
     * 外部存储下 ydy/name 目录（没有时建立）的路径
     */
    public static String getDir(String name) {
        File dir = new File(sdDir() + "/ydy/" + name);
        if (!dir.exists()) {
            // A failure of mkdirs is not reported, and the path is returned whether or not the
            // directory exists.
            dir.mkdirs();
        }
        return dir.getPath();
    }

    /**
     * 图片以 JPEG 保存为 SDPATH + name + ".JPEG"
     */
    public static void saveBitmap(Bitmap bm, String name) {
        File dir = new File(SDPATH);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        FileOutputStream out = null;
        try {
            // A file with the same name is overwritten. For example, name "a1" writes SDPATH
            // followed by "a1.JPEG".
            out = new FileOutputStream(new File(dir, name + ".JPEG"));
            bm.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            // Write errors are only printed, so callers cannot tell whether the file was saved.
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 删除 SDPATH 下保存的图片
     */
    public static void deleteDir() {
        File dir = new File(SDPATH);
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only plain files are removed. If a subfolder exists, dir.delete below fails and
                // the folder stays.
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
        dir.delete();
    }

    /**
     * 删除拍照留下的图片（外部存储根目录的 view.jpg）
     */
    public static void deletePhotoDir() {
        new File(sdDir(), "view.jpg").delete();
    }

    /**
     * 打开安装界面安装 apk
     */
    public static void installApk(String path, Context context) {
        File file = new File(path);
        if (!file.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The read grant lets the installer open the content URI, and NEW_TASK allows starting it
        // from a context that is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The authority must match a provider declared as the package name plus
        // .quickfileprovider. Otherwise getUriForFile throws IllegalArgumentException, and that
        // happens before the try.
        intent.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".quickfileprovider", file), "application/vnd.android.package-archive");
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
