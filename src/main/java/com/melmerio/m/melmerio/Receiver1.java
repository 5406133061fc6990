/*
 * Broadcast receiver whose onReceive has an empty body, so every delivered broadcast is ignored.
 */
package com.melmerio.m.melmerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver1 extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
