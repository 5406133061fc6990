/*
 * Broadcast receiver that does nothing: onReceive is empty, so each broadcast it gets is dropped.
 */
package com.melmerio.m.melmerio;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Receiver2 extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

}
