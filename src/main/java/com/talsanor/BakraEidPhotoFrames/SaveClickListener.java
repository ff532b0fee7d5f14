/*
 * Saves the composed frame image, or tells the user why it could not.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;
import android.widget.Toast;

class SaveClickListener implements View.OnClickListener {

    final Activity_Frame frame;

    SaveClickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // The shared frame-view update runs before the save area is captured.
        Activity_Frame.updateFrameViews();
        // Any exception from capturing or saving is caught and shown as a "Saving Failed" toast; a
        // null capture gets its own message.
        try {
            if (frame.captureSaveArea() != null) {
                frame.saveImage(frame.captureSaveArea());
            } else {
                Toast.makeText(frame, "Please Add photo and create collage !!!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(frame, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
