/*
 * Defines the minimum and maximum lengths allowed for account names and passwords.
 */
package com.common.constants;

public class AccountConstants {

	public static final int ACCOUNT_MIN_LENGTH = 4;
	public static final int ACCOUNT_MAX_LENGTH = 16;
	
	public static final int PASSWD_MIN_LENGTH = 6;
	public static final int PASSWD_MAX_LENGTH = 16;
	
}
