/*
 * Serializes a check item to a DataOutputStream as a fixed sequence of doubles, ints and optional
 * strings, then recurses into its child items. Each nullable string is preceded by a one-byte
 * presence flag, so anything reading the bytes back must consume the same fields in the same order
 * to stay aligned.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CheckItemInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class CheckItemInfoBeanWriter {
    
    public static final void write(CheckItemInfoBean bean,DataOutputStream output,int protol) throws IOException{

        output.writeDouble(bean.getActualPrice());
        
        // A null code writes only the false flag byte. Otherwise the flag is followed by
        // writeUTF's two-byte length and modified UTF-8 bytes, and a string over 65535 encoded
        // bytes throws UTFDataFormatException.
        if(bean.getCode()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getCode());
        }
        output.writeDouble(bean.getFavouredPrice());
       
        output.writeInt(bean.getIsApply());
        
        if(bean.getName()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getName());
        }
        if(bean.getParent()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getParent());
        }
        if(bean.getSerial()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getSerial());
        }
        output.writeDouble(bean.getStandardPrice());
        
        if(bean.getType()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getType());
        }
        // A null array writes just false, which differs from an empty array: that writes true
        // followed by a zero count.
        if(bean.getBeans()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            // Children go out as a flag, an int count, then one flag per slot. For example, two
            // children with the second null give true, 2, true, the first child's bytes, false.
            output.writeInt(bean.getBeans().length);
              
            for(CheckItemInfoBean temp:bean.getBeans())
            {
              
                
                if(temp==null)output.writeBoolean(false);
                else 
                {
                    output.writeBoolean(true);
                    // The recursive call writes each child's whole layout, including that child's
                    // own children, depth-first before the next sibling. A cycle among the beans
                    // would never end.
                    CheckItemInfoBeanWriter.write(temp,output, protol);
                }
            }
        }
    }
}
