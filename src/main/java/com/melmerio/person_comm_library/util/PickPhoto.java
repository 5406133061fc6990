/*
 * Uploads a picked avatar and makes it the user's icon. setPicToView turns the bitmap into JPEG
 * text and sends it with postViewHead. The address that request emits is saved under
 * "key_icon_url" and passed to postChangeIcon. The result is observed on the main thread, where
 * the view is updated and finish reports success or failure to the listener.
 */
package com.melmerio.person_comm_library.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.igoodstore.quicklibrary.comm.util.SharedPreUtil;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;

import java.io.ByteArrayOutputStream;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.Observable;

/**
 * 上传头像：图片压成 JPEG（质量 60）以 Base64 上传，再把返回的地址设为用户头像，
 * 保存为 "key_icon_url" 并显示在 imageView（可为 null）上。结束后通知 OnUploadPHPSuccessListener（成功或失败各一个回调）。
 */
public class PickPhoto {

    private final Activity mActivity;
    private final ImageView mImageView;
    /**
     * Read only when a result arrives, so it may be set after the upload starts; null leaves
     * results unreported.
     */
    private OnUploadPHPSuccessListener mListener;

    public PickPhoto(Activity activity, ImageView imageView) {
        mActivity = activity;
        mImageView = imageView;
    }

    public void setOnUploadPHPSuccessListener(OnUploadPHPSuccessListener listener) {
        mListener = listener;
    }

    public void setPicToView(final Bitmap photo) {
        if (photo == null) {
            // A null bitmap fails at once on the caller's thread, without sending any request.
            finish(false);
            return;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Quality 60 of 100 keeps the encoded upload smaller than a full-quality JPEG.
        photo.compress(Bitmap.CompressFormat.JPEG, 60, stream);
        String imgText = Base64Coder.encodeLines(stream.toByteArray());
        HttpFactory.getCommonApi()
                .postViewHead(imgText, PersonAppHolder.CacheData.getUid(), "1")
                .flatMap(new Func1<String, Observable<BaseTResp<Void>>>() {
                    @Override
                    public Observable<BaseTResp<Void>> call(String iconUrl) {
                        // The address is stored before postChangeIcon runs, so it stays stored
                        // even if that second request then fails.
                        SharedPreUtil.putString("key_icon_url", iconUrl);
                        return HttpFactory.getCommonApi().postChangeIcon(iconUrl);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseTResp<Void>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        finish(false);
                    }

                    @Override
                    public void onNext(BaseTResp<Void> resp) {
                        // Skips the view when the activity is closing, but success is still
                        // reported.
                        if (mImageView != null && !mActivity.isFinishing()) {
                            mImageView.setImageBitmap(photo);
                        }
                        finish(true);
                    }
                });
    }

    private void finish(boolean success) {
        if (mListener != null) {
            if (success) {
                mListener.OnUploadPHPSuccess();
            } else {
                mListener.OnUploadPHPFail();
            }
        }
    }

    public interface OnUploadPHPSuccessListener {
        void OnUploadPHPSuccess();

        void OnUploadPHPFail();
    }
}
