/*
 * Handles the No button of the delete prompt; it only cancels the dialog.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.DialogInterface;

/**
 * The "No" of the delete prompt: closes the prompt and keeps the file.
 */
class DeleteCancelListener implements DialogInterface.OnClickListener {

    /**
     * The DeleteClickListener that built the prompt.
     */
    final DeleteClickListener parent;

    DeleteCancelListener(DeleteClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
