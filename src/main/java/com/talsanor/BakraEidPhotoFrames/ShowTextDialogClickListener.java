/*
 * One-line handler that calls Activity_Main.showTextDialog.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

/**
 * Opens the text dialog without refreshing overlay views first.
 */
class ShowTextDialogClickListener implements View.OnClickListener {

    final Activity_Main activity;

    ShowTextDialogClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
       this.activity.showTextDialog();
    }
}
