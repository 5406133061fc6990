/*
 * Writes four optional strings in order: captcha, phone, user id and picture captcha. Each is a
 * presence byte followed, only when the value is non-null, by a writeUTF length-prefixed value.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CheckPhoneCaptchaNewBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class CheckPhoneCaptchaNewBeanWriter {
    
    public static final void write(CheckPhoneCaptchaNewBean bean,DataOutputStream output,int protol) throws IOException{

        // The field order is the wire contract. Swapping two blocks would still produce valid
        // bytes, but a reader expecting the old order would put values into the wrong fields.
        if(bean.getCaptcha()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getCaptcha());
        }
        if(bean.getPhone()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getPhone());
        }
        if(bean.getUserId()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getUserId());
        }
        if(bean.getPicCaptcha()==null)
            output.writeBoolean(false);
        else 
        {
            output.writeBoolean(true);
               
            output.writeUTF(bean.getPicCaptcha());
        }
    }
}
