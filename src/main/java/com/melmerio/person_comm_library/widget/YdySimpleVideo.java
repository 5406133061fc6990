/*
 * A StandardGSYVideoPlayer subclass that only adds a settable video size string; playback and
 * controls come from the parent class.
 */
package com.melmerio.person_comm_library.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 详情页的视频播放器,另记着视频文件大小(详情接口给出)
 */
public class YdySimpleVideo extends StandardGSYVideoPlayer {
    private String video_size;

    public YdySimpleVideo(Context context) {
        super(context);
    }

    public YdySimpleVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideo_size(String video_size) {
        this.video_size = video_size;
    }
}
