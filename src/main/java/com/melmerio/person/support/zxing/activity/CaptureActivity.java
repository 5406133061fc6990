/*
 * Runs a QR scanning screen on the camera preview. The camera permission is granted first, and
 * initCamera() then builds the view references, the inactivity timer, the beeper and the
 * CameraManager. Each onResume adds a fresh SurfaceView, and its surfaceCreated callback opens the
 * camera, starts CaptureActivityHandler and computes the crop rectangle. handleDecode takes a
 * decoded result (the gallery path reaches it after decoding a cropped picture on a worker
 * thread), beeps, and after 800 ms passes the text to handleText. handleText treats it as a URL, a
 * login code or plain text. onPause drops the handler, the surface and the camera driver so that
 * the next resume can rebuild them.
 */
package com.melmerio.person.support.zxing.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.RequiresApi;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.zxing.Result;
import com.igoodstore.quicklibrary.BaseAppConfig;
import com.igoodstore.quicklibrary.comm.base.BaseActivity;
import com.igoodstore.quicklibrary.comm.util.DialogUtil;
import com.igoodstore.quicklibrary.comm.util.ImageUtil;
import com.igoodstore.quicklibrary.comm.util.IntentUtil;
import com.igoodstore.quicklibrary.comm.util.StringUtil;
import com.igoodstore.quicklibrary.comm.util.SystemManageUtil;
import com.igoodstore.quicklibrary.comm.util.ToastUtil;
import com.igoodstore.quicklibrary.comm.util.log.LogUtil;
import com.igoodstore.quicklibrary.comm.view.crop.Crop;
import com.igoodstore.quicklibrary.modular.webview.H5WebViewActivity;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.melmerio.m.melmerio.R;
import com.melmerio.person.support.zxing.camera.CameraManager;
import com.melmerio.person.support.zxing.utils.BeepManager;
import com.melmerio.person.support.zxing.utils.CaptureActivityHandler;
import com.melmerio.person.support.zxing.utils.InactivityTimer;
import com.melmerio.person.util.ScanImage;
import com.melmerio.person_comm_library.PersonAppHolder;
import com.melmerio.person_comm_library.model.bean.resp.BaseTResp;
import com.melmerio.person_comm_library.request.http.HttpFactory;
import com.melmerio.person_comm_library.request.http.callback.YSubscriber;
import com.melmerio.person_comm_library.util.PermissionUtil;
import com.melmerio.person_comm_library.util.YytDialogUtil;
import com.melmerio.person_comm_library.view.LoginActivity;
import com.melmerio.person_comm_library.view.cmdoc.QrcodeLoginActivity;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import rx.android.schedulers.AndroidSchedulers;

/**
 * The permission annotations pair with CaptureActivityPermissionsDispatcher, which calls
 * initCamera, showRationaleForCamera and onCameraDenied directly. Those members must stay
 * non-private and keep their signatures.
 */
@RuntimePermissions
public final class CaptureActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener {

    private static final String TAG = CaptureActivity.class.getSimpleName();
    /**
     * Null until the camera permission is granted and initCamera() runs. initCamera(SurfaceHolder)
     * does nothing while it is null, and the gallery button treats null as the sign that
     * initCamera() has not run yet.
     */
    private CameraManager mCameraManager;
    /**
     * Created when the camera driver opens and set back to null in onPause after
     * quitSynchronously. It is therefore null between a pause and the next surfaceCreated, which
     * is why handleDecode and restartPreviewAfterDelay check it.
     */
    private CaptureActivityHandler mHandler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    /**
     * Output of the last successful crop, set in handleCrop before the picture is decoded.
     */
    private Uri cropUri;

    private LinearLayout mLightLayout;
    private ImageView mFlash;
    /**
     * Torch state that lets light() toggle. It changes only after the CameraManager call returns,
     * so a call that throws leaves it as it was.
     */
    private boolean mIsLight;
    private RelativeLayout scanCropView;
    private RelativeLayout scanContainer;
    private SurfaceView scanPreview = null;
    /**
     * Scan window in camera-preview pixels, filled by initCrop once the camera has opened. It
     * stays null before that.
     */
    private Rect mCropRect = null;
    private boolean isHasSurface = false;
    private RxPermissions mRxPermissions;
    private FrameLayout mCaptureContentView;

    @Override
    public void onBeforeSetContentLayout() {
        super.onBeforeSetContentLayout();
        //保持亮屏
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//保持屏幕长亮
        setContentView(R.layout.comm_qr_scan_activity);
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadSuccess(Object object) {

    }

    @Override
    public void loadFail(String msg) {

    }

    @Override
    public String getToolBarTitle() {
        return getString(R.string.title_qr_scan);
    }

    @Override
    public String getMultTitle() {
        return "扫一扫";
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_qr_scan_activity;
    }


    @Override
    public void initView(View view) {

        // Bound to this activity and handed to PermissionUtil for the gallery button's permission
        // request.
        mRxPermissions = new RxPermissions(this);

        mCaptureContentView = (FrameLayout) findViewById(R.id.capture_preview);

        /**
         * 从相册选择
         */
        mTitleHeaderBar.getRightButton().setText("从相册选择");
        mTitleHeaderBar.getRightViewContainer().setVisibility(View.VISIBLE);
        // The header's right button opens the gallery, but only after PermissionUtil has obtained
        // the needed permissions. The never-ask-again dialog picks its text by which permission
        // was refused.
        mTitleHeaderBar.getRightViewContainer().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PermissionUtil.launchCamera(new PermissionUtil.RequestPermission() {
                    @Override
                    public void onRequestPermissionGranted() {
                        // The camera refused at the start is granted here too: the scanner's
                        // decode of the picked picture needs what initCamera() sets up.
                        if (mCameraManager == null) {
                            initCamera();
                        }
                        DialogUtil.photosFromPick(CaptureActivity.this);
                    }

                    @Override
                    public void onRequestPermissionDenied() {
                        ToastUtil.shortShow(getString(R.string.permission_camera_denied));
                    }

                    @Override
                    public void onRequestPermissionNeverDenied(String permission) {


                        // Offers the system settings page, because a permanently refused
                        // permission can no longer be requested from inside the app. Cancel only
                        // closes the dialog.
                        YytDialogUtil.getCenterMessageDialog(CaptureActivity.this,
                                getString(R.string.tip_title),
                                permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE) ?
                                        getString(R.string.set_storare_permission) :
                                        getString(R.string.set_permission_camera),
                                0,
                                new DialogUtil.OnClickListener() {

                                    @Override
                                    public void onClickSure() {
                                        SystemManageUtil.getToSettingActivity(getContext());
                                    }

                                    @Override
                                    public void onClickCancel() {

                                    }
                                }
                        );
                    }
                }, mRxPermissions);
            }

        });

        // Calls initCamera() at once if CAMERA is already granted; otherwise it starts the
        // request, whose answer arrives in onRequestPermissionsResult.
        CaptureActivityPermissionsDispatcher.initCameraWithCheck(this);


    }


    @Override
    protected void onResume() {
        // A new SurfaceView is built on every resume because onPause removes all children of the
        // preview container. The old view's callback is detached first so it cannot reach this
        // activity again.
        if (scanPreview != null) {
            scanPreview.getHolder().removeCallback(this);
        }
        scanPreview = new SurfaceView(getContext());
        mCaptureContentView.addView(scanPreview);

        SurfaceHolder surfaceHolder = scanPreview.getHolder();
        // surfaceCreated fires later, once the new view is attached, and the camera is opened from
        // there rather than here.
        surfaceHolder.addCallback(this);
        // 准备开始扫描...
        if (inactivityTimer != null) {
            // The timer exists only after initCamera() has run, so it stays null while the
            // permission is still missing.
            inactivityTimer.onResume();
        }
        super.onResume();
    }

    @Override
    protected void onPause() {
        if (scanPreview != null) {
            scanPreview.getHolder().removeCallback(this);
        }
        // Removing the SurfaceView ends its surface. The callback was detached just above, so
        // surfaceDestroyed is not called for it.
        mCaptureContentView.removeAllViews();
        // mHandler is set to null so that the next surfaceCreated builds a fresh
        // CaptureActivityHandler; initCamera(SurfaceHolder) only creates one while the field is
        // null.
        if (mHandler != null) {
            mHandler.quitSynchronously();
            mHandler = null;
        }
        if (inactivityTimer != null) {
            inactivityTimer.onPause();
        }
        // 停止扫描
        if (beepManager != null) {
            beepManager.close();
        }
        if (null != mCameraManager) {
            mCameraManager.closeDriver();
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // shutdown ends the timer for good, whereas onPause only pauses it.
        if (inactivityTimer != null) {
            inactivityTimer.shutdown();
        }

        if (scanPreview != null) {
            scanPreview.getHolder().removeCallback(this);
        }
        super.onDestroy();
    }

    /**
     * Null between onPause and the next successful camera open, so callers must check for null.
     */
    public Handler getHandler() {
        return mHandler;
    }

    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // A null holder is only logged. initCamera(SurfaceHolder) then throws
        // IllegalStateException if the CameraManager already exists.
        if (holder == null) {
            LogUtil.e(TAG, "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        isHasSurface = true;
        initCamera(holder);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Releases the camera whenever the surface disappears while this callback is still
        // registered.
        isHasSurface = false;
        mCameraManager.closeDriver();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }


    /**
     * Needs inactivityTimer and beepManager, which exist only after initCamera(). The text is
     * routed 800 ms later, on mHandler when it exists. Otherwise a new Handler is used on the
     * calling thread's looper, which is the main thread on the gallery path.
     */
    public void handleDecode(final Result rawResult, Bundle bundle) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();

        if (null == mHandler) {

            new android.os.Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleText(rawResult.getText());
                }
            }, 800);

        } else {

            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    handleText(rawResult.getText());
                }
            }, 800);

        }

    }

    /**
     * 二维码内容处理
     */
    private void handleText(String text) {
        // 是否Url
        if (StringUtil.isUrl(text)) {
            // URLs are tested first, so a URL that happens to contain the login key goes to the
            // open-link dialog and not to login.
            showUrlOption(text);
            // 登录二维码
        } else if (StringUtil.isNotEmpty(text) && text.contains("network_hospital_login_key")) {
            // When logged out, the user is sent to LoginActivity and the scanner stays open
            // underneath.
            if (PersonAppHolder.CacheData.isLogin())
                loginQrcode(text);
            else {
                ToastUtil.shortShow("请先登录~");
                IntentUtil.startActivity(this, new Intent(this, LoginActivity.class));
            }

        } else {
            // 其他
            handleOtherText(text);
        }

    }


    /**
     * Example: "network_hospital_login_key=ABC&type=0" splits on & into
     * "network_hospital_login_key=ABC" and "type=0". The second value is "0", so
     * checkLoginQrcode("0", "ABC") runs. Any other value, or a second part without "=", shows the
     * personal-user toast instead. With fewer than two & parts nothing happens; otherwise the
     * screen finishes right away, while the request is still pending.
     */
    private void loginQrcode(String text) {
        String[] barcode_nos = text.split("&");
        if (barcode_nos.length >= 2) {
            String barcode_no1 = barcode_nos[0];
            String barcode_no2 = barcode_nos[1];
            String[] barcode_nos_id1 = barcode_no1.split("=");
            String[] barcode_nos_id2s = barcode_no2.split("=");
            // Only the piece after the first "=" is used, so "type=0=1" yields "0".
            String barcode_nos_id2 = barcode_nos_id2s.length >= 2 ? barcode_nos_id2s[1] : null;
            if ("0".equals(barcode_nos_id2) && barcode_nos_id1.length >= 2) {
                checkLoginQrcode(barcode_nos_id2, barcode_nos_id1[1]);
            } else {
                ToastUtil.shortShow("尊敬的客户，请选择个人用户二维码进行扫描");
            }

            finish();

        }
    }

    /**
     * 显示链接，确认后打开Url
     */
    private void showUrlOption(final String url) {
        // Sure opens the link in H5WebViewActivity and closes the scanner. Cancel only closes the
        // dialog and leaves this activity open.
        YytDialogUtil.getCenterMessageDialog(this,
                getString(R.string.tip_title),
                "是否打开链接?\n" + url,
                0,
                new DialogUtil.OnClickListener() {

                    @Override
                    public void onClickSure() {
                        Intent intent1 = H5WebViewActivity.actionToActivity(CaptureActivity.this, "详情", url);
                        IntentUtil.startActivity(CaptureActivity.this, intent1);
                        finish();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                }
        );
    }

    private void handleOtherText(String text) {
        showCopyTextOption(text);
    }

    /**
     * 显示，复制文本
     */
    private void showCopyTextOption(final String text) {
        // Shows the raw text. Sure copies it to the clipboard and finishes; cancel leaves the
        // scanner open.
        YytDialogUtil.getCenterMessageDialog(this,
                getString(R.string.tip_title),
                text,
                0,
                new DialogUtil.OnClickListener() {

                    @Override
                    public void onClickSure() {
                        SystemManageUtil.initClipboard(CaptureActivity.this, text);
                        finish();
                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
    }


    /**
     * 扫描初始化
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        // Does nothing until initCamera() has created the CameraManager. A camera that is already
        // open returns early, which covers a second surfaceCreated.
        if (mCameraManager != null) {
            if (surfaceHolder == null) {
                throw new IllegalStateException("No SurfaceHolder provided");
            }
            if (mCameraManager.isOpen()) {
                LogUtil.w(TAG, "initCamera() while already open -- late SurfaceView callback?");
                return;
            }
            try {
                // openDriver must come before initCrop, because initCrop reads the camera
                // resolution that is known only after opening.
                mCameraManager.openDriver(surfaceHolder);
                // Creating the handler starts the preview, which can also throw a
                // RuntimeException.扫描中会显示取景界面
                if (mHandler == null) {
                    mHandler = new CaptureActivityHandler(this, mCameraManager, 768);
                }
                initCrop();
            } catch (IOException | RuntimeException ioe) {
                LogUtil.w(TAG, "Unexpected error initializing camera" + ioe.getMessage());
                displayFrameworkBugMessageAndExit();
            }
        }
    }

    private void displayFrameworkBugMessageAndExit() {
        // Shows a long toast with the camera-denied text and does not finish the activity.
        Toast.makeText(this, R.string.permission_camera_denied, Toast.LENGTH_LONG).show();
    }

    /**
     * Posts restart_preview to the handler after delayMS. The request is dropped when no handler
     * exists.
     */
    public void restartPreviewAfterDelay(long delayMS) {
        if (mHandler != null) {
            mHandler.sendEmptyMessageDelayed(R.id.restart_preview, delayMS);
        }
    }

    public Rect getCropRect() {
        return mCropRect;
    }

    /**
     * Maps the crop view from screen pixels to preview pixels, taking width from resolution.y and
     * height from resolution.x. Example: a 1920x1080 resolution gives 1080 by 1920. A 720x1280
     * container and a 700x700 crop at (190, 400) give x = 190*1080/720 = 285, y = 400*1920/1280 =
     * 600 and sides of 1050, so Rect(285, 600, 1335, 1650). Multiplying before dividing keeps the
     * integer scale exact, and the container must already have a non-zero size.
     */
    private void initCrop() {
        int cameraWidth = mCameraManager.getCameraResolution().y;
        int cameraHeight = mCameraManager.getCameraResolution().x;

        int[] location = new int[2];
        scanCropView.getLocationInWindow(location);

        int cropLeft = location[0];
        // Turns the window Y into a container Y by assuming the container starts right below the
        // status bar and the title bar.
        int cropTop = location[1] - SystemManageUtil.getStatusHeight(this) - mTitleHeaderBar.getHeight();

        int cropWidth = scanCropView.getWidth();
        int cropHeight = scanCropView.getHeight();

        int containerWidth = scanContainer.getWidth();
        int containerHeight = scanContainer.getHeight();

        int x = cropLeft * cameraWidth / containerWidth;
        int y = cropTop * cameraHeight / containerHeight;

        int width = cropWidth * cameraWidth / containerWidth;
        int height = cropHeight * cameraHeight / containerHeight;
        mCropRect = new Rect(x, y, width + x, height + y);
    }

    @Override
    public void onClick(View view) {
        // The flash icon and the layout around it both toggle the torch.
        switch (view.getId()) {
            case R.id.ll_light:
            case R.id.capture_flash:
                light();
                break;
            default:
                break;
        }
    }

    //打开闪光灯
    private void light() {
        // Exceptions from the torch calls are only printed, so the icon and mIsLight keep their
        // old state.
        try {
            if (mIsLight) {
                mCameraManager.offLight();
                mFlash.setBackgroundResource(R.mipmap.flash_default);
                mIsLight = false;

            } else {
                mCameraManager.openLight();
                mFlash.setBackgroundResource(R.mipmap.flash_open);
                mIsLight = true;

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Reached through the dispatcher or the gallery grant, only with CAMERA granted. CameraManager
     * is created last, and the camera itself opens later in surfaceCreated.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    public void initCamera() {
        scanContainer = (RelativeLayout) findViewById(R.id.capture_container);
        scanCropView = (RelativeLayout) findViewById(R.id.capture_crop_view);
        ImageView scanLine = (ImageView) findViewById(R.id.capture_scan_line);
        mFlash = (ImageView) findViewById(R.id.capture_flash);
        mLightLayout = (LinearLayout) findViewById(R.id.ll_light);
        mFlash.setOnClickListener(this);
        mLightLayout.setOnClickListener(this);

        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);

        // The scan line slides from the top to 90% of its parent's height over 4500 ms. It repeats
        // without end and jumps back to the top each time.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f, Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(4500);
        animation.setRepeatCount(-1);
        animation.setRepeatMode(Animation.RESTART);
        scanLine.startAnimation(animation);
        mCameraManager = new CameraManager(getApplication());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        CaptureActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void showRationaleForCamera(PermissionRequest request) {
        // Proceeds straight to the system dialog without first showing an explanation.
        request.proceed();
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnPermissionDenied(Manifest.permission.CAMERA)
    void onCameraDenied() {
        getString(R.string.permission_storare_camera_denied);
        // A permission state of 1 shows the camera-denied toast; any other value does nothing.
        switch (SystemManageUtil.getPermissionState(this)) {

            case 1:
                displayFrameworkBugMessageAndExit();
                break;

            default:
                break;

        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.VIBRATE})
    void onCameraNeverAskAgain() {
        // The default text covers both storage and camera, and state 1 narrows it to camera only.
        // Sure opens the system settings.
        String text = getString(R.string.set_storare_camera_permission);
        switch (SystemManageUtil.getPermissionState(this)) {
            case 1:
                text = getString(R.string.set_permission_camera);
                break;

            default:
                break;

        }

        YytDialogUtil.getCenterMessageDialog(this,
                getString(R.string.tip_title),
                text,
                0,
                new DialogUtil.OnClickListener() {

                    @Override
                    public void onClickSure() {
                        SystemManageUtil.getToSettingActivity(getContext());

                    }

                    @Override
                    public void onClickCancel() {

                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 3002: 从相册选择图片
        if (requestCode == 3002) {

            // A picked picture goes into a square crop, and the crop result comes back under
            // Crop.REQUEST_CROP.
            if (resultCode == RESULT_OK) {
                beginCrop(data.getData());
            }

        } else if (requestCode == Crop.REQUEST_CROP) {
            handleCrop(resultCode, data);
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void beginCrop(Uri source) {
        // The file name is the current time down to the second, so two crops within the same
        // second write to the same file.
        Uri destination = Uri.fromFile(new File(BaseAppConfig.ICON_CACHE_ROOT,
                new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date()) + ".jpg"));
        Crop.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {

        // Decoding runs off the UI thread and both outcomes are posted back. A success calls
        // handleDecode with an empty Bundle, so a gallery picture gets the same beep, delay and
        // routing as a live scan. A cancelled crop does nothing.
        if (resultCode == RESULT_OK) {
            cropUri = Crop.getOutput(result);
            final String url = ImageUtil.getImageAbsolutePath(this, cropUri);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final Result result = ScanImage.scanningImage(url);
                    if (null == result) {
                        // A Toast needs a Looper, so it is shown on the UI thread and this
                        // thread ends.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(getApplicationContext(), "无法识别该图片二维码,请截取完整的二维码范围", Toast.LENGTH_LONG).show();
                            }
                        });
                    } else {

                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                handleDecode(result, new Bundle());
                            }
                        });

                    }
                }
            }).start();
        } else if (resultCode == Crop.RESULT_ERROR) {
            Toast.makeText(this, Crop.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }

    }

    private void checkLoginQrcode(final String type, final String key) {
        // The first argument is the fixed string "1". Only onNext is overridden, so errors are
        // left to YSubscriber's own handling.
        HttpFactory.getCommonApi().ydyPcQrcodeLogin("1", key).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YSubscriber<BaseTResp<Void>>() {
                    @Override
                    public void onNext(BaseTResp<Void> voidBaseTResp) {
                        // QrcodeLoginActivity gets the key under linsi_content and the type under
                        // linsi_data.
                        Bundle bundle = new Bundle();
                        bundle.putString("linsi_content", key);
                        bundle.putString("linsi_data", type);
                        IntentUtil.startActivity(CaptureActivity.this, new Intent(CaptureActivity.this, QrcodeLoginActivity.class).putExtras(bundle));
                    }
                });
    }
}
