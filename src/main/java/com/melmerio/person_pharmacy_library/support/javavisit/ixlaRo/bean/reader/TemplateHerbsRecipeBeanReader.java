/*
 * Fills a TemplateHerbsRecipeBean by mixing flag-guarded strings, unflagged ints and two nested
 * beans; each nested bean is built fresh and filled by its own reader before being attached.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSDiagnoseBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HerbsUsageBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TemplateHerbsRecipeBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TemplateHerbsRecipeBeanReader
{
		public static final void read(TemplateHerbsRecipeBean bean, DataInputStream dataInputStream) throws IOException {
			if (dataInputStream.readBoolean())
			bean.setComment(dataInputStream.readUTF());
			// The nested diagnose bean's bytes follow its flag directly, so FMSDiagnoseBeanReader
			// must consume exactly its part before the doctor code flag is read.
			if (dataInputStream.readBoolean()) {
				FMSDiagnoseBean diagnoseInfo = new FMSDiagnoseBean();
				FMSDiagnoseBeanReader.read(diagnoseInfo, dataInputStream);
				bean.setDiagnoseInfo(diagnoseInfo);
			}
			if (dataInputStream.readBoolean())
			bean.setDoctorCode(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setDrugList(dataInputStream.readUTF());
			if (dataInputStream.readBoolean())
			bean.setHospitalCode(dataInputStream.readUTF());
			// Scope, and later source, are unflagged ints, read regardless of the surrounding
			// optional values.
			bean.setScope(dataInputStream.readInt());
			if (dataInputStream.readBoolean())
			bean.setTemplateName(dataInputStream.readUTF());
			// HerbsUsageBeanReader reads an int day count and two flagged strings here.
			if (dataInputStream.readBoolean()) {
				HerbsUsageBean usageInfo = new HerbsUsageBean();
				HerbsUsageBeanReader.read(usageInfo, dataInputStream);
				bean.setUsageInfo(usageInfo);
			}
			if (dataInputStream.readBoolean())
			bean.setFrequency(dataInputStream.readUTF());
			bean.setSource(dataInputStream.readInt());
		}
}
