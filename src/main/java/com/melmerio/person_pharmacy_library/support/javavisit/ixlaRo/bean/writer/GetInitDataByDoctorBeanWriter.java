/*
 * Writes the doctor ID as a presence byte, then its writeUTF bytes only when the ID is non-null. A
 * null ID gives one zero byte.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetInitDataByDoctorBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetInitDataByDoctorBeanWriter
{
  public static final void write(GetInitDataByDoctorBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    if (bean.getDoctorID() == null)
    {
      output.writeBoolean(false);
      // Returning after the false flag avoids writing a string for null.
      return;
    }
    output.writeBoolean(true);
    output.writeUTF(bean.getDoctorID());
  }
}
