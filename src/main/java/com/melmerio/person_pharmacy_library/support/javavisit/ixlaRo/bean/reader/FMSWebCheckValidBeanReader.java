/*
 * Fills a login-check record from a stream holding three optional strings. Each is a one-byte
 * presence flag followed, when the flag is set, by a modified UTF-8 string with a two-byte length
 * prefix.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWebCheckValidBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * FMSWebCheckValidBean Reader
 */
public class FMSWebCheckValidBeanReader {

    /**
     * 反序列化FMSWebCheckValidBean
     *
     * @param bean FMSWebCheckValidBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(FMSWebCheckValidBean bean, DataInputStream din) throws IOException {
        // An absent field costs one byte and leaves its setter uncalled.
        if (din.readBoolean()) {
            bean.setLoginName(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setLoginTime(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setUserType(din.readUTF());
        }
    }
}
