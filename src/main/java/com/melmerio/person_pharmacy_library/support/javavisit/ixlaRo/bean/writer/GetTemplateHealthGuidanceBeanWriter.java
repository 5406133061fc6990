/*
 * Writes the key as a flagged writeUTF string, then the scope as a bare four-byte int.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetTemplateHealthGuidanceBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetTemplateHealthGuidanceBeanWriter
{
  public static final void write(GetTemplateHealthGuidanceBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    if (bean.getKey() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getKey());
    }
    // Scope is always written, so a null key gives a five-byte record: one 0 flag byte plus four
    // int bytes.
    output.writeInt(bean.getScope());
  }
}
