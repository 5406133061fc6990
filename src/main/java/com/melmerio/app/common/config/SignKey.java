/*
 * Holds two key strings in public static, non-final fields shared by all callers.
 */
package com.melmerio.app.common.config;

public class SignKey {

    public static String other_key = "YOUR_OTHER_KEY";

    public static String about_accout_key = "YOUR_ABOUT_ACCOUNT_KEY";

}
