/*
 * Decodes a checkType int first, then optional code and name strings, each preceded by a boolean
 * presence flag that leaves the field unset when false.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckListBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FMSCheckListBeanReader 
{
	public static final void read(FMSCheckListBean bean,DataInputStream input)
		throws IOException
	{
		bean.setCheckType(input.readInt());
		if(input.readBoolean())
		{
			bean.setCode(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setName(input.readUTF());
		}
	}
}
