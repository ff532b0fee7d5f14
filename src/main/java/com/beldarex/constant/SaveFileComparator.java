/*
 * Same newest-first ordering as RoundCutFileComparator, for the list of Activity_Save; the stored
 * activity plays no part in compare.
 */
package com.beldarex.constant;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the saved creations newest first, by last-modified time.
 */
class SaveFileComparator implements Comparator<File> {
    final Activity_Save activity;

    SaveFileComparator(Activity_Save activity_Save) {
        this.activity = activity_Save;
    }

    @Override
    public int compare(File first, File second) {
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
