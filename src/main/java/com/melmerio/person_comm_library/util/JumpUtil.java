/*
 * Starts an activity from the given intent, animating the passed view as a shared element when the
 * platform supports scene transitions and starting it plainly otherwise.
 */
package com.melmerio.person_comm_library.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.ActivityOptionsCompat;
import android.view.View;

import com.igoodstore.quicklibrary.comm.util.IntentUtil;

public class JumpUtil {

    /**
     * 跳转至视频播放页面
     */
    public static void goToVideoPlayer(Activity activity, Intent intent, View view, String shareview) {
        // Scene transitions need API 21; shareview is the transition name the target activity must
        // match, and older devices fall back to IntentUtil.
        if (Build.VERSION.SDK_INT >= 21) {
            ActivityOptionsCompat options = ActivityOptionsCompat.
                    makeSceneTransitionAnimation(activity, view, shareview);
            ActivityCompat.startActivity(activity, intent, options.toBundle());
        } else {
            IntentUtil.startActivity(activity, intent);
        }
    }
}
