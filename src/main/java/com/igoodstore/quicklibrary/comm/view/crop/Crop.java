package com.igoodstore.quicklibrary.comm.view.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.igoodstore.quicklibrary.BaseApplication;

import java.io.File;

/**
 * 图片裁剪：Crop.of(源, 目标).asSquare().start(activity) 打开裁剪页，
 * 结果在 onActivityResult(REQUEST_CROP, RESULT_OK / RESULT_ERROR, data) 里用 getOutput / getError 取。
 */
public class Crop {

    public static final int REQUEST_CROP = 6709;
    public static final int RESULT_ERROR = 404;

    static final String EXTRA_ASPECT_X = "aspect_x";
    static final String EXTRA_ASPECT_Y = "aspect_y";
    static final String EXTRA_ERROR = "error";

    /**
     * 拍照的输出文件
     */
    public static Uri IMAGE_CAPTURE_URI = Uri.fromFile(captureFile(BaseApplication.getAppContext()));

    private final Intent cropIntent;

    private Crop(Uri source, Uri destination) {
        cropIntent = new Intent();
        cropIntent.setData(source);
        cropIntent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
    }

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    /**
     * 裁成正方形
     */
    public Crop asSquare() {
        cropIntent.putExtra(EXTRA_ASPECT_X, 1);
        cropIntent.putExtra(EXTRA_ASPECT_Y, 1);
        return this;
    }

    public void start(Activity activity) {
        cropIntent.setClass(activity, CropImageActivity.class);
        activity.startActivityForResult(cropIntent, REQUEST_CROP);
    }

    public static Uri getOutput(Intent result) {
        return result == null ? null : (Uri) result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    public static Throwable getError(Intent result) {
        Throwable error = result == null ? null : (Throwable) result.getSerializableExtra(EXTRA_ERROR);
        return error != null ? error : new IllegalStateException("crop failed");
    }

    /**
     * 从相册选择图片
     */
    public static void pickImage(Activity activity, int requestCode) {
        activity.startActivityForResult(getPickImageIntent(), requestCode);
    }

    /**
     * 选择图片的 Intent
     */
    public static Intent getPickImageIntent() {
        return new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
    }

    /**
     * 交给相机应用写入 IMAGE_CAPTURE_URI 那个文件用的 content Uri
     */
    public static Uri getCaptureOutputUri(Context context) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".quickfileprovider",
                captureFile(context));
    }

    private static File captureFile(Context context) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "Pictures");
        }
        dir.mkdirs();
        return new File(dir, "capture.jpg");
    }
}
