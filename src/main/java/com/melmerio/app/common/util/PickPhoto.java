/*
 * Lets an activity get a square avatar from the camera or gallery, crop it, show it in an
 * ImageView and upload it. takePhoto, pickPhoto and startPhotoZoom only launch activities, with
 * request codes 2, 1 and 3. The host activity's onActivityResult must route the results back: a
 * captured or picked image goes to startPhotoZoom, and the crop result goes to setPicToView.
 * setPicToView encodes the cropped JPEG as Base64 and posts it. When that post succeeds, a second
 * request sets the returned value as the user's icon.
 */
package com.melmerio.app.common.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.melmerio.app.common.constant.Operation;
import com.melmerio.person_comm_library.util.Base64Coder;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PickPhoto {
	private String tp = null;
	private ImageView mImageView;
	private Activity baseActivity;

	public PickPhoto(Activity baseActivity, ImageView imageView) {
		this.baseActivity = baseActivity;
		mImageView = imageView;
	}

	public void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// The camera writes its full-size image to head_view.jpg at the external storage root.
		// setPicToView later overwrites that same file with the cropped JPEG.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head_view.jpg")));
		baseActivity.startActivityForResult(intent, 2);
	}

	public void pickPhoto() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		baseActivity.startActivityForResult(intent, 1);
	}

	public void startPhotoZoom(Uri uri) {
		// Asks for a 1:1 crop scaled to 150 by 150. With return-data set to true, the bitmap comes
		// back in the result extras under "data", which is exactly what setPicToView reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		baseActivity.startActivityForResult(intent, 3);
	}

	/**
	 * picdata must not be null, since getExtras is called on it directly. Without extras or a
	 * "data" bitmap, the method returns before uploading, writing or changing the view.
	 */
	public void setPicToView(Intent picdata) {
		Bundle extras = picdata.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");
			if (photo == null) {
				return;
			}

			     Drawable drawable = new BitmapDrawable(photo);
			ByteArrayOutputStream stream = new ByteArrayOutputStream();
			// One buffer of JPEG bytes at quality 60 feeds both the Base64 upload text and the
			// file written below.
			photo.compress(Bitmap.CompressFormat.JPEG, 60, stream);

			byte[] b = stream.toByteArray();
			tp = new String(Base64Coder.encodeLines(b));

			// The upload is requested before the file write and the view update, so an IOException
			// below does not stop it.
			postViewHead(tp);

			FileOutputStream fos = null;
			try {
				fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory() + "/head_view.jpg"));
				stream.writeTo(fos);
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				if (fos != null) {
					try {
						fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					} finally {
						if (stream != null) {
							try {
								stream.close();
							} catch (IOException e) {
								e.printStackTrace();
							}
						}
					}
				} else {
					if (stream != null) {
						try {
							stream.close();
						} catch (IOException e) {
							e.printStackTrace();
						}
					}
				}
			}

			// The view shows the new bitmap even when writing the file failed, because
			// IOExceptions above are only printed.
			mImageView.setImageDrawable(drawable);
		}
	}

	/**
	 * Sends the Base64 image, the stored key_user_id ("0" when unset) and type "1". The same pairs
	 * also go to HttpUtils as "name=value" strings in listv.
	 */
	private void postViewHead(final String tp) {
		String url = UserServer.USER_POST_PHOTO;
		RequestParams requestParams = new RequestParams();
		requestParams.add("imgText", tp);
		requestParams.add("code", SpTools.getString(baseActivity, "key_user_id", "0"));
		requestParams.add("type", "1");

		List<String> listv = new ArrayList<String>();
		listv.add("imgText=" + tp);
		listv.add("type=1");
		listv.add("code=" + SpTools.getString(baseActivity, "key_user_id", "0"));

		HttpUtils.httpRequest(url, requestParams, new ServiceListener() {
			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] response) {
				System.out.println("<<<<<<<<<serviceSuccess");

				// returnObj is taken as a String: postChangeIcon casts it, and it is saved under
				// key_icon_url. The upload listener fires on this first request's success and does
				// not wait for the icon-change callbacks.
				postChangeIcon(returnObj);
				saveIconUrl(returnObj.toString());

				if (uploadSuccessListener != null) {
					uploadSuccessListener.onUploadSuccess();
				}
			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				System.out.println("<<<<<<<<<serviceFailure");
				// On failure only a short toast is shown, and uploadSuccessListener is not called.
				Toast.makeText(baseActivity, "上传失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {
				System.out.println("<<<<<<<<<serviceBefore");
			}
		}, HttpUtils.HttpMethod.POST, Operation.Post_Photo, listv);
	}

	private void saveIconUrl(final String tp) {
		SpTools.setString(baseActivity, "key_icon_url", tp);
	}

	/**
	 * Registers the value returned by the upload as the icon, sending uid and the stored
	 * access_token, which is empty when none is saved. Only success reacts, with a toast; failure
	 * and the before-request callback do nothing.
	 */
	private void postChangeIcon(Object returnobj) {
		String url = UserServer.USER_CHANGE_ICON;
		RequestParams params = new RequestParams();
		HttpUtils.configRequestParams(params);
		params.add("icon", ((String) returnobj));
		params.add("uid", SpTools.getString(baseActivity, "key_user_id", "0"));
		params.add("access_token", SpTools.getString(baseActivity, "key_access_token", ""));

		List<String> listv = new ArrayList<String>();
		listv.add("icon=" + ((String) returnobj));
		listv.add("access_token=" + SpTools.getString(baseActivity, "key_access_token", ""));
		listv.add("uid=" + SpTools.getString(baseActivity, "key_user_id", "0"));

		HttpUtils.httpRequest(url, params, new ServiceListener() {
			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] response) {
				Toast.makeText(baseActivity, "上传头像成功", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {

			}

			@Override
			public void serviceBefore(boolean needLoad, Object returnObj, Operation operation) {

			}
		}, HttpUtils.HttpMethod.POST, Operation.Post_Photo, listv);
	}

	/**
	 * Optional; while it is null, a successful upload notifies no one. It can be set at any time
	 * before the upload's success callback runs.
	 */
	UploadSuccessListener	uploadSuccessListener;

	public void setUploadSuccessListener(UploadSuccessListener uploadSuccessListener) {
		this.uploadSuccessListener = uploadSuccessListener;
	}

	public interface UploadSuccessListener {

		void onUploadSuccess();
	}
}
