/*
 * Reads a DoctorLoginParamBean from a DataInputStream: flagged optional strings for id, login
 * name, login time and token, with the doctor type int read between the id and the login name.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.DoctorLoginParamBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DoctorLoginParamBeanReader {

    public static final void read(DoctorLoginParamBean doctorloginparambean,
                                  DataInputStream _dis) throws IOException {

        if (_dis.readBoolean()) {
            doctorloginparambean.setDoctorId(_dis.readUTF());
        }
        // This int has no presence flag, so the stream always holds four bytes here.
        doctorloginparambean.setDoctorType(_dis.readInt());
        if (_dis.readBoolean()) {
            doctorloginparambean.setLoginName(_dis.readUTF());
        }
        if (_dis.readBoolean()) {
            doctorloginparambean.setLoginTime(_dis.readUTF());
        }
        if (_dis.readBoolean()) {
            doctorloginparambean.setToken(_dis.readUTF());
        }
    }

}
