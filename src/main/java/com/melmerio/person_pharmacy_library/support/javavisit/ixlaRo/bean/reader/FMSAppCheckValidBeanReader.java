/*
 * Decodes an access token and then a version, each an optional string preceded by a boolean
 * presence flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSAppCheckValidBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FMSAppCheckValidBeanReader 
{
	public static final void read(FMSAppCheckValidBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setAccessToken(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setVersion(input.readUTF());
		}
	}
}
