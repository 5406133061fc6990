/*
 * Fills a VisitCarryDrugBean with diagnose, drug code and main diag strings, an optional nested
 * diagnose bean, then a drug string, all flag-guarded.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.VisitCarryDrugBean;

import java.io.DataInputStream;
import java.io.IOException;

public class VisitCarryDrugBeanReader
{
		public static final void read(VisitCarryDrugBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setDiagnose(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setDrugCode(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setMainDiag(dataInputStream.readUTF());
			// When the flag is true, a new FMSDiagnoseBean is filled by FMSDiagnoseBeanReader,
			// which must consume exactly its bytes so that the final drug flag lines up.
			if (dataInputStream.readBoolean()) {
				FMSDiagnoseBean diagoseBean = new FMSDiagnoseBean();
				FMSDiagnoseBeanReader.read(diagoseBean, dataInputStream);
				bean.setDiagoseBean(diagoseBean);
			}
			if (dataInputStream.readBoolean())
			bean.setDrugJosn(dataInputStream.readUTF());
		}
}
