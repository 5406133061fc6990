/*
 * Fills a TreatmentItemInfoBean with count and item id as ints, a flagged item name, price and
 * unit price as eight-byte doubles, then a flagged unit.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.TreatmentItemInfoBean;

import java.io.DataInputStream;
import java.io.IOException;

public class TreatmentItemInfoBeanReader
{
		public static final void read(TreatmentItemInfoBean bean, DataInputStream dataInputStream) throws IOException {
			bean.setCount(dataInputStream.readInt());
			bean.setItemId(dataInputStream.readInt());
			if (dataInputStream.readBoolean())
			bean.setItemName(dataInputStream.readUTF());
			// Both prices are read without flags, so they are always present in the stream.
			bean.setPrice(dataInputStream.readDouble());
			bean.setUnitPrice(dataInputStream.readDouble());
			if (dataInputStream.readBoolean())
			bean.setUnit(dataInputStream.readUTF());
		}
}
