/*
 * Click handler that opens Activity_Frame's picker in mode 2. It acts only when the frame's
 * imageChanged flag is set; otherwise it shows a toast.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;
import android.widget.Toast;

/**
 * Opens picker mode 2, but only after a gallery image has been added.
 */
class FrameStickerPickerClickListener implements View.OnClickListener {

    final Activity_Frame frame;

    FrameStickerPickerClickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // imageChanged gates this mode; without it only a toast appears.
        if (frame.imageChanged) {
            // updateFrameViews is called before the dialog opens, the same order the other picker
            // and text buttons use.
            Activity_Frame.updateFrameViews();
            frame.showPickerDialog(2);
        } else {
            Toast.makeText(frame.getApplicationContext(), "Please add gallery image first!!!", Toast.LENGTH_LONG).show();
        }
    }
}
