/*
 * Writes an error message's name and then its reason. Each is a boolean presence byte, followed
 * when non-null by a length-prefixed modified UTF-8 string.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CpisErrorMsgBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class CpisErrorMsgBeanWriter {
    
    public static final void write(CpisErrorMsgBean bean,DataOutputStream output,int protol) throws IOException{

        if(bean.getName()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getName());
        }
        // When both fields are null, the whole record is just two zero bytes.
        if(bean.getReason()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getReason());
        }
    }
}
