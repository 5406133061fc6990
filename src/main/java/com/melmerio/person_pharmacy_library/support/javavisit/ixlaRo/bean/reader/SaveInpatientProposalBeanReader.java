/*
 * Fills a SaveInpatientProposalBean with dept, hospital name and remark as flag-guarded UTF
 * strings, then a state int.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveInpatientProposalBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SaveInpatientProposalBeanReader
{
		public static final void read(SaveInpatientProposalBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setDept(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setHosName(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setRemark(dataInputStream.readUTF());
			// State follows the three strings with no flag, so it is read even when every string
			// was absent.
			bean.setState(dataInputStream.readInt());
		}
}
