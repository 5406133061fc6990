/*
 * Serializes a DoctorLoginResBean to a DataOutputStream, mixing optional strings with bare ints in
 * one fixed order and ending with an optional array of UploadImageBean elements. Strings are
 * written as a flag byte plus writeUTF when non-null; the ints for audit status, over, speak and
 * unread count have no flag. Each array element is passed to UploadImageBeanWriter with the same
 * stream and version, so its bytes sit inline inside this record.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.DoctorLoginResBean;
import com.melmerio.person_comm_library.model.valueObject.UploadImageBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DoctorLoginResBeanWriter {

    public final static void write(DoctorLoginResBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        if (obj.getAge() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getAge());
        }
        if (obj.getApplyId() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getApplyId());
        }
        if (obj.getAssistDoctorName() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getAssistDoctorName());
        }
        // Audit status sits between the assistant doctor name and the head picture, and each int
        // must keep its exact position in the sequence.
        dataOutputStream.writeInt(obj.getAuditStatus());
        if (obj.getHeadPic() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getHeadPic());
        }
        dataOutputStream.writeInt(obj.getOver());
        if (obj.getPath() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getPath());
        }
        if (obj.getSex() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getSex());
        }
        // Speak and unread count are written back to back, eight bytes in total.
        dataOutputStream.writeInt(obj.getSpeak());
        dataOutputStream.writeInt(obj.getUnReadNum());
        if (obj.getUserName() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getUserName());
        }
        // The array block is a presence flag, then the length as an int, then for each element a
        // flag and, if that flag is set, the nested bean. For [a, null] this gives 01, 00000002,
        // 01 plus a's bytes, then 00.
        if (obj.getUploadImageBeans() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeInt(obj.getUploadImageBeans().length);
            for (UploadImageBean tempUploadImageBean : obj.getUploadImageBeans()) {
                if (tempUploadImageBean == null) {
                    dataOutputStream.writeBoolean(false);
                } else {
                    dataOutputStream.writeBoolean(true);
                    UploadImageBeanWriter.write(tempUploadImageBean, dataOutputStream, version);
                }
            }
        }
    }
}
