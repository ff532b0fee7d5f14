package com.b.a.a.b;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Collections;

/**
 * Stand-in for Universal Image Loader's BaseMemoryCache under its obfuscated names: a synchronized
 * map of key to a reference (made by the subclass) to the bitmap.
 */
public abstract class BaseMemoryCache implements c {
    private final Map<String, Reference<Bitmap>> map = Collections.synchronizedMap(new HashMap<String, Reference<Bitmap>>());

    /** get. */
    public Bitmap a(String key) {
        Reference<Bitmap> reference = map.get(key);
        return reference == null ? null : reference.get();
    }

    @Override
    public Object b(Object key) {
        return a((String) key);
    }

    /** put. */
    public boolean a(String key, Bitmap value) {
        map.put(key, a(value));
        return true;
    }

    /** remove. */
    public Bitmap b(String key) {
        Reference<Bitmap> reference = map.remove(key);
        return reference == null ? null : reference.get();
    }

    @Override
    public Collection a() {
        synchronized (map) {
            return new HashSet<String>(map.keySet());
        }
    }

    @Override
    public void b() {
        map.clear();
    }

    protected abstract Reference<Bitmap> a(Bitmap value);
}
