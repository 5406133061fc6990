/*
 * Writes the pharmacy code as a one-byte presence flag followed, when non-null, by a
 * length-prefixed modified UTF-8 string.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetInitDataByPharmacyBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetInitDataByPharmacyBeanWriter
{
  public static final void write(GetInitDataByPharmacyBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    if (bean.getPharmacyCode() == null)
    {
      output.writeBoolean(false);
      // The return stops after the flag, so a null code costs exactly one byte.
      return;
    }
    output.writeBoolean(true);
    output.writeUTF(bean.getPharmacyCode());
  }
}
