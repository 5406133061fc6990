/*
 * Decodes seven optional strings in fixed order: applyId, checkResult, diagnosis, itemsJson,
 * remark, signs, summary. Each is preceded by a boolean presence flag. itemsJson is stored as a
 * raw string, with no parsing in this reader.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSApplyBultrasoundBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FMSApplyBultrasoundBeanReader 
{
	public static final void read(FMSApplyBultrasoundBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setApplyId(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setCheckResult(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setDiagnosis(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setItemsJson(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setRemark(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setSigns(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setSummary(input.readUTF());
		}
	}
}
