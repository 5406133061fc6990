/*
 * Plays voice recordings through one static MediaPlayer that is created on first use and then
 * reused. Each playSound call stops and resets that player, then gives it a new source. A Uri or a
 * local path is prepared synchronously and started. For a path, the cache kept by
 * VoiceDownloadManager is checked first, under the path's hash name, and a cached copy is played
 * instead. A path containing "http" is prepared asynchronously; once it has fully buffered, a
 * background thread downloads it into that cache. pause, resume, stopPlay and release all act on
 * the same player, and release clears it so the next playSound builds a new one.
 */
package com.melmerio.person_comm_library.helper;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.MediaPlayer.OnCompletionListener;
import android.media.MediaPlayer.OnErrorListener;
import android.media.MediaPlayer.OnPreparedListener;
import android.net.Uri;

import com.igoodstore.quicklibrary.comm.util.log.LogUtil;

import java.io.IOException;

/**
 * 类描述：录音回放播放管理类
 */
public class MediaManager {
    
    /**
     * Null until the first playSound call, and again after release.
     */
    public static MediaPlayer mMdeMediaPlayer;
    /**
     * Maps a remote path to its cached local file for both lookup and download.
     */
    private static VoiceDownloadManager voiceDownloadManager = VoiceDownloadManager.getInstance();
    /**
     * Set before a download thread starts and cleared by that thread when it ends, so no more than
     * one cache download runs at a time across all plays.
     */
    private static volatile boolean isConnecting = false;
    /**
     * Set only by pause and cleared only by resume; stopping or starting a new sound leaves it as
     * it was.
     */
    public static boolean isPause;

    /**
     * Uri variant: it does no cache lookup, always prepares synchronously and clears any
     * completion listener left from an earlier call.
     */
    public static void playSound(Context context, Uri uri) {

        // The error listener returns the player to the idle state. Because it returns false,
        // Android then also calls the completion listener, if one is set.
        if (mMdeMediaPlayer == null) {
            mMdeMediaPlayer = new MediaPlayer();
            // 设置发生错误监听
            mMdeMediaPlayer.setOnErrorListener(new OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // 发生错误重新设置状态
                    mMdeMediaPlayer.reset();
                    return false;
                }
            });
            
        } else {

            // Failures from stopping are ignored because reset, which follows, returns the player
            // to idle in any state.
            try {
                // 停止播放的声音
                stopPlay();
            } catch (Exception e) {
            }
            // 重置音频
            mMdeMediaPlayer.reset();

        }

        try {
            // 设置音频流的类型
            mMdeMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            // Clears a listener set by an earlier path-based call, so it does not fire when this
            // sound ends.
            mMdeMediaPlayer.setOnCompletionListener(null);
            mMdeMediaPlayer.setDataSource(context, uri);
            try {
                // 准备
                mMdeMediaPlayer.prepare();
                // 播放
                mMdeMediaPlayer.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Path variant: onCompletionListener may be null, which removes any earlier listener.
     */
    public static void playSound(String filePath, OnCompletionListener onCompletionListener) {

        if (mMdeMediaPlayer == null) {
            mMdeMediaPlayer = new MediaPlayer();
            // 设置发生错误监听
            mMdeMediaPlayer.setOnErrorListener(new OnErrorListener() {

                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // 发生错误重新设置状态
                    mMdeMediaPlayer.reset();
                    return false;
                }
            });
            
        } else {

            try {
                //停止播放的声音
                stopPlay();
            } catch (Exception e) {
            }
            // 重置音频
            mMdeMediaPlayer.reset();

        }

        try {
            // 设置音频流的类型
            mMdeMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMdeMediaPlayer.setOnCompletionListener(onCompletionListener);
            final String downPath = filePath;
            String path = downPath;
            // The cache key is the hashCode of the whole path string. For example, a URL whose
            // hashCode is -123 is looked up as file "-123" in the download directory; if that file
            // exists, the local file is played.
            if (voiceDownloadManager.isExist(Hash.getHashName(downPath))) {
                path = voiceDownloadManager.obtainFile(Hash.getHashName(downPath));
            }
            mMdeMediaPlayer.setDataSource(path);
            LogUtil.e("MdeMediaPlayer", "path=" + path);
            //判断链接还是文件
            if (!path.contains("http")) {
                    try {
                        // 准备
                        mMdeMediaPlayer.prepare();
                        // 播放
                        mMdeMediaPlayer.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

            } else {

                // prepareAsync returns immediately, so playback starts in onPrepared; the same
                // callback attaches the buffering listener that fills the cache.
                mMdeMediaPlayer.setOnPreparedListener(new OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mp.start();
                        downAudioFile(mp, downPath);
                    }
                });
                try {
                    mMdeMediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    //暂停播放
    public static void pause() {
        // Guarded by isPlaying, so isPause becomes true only when a sound was actually paused.
        if (mMdeMediaPlayer != null && mMdeMediaPlayer.isPlaying()) {
            mMdeMediaPlayer.pause();
            isPause = true;
        }
    }

    //暂停恢复
    public static void resume() {
        // start is called whenever a player exists, whether or not it was paused.
        if (mMdeMediaPlayer != null) {
            mMdeMediaPlayer.start();
            isPause = false;
        }
    }

    //停止播放
    public static void stopPlay() {
        if (mMdeMediaPlayer != null && mMdeMediaPlayer.isPlaying()) {
            mMdeMediaPlayer.stop();
        }
    }

    //释放资源
    public static void release() {
        // isPlaying and stop can throw when the player is in an error state, so they are wrapped
        // and ignored; release and the null assignment still run.
        if (mMdeMediaPlayer != null) {
            try {
                if (mMdeMediaPlayer.isPlaying()){
                    mMdeMediaPlayer.stop();
                }
            } catch (Exception e) {
                
            }
            mMdeMediaPlayer.release();
            mMdeMediaPlayer = null;

        }

    }

    /**
     * downPath is the original URL, not a cached path. When buffering reports 100 percent, the
     * file is not cached and no download is running, the whole URL is fetched again on a new
     * thread and stored under its hash name. An IOException is printed and the flag is cleared.
     */
    private static void downAudioFile(MediaPlayer mediaPlayer, final String path) {
        mediaPlayer.setOnBufferingUpdateListener(new MediaPlayer.OnBufferingUpdateListener() {

            @Override
            public void onBufferingUpdate(MediaPlayer mediaPlayer, int percent) {
                if (percent == 100) {
                    // 如果不存在 则下载
                    if (!voiceDownloadManager.isExist(Hash.getHashName(path))) {
                        // 创建子线程下载
                        if (!isConnecting) {
                            // The flag is set before the thread starts, so a second 100 percent
                            // callback arriving meanwhile does not start another download.
                            isConnecting = true;

                            new Thread(new Runnable() {

                                @Override
                                public void run() {
                                    isConnecting = true;
                                    try {
                                        voiceDownloadManager.downLoadVideo(path, Hash.getHashName(path));
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    isConnecting = false;

                                }
                            }).start();

                        }

                    }
                }
            }
        });
    }
}
