package com.melmerio.core.helper.AnychatHelper;

/**
 * 音视频参数，ApplyVideoConfig 把它们交给 AnyChat（服务器配置模式；其余为本地编码参数）
 */
public class ConfigEntity {
    /** 配置模式：0 服务器配置，1 自定义配置 */
    public int mConfigMode = 0;
    /** 视频采集分辨率 */
    public int mResolutionWidth = 320;
    public int mResolutionHeight = 240;
    /** 视频码率（bps） */
    public int mVideoBitrate = 150 * 1000;
    /** 视频帧率 */
    public int mVideoFps = 10;
    /** 视频质量 */
    public int mVideoQuality = 3;
    /** 编码预设参数 */
    public int mVideoPreset = 3;
    /** Overlay 模式 */
    public int mVideoOverlay = 1;
    /** 本地视频旋转 */
    public int mVideoRotateMode = 0;
    /** GPU 渲染 */
    public int mVideoShowGPURender = 0;
    /** 按横竖屏自动调整分辨率 */
    public int mVideoAutoRotation = 1;
    /** 修正偏色 */
    public int mFixColorDeviation = 0;
    /** 允许 P2P */
    public int mEnableP2P = 1;
    /** 硬件编码 */
    public int mUseHWCodec = 0;
    /** 回音消除 */
    public int mEnableAEC = 1;
}
