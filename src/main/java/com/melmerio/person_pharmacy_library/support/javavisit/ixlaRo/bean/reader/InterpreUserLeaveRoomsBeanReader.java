/*
 * Reads nothing, because the bean carries no streamed fields, so read leaves both the bean and the
 * stream position untouched.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreUserLeaveRoomsBean;

import java.io.DataInputStream;
import java.io.IOException;

public class InterpreUserLeaveRoomsBeanReader
{
		public static final void read(InterpreUserLeaveRoomsBean bean, DataInputStream dataInputStream) throws IOException {
		}
}
