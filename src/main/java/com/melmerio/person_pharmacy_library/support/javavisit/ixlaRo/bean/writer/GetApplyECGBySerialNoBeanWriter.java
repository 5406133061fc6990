/*
 * Writes the serial number behind a one-byte presence flag, adding its writeUTF form only when
 * non-null. A null serial number produces the single byte 0.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetApplyECGBySerialNoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetApplyECGBySerialNoBeanWriter
{
  public static final void write(GetApplyECGBySerialNoBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    if (bean.getSerialNo() == null)
    {
      output.writeBoolean(false);
      // The early return ends the record after the flag.
      return;
    }
    output.writeBoolean(true);
    output.writeUTF(bean.getSerialNo());
  }
}
