/*
 * Decodes a diagnosis section: an optional section string, then an optional ElementBean array read
 * through ElementBeanReader.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.DiagnoseSectionInfoBean;
import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ElementBean;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class DiagnoseSectionInfoBeanReader 
{
	public static final void read(DiagnoseSectionInfoBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setSection(input.readUTF());
		}
		// With this flag false, setElementBeans is never called.
		if(input.readBoolean())
		{
			int count=input.readInt();
			// Negative counts are rejected as corrupt before any element is read.
			if(count<0)
			{
				throw new IOException("Invalid array length: "+count);
			}
			List<ElementBean> items=new ArrayList<ElementBean>();
			for(int i=0;i<count;i++)
			{
				ElementBean item=null;
				// A false per-element flag keeps a null slot, so the array length equals count.
				if(input.readBoolean())
				{
					item=new ElementBean();
					ElementBeanReader.read(item,input);
				}
				items.add(item);
			}
			ElementBean[] beans=items.toArray(new ElementBean[items.size()]);
			bean.setElementBeans(beans);
		}
	}
}
