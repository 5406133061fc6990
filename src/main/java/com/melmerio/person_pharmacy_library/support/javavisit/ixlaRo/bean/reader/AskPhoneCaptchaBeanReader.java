/*
 * Reads nothing from the stream and leaves the bean untouched, so this bean adds no bytes to the
 * message being decoded.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.ixlaRo.bean.reader;

import com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject.AskPhoneCaptchaBean;

import java.io.DataInputStream;
import java.io.IOException;

public class AskPhoneCaptchaBeanReader 
{
	public static final void read(AskPhoneCaptchaBean bean,DataInputStream input)
		throws IOException
	{
	}
}
