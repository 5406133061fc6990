/*
 * Reads nothing; read returns at once, consuming no bytes and changing no field of the bean.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TestJsAskBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TestJsAskBeanReader
{
		public static final void read(TestJsAskBean bean, DataInputStream dataInputStream) throws IOException {
		}
}
