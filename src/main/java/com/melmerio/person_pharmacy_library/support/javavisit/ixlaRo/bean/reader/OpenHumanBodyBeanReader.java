/*
 * Fills an OpenHumanBodyBean with a single client type, read as a four-byte big-endian int with no
 * presence flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.OpenHumanBodyBean;

import java.io.DataInputStream;
import java.io.IOException;

public class OpenHumanBodyBeanReader
{
		public static final void read(OpenHumanBodyBean bean, DataInputStream dataInputStream) throws IOException {
			bean.setClientType(dataInputStream.readInt());
		}
}
