package com.b.a.a.b;

import android.graphics.Bitmap;

import com.b.a.c.L;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Caps the total byte size of the bitmaps held in list c at the limit. Subclasses define the size
 * of one bitmap and which bitmap d() evicts.
 */
abstract public class b extends BaseMemoryCache {
    private final int a;
    private final AtomicInteger b;
    private final List<Bitmap> c = Collections.synchronizedList(new LinkedList<Bitmap>());

    public b(int sizeLimit) {
        this.a = sizeLimit;
        b = new AtomicInteger();
        // 16777216 is 16 * 1024 * 1024, the 16 Mb named in the warning. A larger limit still takes
        // effect.
        if (sizeLimit > 16777216) {
            L.c("You set too large memory cache size (more than %1$d Mb)", 16);
        }
    }

    protected abstract Bitmap d();

    @Override
    public Object a(Object key) {
        return b((String) key);
    }

    @Override
    public boolean a(Object key, Object value) {
        return a((String) key, (Bitmap) value);
    }

    @Override
    public boolean a(String key, Bitmap value) {
        boolean result = false;

        int valueSize = b(value);
        int sizeLimit = c();
        int curSize = b.get();
        // A value whose size is at or over the limit is never added to the list. It still reaches
        // super.a below, and the method then returns false.
        if (valueSize < sizeLimit) {
            while (curSize + valueSize > sizeLimit) {
                Bitmap removedValue = d();
                // Size is only subtracted if the evicted bitmap was still in the list, which keeps
                // the counter in step with the list.
                if (c.remove(removedValue)) {
                    curSize = b.addAndGet(-b(removedValue));
                }
            }
            c.add(value);
            b.addAndGet(valueSize);
            result = true;
        }

        super.a(key, value);
        return result;
    }

    @Override
    public Bitmap b(String key) {
        Bitmap removedValue = super.a(key);
        if (removedValue != null) {
            if (c.remove(removedValue)) {
                b.addAndGet(-b(removedValue));
            }
        }
        return super.b(key);
    }

    @Override
    public void b() {
        c.clear();
        b.set(0);
        super.b();
    }

    protected int c() {
        return a;
    }

    protected abstract int b(Bitmap value);
}
