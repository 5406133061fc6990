/*
 * Serializes a consult visit as a mix of optional strings and plain ints. Each string gets a
 * one-byte null flag before its writeUTF value, while the int fields are always written as four
 * big-endian bytes.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class ConsultVisitBeanWriter {
    
    public static final void write(ConsultVisitBean bean,DataOutputStream output,int protol) throws IOException{

        if(bean.getApplyId()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getApplyId());
        }
        // canEnter has no presence flag, so it always takes exactly four bytes, placed between the
        // apply id block and the doctor head picture block.
        output.writeInt(bean.getCanEnter());
       
        if(bean.getDoctorHeadPic()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getDoctorHeadPic());
        }
        if(bean.getDoctorName()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getDoctorName());
        }
        if(bean.getUserName()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getUserName());
        }
        // roomId sits between the user name and user head picture strings. A null user name adds
        // only one byte, so the offset of roomId shifts with the nulls before it.
        output.writeInt(bean.getRoomId());
        
        if(bean.getUserHeadPic()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getUserHeadPic());
        }
    }
}
