/*
 * Serializes the nine text readings of a SaveExaminationBean, from add time through temperature,
 * onto a DataOutputStream. Each is written as a presence byte plus, when non-null, a
 * writeUTF-encoded string. There are no numeric fields, so values such as pulse or sugar travel as
 * text exactly as the bean holds them, and the write order fixes the stream layout.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveExaminationBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class SaveExaminationBeanWriter {
    public static final void write(SaveExaminationBean bean, DataOutputStream dos, int protol) throws IOException {
        // A null value is a single zero byte, and a non-null one is a one byte, a two-byte length
        // and its modified UTF-8 bytes, so an empty string still costs three bytes and stays
        // distinguishable from null.
        if (bean.getAddtime() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getAddtime());
        }
        if (bean.getCheckTime() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getCheckTime());
        }
        if (bean.getDiastolicPressurel() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getDiastolicPressurel());
        }
        if (bean.getPulse() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getPulse());
        }
        if (bean.getRespiratoryRate() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getRespiratoryRate());
        }
        if (bean.getResults() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getResults());
        }
        if (bean.getSugar() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getSugar());
        }
        if (bean.getSystolicPressure() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getSystolicPressure());
        }
        if (bean.getTemperature() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getTemperature());
        }
    }
}
