/*
 * Decodes an element as optional content and element strings, each behind a presence flag,
 * followed by an unconditional warning int.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ElementBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ElementBeanReader 
{
	public static final void read(ElementBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setContent(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setElement(input.readUTF());
		}
		bean.setWarning(input.readInt());
	}
}
