/*
 * Decodes an error message as two optional strings, name then reason, each preceded by a boolean
 * presence flag; false leaves that field unset.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CpisErrorMsgBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CpisErrorMsgBeanReader 
{
	public static final void read(CpisErrorMsgBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setName(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setReason(input.readUTF());
		}
	}
}
