/*
 * Names the two quick-share themes, classic and sky blue.
 */
package com.melmerio.app.common.sharesdk.onekeyshare;

/**
 * 快捷分享项目主题设置
 */
public enum OnekeyShareTheme {
    CLASSIC,

    SKYBLUE,
}
