package com.b.a.a.b;

import java.util.Collection;

/**
 * Stand-in for Universal Image Loader's memory cache interface under its obfuscated name (the real
 * jar's MemoryCache is com.nostra13...cache.memory.MemoryCache).
 */
public interface c {
    /** Removes the key; returns the value it held. */
    Object a(Object key);

    /** Returns the value of the key. */
    Object b(Object key);

    /** Puts the value under the key. */
    boolean a(Object key, Object value);

    /** The keys. */
    Collection a();

    /** Clears the cache. */
    void b();
}
