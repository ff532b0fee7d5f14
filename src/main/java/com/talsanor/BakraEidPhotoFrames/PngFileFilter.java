/*
 * Accepts file names that end in .png in any case, such as PHOTO.PNG, and rejects a.png.txt.
 * Neither dir nor activity is read.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class PngFileFilter implements FilenameFilter {

    final Activity_Main activity;

    PngFileFilter(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public boolean accept(File dir, String name) {
        // toLowerCase here uses the default locale.
        return name.toLowerCase().endsWith(".png");
    }
}
