package com.symetia.ecg.axd.lib.collect.otherTools;

/**
 * Hands each collect controller a token; only the controller holding the latest token acts on
 * a device disconnect.
 */
public class DeviceIdentityManager {
    private static DeviceIdentityManager instance;
    private int currentToken;

    public static synchronized DeviceIdentityManager getInstance() {
        if (instance == null) {
            instance = new DeviceIdentityManager();
        }
        return instance;
    }

    /**
     * A new token, which becomes the current one.
     */
    public synchronized int getToken() {
        return ++currentToken;
    }

    public synchronized int getCurrentToken() {
        return currentToken;
    }
}
