/*
 * Prompt dialog shown during the upgrade, identical in behaviour to SelfDialogs.
 */
package com.symetia.ecg.axd.lib.upgrade.views;

import android.app.Activity;

import com.symetia.ecg.axd.lib.collect.controls.SelfDialogs;

/**
 * 固件升级时的提示对话框, the same dialog as SelfDialogs.
 */
public class SelfDialogMix extends SelfDialogs {
    /**
     * twoButtons goes unchanged to SelfDialogs.
     */
    public SelfDialogMix(Activity activity, boolean twoButtons) {
        super(activity, twoButtons);
    }
}
