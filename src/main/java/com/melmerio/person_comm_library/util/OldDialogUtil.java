/*
 * Builds and shows custom-layout alert dialogs, a bottom photo-source sheet, and the two intents
 * that fetch a photo from the camera or the gallery. Each dialog method first checks that the
 * context is non-null and, when it is an Activity, not finishing. It then shows a plain
 * AlertDialog, swaps its window content for a library layout, fills the title, body, optional logo
 * and buttons, and routes button taps to the shared OnClickListener. An empty button label hides
 * that button together with the divider between the buttons. The photo sheet hands off to
 * photosFromCamera or photosFromPick, whose results return to the activity under request codes
 * 3001 and 3002.
 */
package com.melmerio.person_comm_library.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.igoodstore.quicklibrary.comm.util.GlideImageLoaderUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.view.CustomProgressDialog;
import com.igoodstore.quicklibrary.comm.view.NetConnectProgressDialog;
import com.igoodstore.quicklibrary.comm.view.crop.Crop;
import com.melmerio.core.AppHolder;
import com.melmerio.person_comm_library.R;

/**
 * Stateless helper; every member is static and each dialog call creates its own AlertDialog.
 */
public class OldDialogUtil {

    /**
     * 等待层
     *
     */
    public static CustomProgressDialog getWaitDialog(Context context) {
        // Each call builds a new loading dialog with the loading_dialog style and returns it
        // unshown, so the caller decides when to show and dismiss it.
        CustomProgressDialog progressDialogd = new CustomProgressDialog(context, R.style.loading_dialog);
        return progressDialogd;
    }

    /**
     * 等待层
     *
     */
    public static NetConnectProgressDialog getNetConnectDialog(Context context) {
        // Same as getWaitDialog but for the network-connection dialog class; it is also returned
        // unshown.
        NetConnectProgressDialog progressDialogd = new NetConnectProgressDialog(context, R.style.loading_dialog);
        return progressDialogd;
    }

    /**
     * 加载提示框
     *
     * @param onClickListener 回调
     */
    public static void getMessageDialog(Context context, String tips, String dialogContents, int resId, final OnClickListener onClickListener) {
        // Fills in the default cancel and confirm labels from the application context's string
        // resources, so both buttons show, and passes false so taps outside the dialog do not
        // cancel it.
        getMessageDialog(context, tips, dialogContents, resId, AppHolder.getApplicationContext().getResources().getString(R.string.cancel),
                AppHolder.getApplicationContext().getResources().getString(R.string.comfirm), false, onClickListener);
    }

    public static void getMessageDialog(Context context, String tips, String dialogContents, int resId, String txtRight, final OnClickListener onClickListener) {
        // The left label is passed as "", which hides the cancel button and the divider, giving a
        // one-button dialog whose only action is onClickSure.
        getMessageDialog(context, tips, dialogContents, resId, "", txtRight, false, onClickListener);
    }

    /**
     * 加载提示框
     *
     * @param onClickListener 回调
     */
    public static void getMessageDialog(Context context, String tips, String dialogContents, int resId, String txtLeft, String txtRight,
                                        boolean isOnTouchOutside, final OnClickListener onClickListener) {
        // A null context shows nothing and calls no listener; a finishing Activity is skipped so
        // no window is attached to an Activity that is going away.
        if (context != null) {
            if (!(context instanceof Activity)
                    || !((Activity) context).isFinishing()) {
                final AlertDialog myDialog = new AlertDialog.Builder(context)
                        .create();
                // show() comes before setContentView because AlertDialog installs its own layout
                // when first shown, which would replace content set earlier.
                myDialog.show();
                if (isOnTouchOutside) {
                    myDialog.setCanceledOnTouchOutside(true);
                } else {
                    myDialog.setCanceledOnTouchOutside(false);
                }
                Window window = myDialog.getWindow();
                window.setContentView(R.layout.old_dialog_alert);

                TextView content = (TextView) window
                        .findViewById(R.id.tv_contents);
                TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);

                ImageView logo = (ImageView) window.findViewById(R.id.iv_logo);
                // A resId of 0 or less means no logo: the image view is set to GONE so it takes no
                // space, and setImageResource is only called for a positive id.
                logo.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
                if (resId > 0) {
                    logo.setImageResource(resId);
                }

                TextView tvComfirm = (TextView) window
                        .findViewById(R.id.tv_confirm);
                View viewLine = window.findViewById(R.id.view_line);
                TextView tvCancel = (TextView) window
                        .findViewById(R.id.tv_cancel);

                tvCancel.setText(txtLeft);
                content.setText(dialogContents);
                tvComfirm.setText(txtRight);
                tv_tips.setText(tips);

                // Labels are set first, then emptiness decides visibility; for example txtLeft ""
                // with txtRight "OK" leaves only the OK button and hides the divider, since either
                // empty label removes it.
                if (StringUtil.isEmpty(txtRight)) {
                    tvComfirm.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }

                if (StringUtil.isEmpty(txtLeft)) {
                    tvCancel.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }

                // Here onClickSure runs before the dialog is cancelled, so the dialog is still
                // showing during the callback; onClickListener must be non-null for either
                // button's tap to complete.
                tvComfirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        onClickListener.onClickSure();
                        myDialog.cancel();

                    }
                });
                // The cancel button closes the dialog first, then reports onClickCancel.
                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        myDialog.cancel();
                        onClickListener.onClickCancel();

                    }
                });
            }
        }
    }

    /**
     * 居中加载提示框
     *
     * @param customProgressDialogListener 回调
     */
    public static void getCenterMessageDialog(Context context, String tips, String dialogContents, int resId, String cancelStr, String confirmStr, final OnClickListener customProgressDialogListener) {

        // Same guard as getMessageDialog: a null context or a finishing Activity shows nothing.
        if (context != null) {
            if (!(context instanceof Activity)
                    || !((Activity) context).isFinishing()) {
                final AlertDialog myDialog = new AlertDialog.Builder(context)
                        .create();
                myDialog.show();
                // Outside taps never cancel this dialog; the back key still can, and that path
                // calls neither listener method because no cancel listener is set.
                myDialog.setCanceledOnTouchOutside(false);
                Window window = myDialog.getWindow();
                window.setContentView(R.layout.old_dialog_title_center_alert);

                TextView content = (TextView) window
                        .findViewById(R.id.tv_contents);
                TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);

                ImageView logo = (ImageView) window.findViewById(R.id.iv_logo);
                logo.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
                if (resId > 0) {
                    logo.setImageResource(resId);
                }

                TextView tvComfirm = (TextView) window
                        .findViewById(R.id.tv_confirm);
                View viewLine = window.findViewById(R.id.view_line);
                TextView tvCancel = (TextView) window
                        .findViewById(R.id.tv_cancel);

                // null and empty labels are treated differently: null falls back to the default
                // cancel or confirm string, while "" is kept and later hides its button, so
                // passing null for both gives a standard two-button dialog.
                if (cancelStr == null) {
                    cancelStr = content.getResources().getString(R.string.cancel);
                }
                if (confirmStr == null) {
                    confirmStr = content.getResources().getString(R.string.comfirm);
                }

                tvCancel.setText(cancelStr);

                content.setText(dialogContents);
                tvComfirm.setText(confirmStr);
                tv_tips.setText(tips);

                if (StringUtil.isEmpty(confirmStr)) {
                    tvComfirm.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }

                if (StringUtil.isEmpty(cancelStr)) {
                    tvCancel.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }

                // Unlike getMessageDialog, the dialog is cancelled before onClickSure runs, so the
                // callback runs after the dialog is gone.
                tvComfirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        myDialog.cancel();

                        customProgressDialogListener.onClickSure();

                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        myDialog.cancel();
                        customProgressDialogListener.onClickCancel();

                    }
                });
            }
        }
    }

    /**
     * 居中加载提示框
     *
     * @param customProgressDialogListener 回调
     */
    public static AlertDialog getCenterOKMessageDialog(Context context, String tips, String dialogContents, int resId, final OnClickListener customProgressDialogListener) {

        if (context != null) {
            if (!(context instanceof Activity)
                    || !((Activity) context).isFinishing()) {
                final AlertDialog myDialog = new AlertDialog.Builder(context)
                        .create();
                myDialog.show();
                myDialog.setCanceledOnTouchOutside(false);
                // Neither outside taps nor the back key close this dialog, so the confirm button
                // is the only way for the user to close it.
                myDialog.setCancelable(false);
                Window window = myDialog.getWindow();
                window.setContentView(R.layout.comm_dialog_title_center_alert);

                TextView content = (TextView) window
                        .findViewById(R.id.tv_contents);
                TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);

                ImageView logo = (ImageView) window.findViewById(R.id.iv_logo);
                logo.setVisibility(resId > 0 ? View.VISIBLE : View.GONE);
                if (resId > 0) {
                    logo.setImageResource(resId);
                }

                TextView tvComfirm = (TextView) window
                        .findViewById(R.id.tv_confirm);
                View viewLine = window.findViewById(R.id.view_line);
                TextView tvCancel = (TextView) window
                        .findViewById(R.id.tv_cancel);

                // The left label is fixed to "", so the cancel button and divider are always
                // hidden and onClickCancel cannot be reached from a tap; only the confirm label
                // comes from resources.
                String txtLeft = "";
                String txtRight = content.getResources().getString(R.string.comfirm);
                tvCancel.setText(txtLeft);

                content.setText(dialogContents);
                tvComfirm.setText(txtRight);
                tv_tips.setText(tips);

                if (StringUtil.isEmpty(txtRight)) {
                    tvComfirm.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }

                if (StringUtil.isEmpty(txtLeft)) {
                    tvCancel.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }

                tvComfirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        myDialog.cancel();

                        customProgressDialogListener.onClickSure();

                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        myDialog.cancel();
                        customProgressDialogListener.onClickCancel();

                    }
                });

                // The shown dialog is returned so the caller can dismiss it from code, since the
                // user cannot cancel it any other way than confirming.
                return myDialog;
            }
        }

        // null means nothing was shown: the context was null or the Activity was finishing.
        return null;
    }

    /**
     * 加载图片提示框
     *
     * @param customProgressDialogListener 回调
     */
    public static void getImgCenterMessageDialog(Context context, String tips, String url, final OnClickListener customProgressDialogListener) {

        if (context != null) {
            if (!(context instanceof Activity)
                    || !((Activity) context).isFinishing()) {
                final AlertDialog myDialog = new AlertDialog.Builder(context)
                        .create();
                myDialog.show();
                myDialog.setCanceledOnTouchOutside(false);
                Window window = myDialog.getWindow();
                // This layout is filled with a title and an image only; no body text is set, and
                // the image loaded from url takes its place.
                window.setContentView(R.layout.comm_img_dialog_title_center_alert);

                TextView tv_tips = (TextView) window.findViewById(R.id.tv_tips);

                ImageView logo = (ImageView) window.findViewById(R.id.iv_logo);
                // The image at url is loaded into the logo view through the Glide-based helper,
                // using the dialog's context.
                GlideImageLoaderUtil.displayDefalutImage(context, url, logo);

                TextView tvComfirm = (TextView) window
                        .findViewById(R.id.tv_confirm);
                View viewLine = window.findViewById(R.id.view_line);
                TextView tvCancel = (TextView) window
                        .findViewById(R.id.tv_cancel);

                // Both labels come from resources, so both buttons and the divider show unless a
                // resource string is empty.
                String txtLeft = context.getResources().getString(R.string.cancel);
                String txtRight = context.getResources().getString(R.string.comfirm);
                tvCancel.setText(txtLeft);

                tvComfirm.setText(txtRight);
                tv_tips.setText(tips);

                if (StringUtil.isEmpty(txtRight)) {
                    tvComfirm.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }

                if (StringUtil.isEmpty(txtLeft)) {
                    tvCancel.setVisibility(View.GONE);
                    viewLine.setVisibility(View.GONE);
                }

                tvComfirm.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        myDialog.cancel();

                        customProgressDialogListener.onClickSure();

                    }
                });
                tvCancel.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View view) {
                        myDialog.cancel();
                        customProgressDialogListener.onClickCancel();

                    }
                });
            }
        }
    }

    /**
     * 选择图片
     *
     * @param activity 当前页面
     */
    public static void showChoosePhotosDialog(final Activity activity) {
        // Takes an Activity rather than a Context because each option starts an activity for
        // result on it.
        if (activity != null) {
            if (!activity.isFinishing()) {
                final AlertDialog myDialog = new AlertDialog.Builder(activity)
                        .create();
                myDialog.show();
                Window window = myDialog.getWindow();
                // A transparent background lets the layout's own shape show; bottom gravity pins
                // the dialog to the screen's lower edge and popwin_anim_style supplies its window
                // animations.
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.popwin_anim_style);
                window.setContentView(R.layout.comm_dialog_photo_alert);

                TextView tv_photo_from_camera = (TextView) window
                        .findViewById(R.id.tv_photo_from_camera);
                TextView tv_photo_from_gallery = (TextView) window
                        .findViewById(R.id.tv_photo_from_gallery);
                TextView tvCancel = (TextView) window
                        .findViewById(R.id.tv_cancel);

                tvCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // cancel() with no cancel listener set simply closes the sheet; no photo
                        // request is made.
                        myDialog.cancel();
                    }
                });

                tv_photo_from_camera.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The sheet is dismissed before the camera or gallery activity starts, so
                        // it is gone when the result returns.
                        myDialog.dismiss();
                        photosFromCamera(activity);
                    }
                });
                tv_photo_from_gallery.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        myDialog.dismiss();
                        photosFromPick(activity);
                    }
                });
            }
        }
    }

    /**
     * 拍照
     *
     * @param activity 当前页面
     */
    public static void photosFromCamera(Activity activity) {
        // The camera writes the photo to Crop.IMAGE_CAPTURE_URI; request code 3001 tells this
        // result apart from photosFromPick in onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Crop.getCaptureOutputUri(activity));
        // FLAG_GRANT_WRITE_URI_PERMISSION lets the camera app write into the output URI passed in
        // EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, 3001);
    }

    /**
     * 选择图片
     *
     * @param activity 当前页面
     */
    public static void photosFromPick(Activity activity) {
        // Request code 3002 marks a gallery pick in onActivityResult, distinct from 3001 used for
        // the camera.
        Crop.pickImage(activity, 3002);
    }

    /**
     * Callbacks for the two dialog buttons: onClickCancel for the left cancel button and
     * onClickSure for the right confirm button.
     */
    public interface OnClickListener {
        void onClickCancel();

        void onClickSure();
    }
}
