/*
 * Writes department, hospital name and remark in that order. Each is a presence byte followed by a
 * writeUTF string when the value is non-null, so a reader must follow the same sequence.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InpatientProposalBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class InpatientProposalBeanWriter
{
  public static final void write(InpatientProposalBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    // With all three null the record is the three bytes 00 00 00. A present department of n
    // encoded bytes adds n plus two for its length prefix.
    if (bean.getDept() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getDept());
    }
    if (bean.getHosName() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getHosName());
    }
    if (bean.getRemark() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getRemark());
    }
  }
}
