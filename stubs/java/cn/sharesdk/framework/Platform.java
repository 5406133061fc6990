/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.Platform (host service not rebuilt; no registry
 * serves it). Own code: no account is ever authorised here, so sign-in (showUser) and share answer
 * the listener with onCancel, on the main thread.
 */
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

public abstract class Platform {

    /** Action code passed to the listener for sign-in with user info. */
    public static final int ACTION_USER_INFOR = 8;
    /** Action code passed to the listener for a share. */
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;
    private final PlatformDb db = new PlatformDb();
    /** What the last share handed to the host service (null before any share). */
    private ShareParams lastShare;

    /** Content of one share. */
    public static class ShareParams {
        private String title;
        private String text;
        private String url;
        private String imageUrl;

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getUrl() {
            return url;
        }
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disableSSO) {
    }

    /** Sign-in does not happen: the listener is told it was cancelled. */
    public void showUser(String account) {
        cancelled(ACTION_USER_INFOR);
    }

    /** The share does not happen: the listener is told it was cancelled. */
    public void share(ShareParams params) {
        lastShare = params;
        cancelled(ACTION_SHARE);
    }

    public ShareParams getLastShare() {
        return lastShare;
    }

    /** No account is ever authorised. */
    public boolean isAuthValid() {
        return false;
    }

    public void removeAccount(boolean removeCookie) {
    }

    /** The (empty) stored account: no token, user id or icon. */
    public PlatformDb getDb() {
        return db;
    }

    private void cancelled(final int action) {
        final PlatformActionListener l = listener;
        if (l == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                l.onCancel(Platform.this, action);
            }
        });
    }
}
