/*
 * Writes code and then key, each as a presence byte followed by a writeUTF string when non-null. A
 * reader must take code first.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetCheckItemByKeyBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetCheckItemByKeyBeanWriter
{
  public static final void write(GetCheckItemByKeyBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    if (bean.getCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getCode());
    }
    // The key's flag always follows the code's bytes, even when code is null, so at least two
    // bytes are written.
    if (bean.getKey() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getKey());
    }
  }
}
