/*
 * Fills an UpdateAccountBean with an int deduction value, always read first, then an apply id
 * string present only when its boolean flag is true.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.UpdateAccountBean;

import java.io.DataInputStream;
import java.io.IOException;

public class UpdateAccountBeanReader
{
		public static final void read(UpdateAccountBean bean, DataInputStream dataInputStream) throws IOException {
			bean.setIsDeduction(dataInputStream.readInt());
			if (dataInputStream.readBoolean())
			bean.setApplyId(dataInputStream.readUTF());
		}
}
