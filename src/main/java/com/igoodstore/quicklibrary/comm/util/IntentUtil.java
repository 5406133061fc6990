/*
 * Starts activities with the library's enter and stay animations. A null context, activity or
 * intent makes each call do nothing.
 */
package com.igoodstore.quicklibrary.comm.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.igoodstore.quicklibrary.R;

/**
 * 打开页面（从右侧滑入）
 */
public class IntentUtil {

    public static void startActivity(Context context, Intent intent) {
        if (context == null || intent == null) {
            return;
        }
        if (context instanceof Activity) {
            // The transition override must follow startActivity so that it applies to this launch.
            context.startActivity(intent);
            ((Activity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.comm_stay_quick);
        } else {
            // Outside an Activity there is no task to join, so Android requires
            // FLAG_ACTIVITY_NEW_TASK; no transition is applied.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode) {
        if (activity == null || intent == null) {
            return;
        }
        activity.startActivityForResult(intent, requestCode);
        activity.overridePendingTransition(R.anim.enter_from_right, R.anim.comm_stay_quick);
    }
}
