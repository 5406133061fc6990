/*
 * Fills one prescribed-drug line from a stream that mixes flagged optional strings with two
 * mandatory int fields, all read in a fixed order.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternDrugListBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * FMSWesternDrugListBean Reader
 */
public class FMSWesternDrugListBeanReader {

    /**
     * 反序列化FMSWesternDrugListBean
     *
     * @param bean FMSWesternDrugListBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(FMSWesternDrugListBean bean, DataInputStream din) throws IOException {
        if (din.readBoolean()) {
            bean.setAdvice(din.readUTF());
        }

        // Int fields carry no presence flag, so four big-endian bytes are always consumed. The
        // stream must hold a value here even when none applies, or every later field is
        // misaligned.
        bean.setBuyCount(din.readInt());

        if (din.readBoolean()) {
            bean.setBuyUnit(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setCode(din.readUTF());
        }

        // This is the same unflagged four-byte read. It sits between the code and dosage strings,
        // which fixes its position in the stream.
        bean.setDayCount(din.readInt());

        if (din.readBoolean()) {
            bean.setDosage(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDosageUnit(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setFrequency(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setNamecn(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setPrice(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setUsage(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setCategoryChild(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setSpecification(din.readUTF());
        }
    }
}
