package com.b.a.c;

import android.util.Log;

/**
 * Stand-in for Universal Image Loader's log helper L under its obfuscated names.
 */
public final class L {
    /** Logs a warning. */
    public static void c(String format, Object... args) {
        Log.w("ImageLoader", String.format(format, args));
    }
}
