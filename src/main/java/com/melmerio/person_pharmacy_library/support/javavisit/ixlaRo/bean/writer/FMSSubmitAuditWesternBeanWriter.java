/*
 * Writes a western submit bean as an optional nested recipe record followed by an optional array
 * of western drug entries. It uses the same framing as the herbs submit writer, but with no int
 * between the two parts.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSSubmitAuditWesternBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternDrugListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSSubmitAuditWesternBeanWriter {
    public static final void write(FMSSubmitAuditWesternBean obj, DataOutputStream output, int protocol) throws IOException {

        if (obj.getRecipeInfo() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            FMSWesternRecipeBeanWriter.write(obj.getRecipeInfo(), output, protocol);
        }


        if (obj.getDrugListJson() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            // The count is the full array length, nulls included, since every slot gets its own
            // flag. An empty array writes true and then a zero count.
            output.writeInt(obj.getDrugListJson().length);
            for (FMSWesternDrugListBean n : obj.getDrugListJson()) {
                if (n == null) {
                    output.writeBoolean(false);
                } else {
                    output.writeBoolean(true);
                    FMSWesternDrugListBeanWriter.write(n, output, protocol);
                }
            }
        }

    }
}
