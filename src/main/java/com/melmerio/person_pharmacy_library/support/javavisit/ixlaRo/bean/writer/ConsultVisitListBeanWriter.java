/*
 * Offers a static write method with the same signature as the other bean writers, but its body
 * emits no bytes, so the stream is left unchanged.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class ConsultVisitListBeanWriter {
    
    public static final void write(ConsultVisitListBean bean,DataOutputStream output,int protol) throws IOException{
    }
}
