/*
 * Finishes the splash activity when a button of the exit dialog is pressed.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.annotation.SuppressLint;
import android.content.DialogInterface;

class ExitDialogClickListener implements DialogInterface.OnClickListener {

    final Activity_Slash activity;

    ExitDialogClickListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint("InlinedApi")
    public void onClick(DialogInterface dialog, int which) {
        // The which argument is not read, so every button wired to this listener finishes the
        // activity. Exceptions from finish are ignored.
        try {
            this.activity.finish();
        } catch (Exception e) {
            ;
        }

    }
}
