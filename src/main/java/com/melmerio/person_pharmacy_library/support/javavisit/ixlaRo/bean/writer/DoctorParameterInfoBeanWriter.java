/*
 * Writes seven int parameters back to back, then an optional phone string, so the first 28 bytes
 * always hold the ints in this fixed order.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DoctorParameterInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DoctorParameterInfoBeanWriter {
    
    public static final void write(DoctorParameterInfoBean bean,DataOutputStream output,int protol) throws IOException{

        output.writeInt(bean.getGuideHist());
       
        output.writeInt(bean.getAgreement());
        
        output.writeInt(bean.getOpenPharmacistAudit());
        
        output.writeInt(bean.getSyncDrugCommon());
        
        output.writeInt(bean.getRecipeLimit());
        
        output.writeInt(bean.getRecipeNum());
        
        output.writeInt(bean.getGdca());
        
        // The phone comes last, so its flag byte always sits at offset 28 from the start of the
        // record.
        if(bean.getPhone()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getPhone());
        }
    }
}
