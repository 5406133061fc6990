/*
 * Fills an InpatientProposalBean with dept, hospital name and remark, in that order.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InpatientProposalBean;

import java.io.DataInputStream;
import java.io.IOException;

public class InpatientProposalBeanReader
{
		public static final void read(InpatientProposalBean bean, DataInputStream dataInputStream) throws IOException {
			// Each flag byte decides whether a UTF string follows, and it must be consumed even
			// when false, or every later field would be read out of step.
			if (dataInputStream.readBoolean())
			bean.setDept(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setHosName(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setRemark(dataInputStream.readUTF());
		}
}
