/*
 * Serializes visit base info as a fixed sequence: client id and name, client type, room id, run
 * type, sex, visit start time, CMM flag and hospital name. Strings carry a presence byte, while
 * the int and long fields are always written at full width.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSBaseInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSBaseInfoBeanWriter {
    
    public static final void write(FMSBaseInfoBean bean,DataOutputStream output,int protol) throws IOException{

        if(bean.getClientID()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getClientID());
        }
        if(bean.getClientName()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getClientName());
        }
        // clientType takes four bytes with no flag, even when the strings around it are null.
        output.writeInt(bean.getClientType());
        if(bean.getRoomID()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getRoomID());
        }
        if(bean.getRunType()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getRunType());
        }
        if(bean.getSex()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getSex());
        }
        // visitStartTime is written as an eight-byte big-endian long, and this code does not fix
        // its unit.
        output.writeLong(bean.getVisitStartTime());
       
        output.writeInt(bean.getIsCMM());
        
        if(bean.getHosCName()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getHosCName());
        }
    }
}
