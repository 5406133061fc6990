package com.symetia.ecg.axd.lib.binding.storage;

import android.content.Context;

/**
 * 本地键值存储 (SharedPreferences).
 */
public class ValueStore {
    private static final String STORE_NAME = "ecg_value_store";

    /**
     * Writes one string under a key to a private preferences file. apply() saves asynchronously,
     * so this returns before the value reaches disk, and a later save to the same key overwrites
     * it.
     */
    public static void save(Context context, String key, String value) {
        context.getSharedPreferences(STORE_NAME, Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
