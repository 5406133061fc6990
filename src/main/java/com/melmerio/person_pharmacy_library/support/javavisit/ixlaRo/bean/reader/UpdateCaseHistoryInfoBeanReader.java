/*
 * Fills an UpdateCaseHistoryInfoBean with ill history, main diag and past history, in that order;
 * each is a UTF string read only when its preceding boolean flag is true.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.UpdateCaseHistoryInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class UpdateCaseHistoryInfoBeanReader
{
		public static final void read(UpdateCaseHistoryInfoBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setIllHistory(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setMainDiag(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setPastHistory(dataInputStream.readUTF());
		}
}
