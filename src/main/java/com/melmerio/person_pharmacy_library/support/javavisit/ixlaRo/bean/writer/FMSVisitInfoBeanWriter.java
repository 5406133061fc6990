/*
 * Writes an FMSVisitInfoBean as flagged strings interleaved with three nested beans. The nested
 * beans are delegated to FMSDoctorBeanWriter, FMSDiagnoseBeanWriter and FMSUserBeanWriter, each
 * given the same stream and Version. Each nullable field starts with a one-byte presence flag, and
 * a present nested bean's bytes follow its flag directly with no length.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSVisitInfoBeanWriter {
    public FMSVisitInfoBeanWriter() {
    }

    public static final void write(FMSVisitInfoBean obj, DataOutputStream out, int Version) throws IOException {
        if (obj.getApplyId() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getApplyId());
        }

        if (obj.getAssitDoctorBean() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            FMSDoctorBeanWriter.write(obj.getAssitDoctorBean(), out, Version);
        }

        if (obj.getDiagnoseBean() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            FMSDiagnoseBeanWriter.write(obj.getDiagnoseBean(), out, Version);
        }

        if (obj.getHerbsRecipeJosn() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getHerbsRecipeJosn());
        }

        if (obj.getMainInfo() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getMainInfo());
        }

        // The whole user record from FMSUserBeanWriter lands inline here, so the western-recipe
        // flag comes only after that record's final hasMessage int.
        if (obj.getUserBean() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            FMSUserBeanWriter.write(obj.getUserBean(), out, Version);
        }

        if (obj.getWesternRecipeJosn() == null) {
            out.writeBoolean(false);
        } else {
            out.writeBoolean(true);
            out.writeUTF(obj.getWesternRecipeJosn());
        }

        // The countdown is an unflagged eight-byte long and the recipe count an unflagged
        // four-byte int, so the record ends with 12 fixed bytes.
        out.writeLong(obj.getCountDownSec());
        out.writeInt(obj.getRecipeCount());
    }
}
