/*
 * Base for endpoint classes: holds a server address and a separate current URL. It offers two ways
 * to build a URL: Android Uri path joining that replaces the stored address, or plain
 * concatenation into the current URL.
 */
package com.melmerio.app.model.common;

import android.net.Uri;

/**
 * 储存URL的Server
 *
 */
public abstract class BaseServer {

    public static final String TOKEN = "UT";
    private String serverUrl;
    private String serverAddress;

    protected String getServerAddress() {
        return serverAddress;
    }

    public void setServerAddress(String serverAddress) {
        this.serverAddress = serverAddress;
        if (serverAddress == null) {
            throw new RuntimeException("serverAddress  is null ...");
        }
    }

    public void setCurServerAddress(String serverAddress, String append) {
        // Plain concatenation with no separator, so the address must end in a slash or the path
        // start with one; the stored serverAddress is left unchanged.
        serverUrl = serverAddress + append;
    }

    public String getCurServerAddress() {
        return serverUrl;
    }

    public void setServerAddress(String serverAddress, String... append) {
        serverUrl = serverAddress;
        setServerAddress(serverAddress);
        Uri uri = Uri.parse(serverAddress);
        if (append != null) {
            for (String url : append) {
                uri = Uri.withAppendedPath(uri, url);
            }
            setServerAddress(uri.toString());
        }

    }

    public BaseServer(String serverAddress) {
        setServerAddress(serverAddress);
    }

    public BaseServer(String serverAddress, String... append) {
        setServerAddress(serverAddress, append);
    }

}
