/*
 * Writes nothing for a TestJsAskBean, because the method body is empty and calling it leaves the
 * stream unchanged.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TestJsAskBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class TestJsAskBeanWriter {
    public static final void write(TestJsAskBean bean, DataOutputStream dos, int protol) throws IOException {
    }
}
