/*
 * Writes count as four bytes unconditionally, then the user id behind a presence flag with its
 * writeUTF form when non-null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetExaminationListBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetExaminationListBeanWriter
{
  public static final void write(GetExaminationListBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    output.writeInt(bean.getCount());
    if (bean.getUserId() == null)
    {
      output.writeBoolean(false);
      // Since count is already written, a null user id still gives a five-byte record.
      return;
    }
    output.writeBoolean(true);
    output.writeUTF(bean.getUserId());
  }
}
