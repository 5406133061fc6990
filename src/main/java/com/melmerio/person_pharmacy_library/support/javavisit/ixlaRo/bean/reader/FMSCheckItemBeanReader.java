/*
 * Decodes an item code and then an item name, each an optional string preceded by a boolean
 * presence flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSCheckItemBean;

import java.io.DataInputStream;
import java.io.IOException;

public class FMSCheckItemBeanReader 
{
	public static final void read(FMSCheckItemBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setItemCode(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setItemName(input.readUTF());
		}
	}
}
