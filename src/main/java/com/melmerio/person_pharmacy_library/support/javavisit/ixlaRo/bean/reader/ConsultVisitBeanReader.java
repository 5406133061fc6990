/*
 * Decodes a consultation visit in fixed order. Optional strings carry a leading presence flag,
 * while canEnter and roomId are plain ints read without one. The order must match the writer
 * exactly, since a misplaced field shifts every read after it.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ConsultVisitBeanReader 
{
	public static final void read(ConsultVisitBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setApplyId(input.readUTF());
		}
		bean.setCanEnter(input.readInt());
		if(input.readBoolean())
		{
			bean.setDoctorHeadPic(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setDoctorName(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setUserName(input.readUTF());
		}
		bean.setRoomId(input.readInt());
		if(input.readBoolean())
		{
			bean.setUserHeadPic(input.readUTF());
		}
	}
}
