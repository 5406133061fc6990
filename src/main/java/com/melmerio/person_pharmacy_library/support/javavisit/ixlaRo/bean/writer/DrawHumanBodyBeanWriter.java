/*
 * Writes a client type int followed by an optional data string. The int always takes four bytes,
 * and the string is flagged by one presence byte.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DrawHumanBodyBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DrawHumanBodyBeanWriter {
    
    public static final void write(DrawHumanBodyBean bean,DataOutputStream output,int protol) throws IOException{

        output.writeInt(bean.getClientType());
       
        // writeUTF caps the encoded data at 65535 bytes and throws UTFDataFormatException beyond
        // that.
        if(bean.getData()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getData());
        }
    }
}
