/*
 * Serializes an ECG application by interleaving optional strings with optional nested records.
 * Strings use a presence byte plus writeUTF. The check item and the two drug-info records use a
 * presence byte and then hand the same stream to FMSCheckItemBeanWriter or
 * FMSUseDrugInfoBeanWriter, which write their fields inline.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyECGInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSApplyECGInfoBeanWriter {
    
    public static final void write(FMSApplyECGInfoBean bean,DataOutputStream output,int protol) throws IOException{

        if(bean.getApplyId()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getApplyId());
        }
        if(bean.getCheckItem()==null) output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
            // The nested check item has no length prefix, so the diagnosis block starts right
            // after whatever FMSCheckItemBeanWriter emits.
            FMSCheckItemBeanWriter.write(bean.getCheckItem(),output, protol);
        }
        if(bean.getDiagnosis()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getDiagnosis());
        }
        if(bean.getDiastolic()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getDiastolic());
        }
        if(bean.getFoxgloveInfo()==null) output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
            // foxgloveInfo and otherInfo both go through FMSUseDrugInfoBeanWriter, so they share
            // one layout and only their position in the stream tells them apart.
            FMSUseDrugInfoBeanWriter.write(bean.getFoxgloveInfo(),output, protol);
        }
        if(bean.getLastNo()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getLastNo());
        }
        if(bean.getOtherInfo()==null) output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
            FMSUseDrugInfoBeanWriter.write(bean.getOtherInfo(),output, protol);
        }
        if(bean.getRemark()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getRemark());
        }
        if(bean.getSigns()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getSigns());
        }
        if(bean.getSummary()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getSummary());
        }
        // diastolic and systolic are written as optional strings, not numbers, and they are not
        // next to each other: diastolic follows diagnosis, while systolic closes the record.
        if(bean.getSystolic()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getSystolic());
        }
    }
}
