/*
 * Defines the app's folder layout under the external storage root and creates it when an instance
 * is built. Every path is a static string derived from SD_DIR, so the paths are fixed once the
 * class loads. Construction runs init, which runs createAppDir. That method makes the app root and
 * its seven subfolders only when IFileUtil.hasSDCard reports a card.
 */
package com.melmerio.app.common.util;

import android.os.Environment;

import java.io.File;

public class ICacheManager {
    protected static final String TAG = "ICacheManager";
    /**
     * SD卡路径
     */
    public static final String SD_DIR = Environment.getExternalStorageDirectory().getPath();

    /** SD卡应用路径 */
    public static final String SD_APP_DIR = SD_DIR + "/YDYAll";

    /** SD卡日志路径 */
    public static final String SD_LOG_DIR = SD_APP_DIR + "/.log";

    /** SD卡保存路径 */
    public static final String SD_SAVE_DIR = SD_APP_DIR + "/save";

    /** SD卡异常路径 */
    public static final String SD_CRASH_DIR = SD_APP_DIR + "/.crash";

    /** SD卡Cache路径 */
    public static final String SD_CACHE_DIR = SD_APP_DIR + "/.cache";

    /** SD卡图片路径 */
    public static final String SD_IMAGE_DIR = SD_APP_DIR + "/.image";

    /** SD卡语音路径 */
    public static final String SD_AUDIO_DIR = SD_APP_DIR + "/audio";

    /** SD卡视频路径 */
    public static final String SD_VIDEO_DIR = SD_APP_DIR + "/video";

    /**
     * 构造函数
     */
    public ICacheManager() {
        super();
        init();
    }

    /**
     * 初始化
     */
    private void init() {
        createAppDir();
    }

    /**
     * 创建应用目录
     */
    public void createAppDir() {
        // When no card is reported, nothing is created and no error is raised. Later writes into
        // these paths therefore cannot assume the folders exist.
        if(IFileUtil.hasSDCard()){
            File dir = new File(SD_APP_DIR);
            File logdir = new File(SD_LOG_DIR);
            File savedir = new File(SD_SAVE_DIR);
            File crashdir = new File(SD_CRASH_DIR);
            File cachedir = new File(SD_CACHE_DIR);
            File imagedir = new File(SD_IMAGE_DIR);
            File audiodir = new File(SD_AUDIO_DIR);
            File videodir = new File(SD_VIDEO_DIR);
            // The app root is created before its subfolders, so each subfolder has its parent
            // already in place when its own mkdirs call runs.
            IFileUtil.mkdirs(dir);
            IFileUtil.mkdirs(logdir);
            IFileUtil.mkdirs(savedir);
            IFileUtil.mkdirs(crashdir);
            IFileUtil.mkdirs(cachedir);
            IFileUtil.mkdirs(imagedir);
            IFileUtil.mkdirs(audiodir);
            IFileUtil.mkdirs(videodir);
        }
    }
}
