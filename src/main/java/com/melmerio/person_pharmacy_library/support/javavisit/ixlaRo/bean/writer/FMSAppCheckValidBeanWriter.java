/*
 * Writes an access token and then a version string. Each is a boolean presence byte, followed when
 * set by writeUTF's two-byte length and bytes.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSAppCheckValidBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSAppCheckValidBeanWriter {
    
    public static final void write(FMSAppCheckValidBean bean,DataOutputStream output,int protol) throws IOException{

        if(bean.getAccessToken()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getAccessToken());
        }
        // The version block always follows the token block, and the token block's size depends on
        // whether the token is null.
        if(bean.getVersion()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getVersion());
        }
    }
}
