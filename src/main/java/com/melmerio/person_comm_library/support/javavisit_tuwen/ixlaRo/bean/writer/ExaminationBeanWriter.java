/*
 * Serializes an ExaminationBean: the add time first as an eight-byte long, then eight optional
 * strings for diastolic pressure, pulse, remark, respiratory rate, results, sugar, systolic
 * pressure and temperature. Each string is a flag byte followed by writeUTF only when non-null, so
 * the record has a fixed eight-byte head and a variable tail.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.ExaminationBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class ExaminationBeanWriter {

    public final static void write(ExaminationBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        // The long is written unconditionally with no flag, so a bean with every string null
        // encodes to 8 + 8 = 16 bytes.
        dataOutputStream.writeLong(obj.getAddtime());
        if (obj.getDiastolicPressure() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDiastolicPressure());
        }
        // Measurements such as pulse are written as text, so "72" becomes flag 1, length 0x0002
        // and two bytes, with no numeric check.
        if (obj.getPulse() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getPulse());
        }
        if (obj.getRemark() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getRemark());
        }
        if (obj.getRespiratoryRate() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getRespiratoryRate());
        }
        if (obj.getResults() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getResults());
        }
        if (obj.getSugar() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getSugar());
        }
        if (obj.getSystolicPressure() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getSystolicPressure());
        }
        // Temperature closes the record; no terminator or length header follows, so the reader has
        // to know this field order.
        if (obj.getTemperature() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getTemperature());
        }
    }
}
