/*
 * Base for byte-limited bitmap caches: BaseMemoryCache stores the key-to-bitmap mapping, while
 * this class keeps its own list of counted bitmaps and an atomic running total of their sizes.
 * Every put evicts through the subclass's removeNext until the new bitmap fits, then adds it;
 * remove and clear keep the list and total in step with the mapping.
 */
package com.beldarex.constant;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.cache.memory.BaseMemoryCache;
import com.nostra13.universalimageloader.utils.L;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Caps the total byte size of the bitmaps held in list c at the limit. Subclasses define the size
 * of one bitmap and which bitmap removeNext() evicts.
 */
abstract public class LimitedMemoryCache extends BaseMemoryCache {
    private final int sizeLimit;
    /**
     * Running total of getSize over the bitmaps currently in list c.
     */
    private final AtomicInteger b;
    private final List<Bitmap> c = Collections.synchronizedList(new LinkedList<Bitmap>());

    public LimitedMemoryCache(int sizeLimit) {
        this.sizeLimit = sizeLimit;
        b = new AtomicInteger();
        // 16777216 is 16 * 1024 * 1024, the 16 Mb named in the warning. A larger limit still takes
        // effect.
        if (sizeLimit > 16777216) {
            L.w("You set too large memory cache size (more than %1$d Mb)", 16);
        }
    }

    protected abstract Bitmap removeNext();

    @Override
    public boolean put(String key, Bitmap value) {
        boolean result = false;

        int valueSize = getSize(value);
        int sizeLimit = getSizeLimit();
        int curSize = b.get();
        // A value whose size is at or over the limit is never added to the list. It still reaches
        // super.put below, and the method then returns false.
        if (valueSize < sizeLimit) {
            // Eviction example: limit 100, total 80 and a new bitmap of 30 give 110 > 100, so
            // removeNext is called until the total drops to 70 or less.
            while (curSize + valueSize > sizeLimit) {
                Bitmap removedValue = removeNext();
                // Size is only subtracted if the evicted bitmap was still in the list, which keeps
                // the counter in step with the list.
                if (c.remove(removedValue)) {
                    curSize = b.addAndGet(-getSize(removedValue));
                }
            }
            c.add(value);
            b.addAndGet(valueSize);
            result = true;
        }

        super.put(key, value);
        return result;
    }

    @Override
    public Bitmap remove(String key) {
        // The bitmap is looked up before removal so its size can be taken off the total when it is
        // still in the counted list.
        Bitmap removedValue = super.get(key);
        if (removedValue != null) {
            if (c.remove(removedValue)) {
                b.addAndGet(-getSize(removedValue));
            }
        }
        return super.remove(key);
    }

    @Override
    public void clear() {
        c.clear();
        b.set(0);
        super.clear();
    }

    protected int getSizeLimit() {
        return sizeLimit;
    }

    protected abstract int getSize(Bitmap value);
}
