/*
 * Writes a VisitCarryDrugBean as four optional strings around one optional nested DiagoseBean,
 * which FMSDiagnoseBeanWriter appends inline after its presence byte using the same stream and
 * protol value. The order of diagnose, drug code, main diag, nested bean and DrugJosn is the
 * layout a decoder must follow.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.VisitCarryDrugBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class VisitCarryDrugBeanWriter {
    public static final void write(VisitCarryDrugBean bean, DataOutputStream dos, int protol) throws IOException {
        if (bean.getDiagnose() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getDiagnose());
        }
        if (bean.getDrugCode() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getDrugCode());
        }
        if (bean.getMainDiag() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            dos.writeUTF(bean.getMainDiag());
        }
        if (bean.getDiagoseBean() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            FMSDiagnoseBeanWriter.write(bean.getDiagoseBean(), dos, protol);
        }
        if (bean.getDrugJosn() == null) {
            dos.writeBoolean(false);
        } else {
            dos.writeBoolean(true);
            // The DrugJosn value is the last field, so the record ends either at a zero byte or
            // after its UTF bytes.
            dos.writeUTF(bean.getDrugJosn());
        }
    }
}
