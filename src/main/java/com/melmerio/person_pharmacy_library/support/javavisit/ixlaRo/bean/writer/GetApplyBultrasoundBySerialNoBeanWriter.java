/*
 * Writes the bean's serial number as a presence byte, then, only when it is non-null, as a
 * length-prefixed writeUTF string. A null number yields a single zero byte.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetApplyBultrasoundBySerialNoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetApplyBultrasoundBySerialNoBeanWriter
{
  public static final void write(GetApplyBultrasoundBySerialNoBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    if (bean.getSerialNo() == null)
    {
      output.writeBoolean(false);
      // Returning here keeps writeUTF from being reached with null.
      return;
    }
    output.writeBoolean(true);
    output.writeUTF(bean.getSerialNo());
  }
}
