/*
 * Serializes an EcgApplyFormBean: eight optional strings (bloodPressure, diastolic, itemCode,
 * lastNo, remark, signs, summary, systolic), then the foxglove value as a plain boolean, then an
 * optional EcgDrugBean array. Strings use a flag byte followed by writeUTF when non-null. Each
 * non-null array element is passed to EcgDrugBeanWriter with the same stream and version, so the
 * drug records are embedded inline and must be read in the same order.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.EcgApplyFormBean;
import com.melmerio.person_comm_library.model.valueObject.EcgDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class EcgApplyFormBeanWriter {

    public final static void write(EcgApplyFormBean obj, DataOutputStream dataOutputStream, int version) throws IOException {
        if (obj.getBloodPressure() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getBloodPressure());
        }
        if (obj.getDiastolic() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getDiastolic());
        }
        if (obj.getItemCode() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getItemCode());
        }
        if (obj.getLastNo() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getLastNo());
        }
        if (obj.getRemark() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getRemark());
        }
        if (obj.getSigns() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getSigns());
        }
        if (obj.getSummary() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getSummary());
        }
        if (obj.getSystolic() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeUTF(obj.getSystolic());
        }
        // Unlike the flags before the strings, this boolean is the value itself: one byte of 1 or
        // 0, always present.
        dataOutputStream.writeBoolean(obj.isFoxglove());
        // The drug list is a presence flag, an int count, then for each element a flag and the
        // nested record. An empty array gives 01 followed by 00000000 and nothing more.
        if (obj.getEcgDrugList() == null) {
            dataOutputStream.writeBoolean(false);
        } else {
            dataOutputStream.writeBoolean(true);
            dataOutputStream.writeInt(obj.getEcgDrugList().length);
            // A null element still takes one 00 byte, so the count written above matches the
            // number of element slots that follow.
            for (EcgDrugBean tempEcgDrugBean : obj.getEcgDrugList()) {
                if (tempEcgDrugBean == null) {
                    dataOutputStream.writeBoolean(false);
                } else {
                    dataOutputStream.writeBoolean(true);
                    EcgDrugBeanWriter.write(tempEcgDrugBean, dataOutputStream, version);
                }
            }
        }
    }
}
