/*
 * Populates a caller-supplied EcgApplyFormBean from a DataInputStream in a fixed field order. The
 * last field is an optional array of drug entries, which EcgDrugBeanReader reads from the same
 * stream. Any change in this order misaligns every later read.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.EcgApplyFormBean;
import com.melmerio.person_comm_library.model.valueObject.EcgDrugBean;

import java.io.DataInputStream;
import java.io.IOException;

public class EcgApplyFormBeanReader {

    public final static void read(EcgApplyFormBean ecgApplyFormBean, DataInputStream input) throws IOException {
        // Each string field is a presence boolean followed by a readUTF value; a false flag skips
        // the setter and leaves the field as it was.
        if (input.readBoolean()) {
            ecgApplyFormBean.setBloodPressure(input.readUTF());
        }
        if (input.readBoolean()) {
            ecgApplyFormBean.setDiastolic(input.readUTF());
        }
        if (input.readBoolean()) {
            ecgApplyFormBean.setItemCode(input.readUTF());
        }
        if (input.readBoolean()) {
            ecgApplyFormBean.setLastNo(input.readUTF());
        }
        if (input.readBoolean()) {
            ecgApplyFormBean.setRemark(input.readUTF());
        }
        if (input.readBoolean()) {
            ecgApplyFormBean.setSigns(input.readUTF());
        }
        if (input.readBoolean()) {
            ecgApplyFormBean.setSummary(input.readUTF());
        }
        if (input.readBoolean()) {
            ecgApplyFormBean.setSystolic(input.readUTF());
        }
        // This boolean has no presence flag, so it is always read.
        ecgApplyFormBean.setFoxglove(input.readBoolean());
        if (input.readBoolean()) {
            // A false outer flag leaves the list unset; a negative count throws
            // NegativeArraySizeException.
            EcgDrugBean[] ecgDrugList = new EcgDrugBean[input.readInt()];
            
            for (int i = 0; i < ecgDrugList.length; i++) {
                // A false element flag leaves that slot null.
                if (input.readBoolean()) {
                    ecgDrugList[i] = new EcgDrugBean();
                    com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader.EcgDrugBeanReader.read(ecgDrugList[i], input);
                }
            }
            ecgApplyFormBean.setEcgDrugList(ecgDrugList);
        }
    }
}
