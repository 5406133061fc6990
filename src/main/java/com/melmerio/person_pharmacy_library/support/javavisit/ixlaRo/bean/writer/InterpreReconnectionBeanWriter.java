/*
 * Writes member code and pass token as flagged writeUTF strings, then an int from the bean as four
 * bare bytes.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreReconnectionBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class InterpreReconnectionBeanWriter
{
  public static final void write(InterpreReconnectionBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    if (bean.getMemberCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getMemberCode());
    }
    if (bean.getPassToken() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getPassToken());
    }
    // The int written here comes from the bean's own protocol field, not from the protol argument.
    // It always occupies the last four bytes of the record.
    output.writeInt(bean.getProtocol());
  }
}
