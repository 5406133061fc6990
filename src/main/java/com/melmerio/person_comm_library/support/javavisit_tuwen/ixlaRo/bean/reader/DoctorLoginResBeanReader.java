/*
 * Populates a DoctorLoginResBean from a DataInputStream in a fixed order of flagged optional
 * strings and unflagged ints, ending with an optional array of UploadImageBeans.
 * UploadImageBeanReader decodes each element of that array from the same stream. Presence flags
 * precede only the strings, the array and each array element, while the four ints for audit
 * status, over, speak and unread count are always read. Any change to the read order must match
 * the order in which the stream was written.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.DoctorLoginResBean;
import com.melmerio.person_comm_library.model.valueObject.UploadImageBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DoctorLoginResBeanReader {

    public static final void read(DoctorLoginResBean doctorloginresbean,
                                  DataInputStream _dis) throws IOException {
        if (_dis.readBoolean()) {
            doctorloginresbean.setAge(_dis.readUTF());
        }
        if (_dis.readBoolean()) {
            doctorloginresbean.setApplyId(_dis.readUTF());
        }
        if (_dis.readBoolean()) {
            doctorloginresbean.setAssistDoctorName(_dis.readUTF());
        }
        doctorloginresbean.setAuditStatus(_dis.readInt());
        if (_dis.readBoolean()) {
            doctorloginresbean.setHeadPic(_dis.readUTF());
        }
        doctorloginresbean.setOver(_dis.readInt());
        if (_dis.readBoolean()) {
            doctorloginresbean.setPath(_dis.readUTF());
        }
        if (_dis.readBoolean()) {
            doctorloginresbean.setSex(_dis.readUTF());
        }
        // Two unflagged ints come one after the other, so the stream holds eight bytes here with
        // no flags between them.
        doctorloginresbean.setSpeak(_dis.readInt());
        doctorloginresbean.setUnReadNum(_dis.readInt());
        if (_dis.readBoolean()) {
            doctorloginresbean.setUserName(_dis.readUTF());
        }
        if (_dis.readBoolean()) {
            int count = readLength(_dis);
            List<UploadImageBean> uploadimagebean = new ArrayList<UploadImageBean>();
            for (int i = 0; i < count; i++) {
                UploadImageBean item = null;
                // A false element flag stores null, so the array length equals count even when
                // elements are missing.
                if (_dis.readBoolean()) {
                    item = new UploadImageBean();
                    UploadImageBeanReader.read(item, _dis);
                }
                uploadimagebean.add(item);
            }
            doctorloginresbean.setUploadImageBeans(uploadimagebean
                    .toArray(new UploadImageBean[uploadimagebean.size()]));
        }

    }

    /**
     * A negative count throws IOException, and zero gives an empty array.
     */
    private static int readLength(DataInputStream _dis) throws IOException {
        int length = _dis.readInt();
        if (length < 0) {
            throw new IOException("Invalid array length: " + length);
        }
        return length;
    }

}
