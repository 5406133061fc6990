/*
 * Builds app dialogs on AlertDialog: a centered message box with an optional logo and one or two
 * buttons, and a bottom sheet offering camera or gallery. It also holds the intents that start
 * those picks with fixed request codes. Each public message-dialog method fills in defaults and
 * delegates to one private builder, which refuses a null or finishing host and then replaces the
 * window content with a custom layout. Callers read the picked image back in onActivityResult by
 * matching REQUEST_CODE_CAMERA or REQUEST_CODE_PICK.
 */
package com.igoodstore.quicklibrary.comm.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.R;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.igoodstore.quicklibrary.comm.view.crop.Crop;

/**
 * 对话框：等待框、居中提示框、选择图片
 */
public class DialogUtil {

    /**
     * 拍照的 requestCode
     */
    public static final int REQUEST_CODE_CAMERA = 3001;
    /**
     * 从相册选择的 requestCode
     */
    public static final int REQUEST_CODE_PICK = 3002;

    /**
     * 提示框按钮回调，按钮点击时对话框已关闭
     */
    public interface OnClickListener {
        void onClickSure();

        void onClickCancel();
    }

    /**
     * 等待框（不自动显示）
     */
    public static CustomProgressDialog getWaitDialog(Context context) {
        // Uses the library's loading_dialog style; the caller decides when to show and dismiss it.
        return new CustomProgressDialog(context, R.style.loading_dialog);
    }

    /**
     * 居中提示框，按钮为“取消”“确定”
     */
    public static AlertDialog getCenterMessageDialog(Context context, String title, String msg, int resLogo,
                                                     OnClickListener listener) {
        // Defaults come from the cancel and comfirm string resources. A null context gives null
        // texts, and the builder then returns null anyway.
        return showDialog(context, title, 0, msg, resLogo, defaultText(context, R.string.cancel),
                defaultText(context, R.string.comfirm), false, listener);
    }

    /**
     * 居中提示框；按钮文字为 null 或空时不显示该按钮
     */
    public static AlertDialog getCenterMessageDialog(Context context, String title, String msg, int resLogo,
                                                     String cancelTxt, String sureTxt, OnClickListener listener) {
        return showDialog(context, title, 0, msg, resLogo, cancelTxt, sureTxt, false, listener);
    }

    /**
     * 居中提示框，可设标题颜色和能否点外部关闭
     */
    public static AlertDialog getCenterMessageDialog(Context context, String title, int titleColor, String msg,
                                                     String cancelTxt, String sureTxt, int resLogo,
                                                     boolean canceledOnTouchOutside, OnClickListener listener) {
        // The parameter order differs from the other overloads: the colour follows the title, and
        // resLogo comes after the button texts.
        return showDialog(context, title, titleColor, msg, resLogo, cancelTxt, sureTxt, canceledOnTouchOutside, listener);
    }

    /**
     * 提示框，按钮为“取消”“确定”
     */
    public static void getMessageDialog(Context context, String title, String msg, int resLogo, OnClickListener listener) {
        // Shows the same dialog as the first centered variant, but the dialog reference is
        // dropped, so the caller cannot dismiss it directly.
        showDialog(context, title, 0, msg, resLogo, defaultText(context, R.string.cancel),
                defaultText(context, R.string.comfirm), false, listener);
    }

    private static String defaultText(Context context, int resId) {
        // The null guard lets the public overloads pass straight through to showDialog, which then
        // rejects the call.
        return context == null ? null : context.getString(resId);
    }

    /**
     * context 为 null 或正在关闭的 Activity 时不显示，返回 null
     */
    private static AlertDialog showDialog(Context context, String title, int titleColor, String msg, int resLogo,
                                          String cancelTxt, String sureTxt, boolean canceledOnTouchOutside,
                                          final OnClickListener listener) {
        // Nothing is shown on a null context or a finishing Activity, so callers must handle a
        // null result.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return null;
        }
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // 先 show 再设置内容，否则 AlertDialog 第一次显示时会换掉内容
        dialog.show();
        dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        Window window = dialog.getWindow();
        // A transparent background lets the layout's own shape act as the dialog frame.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setContentView(R.layout.comm_dialog_title_center_alert);

        TextView tvTips = window.findViewById(R.id.tv_tips);
        TextView tvContents = window.findViewById(R.id.tv_contents);
        ImageView ivLogo = window.findViewById(R.id.iv_logo);
        TextView tvConfirm = window.findViewById(R.id.tv_confirm);
        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        View viewLine = window.findViewById(R.id.view_line);

        tvTips.setText(title);
        // A value of 0 keeps the layout's title colour; any other int is used as an ARGB colour.
        if (titleColor != 0) {
            tvTips.setTextColor(titleColor);
        }
        tvContents.setText(msg);
        // Only a positive resource id shows the logo; 0 or a negative value hides it.
        if (resLogo > 0) {
            ivLogo.setImageResource(resLogo);
            ivLogo.setVisibility(View.VISIBLE);
        } else {
            ivLogo.setVisibility(View.GONE);
        }
        tvCancel.setText(cancelTxt);
        tvConfirm.setText(sureTxt);
        // Hiding either button also hides the divider between them, so a single button has no
        // stray line.
        if (StringUtil.isEmpty(cancelTxt)) {
            tvCancel.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        if (StringUtil.isEmpty(sureTxt)) {
            tvConfirm.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // cancel() closes the dialog and fires any cancel listener before this callback runs.
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (listener != null) {
                    listener.onClickSure();
                }
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
                if (listener != null) {
                    listener.onClickCancel();
                }
            }
        });
        return dialog;
    }

    /**
     * 底部弹出：拍照 / 从相册选择 / 取消
     */
    public static void showChoosePhotosDialog(final Activity activity) {
        // Uses the same host guard as showDialog: nothing is shown for a null or finishing
        // Activity.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(0));
        // The sheet is pinned to the bottom and uses the library's popup animation style.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.popwin_anim_style);
        window.setContentView(R.layout.comm_dialog_photo_alert);
        window.findViewById(R.id.tv_photo_from_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() does not fire a cancel listener; the chosen action starts after the
                // dialog closes.
                dialog.dismiss();
                photosFromCamera(activity);
            }
        });
        window.findViewById(R.id.tv_photo_from_gallery).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                photosFromPick(activity);
            }
        });
        window.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.cancel();
            }
        });
    }

    /**
     * 拍照，照片写到 Crop.IMAGE_CAPTURE_URI，requestCode 3001
     */
    public static void photosFromCamera(Activity activity) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera app writes the photo to this Uri, and the result Intent may then carry no
        // image data, so read the photo from the same Uri.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Crop.getCaptureOutputUri(activity));
        // Grants the camera app write access to the output Uri when that Uri is a content Uri.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * 从相册选择，requestCode 3002
     */
    public static void photosFromPick(Activity activity) {
        Crop.pickImage(activity, REQUEST_CODE_PICK);
    }

    /**
     * 从相册选择，结果交给 fragment，requestCode 3002
     */
    public static void photosFromPick(Activity activity, Fragment fragment) {
        // The request starts from the fragment, so the result goes to the fragment's
        // onActivityResult.
        fragment.startActivityForResult(Crop.getPickImageIntent(), REQUEST_CODE_PICK);
    }
}
