/*
 * Offers a static write method with the same signature as the other bean writers, but its body
 * emits no bytes, so the stream is left unchanged.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CheckPhoneCaptchaBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class CheckPhoneCaptchaBeanWriter {
    
    public static final void write(CheckPhoneCaptchaBean bean,DataOutputStream output,int protol) throws IOException{
    }
}
