/*
 * Writes six nullable strings in fixed order: code, gongneng, namecn, company name, specification,
 * yongfa. Each is written as a presence byte followed by a writeUTF string when the value is
 * non-null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HealthMedicineInfoBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class HealthMedicineInfoBeanWriter
{
  public static final void write(HealthMedicineInfoBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    // All six fields use the same pattern. A record with every field null is six zero bytes. Each
    // present field adds two length bytes plus its modified UTF-8 length, and writeUTF throws
    // UTFDataFormatException beyond 65535 encoded bytes.
    if (bean.getCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getCode());
    }
    if (bean.getGongneng() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getGongneng());
    }
    if (bean.getNamecn() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getNamecn());
    }
    if (bean.getRefdrugCompanyName() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getRefdrugCompanyName());
    }
    if (bean.getSpecification() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getSpecification());
    }
    // Yongfa is the last field, so the reader's final step must read its flag and, if the flag is
    // set, its string.
    if (bean.getYongfa() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getYongfa());
    }
  }
}
