/*
 * The method body is empty, so this bean adds nothing to the stream when written.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.IsAllowLeaveBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class IsAllowLeaveBeanWriter
{
  public static final void write(IsAllowLeaveBean bean, DataOutputStream output, int protol)
    throws IOException
  {}
}
