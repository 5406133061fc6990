/*
 * Writes member code, name and head picture in that order. Each is a one-byte presence flag
 * followed by a writeUTF string when non-null.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.InterpreUserLoginBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class InterpreUserLoginBeanWriter
{
  public static final void write(InterpreUserLoginBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    // A fully null bean writes three zero bytes. A member code "M7" would add 01 00 02 4D 37 in
    // place of its lone zero.
    if (bean.getMemberCode() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getMemberCode());
    }
    if (bean.getName() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getName());
    }
    if (bean.getHeadPic() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getHeadPic());
    }
  }
}
