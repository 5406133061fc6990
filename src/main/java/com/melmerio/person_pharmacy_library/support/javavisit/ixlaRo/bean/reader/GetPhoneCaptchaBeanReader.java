/*
 * Fills a phone captcha request from, in order, an optional phone string, an unflagged int captcha
 * type and an optional picture captcha string. Each optional string is preceded by a presence
 * flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetPhoneCaptchaBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * GetPhoneCaptchaBean Reader
 */
public class GetPhoneCaptchaBeanReader {

    /**
     * 反序列化GetPhoneCaptchaBean
     *
     * @param bean GetPhoneCaptchaBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(GetPhoneCaptchaBean bean, DataInputStream din) throws IOException {
        if (din.readBoolean()) {
            bean.setPhone(din.readUTF());
        }

        // Always four bytes, read even when the phone is absent.
        bean.setCaptchaType(din.readInt());

        if (din.readBoolean()) {
            bean.setPicCaptcha(din.readUTF());
        }
    }
}
