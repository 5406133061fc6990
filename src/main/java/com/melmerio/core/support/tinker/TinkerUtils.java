/*
 * Checks whether any frame in a throwable's own stack trace belongs to a class in the Xposed
 * package; causes are not examined.
 */
package com.melmerio.core.support.tinker;

/**
 * Tinker 辅助方法
 */
public class TinkerUtils {

    /**
     * 异常的调用栈里是否出现 Xposed 框架
     */
    public static boolean isXposedExists(Throwable thr) {
        for (StackTraceElement element : thr.getStackTrace()) {
            if (element.getClassName().startsWith("de.robv.android.xposed.")) {
                return true;
            }
        }
        return false;
    }
}
