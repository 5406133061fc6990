/*
 * Rebuilds a full Western prescription from a stream of flagged optional strings and two unflagged
 * ints read at fixed positions. One nested header record is decoded by the Western recipe header
 * reader from the same stream.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSWesternRecipeBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullWesternRecipeBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * FullWesternRecipeBean Reader
 */
public class FullWesternRecipeBeanReader {

    /**
     * 反序列化FullWesternRecipeBean
     *
     * @param bean FullWesternRecipeBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(FullWesternRecipeBean bean, DataInputStream din) throws IOException {
        if (din.readBoolean()) {
            bean.setApplyId(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDoctorCode(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDrugJson(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setFamilyMember(din.readUTF());
        }

        // The nested header's fields, including its own unflagged long, are consumed entirely
        // before the hospital code flag is read. Any change to that record's layout therefore
        // shifts everything after this point.
        if (din.readBoolean()) {
            FMSWesternRecipeBean fmsWesternRecipeBean = new FMSWesternRecipeBean();
            FMSWesternRecipeBeanReader.read(fmsWesternRecipeBean, din);
            bean.setFmsWesternRecipeBean(fmsWesternRecipeBean);
        }

        if (din.readBoolean()) {
            bean.setHospitalCode(din.readUTF());
        }

        bean.setIsvalid(din.readInt());

        if (din.readBoolean()) {
            bean.setMemberCode(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setPharmacyCode(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setTitle(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setRecipeDate(din.readUTF());
        }

        // Always four bytes with no flag, read between the recipe date and the guidance JSON
        // string.
        bean.setQueryCpis(din.readInt());

        if (din.readBoolean()) {
            bean.setGuidancesJSON(din.readUTF());
        }
    }
}
