/*
 * Click handler that refreshes Activity_Main's overlay views and then opens its blur dialog.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class ShowBlurClickListener implements View.OnClickListener {

    final Activity_Main activity;

    ShowBlurClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Main.refreshOverlayViews();
        // Refreshes overlay views, then opens the blur dialog.
        this.activity.showBlurDialog();
    }
}
