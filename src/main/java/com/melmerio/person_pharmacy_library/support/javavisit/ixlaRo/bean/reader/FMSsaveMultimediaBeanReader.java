/*
 * Fills a multimedia-save record from a stream of three optional strings. Each is a one-byte
 * presence flag followed, when true, by a length-prefixed modified UTF-8 string, and an absent
 * field leaves its setter uncalled.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSsaveMultimediaBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * FMSsaveMultimediaBean Reader
 */
public class FMSsaveMultimediaBeanReader {

    /**
     * 反序列化FMSsaveMultimediaBean
     *
     * @param bean FMSsaveMultimediaBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(FMSsaveMultimediaBean bean, DataInputStream din) throws IOException {
        if (din.readBoolean()) {
            bean.setDoctorPublishPathCode(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setUserPublishPathCode(din.readUTF());
        }

        // This is the last field read; nothing after it is consumed.
        if (din.readBoolean()) {
            bean.setHospitalName(din.readUTF());
        }
    }
}
