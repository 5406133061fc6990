/*
 * Thin static wrappers around one shared Gson instance that convert JSON text to objects and back.
 * The Type overloads carry generic types, such as lists, that a Class object cannot express.
 */
package com.igoodstore.quicklibrary.comm.util;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON（Gson）
 */
public class JsonUtil {

    /**
     * Gson instances are thread-safe, so one instance serves every caller.
     */
    private static final Gson GSON = new Gson();

    public static <T> T fromJson(String json, Class<T> cls) {
        return GSON.fromJson(json, cls);
    }

    public static <T> T fromJson(String json, Type type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object obj) {
        return GSON.toJson(obj);
    }

    public static String toJson(Object obj, Type type) {
        return GSON.toJson(obj, type);
    }
}
