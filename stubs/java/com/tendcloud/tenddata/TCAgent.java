/*
 * Stand-in for TalkingData's analytics agent com.tendcloud.tenddata.TCAgent (analytics service; no
 * registry serves it; not rebuilt). Own code: records and sends nothing.
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {

    public static boolean LOG_ON = false;

    public static void init(Context context, String appId, String channelId) {
    }

    public static void setReportUncaughtExceptions(boolean enabled) {
    }

    public static void onEvent(Context context, String eventId) {
    }
}
