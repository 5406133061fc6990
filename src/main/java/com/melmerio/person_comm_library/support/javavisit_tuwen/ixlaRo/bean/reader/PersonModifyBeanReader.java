/*
 * Fills a caller-supplied PersonModifyBean from a DataInputStream in a fixed order that mixes
 * optional strings with two ints placed in the middle of the sequence; the stream must match this
 * interleaving exactly.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.PersonModifyBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PersonModifyBeanReader {

    public final static void read(PersonModifyBean personModifyBean, DataInputStream input) throws IOException {
        // A false presence flag skips the readUTF and leaves the field as it was.
        if (input.readBoolean()) {
            personModifyBean.setCensusAddress(input.readUTF());
        }
        if (input.readBoolean()) {
            personModifyBean.setCridCode(input.readUTF());
        }
        if (input.readBoolean()) {
            personModifyBean.setIsMarriage(input.readUTF());
        }
        if (input.readBoolean()) {
            personModifyBean.setJobType(input.readUTF());
        }
        // This int has no presence flag: four bytes are always read between the job type and name
        // fields.
        personModifyBean.setMonth(input.readInt());
        if (input.readBoolean()) {
            personModifyBean.setName(input.readUTF());
        }
        if (input.readBoolean()) {
            personModifyBean.setPhone(input.readUTF());
        }
        if (input.readBoolean()) {
            personModifyBean.setSex(input.readUTF());
        }
        if (input.readBoolean()) {
            personModifyBean.setVisitMemberAdress(input.readUTF());
        }
        if (input.readBoolean()) {
            personModifyBean.setWeight(input.readUTF());
        }
        // This int also has no flag; it is read after the weight field and before the last
        // optional string.
        personModifyBean.setYear(input.readInt());
        if (input.readBoolean()) {
            personModifyBean.setYpAllergic(input.readUTF());
        }
    }
}
