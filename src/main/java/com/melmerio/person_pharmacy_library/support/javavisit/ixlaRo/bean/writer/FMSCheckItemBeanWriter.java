/*
 * Writes a check item's code and then its name, each as a presence byte optionally followed by
 * writeUTF. FMSApplyECGInfoBeanWriter embeds this output inline.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckItemBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSCheckItemBeanWriter {
    
    public static final void write(FMSCheckItemBean bean,DataOutputStream output,int protol) throws IOException{

        if(bean.getItemCode()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getItemCode());
        }
        // With an ASCII code like "A1" and a null name, the record is 1 + 2 + 2 + 1 = 6 bytes.
        if(bean.getItemName()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getItemName());
        }
    }
}
