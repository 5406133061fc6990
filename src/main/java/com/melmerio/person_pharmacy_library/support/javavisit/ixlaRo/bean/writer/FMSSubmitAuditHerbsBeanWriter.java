/*
 * Writes a herbs submit bean as three parts: an optional nested recipe record, an unflagged int
 * source, and an optional array of drug entries. Each optional part uses the shared presence-flag
 * scheme.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDrugListBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSSubmitAuditHerbsBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSSubmitAuditHerbsBeanWriter {
    public static final void write(FMSSubmitAuditHerbsBean obj, DataOutputStream output, int protocol) throws IOException {

        if (obj.getRecipeInfo() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            FMSRecipeInfoBeanWriter.write(obj.getRecipeInfo(), output, protocol);
        }


        output.writeInt(obj.getSource());


        // The array is framed by a flag, then its length as an int, then a flag per element
        // followed by the entry when it is non-null. Two entries with the second null give true,
        // 2, true plus the entry, then false.
        if (obj.getDrugListJson() == null) {
            output.writeBoolean(false);
        } else {
            output.writeBoolean(true);
            output.writeInt(obj.getDrugListJson().length);
            for (FMSDrugListBean n : obj.getDrugListJson()) {
                if (n == null) {
                    output.writeBoolean(false);
                } else {
                    output.writeBoolean(true);
                    FMSDrugListBeanWriter.write(n, output, protocol);
                }
            }
        }

    }
}
