/*
 * Offers a static write entry for ApplyGCFormBean with the shared writer signature; its body
 * writes nothing.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.ixlaRo.bean.writer;

import com.melmerio.person_comm_library.model.valueObject.ApplyGCFormBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class ApplyGCFormBeanWriter {
    public static final void write(ApplyGCFormBean bean, DataOutputStream dos, int protol) throws IOException {

    }
}
