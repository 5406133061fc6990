/*
 * Decodes a check item in fixed field order. Each string is preceded by a boolean presence flag,
 * while the three prices and isApply are read unconditionally.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CheckItemInfoBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CheckItemInfoBeanReader 
{
	public static final void read(CheckItemInfoBean bean,DataInputStream input)
		throws IOException
	{
		bean.setActualPrice(input.readDouble());
		if(input.readBoolean())
		{
			bean.setCode(input.readUTF());
		}
		bean.setFavouredPrice(input.readDouble());
		bean.setIsApply(input.readInt());
		if(input.readBoolean())
		{
			bean.setName(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setParent(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setSerial(input.readUTF());
		}
		bean.setStandardPrice(input.readDouble());
		if(input.readBoolean())
		{
			bean.setType(input.readUTF());
		}
		if(input.readBoolean())
		{
			int count=input.readInt();
			// A negative count marks a corrupt stream and aborts the read.
			if(count<0)
			{
				throw new IOException("Invalid array length: "+count);
			}
			List<CheckItemInfoBean> items=new ArrayList<CheckItemInfoBean>();
			for(int i=0;i<count;i++)
			{
				CheckItemInfoBean item=null;
				// Each child has its own flag and false stores null, so count 2 with flags true
				// then false gives [item, null].
				if(input.readBoolean())
				{
					item=new CheckItemInfoBean();
					// Children use this same layout recursively.
					CheckItemInfoBeanReader.read(item,input);
				}
				items.add(item);
			}
			CheckItemInfoBean[] beans=items.toArray(new CheckItemInfoBean[items.size()]);
			bean.setBeans(beans);
		}
	}
}
