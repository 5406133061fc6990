/*
 * Writes an element's content and element strings, each flag-prefixed, then a warning int.
 * DiagnoseSectionInfoBeanWriter calls this for each element.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ElementBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class ElementBeanWriter {
    
    public static final void write(ElementBean bean,DataOutputStream output,int protol) throws IOException{

        if(bean.getContent()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getContent());
        }
        if(bean.getElement()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getElement());
        }
        // The warning int is written even when both strings are null, so the smallest record is 2
        // + 4 = 6 bytes.
        output.writeInt(bean.getWarning());
    }
}
