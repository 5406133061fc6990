/*
 * Writes an FMSWesternRecipeBean as ten presence-flagged strings plus one raw eight-byte recipe
 * date, placed between the recipe code and the recipe name. With every string null the output is
 * 10 zero flag bytes plus the 8 date bytes, 18 bytes in all.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternRecipeBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSWesternRecipeBeanWriter {
    public FMSWesternRecipeBeanWriter() {
    }

    /**
     * obj must be non-null, because the first getter dereferences it. An IOException from out
     * stops the write midway and leaves the earlier fields in the stream.
     */
    public static final void write(FMSWesternRecipeBean obj, DataOutputStream out, int Version) throws IOException {
        // The three diagnose codes occupy the first three slots and the three diagnose names the
        // next three. Code 2 and name 2 are therefore not adjacent in the stream.
        if (obj.getDiagnoseCode() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDiagnoseCode());
        }

        if (obj.getDiagnoseCode2() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDiagnoseCode2());
        }

        if (obj.getDiagnoseCode3() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDiagnoseCode3());
        }

        if (obj.getDiagnoseName() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDiagnoseName());
        }

        if (obj.getDiagnoseName2() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDiagnoseName2());
        }

        if (obj.getDiagnoseName3() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDiagnoseName3());
        }

        // The recipe code is the seventh flagged string and comes directly before the unflagged
        // date.
        if (obj.getRecipeCode() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getRecipeCode());
        }

        // The recipe date goes out through writeLong as eight big-endian bytes with no flag, so
        // even a zero date takes all eight bytes.
        out.writeLong(obj.getRecipeDate());
        if (obj.getRecipeName() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getRecipeName());
        }

        // Recipe price is a flagged string, not a number, and is written exactly as the bean holds
        // it.
        if (obj.getRecipePrice() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getRecipePrice());
        }

        // The custom diagnose is the final field, after the recipe price; nothing marks the end of
        // the record.
        if (obj.getCustomDiagnose() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getCustomDiagnose());
        }

    }
}
