/*
 * Accepts only file names ending in .png, ignoring letter case, for the crop screen's folder scan.
 */
package com.beldarex.constant;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class RoundCutFileFilter implements FilenameFilter {
    final Activity_Save_Round_Cut activity;

    RoundCutFileFilter(Activity_Save_Round_Cut activity_Save_Round_Cut) {
        this.activity = activity_Save_Round_Cut;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public boolean accept(File dir, String name) {
        // Example: IMG_1.PNG passes, photo.png.tmp does not.
        return name.toLowerCase().endsWith(".png");
    }
}
