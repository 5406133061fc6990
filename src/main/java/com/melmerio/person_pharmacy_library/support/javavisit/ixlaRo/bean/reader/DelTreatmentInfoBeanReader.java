/*
 * Decodes one optional treatment id: a presence flag, then the string only when the flag is true.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DelTreatmentInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DelTreatmentInfoBeanReader 
{
	public static final void read(DelTreatmentInfoBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setTreatmentId(input.readUTF());
		}
	}
}
