/*
 * Stand-in for the AnyChat SDK's sensor helper (the type of AnyChatCoreSDK.mSensorHelper; no
 * registry serves it). Own code: watches no sensor (no media to rotate).
 */
package com.bairuitech.anychat;

import android.content.Context;

public class AnyChatSensorHelper {

    public void InitSensor(Context context) {
    }

    public void DestroySensor() {
    }
}
