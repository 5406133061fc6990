/*
 * Holds length bounds for account names (4 to 16) and passwords (6 to 16) as compile-time int
 * constants.
 */
package com.melmerio.person_comm_library.support.javavisit_tuwen.common.constants;

public class AccountConstants {
    public static final int ACCOUNT_MAX_LENGTH = 16;
    public static final int PASSWD_MIN_LENGTH = 6;
    public static final int ACCOUNT_MIN_LENGTH = 4;
    public static final int PASSWD_MAX_LENGTH = 16;
}
