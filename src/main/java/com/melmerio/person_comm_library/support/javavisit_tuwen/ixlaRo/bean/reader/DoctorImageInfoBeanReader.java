/*
 * Reads a DoctorImageInfoBean's image and sex strings from a DataInputStream in that order, each
 * preceded by a boolean presence flag. A false flag consumes nothing more and leaves the field
 * unset.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.DoctorImageInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DoctorImageInfoBeanReader {

    public static final void read(DoctorImageInfoBean doctorimageinfobean,
                                  DataInputStream _dis) throws IOException {

        if (_dis.readBoolean()) {
            doctorimageinfobean.setDoctorImg(_dis.readUTF());
        }
        if (_dis.readBoolean()) {
            doctorimageinfobean.setDoctorSex(_dis.readUTF());
        }

    }

}
