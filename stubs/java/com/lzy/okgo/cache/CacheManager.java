/*
 * Part of the OkGo 2.x stand-in (no registry serves OkGo). Own code: keeps the raw body of good
 * answers by cache key, in memory and, once OkGo.init has given the application, as files in its
 * cache dir, so that a later failed request can be answered from it.
 */
package com.lzy.okgo.cache;

import android.content.Context;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.MediaType;
import okio.ByteString;

public class CacheManager {

    /** One stored answer: the media type and the body bytes. */
    public static class Entry {
        public final MediaType mediaType;
        public final byte[] body;

        Entry(MediaType mediaType, byte[] body) {
            this.mediaType = mediaType;
            this.body = body;
        }
    }

    private static final Map<String, Entry> MEMORY = new ConcurrentHashMap<>();

    public static void put(String key, MediaType mediaType, byte[] body) {
        Entry entry = new Entry(mediaType, body);
        MEMORY.put(key, entry);
        File file = file(key);
        if (file == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            byte[] type = (mediaType == null ? "" : mediaType.toString()).getBytes("UTF-8");
            out.write(type.length);
            out.write(type);
            out.write(body);
        } catch (IOException e) {
            file.delete();
        }
    }

    /** The stored answer for the key, or null. */
    public static Entry get(String key) {
        Entry entry = MEMORY.get(key);
        if (entry != null) {
            return entry;
        }
        File file = file(key);
        if (file == null || !file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            int typeLength = in.read();
            byte[] type = new byte[Math.max(typeLength, 0)];
            if (typeLength < 0 || in.read(type) != typeLength) {
                return null;
            }
            byte[] body = new byte[(int) file.length() - 1 - typeLength];
            int read = 0;
            while (read < body.length) {
                int n = in.read(body, read, body.length - read);
                if (n < 0) {
                    return null;
                }
                read += n;
            }
            entry = new Entry(typeLength == 0 ? null : MediaType.parse(new String(type, "UTF-8")), body);
            MEMORY.put(key, entry);
            return entry;
        } catch (IOException e) {
            return null;
        }
    }

    private static File file(String key) {
        Context context = OkGo.getInstance().getContext();
        if (context == null || context.getCacheDir() == null) {
            return null;
        }
        File dir = new File(context.getCacheDir(), "okgo");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }
}
