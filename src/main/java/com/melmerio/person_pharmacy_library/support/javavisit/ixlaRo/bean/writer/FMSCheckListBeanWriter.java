/*
 * Writes a check-list entry as a check type int followed by optional code and name strings, each
 * string flagged by one presence byte.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSCheckListBeanWriter {
    
    public static final void write(FMSCheckListBean bean,DataOutputStream output,int protol) throws IOException{

        // The type is written first and always, so each record starts with four bytes before any
        // flag. With both strings null, the record is 4 + 1 + 1 = 6 bytes.
        output.writeInt(bean.getCheckType());
        if(bean.getCode()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getCode());
        }
        if(bean.getName()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getName());
        }
    }
}
