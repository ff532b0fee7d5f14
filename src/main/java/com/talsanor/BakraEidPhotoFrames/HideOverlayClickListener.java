/*
 * Runs the shared frame-view update, then hides the transparency panel.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class HideOverlayClickListener implements View.OnClickListener {

    final Activity_Frame frame;

    HideOverlayClickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        Activity_Frame.updateFrameViews();
        frame.transparencyPanel.setVisibility(View.GONE);
    }
}
