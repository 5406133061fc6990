/*
 * Stand-in for the dx168 patch SDK's com.dx168.patchsdk.IPatchManager (hot-fix patch service; no
 * registry serves it). Own code: what the app does with a downloaded patch.
 */
package com.dx168.patchsdk;

import android.content.Context;

public interface IPatchManager {
    void patch(Context context, String path);

    void cleanPatch(Context context);
}
