/*
 * Writes the apply id as a presence byte plus, when non-null, its length-prefixed modified UTF-8
 * form.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreEnterRoomBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class InterpreEnterRoomBeanWriter
{
  public static final void write(InterpreEnterRoomBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    if (bean.getApplyId() == null)
    {
      output.writeBoolean(false);
      // The return after the false flag means a null id costs one byte.
      return;
    }
    output.writeBoolean(true);
    output.writeUTF(bean.getApplyId());
  }
}
