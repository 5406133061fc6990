/*
 * Decodes a clientType int that is always present, then an optional data string preceded by a
 * boolean presence flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DrawHumanBodyBean;

import java.io.DataInputStream;
import java.io.IOException;

public class DrawHumanBodyBeanReader 
{
	public static final void read(DrawHumanBodyBean bean,DataInputStream input)
		throws IOException
	{
		bean.setClientType(input.readInt());
		if(input.readBoolean())
		{
			bean.setData(input.readUTF());
		}
	}
}
