/*
 * Decodes four optional strings in the order captcha, phone, userId, picCaptcha; each has a
 * boolean presence flag first, and a false flag leaves that setter uncalled.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.CheckPhoneCaptchaNewBean;

import java.io.DataInputStream;
import java.io.IOException;

public class CheckPhoneCaptchaNewBeanReader 
{
	public static final void read(CheckPhoneCaptchaNewBean bean,DataInputStream input)
		throws IOException
	{
		if(input.readBoolean())
		{
			bean.setCaptcha(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setPhone(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setUserId(input.readUTF());
		}
		if(input.readBoolean())
		{
			bean.setPicCaptcha(input.readUTF());
		}
	}
}
