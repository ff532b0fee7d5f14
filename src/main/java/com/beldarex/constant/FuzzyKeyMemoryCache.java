/*
 * Decorates another MemoryCache: reads, key listing, removal and clearing pass straight through,
 * while put first drops an existing key that the comparator deems equal to the new one, so
 * near-duplicate keys don't pile up separate bitmaps.
 */
package com.beldarex.constant;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;

import java.util.Collection;
import java.util.Comparator;

/**
 * Wraps another cache so that keys the comparator reports as equal share a single entry.
 */
public class FuzzyKeyMemoryCache implements MemoryCache {
    private final MemoryCache cache;
    private final Comparator<String> keyComparator;

    public FuzzyKeyMemoryCache(MemoryCache referenceCache, Comparator<String> comparator) {
        cache = referenceCache;
        this.keyComparator = comparator;
    }

    @Override
    public Bitmap get(String key) {
        return cache.get(key);
    }

    @Override
    public Collection<String> keys() {
        return cache.keys();
    }

    @Override
    public boolean put(String key, Bitmap bitmap) {
        // The scan runs under the wrapped cache's lock and removes only the first similar key
        // found. The put itself happens after the lock is released.
        synchronized (cache) {
            String similarKey = null;
            for (String uri : cache.keys()) {
                // A comparator result of 0 marks a match; the key being put can match itself, in
                // which case its old entry is removed before being replaced.
                if (keyComparator.compare(key, uri) == 0) {
                    similarKey = uri;
                    break;
                }
            }
            if (similarKey != null) {
                cache.remove(similarKey);
            }
        }
        // The wrapped cache's own put result is returned unchanged.
        return cache.put(key, bitmap);
    }

    @Override
    public Bitmap remove(String key) {
        return cache.remove(key);
    }

    @Override
    public void clear() {
        cache.clear();
    }
}
