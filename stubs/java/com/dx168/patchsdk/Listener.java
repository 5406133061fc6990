/*
 * Stand-in for the dx168 patch SDK's com.dx168.patchsdk.Listener (hot-fix patch service; no
 * registry serves it). Own code: the stages of a patch query.
 */
package com.dx168.patchsdk;

public interface Listener {
    void onQuerySuccess(String response);

    void onQueryFailure(Throwable e);

    void onDownloadSuccess(String path);

    void onDownloadFailure(Throwable e);

    void onPatchSuccess();

    void onPatchFailure();

    void onLoadSuccess();

    void onLoadFailure();
}
