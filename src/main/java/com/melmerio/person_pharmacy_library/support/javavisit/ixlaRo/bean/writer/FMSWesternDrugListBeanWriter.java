/*
 * Writes an FMSWesternDrugListBean as eleven presence-flagged strings mixed with two raw ints. The
 * ints are buy count, after advice, and day count, after code. They carry no flag and take four
 * bytes each, so an all-null bean still writes 11 flag bytes plus 8 int bytes, 19 bytes in all.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternDrugListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSWesternDrugListBeanWriter {
    public FMSWesternDrugListBeanWriter() {
    }

    /**
     * obj must be non-null, because the first getter dereferences it. Version is passed in but not
     * consulted in this method.
     */
    public static final void write(FMSWesternDrugListBean obj, DataOutputStream out, int Version) throws IOException {
        if (obj.getAdvice() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getAdvice());
        }

        // Buy count is an unflagged four-byte big-endian int sitting between the advice string and
        // the buy-unit flag.
        out.writeInt(obj.getBuyCount());
        if (obj.getBuyUnit() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getBuyUnit());
        }

        if (obj.getCode() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getCode());
        }

        // Day count is another unflagged int, placed between the code string and the dosage flag.
        out.writeInt(obj.getDayCount());
        if (obj.getDosage() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDosage());
        }

        if (obj.getDosageUnit() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDosageUnit());
        }

        if (obj.getFrequency() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getFrequency());
        }

        if (obj.getNamecn() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getNamecn());
        }

        // Price is text here, written with writeUTF; buy count above is the only quantity stored
        // as a number besides day count.
        if (obj.getPrice() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getPrice());
        }

        if (obj.getUsage() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getUsage());
        }

        // Category child and specification are the last two strings, after usage. Moving either
        // one shifts every byte that follows.
        if (obj.getCategoryChild() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getCategoryChild());
        }

        if (obj.getSpecification() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getSpecification());
        }

    }
}
