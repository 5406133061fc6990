/*
 * Keeps a relative recharge request path in a public static, non-final field shared by all
 * callers.
 */
package com.melmerio.app.common.config;

public class RechargeUri {

    public static String recharg01 = "index.php/appaccount/recharge";

}
