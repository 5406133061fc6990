/*
 * Writes phone, captcha type and picture captcha in that order. The two strings each go behind a
 * presence flag, and the type is a bare four-byte int.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.writer;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.GetPhoneCaptchaBean;

import java.io.DataOutputStream;
import java.io.IOException;

public class GetPhoneCaptchaBeanWriter
{
  public static final void write(GetPhoneCaptchaBean bean, DataOutputStream output, int protol)
    throws IOException
  {
    if (bean.getPhone() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      output.writeUTF(bean.getPhone());
    }
    // captchaType sits between the two flagged strings, so a reader must take four bytes after the
    // phone field whether or not phone was present.
    output.writeInt(bean.getCaptchaType());
    if (bean.getPicCaptcha() == null)
    {
      output.writeBoolean(false);
    }
    else
    {
      output.writeBoolean(true);
      // writeUTF prefixes the captcha text with its two-byte encoded length.
      output.writeUTF(bean.getPicCaptcha());
    }
  }
}
