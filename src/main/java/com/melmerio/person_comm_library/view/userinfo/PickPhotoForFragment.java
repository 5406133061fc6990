/*
 * Picks a user avatar from a Fragment. takePhoto (request 2) saves a camera shot to head_view.jpg
 * on external storage, pickPhoto (1) opens the gallery, and startPhotoZoom (3) sends an image to a
 * crop activity that writes to uritempFile. The Fragment's onActivityResult routes these codes
 * back and hands the cropped Bitmap to setPicToView. setPicToView shows the bitmap, rewrites
 * head_view.jpg as JPEG and uploads it. The upload chain saves the returned link to preferences,
 * asks the server to switch the icon to the returned name, then shows a toast and calls the
 * optional listener.
 */
package com.melmerio.person_comm_library.view.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.model.bean.resp.UserHeadResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 在 Fragment 里选头像：拍照(请求码 2)、相册(1)、裁剪(3，结果写入 uritempFile)，
 * 裁剪后的图片存为 head_view.jpg 上传，再把上传得到的文件名设为头像。
 * Fragment 的 onActivityResult 要把这三个请求码转回这里。
 */
public class PickPhotoForFragment {
    private Fragment mFragment;
    private ImageView mImageView;
    /** 裁剪结果的存放位置 */
    public Uri uritempFile;

    public interface UploadSuccessListener {
        void onUploadSuccess();
    }

    private UploadSuccessListener uploadSuccessListener;

    public PickPhotoForFragment(Fragment mFragment, ImageView mImageView) {
        this.mFragment = mFragment;
        this.mImageView = mImageView;
        // The crop target is fixed at construction to head_crop.jpg in the external storage root,
        // and each crop overwrites it.
        uritempFile = Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head_crop.jpg"));
    }

    /**
     * 拍照选择头像
     */
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its full-size image to head_view.jpg, the same file that setPicToView
        // later overwrites with the cropped version.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head_view.jpg")));
        // The result arrives in the Fragment's onActivityResult, not the hosting activity's,
        // because the Fragment starts it.
        mFragment.startActivityForResult(intent, 2);
    }

    /**
     * 从相册选择头像
     */
    public void pickPhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        mFragment.startActivityForResult(intent, 1);
    }

    /**
     * 开始裁剪，size 为裁剪后图片的宽高
     */
    public void startPhotoZoom(Uri uri, int size) {
        // The crop action is resolved implicitly; if no installed app handles it,
        // startActivityForResult throws ActivityNotFoundException.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // Aspect 1:1 with outputX and outputY both set to size gives a square, for example 200x200
        // for size 200.
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", size);
        intent.putExtra("outputY", size);
        // With return-data false the cropped image is written to EXTRA_OUTPUT rather than returned
        // in the result intent, which is why uritempFile is public for the caller to read.
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uritempFile);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        mFragment.startActivityForResult(intent, 3);
    }

    /**
     * 显示裁剪后的图片，存为 head_view.jpg 并上传
     */
    public void setPicToView(Bitmap photo) {
        // A null bitmap is ignored; nothing is shown or uploaded.
        if (photo == null) {
            return;
        }
        mImageView.setImageBitmap(photo);
        File file = new File(Environment.getExternalStorageDirectory(), "head_view.jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // The image is saved as JPEG at quality 60.
            photo.compress(Bitmap.CompressFormat.JPEG, 60, fos);
        } catch (IOException e) {
            e.printStackTrace();
            // If the file cannot be written, the upload is skipped; the finally block still closes
            // the stream.
            return;
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // The upload starts only after the stream is closed, so the file on disk is complete.
        postViewHead(file.getAbsolutePath());
    }

    /**
     * 上传头像，成功后修改用户头像
     */
    private void postViewHead(String path) {
        HttpFactory.getCommonApi().postViewUserHead(path)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Action1<BaseTResp<UserHeadResp>>() {
                    @Override
                    public void call(BaseTResp<UserHeadResp> s) {
                        // doOnNext runs before the second request, so both preference keys hold
                        // the new link even if changing the icon fails.
                        SharedPreUtil.putString("key_icon_url", s.getData().getLink());
                        SharedPreUtil.putString("my_head_url", s.getData().getLink());
                    }
                })
                .flatMap(new Func1<BaseTResp<UserHeadResp>, Observable<BaseTResp<Void>>>() {
                    @Override
                    public Observable<BaseTResp<Void>> call(BaseTResp<UserHeadResp> s) {
                        // The icon change uses the uploaded file's name from the first response,
                        // not its link.
                        return HttpFactory.getCommonApi().postChangeIcon(s.getData().getName());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        // Reached only after both requests have emitted a response.
                        ToastUtil.shortShow("上传头像成功");
                        // The listener is optional; without one, the upload ends with the toast.
                        if (uploadSuccessListener != null) {
                            uploadSuccessListener.onUploadSuccess();
                        }
                    }
                });
    }

    public void setUploadSuccessListener(UploadSuccessListener uploadSuccessListener) {
        // Replaces any listener set before; null turns the callback off.
        this.uploadSuccessListener = uploadSuccessListener;
    }
}
