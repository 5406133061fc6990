/*
 * Serializes a diagnosis section as an optional section string followed by an optional array of
 * element beans. Each non-null element is handed to ElementBeanWriter, so the nested records share
 * one stream with no separators.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DiagnoseSectionInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ElementBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class DiagnoseSectionInfoBeanWriter {
    
    public static final void write(DiagnoseSectionInfoBean bean,DataOutputStream output,int protol) throws IOException{

        if(bean.getSection()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getSection());
        }
        // A null array writes just false, which differs from an empty array: that writes true and
        // a zero count.
        if(bean.getElementBeans()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            // The count is the full array length, null slots included. Each slot then carries its
            // own flag, so a null element costs one byte.
            output.writeInt(bean.getElementBeans().length);
              
            for(ElementBean temp:bean.getElementBeans())
            {
              
                
                if(temp==null)output.writeBoolean(false);
                else 
                {
                    output.writeBoolean(true);
                    ElementBeanWriter.write(temp,output, protol);
                }
            }
        }
    }
}
