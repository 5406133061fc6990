/*
 * Shows an ECG report image from a path passed as an extra and lets the user save it to the public
 * pictures directory. initView loads the path with Glide as a bitmap, passed through a
 * RotateTransformation built with -90. The result goes into a SimpleTarget that shows a wait
 * dialog on start and hides it on success or failure. The loaded bitmap is kept in mBitmap, which
 * the title bar's right button passes to saveImageToGallery. actionToActivity builds the Intent
 * that carries the path.
 */
package com.melmerio.m.melmerio.modular.ecg;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.m.melmerio.R;
import com.melmerio.person_comm_library.util.Tools;
import com.melmerio.person_comm_library.widget.scaleimage.ImageSource;
import com.melmerio.person_comm_library.widget.scaleimage.RxScaleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Describe:心电报告详情
 */
public class HealthEcgDetailActivity extends BaseActivity {
    private RxScaleImageView mPhotoView;
    /**
     * Null until Glide delivers the bitmap, so a save tap before then does nothing.
     */
    Bitmap mBitmap;

    @Override
    public int getLayoutId() {
        return R.layout.health_ecg_detail_activity;
    }

    @Override
    public void initView(View view) {
        mPhotoView = (RxScaleImageView) findViewById(R.id.pv_detail);
        // The path is read from "linsi_content", the key that actionToActivity writes.
        final String path = getIntent().getStringExtra("linsi_content");
        //加载网络图片
        Glide.with(this)
                .load(path)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .transform(new RotateTransformation(getContext(), -90f))
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        showWaitDialog("");
                    }

                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        hideWaitDialog();
                        mBitmap = resource;
                        mPhotoView.setImage(ImageSource.bitmap(resource));
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        super.onLoadFailed(e, errorDrawable);
                        hideWaitDialog();
                        // On failure only a toast is shown. mBitmap stays null, so saving stays a
                        // no-op.
                        ToastUtil.shortShow(HealthEcgDetailActivity.this.getString(R.string.request_error));
                    }
                });

        // The right title button is made visible and turned into the save action.
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        mTitleHeaderBar.getRightButton().setText("保存");
        mTitleHeaderBar.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Tools.isDoubleClick()) {
                    saveImageToGallery(getApplicationContext(), mBitmap);
                }
            }
        });
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadSuccess(Object obj) {

    }

    @Override
    public void loadFail(String msg) {

    }

    public static Intent actionToActivity(Context context, String imagePath) {
        Intent action = new Intent(context, HealthEcgDetailActivity.class);
        // The image path goes under "linsi_content", the one extra that initView reads.
        action.putExtra("linsi_content", imagePath);
        return action;
    }

    @Override
    public String getToolBarTitle() {
        return "报告详情";
    }


    public void saveImageToGallery(Context context, Bitmap bmp) {
        // nothing loaded yet, nothing to save
        if (bmp == null) {
            return;
        }
        // Saved into a folder under the public pictures directory, which is created along with any
        // missing parents.
        File file1 = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsoluteFile();
        String directoryName = "心电图片";
        File appDir = new File(file1, directoryName);

        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Each save gets a new file name from the current time in milliseconds, so repeated saves
        // add files.
        String fileName = System.currentTimeMillis() + ".jpg";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // Written as JPEG at quality 100. The success toast shows once compress and flush
            // return without an exception.
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();

            ToastUtil.shortShow("图片保存成功");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtil.shortShow("图片保存失败");
            // Both failure paths return here, so the media scanner is notified only after a
            // successful write.
            return;
        } catch (IOException e) {
            e.printStackTrace();
            ToastUtil.shortShow("图片保存失败");
            return;
        } finally {
            // The stream is closed on every path, including the failures.
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        //通知图库更新
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(file.getPath()))));
    }

}
