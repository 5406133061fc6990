/*
 * Serializes a person modify bean as eleven optional strings in a fixed order. Each string has a
 * one-byte presence flag followed, when set, by writeUTF's length-prefixed modified UTF-8. Details
 * such as age and weight are sent as strings, so they keep whatever text the bean holds.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSPersonModifyBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSPersonModifyBeanWriter {
    public static final void write(FMSPersonModifyBean obj, DataOutputStream output, int protocol) throws IOException {

        // Age is written as text: "35" takes a true byte, a two-byte length of 2 and two bytes,
        // five in all.
        if (obj.getAge() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getAge());
        }


        if (obj.getCensusAddress() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getCensusAddress());
        }


        if (obj.getClientName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getClientName());
        }


        if (obj.getCridCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getCridCode());
        }


        if (obj.getIsMarriage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getIsMarriage());
        }


        if (obj.getJobType() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getJobType());
        }


        if (obj.getSex() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getSex());
        }


        // The address and phone are plain strings with identical framing. Swapping these two
        // blocks would produce a stream that looks valid but holds each value in the other's
        // place.
        if (obj.getVisitMemberAdress() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getVisitMemberAdress());
        }


        if (obj.getVisitPhone() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getVisitPhone());
        }


        if (obj.getWeight() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getWeight());
        }


        // ypAllergic is last, so a bean with every field null encodes as exactly eleven false
        // bytes.
        if (obj.getYpAllergic() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getYpAllergic());
        }

    }
}
