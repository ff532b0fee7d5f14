package com.b.a.b;

/**
 * Stand-in for Universal Image Loader's DisplayImageOptions under its obfuscated package: holds the
 * real library's options (built by f_2).
 */
public final class DisplayImageOptions {
    final com.nostra13.universalimageloader.core.DisplayImageOptions a;

    DisplayImageOptions(com.nostra13.universalimageloader.core.DisplayImageOptions options) {
        a = options;
    }
}
