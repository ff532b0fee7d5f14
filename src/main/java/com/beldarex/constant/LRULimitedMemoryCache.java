/*
 * Pairs the size-capped cache with an access-ordered LinkedHashMap, so eviction takes the least
 * recently used bitmap. Gets and puts touch the map so its iteration runs from least to most
 * recently used. When LimitedMemoryCache needs room it calls removeNext, which hands back the
 * map's oldest bitmap. Entries are held weakly and sized by their pixel bytes.
 */
package com.beldarex.constant;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used variant. The access-ordered map keeps keys from oldest to newest use, and
 * removeNext() evicts the head.
 */
public class LRULimitedMemoryCache extends LimitedMemoryCache {
	/**
	 * The third constructor argument true selects access order rather than insertion order; 10 and
	 * 1.1f are only the initial capacity and load factor.
	 */
	private final Map<String, Bitmap> lruCache = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.1f, true));

	public LRULimitedMemoryCache(int sizeLimit) {
		super(sizeLimit);
	}

	@Override
	public Bitmap get(String key) {
		// The result is discarded. The get only moves the key to the most-recent end of the access
		// order.
		lruCache.get(key);

		return super.get(key);
	}

	@Override
	protected Reference<Bitmap> createReference(Bitmap value) {
		return new WeakReference<Bitmap>(value);
	}

	@Override
	public boolean put(String key, Bitmap value) {
		boolean result = false;

		if (super.put(key, value)) {
			// Only bitmaps the parent accepted into its size-counted list enter the LRU map, so
			// the eviction order covers the same bitmaps the parent's total counts.
			lruCache.put(key, value);

			result = true;
		}

		return result;
	}

	@Override
	protected int getSize(Bitmap value) {
		// Bytes held by the pixel rows. For example, a 100x100 ARGB_8888 bitmap is 400 * 100 =
		// 40000.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public Bitmap remove(String key) {
		lruCache.remove(key);

		return super.remove(key);
	}

	@Override
	public void clear() {
		lruCache.clear();

		super.clear();
	}

	@Override
	protected Bitmap removeNext() {
		Bitmap remove = null;

		// Iterating a synchronized map requires holding its lock.
		synchronized (lruCache) {
			Iterator<Map.Entry<String, Bitmap>> iter = lruCache.entrySet().iterator();
			if (iter.hasNext()) {
				Map.Entry<String, Bitmap> entry = iter.next();
				remove = entry.getValue();
				iter.remove();
			}
		}
		return remove;
	}
}
