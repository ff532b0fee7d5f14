/*
 * Click handler for Activity_Main that opens the dialog listing saved images.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class ShowCutoutsClickListener implements View.OnClickListener {

    final Activity_Main activity;

    ShowCutoutsClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Overlay views are refreshed before the saved images dialog opens.
        Activity_Main.refreshOverlayViews();
        this.activity.showSavedImagesDialog();
    }
}
