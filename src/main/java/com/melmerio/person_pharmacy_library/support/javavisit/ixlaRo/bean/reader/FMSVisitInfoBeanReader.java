/*
 * Rebuilds a visit record from a binary stream by reading fields in one fixed order. Each optional
 * value is preceded by a boolean presence flag. Three nested records (doctor, diagnosis, user) are
 * handed to their own readers, which consume their bytes from the same stream before reading
 * continues here. Two primitive values with no flag close the record.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDoctorBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSUserBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSVisitInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * FMSVisitInfoBean Reader
 */
public class FMSVisitInfoBeanReader {

    /**
     * 反序列化FMSVisitInfoBean
     *
     * @param bean FMSVisitInfoBean
     * @param din  DataInputStream
     * @throws IOException
     */
    public static final void read(FMSVisitInfoBean bean, DataInputStream din) throws IOException {
        // A false flag skips the setter, so the bean keeps whatever value it already held for that
        // field.
        if (din.readBoolean()) {
            bean.setApplyId(din.readUTF());
        }

        if (din.readBoolean()) {
            FMSDoctorBean assitDoctorBean = new FMSDoctorBean();
            FMSDoctorBeanReader.read(assitDoctorBean, din);
            bean.setAssitDoctorBean(assitDoctorBean);
        }

        if (din.readBoolean()) {
            FMSDiagnoseBean diagnoseBean = new FMSDiagnoseBean();
            FMSDiagnoseBeanReader.read(diagnoseBean, din);
            bean.setDiagnoseBean(diagnoseBean);
        }

        if (din.readBoolean()) {
            bean.setHerbsRecipeJosn(din.readUTF());
        }

        if (din.readBoolean()) {
            bean.setMainInfo(din.readUTF());
        }

        if (din.readBoolean()) {
            FMSUserBean userBean = new FMSUserBean();
            FMSUserBeanReader.read(userBean, din);
            bean.setUserBean(userBean);
        }

        if (din.readBoolean()) {
            bean.setWesternRecipeJosn(din.readUTF());
        }

        // Read unconditionally, in this order: eight bytes for the long, then four bytes for the
        // int, both big-endian.
        bean.setCountDownSec(din.readLong());
        bean.setRecipeCount(din.readInt());
    }
}
