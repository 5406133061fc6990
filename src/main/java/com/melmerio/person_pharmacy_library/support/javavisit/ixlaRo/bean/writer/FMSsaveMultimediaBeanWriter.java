/*
 * Serializes the bean's three nullable strings onto a DataOutputStream in fixed order: doctor path
 * code, user path code, then hospital name. Each one is written as a one-byte presence flag,
 * followed by a writeUTF string only when the value is non-null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.FMSsaveMultimediaBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class FMSsaveMultimediaBeanWriter
{
  public static final void write(FMSsaveMultimediaBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    // A null field costs one byte (0). A present field costs three bytes plus its modified UTF-8
    // length, so the name "AB" takes 5 bytes.
    if (bean.getDoctorPublishPathCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getDoctorPublishPathCode());
    }
    if (bean.getUserPublishPathCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getUserPublishPathCode());
    }
    if (bean.getHospitalName() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getHospitalName());
    }
  }
}
