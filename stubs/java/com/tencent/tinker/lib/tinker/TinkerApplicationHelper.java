/*
 * Stand-in for Tinker (<= 1.9.13) com.tencent.tinker.lib.tinker.TinkerApplicationHelper (hot-fix
 * runtime; the matching API is not served). Own code: no patch is ever loaded here.
 */
package com.tencent.tinker.lib.tinker;

import com.tencent.tinker.loader.app.ApplicationLike;

public class TinkerApplicationHelper {

    public static boolean isTinkerLoadSuccess(ApplicationLike applicationLike) {
        return false;
    }

    public static void cleanPatch(ApplicationLike applicationLike) {
    }

    /** The loaded patch version: none. */
    public static String getCurrentVersion(ApplicationLike applicationLike) {
        return null;
    }
}
