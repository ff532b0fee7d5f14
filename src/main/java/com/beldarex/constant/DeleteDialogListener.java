/*
 * Handles the Delete button of the crop screen's dialog: it deletes the tapped file, tells the
 * media scanner, shows the outcome and closes the screen. The path comes from the activity's
 * selectedPath, reached through the RoundCutItemClickListener that built the dialog.
 */
package com.beldarex.constant;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;

class DeleteDialogListener implements DialogInterface.OnClickListener {
    final RoundCutItemClickListener parent;

    DeleteDialogListener(RoundCutItemClickListener roundCutItemClickListener) {
        this.parent = roundCutItemClickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A path that is not a regular file skips deletion and the toast, but still closes the
            // dialog and the activity.
            if (new File(parent.activity.selectedPath).isFile()) {
                boolean deleted = new File(parent.activity.selectedPath).delete();
                // API 19 and later rescan just the deleted path; older versions broadcast a
                // remount of the whole external storage.
                if (Build.VERSION.SDK_INT > 18) {
                    parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(new File(parent.activity.selectedPath))));
                }
                if (Build.VERSION.SDK_INT < 19) {
                    Intent intent = new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file://" + Environment.getExternalStorageDirectory()));
                    parent.activity.sendBroadcast(intent);


                }
                Toast.makeText(parent.activity, deleted ? "Creation deleted." : "Creation not deleted.", Toast.LENGTH_SHORT).show();
            }
            dialog.cancel();
            // Finishing returns to the previous screen whether or not a file was deleted.
            parent.activity.finish();

        } catch (Exception ignored) {
        }


    }
}
