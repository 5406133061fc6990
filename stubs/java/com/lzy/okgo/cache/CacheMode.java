/*
 * Stand-in for OkGo 2.x com.lzy.okgo.cache.CacheMode (no registry serves OkGo). Own code.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** Network only; nothing is stored. */
    NO_CACHE,
    /** Network first; each good answer is stored under the cache key and read back when a later request fails. */
    REQUEST_FAILED_READ_CACHE
}
