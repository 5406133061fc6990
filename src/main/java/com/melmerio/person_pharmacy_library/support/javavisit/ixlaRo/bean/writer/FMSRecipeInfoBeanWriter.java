/*
 * Writes recipe info as a leading int, then optional strings with presence flags, with one
 * unflagged long in the middle. The herbs submit writer calls it for its nested recipe, after
 * writing its own presence flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSRecipeInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSRecipeInfoBeanWriter {
    public static final void write(FMSRecipeInfoBean obj, DataOutputStream output, int protocol) throws IOException {

        // dayCount always takes four big-endian bytes and has no presence flag, so zero is written
        // like any other count.
        output.writeInt(obj.getDayCount());


        if (obj.getDiagnose() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDiagnose());
        }


        if (obj.getRecipeCode() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getRecipeCode());
        }


        // recipeDate goes out as an eight-byte long with no flag, between the recipe code and the
        // remark.
        output.writeLong(obj.getRecipeDate());


        if (obj.getRemark() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getRemark());
        }


        if (obj.getUsage() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getUsage());
        }


        // drugList here is a single string, not an array of entries. It is framed like the other
        // text fields and limited by writeUTF to 65535 encoded bytes.
        if (obj.getDrugList() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getDrugList());
        }


        if (obj.getFrequency() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getFrequency());
        }


        if (obj.getRecipePrice() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeUTF(obj.getRecipePrice());
        }

    }
}
