/*
 * Stand-in for ShareSDK's cn.sharesdk.tencent.qq.QQ platform (host service not rebuilt; no registry
 * serves it). Own code: a Platform that, like every platform here, signs in and shares nothing.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";
}
