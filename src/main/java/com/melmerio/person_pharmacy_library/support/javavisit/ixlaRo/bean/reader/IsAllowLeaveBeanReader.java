/*
 * Reads nothing from the stream; the bean has no streamed fields, and read returns without
 * touching the stream.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.IsAllowLeaveBean;

import java.io.DataInputStream;
import java.io.IOException;

public class IsAllowLeaveBeanReader
{
		public static final void read(IsAllowLeaveBean bean, DataInputStream dataInputStream) throws IOException {
		}
}
