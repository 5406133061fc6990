package com.symetia.ecg.axd.lib.collect.exceptionTools;

/**
 * 用户信息不合法. Unchecked: the app's ECG screen fills EcgUserInfo without a try.
 */
public class WrValidPersonInfoException extends RuntimeException {
    public WrValidPersonInfoException(String message) {
        super(message);
    }
}
