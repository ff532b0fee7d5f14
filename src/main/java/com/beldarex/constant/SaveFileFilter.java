/*
 * Picks out names ending in .png, in any letter case, when the saved-images folder is scanned.
 */
package com.beldarex.constant;

import android.annotation.SuppressLint;

import java.io.File;
import java.io.FilenameFilter;

class SaveFileFilter implements FilenameFilter {
    final Activity_Save activity;

    SaveFileFilter(Activity_Save activity_Save) {
        this.activity = activity_Save;
    }

    @Override
    @SuppressLint("DefaultLocale")
    public boolean accept(File dir, String name) {
        // Example: Frame.PNG is accepted, frame.jpg is not.
        return name.toLowerCase().endsWith(".png");
    }
}
