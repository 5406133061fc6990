/*
 * Writes code then name, each as a one-byte presence flag plus a writeUTF string when non-null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HospitalInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class HospitalInfoBeanWriter
{
  public static final void write(HospitalInfoBean bean, DataOutputStream output, int protol)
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
    // The name's flag is written even when code was null, so the record is never shorter than two
    // bytes.
    if (bean.getName() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getName());
    }
  }
}
