/*
 * Holds one game entry's url, readable only through getUrl.
 */
package com.melmerio.app.common.beans.bean.find;

/**
 * 游戏入口：url 为游戏页面地址
 */
public class GameBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
