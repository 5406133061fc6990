/*
 * Decodes an edit request: a flag-guarded nested SaveTreatmentInfoBean read in place by
 * SaveTreatmentInfoBeanReader, then an optional treatment id string.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.EditTreatmentInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.SaveTreatmentInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class EditTreatmentInfoBeanReader 
{
	public static final void read(EditTreatmentInfoBean bean,DataInputStream input)
		throws IOException
	{
		// The nested record's bytes come first, so the id flag is read only after that whole
		// record is consumed.
		if(input.readBoolean())
		{
			SaveTreatmentInfoBean saveTreatmentInfoBean=new SaveTreatmentInfoBean();
			SaveTreatmentInfoBeanReader.read(saveTreatmentInfoBean,input);
			bean.setSaveTreatmentInfoBean(saveTreatmentInfoBean);
		}
		if(input.readBoolean())
		{
			bean.setTreatmentId(input.readUTF());
		}
	}
}
