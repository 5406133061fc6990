/*
 * Draws uniform random integers from one shared Random.
 */
package com.igoodstore.quicklibrary.comm.util.uuid;

import java.util.Random;

/**
 * 随机数
 */
public class UUIDUtils {

    private static final Random RANDOM = new Random();

    /**
     * [min, max] 之间的随机整数
     */
    public static int getRandom(int min, int max) {
        // nextInt(max - min + 1) yields 0 to max - min, so min 3 and max 5 give 3 to 5; when max
        // is below min the bound is not positive and nextInt throws IllegalArgumentException.
        return min + RANDOM.nextInt(max - min + 1);
    }
}
