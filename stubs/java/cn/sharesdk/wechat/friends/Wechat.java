/*
 * Stand-in for ShareSDK's cn.sharesdk.wechat.friends.Wechat platform (host service not rebuilt; no registry
 * serves it). Own code: a Platform that, like every platform here, signs in and shares nothing.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";
}
