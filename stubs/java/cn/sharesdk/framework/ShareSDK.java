/*
 * Stand-in for ShareSDK (cn.sharesdk.framework.ShareSDK), a social share and sign-in host service
 * that no registry serves and that is not rebuilt here. Own code written from the project's
 * callers: it hands out the named platforms, which answer that share and sign-in did not happen.
 */
package cn.sharesdk.framework;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

public class ShareSDK {

    private static final Map<String, Platform> PLATFORMS = new HashMap<>();

    public static void initSDK(Context context) {
    }

    public static void stopSDK(Context context) {
    }

    /** The platform of that name (Wechat.NAME, QQ.NAME, SinaWeibo.NAME, WechatMoments, QZone), or null for another name. */
    public static synchronized Platform getPlatform(String name) {
        Platform platform = PLATFORMS.get(name);
        if (platform == null) {
            if (Wechat.NAME.equals(name)) {
                platform = new Wechat();
            } else if (QQ.NAME.equals(name)) {
                platform = new QQ();
            } else if (SinaWeibo.NAME.equals(name)) {
                platform = new SinaWeibo();
            } else if ("WechatMoments".equals(name) || "QZone".equals(name)) {
                // 朋友圈 and QQ空间, which the share dialogs ask for by name alone
                platform = new Platform() {
                };
            } else {
                return null;
            }
            PLATFORMS.put(name, platform);
        }
        return platform;
    }
}
