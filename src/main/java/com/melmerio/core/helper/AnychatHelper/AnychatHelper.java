/*
 * Static helpers that drive an AnyChatCoreSDK instance. They turn camera and speech on or off,
 * tear down a session, read a camera's facing and push video options into the SDK. Each method
 * that takes an SDK instance does nothing when it is null. Every camera or speech control call is
 * made twice, once for the given userID and once with -1, in the same on or off state.
 */
package com.melmerio.core.helper.AnychatHelper;

import android.hardware.Camera;

import com.bairuitech.anychat.AnyChatCoreSDK;

/**
 * 类描述：anychat view layer logic
 */
public class AnychatHelper {
    /***
     *
     * 退出并关闭音视频， 释放相关资源
     */
    public static void ExitAnychat(AnyChatCoreSDK anychatSDK, int userID) {
        // Teardown runs in a fixed order: camera and speech off for both ids, sensor destroyed,
        // room left, logout, and Release last, after the other calls have been made on the
        // instance.
        if (anychatSDK != null) {
            anychatSDK.UserCameraControl(userID, 0);
            anychatSDK.UserSpeakControl(userID, 0);
            anychatSDK.UserCameraControl(-1, 0);
            anychatSDK.UserSpeakControl(-1, 0);
            anychatSDK.mSensorHelper.DestroySensor();
            anychatSDK.LeaveRoom(-1);
            anychatSDK.Logout();
            anychatSDK.Release();
        }
    }

    /***
     *
     * 关闭语音
     */
    public static void CloseVoice(AnyChatCoreSDK anychatSDK, int userID) {
        if (anychatSDK != null) {
            anychatSDK.UserSpeakControl(userID, 0);
            anychatSDK.UserSpeakControl(-1, 0);
        }
    }

    /***
     *
     * 打开语音
     */
    public static void OpenVoice(AnyChatCoreSDK anychatSDK, int userID) {
        if (anychatSDK != null) {
            anychatSDK.UserSpeakControl(userID, 1);
            anychatSDK.UserSpeakControl(-1, 1);
        }
    }

    /***
     *
     * 关闭视频
     */
    public static void CloseVideo(AnyChatCoreSDK anychatSDK, int userID) {
        if (anychatSDK != null) {
            anychatSDK.UserCameraControl(userID, 0);
            anychatSDK.UserCameraControl(-1, 0);
        }
    }

    /***
     *
     * 获取当前摄像头的朝向
     */
    public static int getCurrentCameraFacing(int currentCameraId) {

        // getCameraInfo fills the passed CameraInfo. currentCameraId must lie between 0 and
        // Camera.getNumberOfCameras() - 1, and the result is CameraInfo.CAMERA_FACING_BACK or
        // CAMERA_FACING_FRONT.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        Camera.getCameraInfo(currentCameraId, cameraInfo);
        return cameraInfo.facing;

    }

    /***
     *
     * 打开视频
     */
    public static void OpenVideo(AnyChatCoreSDK anychatSDK, int userID) {

        if (anychatSDK != null) {
            anychatSDK.UserCameraControl(userID, 1);
            anychatSDK.UserCameraControl(-1, 1);
        }
    }

    /***
     * 初始化参数
     */
    public static void ApplyVideoConfig() {
        // Values come from the field defaults of a fresh ConfigEntity and are set through static
        // calls, so they apply to the SDK globally, not to one instance. The key-frame interval
        // below is four times the frame rate, e.g. 15 fps gives 60.
        ConfigEntity configEntity = new ConfigEntity();

        // 设置本地视频编码的码率
        AnyChatCoreSDK.SetSDKOptionInt(30, configEntity.mVideoBitrate);
        // 设置本地视频编码的质量
        AnyChatCoreSDK.SetSDKOptionInt(31, configEntity.mVideoQuality);
        // 设置本地视频编码的帧率
        AnyChatCoreSDK.SetSDKOptionInt(33, configEntity.mVideoFps);
        // 设置本地视频编码的关键帧间隔
        AnyChatCoreSDK.SetSDKOptionInt(32, configEntity.mVideoFps * 4);
        // 设置本地视频采集分辨率
        AnyChatCoreSDK.SetSDKOptionInt(38, configEntity.mResolutionWidth);
        AnyChatCoreSDK.SetSDKOptionInt(39, configEntity.mResolutionHeight);
        // 设置本地视频编码预设参数
        AnyChatCoreSDK.SetSDKOptionInt(34, configEntity.mVideoPreset);
        // 设置配置模式
        AnyChatCoreSDK.SetSDKOptionInt(35, configEntity.mConfigMode);
        // 允许或禁止P2P(0:禁止，1:允许)
        AnyChatCoreSDK.SetSDKOptionInt(40, configEntity.mEnableP2P);
        // 设置视频Overlay模式
        AnyChatCoreSDK.SetSDKOptionInt(92, configEntity.mVideoOverlay);
        // 设置是否打开回音消除
        AnyChatCoreSDK.SetSDKOptionInt(3, configEntity.mEnableAEC);
        // 打开或关闭硬件编码功能
        AnyChatCoreSDK.SetSDKOptionInt(18, configEntity.mUseHWCodec);
        // 旋转本地视频采集图像
        AnyChatCoreSDK.SetSDKOptionInt(94, configEntity.mVideoRotateMode);
        // 修正本地视频采集时的偏色
        AnyChatCoreSDK.SetSDKOptionInt(96, configEntity.mFixColorDeviation);
        // 设置是否打开GPU视频渲染（OpenGL渲染）
        AnyChatCoreSDK.SetSDKOptionInt(84, configEntity.mVideoShowGPURender);
        // 设置是否打开根据本地横竖屏来自动调节编码分辨率
        AnyChatCoreSDK.SetSDKOptionInt(98, configEntity.mVideoAutoRotation);
        // This option is set to a fixed 0 rather than read from configEntity.
        AnyChatCoreSDK.SetSDKOptionInt(1, 0);

    }

}
