/*
 * Fills a SaveTreatmentInfoBean with diagnose info and an items value, each a UTF string read only
 * when its preceding boolean flag is true.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveTreatmentInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class SaveTreatmentInfoBeanReader
{
		public static final void read(SaveTreatmentInfoBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setDiagnoseInfo(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setItemsJosn(dataInputStream.readUTF());
		}
}
