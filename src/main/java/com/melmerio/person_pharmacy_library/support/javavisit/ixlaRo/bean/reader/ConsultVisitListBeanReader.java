/*
 * Reads nothing from the stream and leaves the bean untouched, so this bean adds no bytes to the
 * message being decoded.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.ConsultVisitListBean;

import java.io.DataInputStream;
import java.io.IOException;

public class ConsultVisitListBeanReader 
{
	public static final void read(ConsultVisitListBean bean,DataInputStream input)
		throws IOException
	{
	}
}
