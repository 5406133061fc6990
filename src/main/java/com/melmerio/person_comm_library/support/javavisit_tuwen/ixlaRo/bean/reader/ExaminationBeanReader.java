/*
 * Fills a caller-supplied ExaminationBean from a DataInputStream: one long first, then seven
 * optional strings. They are read in this exact order so that each value lands in the right
 * setter.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.ExaminationBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ExaminationBeanReader {

    public final static void read(ExaminationBean examinationBean, DataInputStream input) throws IOException {
        // The long has no presence flag, so it is always read and always set, even when it is
        // zero.
        examinationBean.setAddtime(input.readLong());
        // Each string is a presence boolean followed by readUTF; a false flag leaves the field
        // untouched.
        if (input.readBoolean()) {
            examinationBean.setDiastolicPressure(input.readUTF());
        }
        if (input.readBoolean()) {
            examinationBean.setPulse(input.readUTF());
        }
        if (input.readBoolean()) {
            examinationBean.setRemark(input.readUTF());
        }
        if (input.readBoolean()) {
            examinationBean.setRespiratoryRate(input.readUTF());
        }
        if (input.readBoolean()) {
            examinationBean.setResults(input.readUTF());
        }
        if (input.readBoolean()) {
            examinationBean.setSugar(input.readUTF());
        }
        if (input.readBoolean()) {
            examinationBean.setSystolicPressure(input.readUTF());
        }
        if (input.readBoolean()) {
            examinationBean.setTemperature(input.readUTF());
        }
    }
}
