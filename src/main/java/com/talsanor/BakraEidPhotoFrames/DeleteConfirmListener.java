/*
 * Handles the Yes button of the delete prompt. It deletes the file at EditorConstants.imagePath
 * and broadcasts a media scan so the gallery index catches up. A toast reports the result, then
 * the dialog closes and the owning activity finishes.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.beldarex.constant.EditorConstants;

import java.io.File;

/**
 * The "Yes" of the delete prompt: deletes the shown creation, tells the media scanner and closes
 * the screen.
 */
class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteClickListener parent;

    DeleteConfirmListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // If anything in the block throws, the exception is swallowed. The dialog is then not
        // cancelled and the activity does not finish.
        try {
            // imagePath is the shared field holding the creation currently shown.
            File file = new File(EditorConstants.imagePath);
            // Only an existing file is deleted; the prompt closes and the screen finishes either way.
            if (file.isFile()) {
                boolean deleted = file.delete();
                // The scan request is sent after the delete so the media store drops the removed
                // file.
                parent.activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
                // The toast follows delete's result, so a file that exists but cannot be removed
                // still reports failure.
                Toast.makeText(parent.activity, deleted ? "Creation deleted." : "Creation not deleted.", Toast.LENGTH_SHORT).show();
            }
            dialog.cancel();
            parent.activity.finish();
        } catch (Exception ignored) {
        }
    }
}
