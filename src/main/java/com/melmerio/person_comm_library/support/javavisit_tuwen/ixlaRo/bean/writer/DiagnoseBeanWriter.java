/*
 * Writes the seven string fields of a DiagnoseBean to a DataOutputStream in a fixed order: the
 * custom diagnosis, then the three codes, then the three info texts. Each field is a one-byte
 * boolean flag, followed by its writeUTF form only when the flag is true, so a reader must check
 * each flag in this same order.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.DiagnoseBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DiagnoseBeanWriter {

    public final static void write(DiagnoseBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        // A null value costs one byte (0); a value such as "A1" costs five bytes: flag 1, length
        // 0x0002, then the two characters.
        if (obj.getCustomDiagnose() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getCustomDiagnose());
        }
        if (obj.getDiagnoseCode() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDiagnoseCode());
        }
        if (obj.getDiagnoseCode2() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDiagnoseCode2());
        }
        if (obj.getDiagnoseCode3() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDiagnoseCode3());
        }
        // writeUTF throws UTFDataFormatException if the encoded text exceeds 65535 bytes, and the
        // fields before it are already on the stream by then.
        if (obj.getDiagnoseInfo() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDiagnoseInfo());
        }
        if (obj.getDiagnoseInfo2() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDiagnoseInfo2());
        }
        if (obj.getDiagnoseInfo3() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDiagnoseInfo3());
        }
    }
}
