/*
 * Reads a DoctorInfoBean from a DataInputStream: three optional strings, each behind a boolean
 * presence flag, then an int that is always read.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.DoctorInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DoctorInfoBeanReader {

    public static final void read(DoctorInfoBean doctorinfobean,
                                  DataInputStream _dis) throws IOException {

        if (_dis.readBoolean()) {
            doctorinfobean.setBeginTerms(_dis.readUTF());
        }
        if (_dis.readBoolean()) {
            doctorinfobean.setDiagnoseTerms(_dis.readUTF());
        }
        if (_dis.readBoolean()) {
            doctorinfobean.setEndTerms(_dis.readUTF());
        }
        // No flag precedes this int, so it is consumed even when all three strings were absent.
        doctorinfobean.setGuideHist(_dis.readInt());

    }

}
