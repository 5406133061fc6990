/*
 * Stand-in for Tinker (<= 1.9.13) com.tencent.tinker.lib.tinker.Tinker (hot-fix runtime; the
 * matching API is not served; not rebuilt). Own code: the per-process Tinker object; no patch is
 * ever loaded.
 */
package com.tencent.tinker.lib.tinker;

import android.content.Context;

public class Tinker {

    private static Tinker instance;

    private final Context context;

    private Tinker(Context context) {
        this.context = context;
    }

    public static synchronized Tinker with(Context context) {
        if (instance == null) {
            instance = new Tinker(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }
}
