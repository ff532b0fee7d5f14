package com.b.a.b;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.MemoryCacheUtils;

import java.util.Collection;

/**
 * Stand-in for Universal Image Loader's ImageLoader under its obfuscated package: hands on to the
 * real loader, which the first displayImage sets up with the first commit's caches (an LRU cache of
 * at most 1/8 of the heap or 16 MiB, inside the fuzzy-key wrapper) as its memory cache.
 */
public class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();
    private final com.nostra13.universalimageloader.core.ImageLoader loader =
            com.nostra13.universalimageloader.core.ImageLoader.getInstance();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        if (!loader.isInited()) {
            int limit = (int) Math.min(Runtime.getRuntime().maxMemory() / 8, 16 << 20);
            com.b.a.a.b.c cache = new com.b.a.a.b.a.a(new com.b.a.a.b.a.b(limit),
                    MemoryCacheUtils.createFuzzyKeyComparator());
            loader.init(new ImageLoaderConfiguration.Builder(imageView.getContext())
                    .memoryCache(new CacheAdapter(cache)).build());
        }
        loader.displayImage(uri, imageView, options.a);
    }

    /** Clears the memory cache. */
    public void b() {
        if (loader.isInited()) {
            loader.clearMemoryCache();
        }
    }

    /** Clears the disk cache. */
    public void c() {
        if (loader.isInited()) {
            loader.clearDiskCache();
        }
    }

    /** Stops the running tasks; the next displayImage starts new ones. */
    public void d() {
        if (loader.isInited()) {
            loader.stop();
        }
    }

    /** The real loader's view of a cache c. */
    private static class CacheAdapter implements MemoryCache {
        private final com.b.a.a.b.c cache;

        CacheAdapter(com.b.a.a.b.c cache) {
            this.cache = cache;
        }

        @Override
        public boolean put(String key, Bitmap value) {
            return cache.a(key, value);
        }

        @Override
        public Bitmap get(String key) {
            return (Bitmap) cache.b(key);
        }

        @Override
        public Bitmap remove(String key) {
            return (Bitmap) cache.a(key);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Collection<String> keys() {
            return cache.a();
        }

        @Override
        public void clear() {
            cache.b();
        }
    }
}
