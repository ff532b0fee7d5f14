/*
 * Runs the shared frame-view update, then opens the picker dialog with argument 1.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class ShowFramePickerClickListener implements View.OnClickListener {

    final Activity_Frame frame;

    ShowFramePickerClickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        Activity_Frame.updateFrameViews();
        frame.showPickerDialog(1);
    }
}
