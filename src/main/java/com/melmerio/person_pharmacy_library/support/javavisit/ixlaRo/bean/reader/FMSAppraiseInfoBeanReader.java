/*
 * Decodes an appraisal: an optional applyId, four unconditional ints (attitude, businessLevel,
 * consultType, fluency), then optional withoutCause and remark strings, each preceded by a boolean
 * presence flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSAppraiseInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FMSAppraiseInfoBeanReader 
{
	public static final void read(FMSAppraiseInfoBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setApplyId(input.readUTF());
		}
		bean.setAttitude(input.readInt());
		bean.setBusinessLevel(input.readInt());
		bean.setConsultType(input.readInt());
		bean.setFluency(input.readInt());
		if(input.readBoolean())
		{
			bean.setWithoutCause(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setRemark(input.readUTF());
		}
	}
}
