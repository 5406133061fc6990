/*
 * The method body is empty, so writing this bean emits no bytes and none of its values reach the
 * stream.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreUserLeaveRoomsBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class InterpreUserLeaveRoomsBeanWriter
{
  public static final void write(InterpreUserLeaveRoomsBean bean, DataOutputStream output, int protol)
    throws IOException
  {}
}
