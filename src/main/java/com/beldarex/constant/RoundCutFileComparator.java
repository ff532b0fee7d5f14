/*
 * Comparator for the File lists of Activity_Save_Round_Cut; it keeps a reference to that activity
 * but sorts only by modification time.
 */
package com.beldarex.constant;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the cut-out pictures newest first, by last-modified time.
 */
class RoundCutFileComparator implements Comparator<File> {
    final Activity_Save_Round_Cut activity;

    RoundCutFileComparator(Activity_Save_Round_Cut activity_Save_Round_Cut) {
        this.activity = activity_Save_Round_Cut;
    }

    @Override
    public int compare(File first, File second) {
        // The arguments are swapped so later timestamps sort first.
        return Long.compare(second.lastModified(), first.lastModified());
    }
}
