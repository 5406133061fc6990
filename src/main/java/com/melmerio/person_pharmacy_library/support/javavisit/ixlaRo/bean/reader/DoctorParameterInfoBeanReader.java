/*
 * Decodes doctor settings as seven ints read back to back with no presence flags, then an optional
 * phone string behind a boolean flag, so the record takes at least 29 bytes.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DoctorParameterInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DoctorParameterInfoBeanReader 
{
	public static final void read(DoctorParameterInfoBean bean,DataInputStream input)
		throws IOException
	{
		bean.setGuideHist(input.readInt());
		bean.setAgreement(input.readInt());
		bean.setOpenPharmacistAudit(input.readInt());
		bean.setSyncDrugCommon(input.readInt());
		bean.setRecipeLimit(input.readInt());
		bean.setRecipeNum(input.readInt());
		bean.setGdca(input.readInt());
		if(input.readBoolean())
		{
			bean.setPhone(input.readUTF());
		}
	}
}
