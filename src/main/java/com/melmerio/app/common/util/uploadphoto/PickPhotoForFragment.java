/*
 * Runs a profile-photo flow from a fragment: it starts camera, gallery or crop activities with
 * request codes 2, 1 and 3, then turns the cropped result into JPEG bytes. Those bytes are
 * Base64-encoded into the shared field tp, posted to the server, written to head_view.jpg in
 * external storage and shown in the given ImageView. A successful upload triggers a second request
 * that sets the returned value as the user's icon and stores it in preferences under key_icon_url.
 * The optional success listener is called after that. User id and access token are read from
 * preferences each time a request is built.
 */
package com.melmerio.app.common.util.uploadphoto;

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
import com.melmerio.app.common.util.SpTools;
import com.melmerio.app.model.server.UserServer;
import com.melmerio.app.view.activity.common.BaseFragment;
import com.melmerio.net.http.HttpUtils;
import com.melmerio.net.http.ServiceListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class PickPhotoForFragment {
	private BaseFragment mFragment;
	private ImageView mImageView;
	/**
	 * Base64 text of the last cropped image; setPicToView sets it just before calling
	 * postViewHead, which reads it for the imgText parameter.
	 */
	private String tp = null;

	/**
	 * Callback run after a successful photo upload, once the icon-change request has been sent and
	 * the icon URL saved.
	 */
	public interface UploadSuccessListener{
		public void onUploadSuccess();
	}
	UploadSuccessListener uploadSuccessListener;
	
	public PickPhotoForFragment(BaseFragment mFragment,ImageView mImageView) {
		this.mFragment = mFragment;
		this.mImageView = mImageView;
	}
	    
	/**
	 * 拍照选择头像
	 */
	public void takePhoto() {  
		// Request code 2; the camera is asked to write its image to head_view.jpg in the external
		// storage root.
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
			 // 存储照片文件
		    intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "head_view.jpg")));  
		    mFragment.startActivityForResult(intent, 2);
	}
	
	/** 
	 * 从相册选择头像
	 */  
    public void pickPhoto() {  
        // Request code 1; limits the picker to images in external media storage.
        Intent intent =new Intent(Intent.ACTION_PICK, null);  
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");  
        mFragment.startActivityForResult(intent, 1);  
    }  
    
    //开始裁剪
    public void startPhotoZoom(Uri uri) {  
        // Request code 3; asks for a square 150 by 150 crop with return-data true, so the bitmap
        // comes back in the result extras under "data", where setPicToView looks for it.
        Intent intent = new Intent("com.android.camera.action.CROP");  
        intent.setDataAndType(uri, "image/*");  
        // 设置裁剪  
        intent.putExtra("crop", "true");  
        // aspectX aspectY 是宽高的比例  
        intent.putExtra("aspectX", 1);  
        intent.putExtra("aspectY", 1);  
        // outputX, outputY 是裁剪图片宽高  
        intent.putExtra("outputX", 150);  
        intent.putExtra("outputY", 150);  
        intent.putExtra("return-data", true);  
        mFragment.startActivityForResult(intent, 3);  
    }  
    
    //保存裁剪之后的图片数据
    public void setPicToView(Intent picdata) {  
        Bundle extras = picdata.getExtras();  
        // Missing extras or a missing data bitmap end the method with nothing uploaded, saved or
        // shown.
        if (extras != null) {  
            Bitmap photo = extras.getParcelable("data");  
            if (photo == null) {
                return;
            }
            Drawable drawable = new BitmapDrawable(photo);  
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // Quality 60 on the 0 to 100 scale; these same bytes feed both the Base64 upload and
            // the file written below.
            photo.compress(Bitmap.CompressFormat.JPEG, 60, stream); // (0-100)压缩文件
            byte[] b = stream.toByteArray();
            // 将图片流以字符串形式存储下来  
            tp = new String(Base64Coder.encodeLines(b));  
            // The upload is requested before the file is written and before the view is updated.
            postViewHead(tp);
            try {
            	FileOutputStream fos = null;
            	try {
            		// Overwrites head_view.jpg, the same file takePhoto targets, with the
            		// compressed crop; a write error is only printed.
            		fos = new FileOutputStream(new File(Environment.getExternalStorageDirectory()+ "/" + "head_view.jpg"));  
    	            stream.writeTo(fos);  
                } catch (IOException e) {
                    e.printStackTrace();  
                }finally {
                    try { 
                		if(fos != null){
                			fos.close();  
                		}
                    } catch (IOException e) {
                    	e.printStackTrace();  
                   }
            	}
            }finally {
                // The outer finally closes the byte stream even when the file write failed.
                try {  
               	 if(stream != null){
               		stream.close();  
               	 }
                } catch (IOException e) {
                	e.printStackTrace();  
               } 
           } 
            
            // The view shows the cropped bitmap whatever the upload outcome, since the upload
            // callbacks do not touch it.
            mImageView.setImageDrawable(drawable);
        }
    }
    
    /**
     * 上传服务器代码
     */

    private void postViewHead(String imageData) {
        // Sends the image text, the user id under code (default "0") and type "1"; the text comes
        // from the field tp rather than imageData, which hold the same value when called from
        // setPicToView. listv repeats the same pairs as name=value strings for HttpUtils.
        String url = UserServer.USER_POST_PHOTO;
        RequestParams params = new RequestParams();
        params.add("imgText", tp);
        params.add("code", SpTools.getString(mFragment.getActivity(), "key_user_id", "0"));
        params.add("type", "1");
        List<String> listv=new ArrayList<String>();
		listv.add("imgText="+tp);
		listv.add("type="+"1");
		listv.add("code="+SpTools.getString(mFragment.getActivity(), "key_user_id", "0"));
        HttpUtils.httpRequest(url, params, new ServiceListener() {
			
			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] arg3) {
				System.out.println("<<<<<<<<<serviceSuccess");
				// The icon change is requested first with returnObj, which must be a String for
				// the cast there; its text is saved next, and the listener runs last.
				postChangeIcon(returnObj);
				saveIconUrl(returnObj.toString());
				if (uploadSuccessListener!=null)
				{
					uploadSuccessListener.onUploadSuccess();
				}
			}
			
			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				System.out.println("<<<<<<<<<serviceFailure");
				// On failure only a toast appears; the listener is not called and key_icon_url is
				// left as it was.
				Toast.makeText(mFragment.getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void serviceBefore(boolean isExistNetwork, Object returnObj, Operation operate) {
				System.out.println("<<<<<<<<<serviceBefore");
			}
		}, HttpUtils.HttpMethod.POST, Operation.Post_Photo,listv);
    }

    private void saveIconUrl(String iconUrl) {
    	SpTools.setString(mFragment.getActivity(), "key_icon_url", iconUrl);
    }
	
	//修改用户头像
	private void postChangeIcon(Object returnobj) {
		String url = UserServer.USER_CHANGE_ICON;
		RequestParams params = new RequestParams();
		// HttpUtils adds its common parameters before icon, uid and access_token are added;
		// access_token is empty if none is stored, and listv mirrors those three as name=value
		// strings.
		HttpUtils.configRequestParams(params);
		params.add("icon",(String)returnobj);
        params.add("uid", SpTools.getString(mFragment.getActivity(), "key_user_id", "0"));
        params.add("access_token", SpTools.getString(mFragment.getActivity(), "key_access_token", ""));
		List<String> listv=new ArrayList<String>();
		listv.add("icon="+(String)returnobj);
		listv.add("access_token="+SpTools.getString(mFragment.getActivity(), "key_access_token", ""));
		listv.add("uid="+SpTools.getString(mFragment.getActivity(), "key_user_id", "0"));
		HttpUtils.httpRequest(url, params, new ServiceListener() {
			
			@Override
			public void serviceSuccess(Object returnObj, Operation operation, byte[] arg3) {
				// Success and failure both only show a toast; nothing else reacts to this result.
				Toast.makeText(mFragment.getActivity(), "上传头像成功", Toast.LENGTH_SHORT).show();
			}
			
			// A failed icon change is reported to the user.
			@Override
			public void serviceFailure(int errorCode, Object returnObj, Operation operation) {
				Toast.makeText(mFragment.getActivity(), "上传失败", Toast.LENGTH_SHORT).show();
			}
			
			@Override
			public void serviceBefore(boolean isExistNetwork, Object returnObj, Operation operate) {
			}
		}, HttpUtils.HttpMethod.POST, Operation.Post_Photo,listv);
	}
	
	/**
	 * Passing null turns the success callback off.
	 */
	public void setUploadSuccessListener(UploadSuccessListener uploadSuccessListener) {
		this.uploadSuccessListener = uploadSuccessListener;
	}
					
}
