/*
 * Stand-in for GSYVideoPlayer's com.shuyu.gsyvideoplayer.GSYBaseActivityDetail (a detail screen
 * with a player; no registry serves the support-library version). Own code written from the
 * project's subclass: initVideoBuilderMode applies the subclass's options to its player and joins
 * the full-screen button to clickForFullScreen; the player pauses, resumes and is released with
 * the screen.
 */
package com.shuyu.gsyvideoplayer;

import android.app.Activity;
import android.view.View;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public abstract class GSYBaseActivityDetail extends Activity {

    public abstract StandardGSYVideoPlayer getGSYVideoPlayer();

    public abstract GSYVideoOptionBuilder getGSYVideoOptionBuilder();

    /** Told when the player's full-screen button is tapped. */
    public abstract void clickForFullScreen();

    /** Whether the screen should follow the device into landscape (the plain player here does not rotate). */
    public abstract boolean getDetailOrientationRotateAuto();

    public void initVideoBuilderMode() {
        StandardGSYVideoPlayer player = getGSYVideoPlayer();
        getGSYVideoOptionBuilder().build(player);
        player.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickForFullScreen();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().onVideoPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().onVideoResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (getGSYVideoPlayer() != null) {
            getGSYVideoPlayer().release();
        }
    }
}
