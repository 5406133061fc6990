/*
 * The method body is empty, so this bean adds no bytes to the stream whatever its contents.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetCheckItemBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetCheckItemBeanWriter
{
  public static final void write(GetCheckItemBean bean, DataOutputStream output, int protol)
    throws IOException
  {}
}
