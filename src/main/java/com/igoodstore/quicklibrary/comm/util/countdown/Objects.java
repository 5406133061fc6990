package com.igoodstore.quicklibrary.comm.util.countdown;

/**
 * 对象比较
 */
public class Objects {

    /**
     * 都为 null 或 equals 时为 true
     */
    public static boolean equals(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
