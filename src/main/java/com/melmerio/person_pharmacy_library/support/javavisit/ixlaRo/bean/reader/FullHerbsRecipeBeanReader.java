/*
 * Rebuilds a full herbal prescription from a stream in a fixed field order. Optional strings each
 * follow a boolean presence flag. A diagnosis record and a usage record are nested; each is built
 * fresh and filled by its own reader from the same stream. Three primitive values (an int, a long
 * and a trailing int) are read with no flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FullHerbsRecipeBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HerbsUsageBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * FullHerbsRecipeBean Reader
 */
public class FullHerbsRecipeBeanReader {

    /**
     * 反序列化FullHerbsRecipeBean
     *
     * @param bean FullHerbsRecipeBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(FullHerbsRecipeBean bean, DataInputStream din) throws IOException {
        if (din.readBoolean()) {
            bean.setApplyId(din.readUTF());
        }

        // The nested diagnosis is created only when its flag is true. An absent one leaves the
        // bean's diagnosis untouched rather than setting it to an empty object.
        if (din.readBoolean()) {
            FMSDiagnoseBean diagnoseBean = new FMSDiagnoseBean();
            FMSDiagnoseBeanReader.read(diagnoseBean, din);
            bean.setDiagnoseBean(diagnoseBean);
        }

        if (din.readBoolean()) {
            bean.setDoctorCode(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setDrugList(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setFamilyMember(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setHospitalCode(din.readUTF());
        }

        // An unflagged four-byte int placed after the hospital code; the stream must hold it at
        // this position.
        bean.setIsvalid(din.readInt());

        if (din.readBoolean()) {
            bean.setMemberCode(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setPharmacyCode(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setRecipeCode(din.readUTF());
        }

        // The recipe date arrives here as a string, while a separate long timestamp follows the
        // price field.
        if (din.readBoolean()) {
            bean.setRecipeDate(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setRecipeName(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setRecipePrice(din.readUTF());
        }

        bean.setRecipeTimestamp(din.readLong());

        if (din.readBoolean()) {
            bean.setTitle(din.readUTF());
        }

        if (din.readBoolean()) {
            HerbsUsageBean usageInfo = new HerbsUsageBean();
            HerbsUsageBeanReader.read(usageInfo, din);
            bean.setUsageInfo(usageInfo);
        }

        if (din.readBoolean()) {
            bean.setFrequency(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setGuidancesJSON(din.readUTF());
        }

        bean.setRecipeType(din.readInt());
    }
}
