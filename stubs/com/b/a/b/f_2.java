package com.b.a.b;

/**
 * Stand-in for Universal Image Loader's DisplayImageOptions.Builder under its obfuscated name:
 * hands on to the real builder, with images kept in the memory cache.
 */
public class f_2 {
    private final com.nostra13.universalimageloader.core.DisplayImageOptions.Builder a =
            new com.nostra13.universalimageloader.core.DisplayImageOptions.Builder().cacheInMemory(true);

    /** showImageOnLoading. */
    public f_2 b(int resId) {
        a.showImageOnLoading(resId);
        return this;
    }

    /** showImageForEmptyUri. */
    public f_2 d(int resId) {
        a.showImageForEmptyUri(resId);
        return this;
    }

    /** showImageOnFail. */
    public f_2 c(int resId) {
        a.showImageOnFail(resId);
        return this;
    }

    /** build. */
    public DisplayImageOptions c() {
        return new DisplayImageOptions(a.build());
    }
}
