/*
 * Full-screen VideoView created in code. It plays the URL from the "linsi_content" extra with a
 * MediaController, pauses in onPause and stops playback in onDestroy.
 */
package com.melmerio.person_comm_library.view.videoplay;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.MediaController;
import android.widget.VideoView;

/**
 * 播放一段视频：地址由 extra "linsi_content" 传入，全屏播放，带播放控制条
 */
public class PlayActivity extends Activity {

    private VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mVideoView = new VideoView(this);
        // The view is created and set before the URL check, so onPause and onDestroy still have a
        // non-null mVideoView after an early finish.
        setContentView(mVideoView);
        String url = getIntent().getStringExtra("linsi_content");
        // A null or empty URL closes the screen without playing anything.
        if (TextUtils.isEmpty(url)) {
            finish();
            return;
        }
        mVideoView.setMediaController(new MediaController(this));
        mVideoView.setVideoURI(Uri.parse(url));
        mVideoView.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is not restarted in any resume callback; the user restarts it from the
        // controller.
        mVideoView.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mVideoView.stopPlayback();
    }
}
