package com.b.a.a.b.a;

import android.graphics.Bitmap;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Least-recently-used variant. The access-ordered map keeps keys from oldest to newest use, and
 * d() evicts the head.
 */
public class b extends com.b.a.a.b.b {
	private final Map<String, Bitmap> a = Collections.synchronizedMap(new LinkedHashMap<String, Bitmap>(10, 1.1f, true));

	public b(int sizeLimit) {
		super(sizeLimit);
	}

	@Override
	public Bitmap a(String key) {
		// The result is discarded. The get only moves the key to the most-recent end of the access
		// order.
		a.get(key);

		return super.a(key);
	}

	@Override
	public Object a(Object key) {
		return b((String) key);
	}

	@Override
	protected Reference<Bitmap> a(Bitmap value) {
		return new WeakReference<Bitmap>(value);
	}

	@Override
	public boolean a(Object key, Object value) {
		return a((String) key, (Bitmap) value);
	}

	@Override
	public boolean a(String key, Bitmap value) {
		boolean result = false;

		if (super.a(key, value)) {
			a.put(key, value);

			result = true;
		}

		return result;
	}

	@Override
	protected int b(Bitmap value) {
		// Bytes held by the pixel rows. For example, a 100x100 ARGB_8888 bitmap is 400 * 100 =
		// 40000.
		return value.getRowBytes() * value.getHeight();
	}

	@Override
	public Bitmap b(String key) {
		a.remove(key);

		return super.b(key);
	}

	@Override
	public Object b(Object key) {
		return a((String) key);
	}

	@Override
	public void b() {
		a.clear();

		super.b();
	}

	@Override
	protected Bitmap d() {
		Bitmap remove = null;

		// Iterating a synchronized map requires holding its lock.
		synchronized (a) {
			Iterator<Map.Entry<String, Bitmap>> iter = a.entrySet().iterator();
			if (iter.hasNext()) {
				Map.Entry<String, Bitmap> entry = iter.next();
				remove = entry.getValue();
				iter.remove();
			}
		}
		return remove;
	}
}
