/*
 * Adds stream-based parsing through one shared Gson instance.
 */
package com.melmerio.person_comm_library.util;

import com.google.gson.Gson;
import com.google.gson.stream.JsonReader;

import java.lang.reflect.Type;

/**
 * JSON（Gson）：字符串的解析与生成见父类，这里加上从流（JsonReader）解析
 */
public class JsonUtil extends com.igoodstore.quicklibrary.comm.util.JsonUtil {

    /**
     * Gson instances are thread-safe, so this one static instance serves every call.
     */
    private static final Gson GSON = new Gson();

    /**
     * Returns null when the reader holds an empty document, and does not close the caller's
     * reader.
     */
    public static <T> T fromJson(JsonReader reader, Type type) {
        return GSON.fromJson(reader, type);
    }

    public static <T> T fromJson(JsonReader reader, Class<T> cls) {
        return GSON.fromJson(reader, cls);
    }
}
