package com.b.a.a.b.a;

import android.graphics.Bitmap;

import java.util.Collection;
import java.util.Comparator;

/**
 * Wraps another cache so that keys the comparator reports as equal share a single entry.
 */
public class a implements com.b.a.a.b.c {
    private final com.b.a.a.b.c a;
    private final Comparator b;

    public a(com.b.a.a.b.c referenceCache, Comparator comparator) {
        a = referenceCache;
        this.b = comparator;
    }

    public Bitmap a(String key) {
        return (Bitmap) a.b(key);
    }

    @Override
    public Object a(Object key) {
        return b((String) key);
    }

    @Override
    public Collection a() {
        return a.a();
    }

    @Override
    public boolean a(Object key, Object value) {
        return a((String) key, (Bitmap) value);
    }

    public boolean a(String key, Bitmap bitmap) {
        // The scan runs under the wrapped cache's lock and removes only the first similar key
        // found. The put itself happens after the lock is released.
        synchronized (a) {
            String similarKey = null;
            for (Object keyObject : a.a()) {
                String uri = (String) keyObject;
                if (b.compare(key, uri) == 0) {
                    similarKey = uri;
                    break;
                }
            }
            if (similarKey != null) {
                a.a(similarKey);
            }
        }
        return a.a(key, bitmap);
    }

    public Bitmap b(String key) {
        return (Bitmap) a.a(key);
    }

    @Override
    public Object b(Object key) {
        return a((String) key);
    }

    @Override
    public void b() {
        a.b();
    }
}
