/*
 * Writes one drug list entry as six optional strings, each preceded by a presence flag. The herbs
 * submit writer calls it for every non-null element of its drug array.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDrugListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSDrugListBeanWriter {
    public static final void write(FMSDrugListBean obj, DataOutputStream output, int protocol) throws IOException {

        // Field order is the only thing that identifies each value in the stream. With six flags,
        // the smallest record is six bytes, when every field is null.
        if (obj.getCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getCode());
        }


        if (obj.getDosage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDosage());
        }


        if (obj.getDosageUnit() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDosageUnit());
        }


        if (obj.getName() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getName());
        }


        if (obj.getSpecialUsage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getSpecialUsage());
        }


        // Price goes out as a string under the same flag scheme as the text fields, so any
        // formatting it holds is written as given.
        if (obj.getPrice() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getPrice());
        }

    }
}
