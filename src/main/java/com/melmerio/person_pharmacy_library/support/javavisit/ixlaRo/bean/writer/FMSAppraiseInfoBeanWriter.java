/*
 * Writes an appraisal as an optional apply id, four ints that are always written, then optional
 * withoutCause and remark strings, each string prefixed by a presence byte.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSAppraiseInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSAppraiseInfoBeanWriter {
    
    public static final void write(FMSAppraiseInfoBean bean,DataOutputStream output,int protol) throws IOException{

        if(bean.getApplyId()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getApplyId());
        }
        // attitude, businessLevel, consultType and fluency always take sixteen bytes, in this
        // order, with no flags between them.
        output.writeInt(bean.getAttitude());
       
        output.writeInt(bean.getBusinessLevel());
        
        output.writeInt(bean.getConsultType());
        
        output.writeInt(bean.getFluency());
        
        // The trailing strings follow the ints directly. A null withoutCause with a non-null
        // remark writes false, then true, then the remark.
        if(bean.getWithoutCause()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getWithoutCause());
        }
        if(bean.getRemark()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getRemark());
        }
    }
}
