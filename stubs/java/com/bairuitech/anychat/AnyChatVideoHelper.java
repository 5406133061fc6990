/*
 * Stand-in for the AnyChat SDK's video display helper (the type of AnyChatCoreSDK.mVideoHelper; no
 * registry serves it). Own code: numbers the bound surfaces and remembers whose video each one is
 * for; nothing is drawn (no media).
 */
package com.bairuitech.anychat;

import android.util.SparseIntArray;
import android.view.SurfaceHolder;

import java.util.ArrayList;
import java.util.List;

public class AnyChatVideoHelper {

    private final List<SurfaceHolder> surfaces = new ArrayList<>();
    private final SparseIntArray users = new SparseIntArray();

    /** The index of the surface, for SetVideoUser. */
    public int bindVideo(SurfaceHolder holder) {
        int index = surfaces.indexOf(holder);
        if (index < 0) {
            surfaces.add(holder);
            index = surfaces.size() - 1;
        }
        return index;
    }

    public void SetVideoUser(int index, int userId) {
        users.put(index, userId);
    }
}
