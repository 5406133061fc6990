/*
 * Serializes an ultrasound application as seven optional strings in fixed order: apply id, check
 * result, diagnosis, items JSON, remark, signs and summary. Each is a one-byte presence flag
 * followed by a writeUTF value only when non-null, so an all-null bean writes exactly seven zero
 * bytes.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyBultrasoundBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSApplyBultrasoundBeanWriter {
    
    public static final void write(FMSApplyBultrasoundBean bean,DataOutputStream output,int protol) throws IOException{

        // An empty string still writes true plus a two-byte zero length, which differs from the
        // single false byte written for null.
        if(bean.getApplyId()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getApplyId());
        }
        if(bean.getCheckResult()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getCheckResult());
        }
        if(bean.getDiagnosis()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getDiagnosis());
        }
        // itemsJson is written as an opaque string and is not parsed. If its text exceeds 65535
        // encoded bytes, writeUTF throws UTFDataFormatException, and the earlier fields have
        // already been written to the stream.
        if(bean.getItemsJson()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getItemsJson());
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
    }
}
