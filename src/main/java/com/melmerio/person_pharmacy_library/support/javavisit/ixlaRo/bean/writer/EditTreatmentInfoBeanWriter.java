/*
 * Writes an edit request as an optional nested save-treatment record followed by an optional
 * treatment id string, each guarded by a presence byte.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.EditTreatmentInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class EditTreatmentInfoBeanWriter {
    
    public static final void write(EditTreatmentInfoBean bean,DataOutputStream output,int protol) throws IOException{

        if(bean.getSaveTreatmentInfoBean()==null) output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
            // SaveTreatmentInfoBeanWriter writes the nested record inline with no length prefix,
            // so its size decides where the treatment id block starts.
            SaveTreatmentInfoBeanWriter.write(bean.getSaveTreatmentInfoBean(),output, protol);
        }
        if(bean.getTreatmentId()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getTreatmentId());
        }
    }
}
