/*
 * Click handler that opens Activity_Frame's text dialog. It acts only when the frame's
 * imageChanged flag is set; otherwise it shows a toast.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;
import android.widget.Toast;

/**
 * Opens the text dialog, but only after a gallery image has been added.
 */
class FrameTextDialogClickListener implements View.OnClickListener {

    final Activity_Frame frame;

    FrameTextDialogClickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // imageChanged gates this mode; without it only a toast appears.
        if (frame.imageChanged) {
            // The shared views are refreshed before the dialog is built on top of them.
            Activity_Frame.updateFrameViews();
            frame.showTextDialog();
        } else {
            Toast.makeText(frame.getApplicationContext(), "Please add gallery image first!!!", Toast.LENGTH_LONG).show();
        }
    }
}
