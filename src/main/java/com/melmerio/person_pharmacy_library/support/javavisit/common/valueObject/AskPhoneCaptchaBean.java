/*
 * A serializable type with no data fields; it declares only its serialization ID.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.valueObject;

import java.io.Serializable;

/**
 * 获取手机验证码功能vo对象
 */
public class AskPhoneCaptchaBean implements Serializable {

	private static final long serialVersionUID = 1L;

}
