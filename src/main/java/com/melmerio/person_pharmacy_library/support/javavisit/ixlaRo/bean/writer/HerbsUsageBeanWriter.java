/*
 * Writes a herbal usage bean as a bare four-byte day count followed by remark and usage, each a
 * flagged writeUTF string. FullHerbsRecipeBeanWriter calls it inline after its own presence flag.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.HerbsUsageBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class HerbsUsageBeanWriter
{
  public static final void write(HerbsUsageBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    // dayCount has no flag, so a reader always takes these four bytes first.
    output.writeInt(bean.getDayCount());
    if (bean.getRemark() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getRemark());
    }
    if (bean.getUsage() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getUsage());
    }
  }
}
