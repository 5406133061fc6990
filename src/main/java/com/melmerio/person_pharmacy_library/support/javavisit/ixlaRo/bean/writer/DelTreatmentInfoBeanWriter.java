/*
 * Writes the single treatment id field as a presence flag plus an optional writeUTF string.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DelTreatmentInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DelTreatmentInfoBeanWriter {
    
    public static final void write(DelTreatmentInfoBean bean,DataOutputStream output,int protol) throws IOException{

        // A null id produces one false byte. An ASCII id like "T1" produces 1 + 2 + 2 = 5 bytes.
        if(bean.getTreatmentId()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getTreatmentId());
        }
    }
}
