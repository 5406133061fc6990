/*
 * Fills a caller-supplied PersonInfoBean from fifteen optional strings read in a fixed order from
 * a DataInputStream. Every field has the same layout, so the order of the blocks below is the
 * format itself. Swapping two reads silently swaps their values. A stream that ends early throws
 * EOFException after the earlier setters have already run.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.reader;

import com.melmerio.person_comm_library.model.valueObject.PersonInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class PersonInfoBeanReader {

    public final static void read(PersonInfoBean personInfoBean, DataInputStream input) throws IOException {
        // Each field is a presence boolean followed, only when true, by a readUTF string; a false
        // flag keeps the bean's prior value, so a reused bean can keep old data.
        if (input.readBoolean()) {
            personInfoBean.setAge(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setApplyId(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setCensusAddress(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setCridCode(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setDispensaryCode(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setIsMarriage(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setJobType(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setName(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setPersonImg(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setPhone(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setSex(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setUserId(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setVisitMemberAdress(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setWeight(input.readUTF());
        }
        if (input.readBoolean()) {
            personInfoBean.setYpAllergic(input.readUTF());
        }
    }
}
