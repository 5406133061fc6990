/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.PlatformDb (host service not rebuilt). Own code:
 * the stored account of a platform; nothing is ever signed in, so every value is null.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    public String getToken() {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }
}
