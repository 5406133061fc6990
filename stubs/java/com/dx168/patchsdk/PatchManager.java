/*
 * Stand-in for the dx168 patch SDK's com.dx168.patchsdk.PatchManager (hot-fix patch service; no
 * registry serves it; not rebuilt). Own code: there is no patch server here, so every query finds
 * no patch: the registered listeners hear onQueryFailure on the main thread, nothing is downloaded
 * or handed to the IPatchManager, and the progress listener is never shown.
 */
package com.dx168.patchsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class PatchManager {

    /** Shown while a found patch downloads. */
    public interface IProgressListener {
        void showProgress();

        void hideProgress();
    }

    private static final PatchManager INSTANCE = new PatchManager();

    private final List<Listener> listeners = new ArrayList<>();
    private String host;
    private String tag;
    private String channel;

    public static PatchManager getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String host, String appId, String appSecret, IPatchManager patchManager) {
        this.host = host;
    }

    public void register(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void queryAndPatch() {
        queryAndPatch(null);
    }

    public void queryAndPatch(IProgressListener progressListener) {
        final Throwable noPatch = new IllegalStateException(
                "no patch: the patch service (" + host + ", tag " + tag + ", channel " + channel + ") is not available");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (Listener listener : new ArrayList<>(listeners)) {
                    listener.onQueryFailure(noPatch);
                }
            }
        });
    }
}
