/*
 * Holds the length bounds for account names, 4 to 16, and for passwords, 6 to 16.
 */
package com.melmerio.person_pharmacy_library.support.javavisit.common.constants;

/**
 * 账户常量
 *
 */
public class AccountConstants {

    /**
     * Both upper bounds are 16, while passwords need two more characters than accounts at the low
     * end.
     */
    public static final int ACCOUNT_MIN_LENGTH = 4;
    public static final int ACCOUNT_MAX_LENGTH = 16;

    public static final int PASSWD_MIN_LENGTH = 6;
    public static final int PASSWD_MAX_LENGTH = 16;

}
