/*
 * Decodes client base info from optional strings, each behind a presence flag. clientType,
 * visitStartTime (a long) and isCMM are read unconditionally at fixed positions. A false flag
 * skips only that string, so later fields stay aligned.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSBaseInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FMSBaseInfoBeanReader 
{
	public static final void read(FMSBaseInfoBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setClientID(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setClientName(input.readUTF());
		}
		bean.setClientType(input.readInt());
		if(input.readBoolean())
		{
			bean.setRoomID(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setRunType(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setSex(input.readUTF());
		}
		bean.setVisitStartTime(input.readLong());
		bean.setIsCMM(input.readInt());
		if(input.readBoolean())
		{
			bean.setHosCName(input.readUTF());
		}

	}
}
