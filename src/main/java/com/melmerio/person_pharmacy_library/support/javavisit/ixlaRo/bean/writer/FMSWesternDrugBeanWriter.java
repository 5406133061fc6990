/*
 * Writes an FMSWesternDrugBean as a flat run of presence-flagged strings, one per getter, in the
 * order of the calls below. Every field is a reference value, so each costs at least one byte. A
 * null field writes 0x00; a present one writes 0x01, then writeUTF's two-byte length, then its
 * modified UTF-8 bytes. There are no ints, nested beans or counts, so the field order is the
 * entire layout.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSWesternDrugBeanWriter {
    public FMSWesternDrugBeanWriter() {
    }

    /**
     * The method writes 41 flagged fields. With every field null it writes exactly 41 zero bytes.
     * Example: if only code is "A1", the output is 40 zero flags plus 0x01, 0x00 0x02 and the two
     * characters, 45 bytes in all.
     */
    public static final void write(FMSWesternDrugBean obj, DataOutputStream out, int Version) throws IOException {
        // Each value is capped at 65535 encoded bytes by writeUTF. If a later field fails, the
        // earlier fields are already in out.
        if (obj.getAdr() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getAdr());
        }

        if (obj.getAliascn() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getAliascn());
        }

        if (obj.getBasemed() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getBasemed());
        }

        // Buy unit is the fourth field here. In FMSWesternDrugListBeanWriter it comes second,
        // after advice and an int, so the two layouts cannot be read with the same code.
        if (obj.getBuyUnit() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getBuyUnit());
        }

        if (obj.getChildrentaboo() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getChildrentaboo());
        }

        // Code and codename are the sixth and seventh fields.
        if (obj.getCode() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getCode());
        }

        if (obj.getCodename() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getCodename());
        }

        if (obj.getCommonUse() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getCommonUse());
        }

        if (obj.getComposition() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getComposition());
        }

        if (obj.getContraindication() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getContraindication());
        }

        // Dosage and dosage unit are written as two separate strings, each with its own flag, so
        // either can be null independently.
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

        if (obj.getDrugattribute() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getDrugattribute());
        }

        if (obj.getElderlytaboo() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getElderlytaboo());
        }

        if (obj.getFormula() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getFormula());
        }

        if (obj.getGongneng() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getGongneng());
        }

        if (obj.getInteraction() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getInteraction());
        }

        // IsReport is a flagged string here, unlike the unflagged int isreport that
        // FMSUserBeanWriter writes.
        if (obj.getIsReport() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getIsReport());
        }

        if (obj.getLeastUnit() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getLeastUnit());
        }

        // This image URL is the 20th field; the title image URL is written much later, as the
        // 38th.
        if (obj.getListimgUrl() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getListimgUrl());
        }

        if (obj.getMedcare() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getMedcare());
        }

        // The Chinese and English names are the 22nd and 23rd fields, written back to back.
        if (obj.getNamecn() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getNamecn());
        }

        if (obj.getNameen() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getNameen());
        }

        if (obj.getNewotc() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getNewotc());
        }

        if (obj.getNote() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getNote());
        }

        // Packing number is written as text through writeUTF, with no numeric conversion.
        if (obj.getPackingNum() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getPackingNum());
        }

        if (obj.getPharmacology() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getPharmacology());
        }

        if (obj.getPinyin() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getPinyin());
        }

        if (obj.getPregnantwomentaboo() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getPregnantwomentaboo());
        }

        // Price is also a string, so it goes out exactly as the bean holds it, with no numeric
        // formatting applied here.
        if (obj.getPrice() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getPrice());
        }

        if (obj.getRefcorpaddress() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getRefcorpaddress());
        }

        if (obj.getRefdrugcompanyname() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getRefdrugcompanyname());
        }

        if (obj.getSalesFlag() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getSalesFlag());
        }

        if (obj.getShelflife() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getShelflife());
        }

        if (obj.getSpecification() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getSpecification());
        }

        // Standby dosage is separate from the dosage written earlier and keeps its own flag.
        if (obj.getStandbyDosage() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getStandbyDosage());
        }

        if (obj.getStorage() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getStorage());
        }

        if (obj.getTitleimgUrl() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getTitleimgUrl());
        }

        if (obj.getUnit() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getUnit());
        }

        if (obj.getUsage() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getUsage());
        }

        // Yongfa is the 41st and last field. The record ends here with no terminator or count, so
        // a decoder knows the end only from the fixed number of fields.
        if (obj.getYongfa() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getYongfa());
        }

    }
}
