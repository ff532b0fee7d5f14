/*
 * Closes the activity's blurDialog. Using cancel rather than dismiss also runs any cancel listener
 * set on that dialog.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class DialogCancelClickListener implements View.OnClickListener {

    final Activity_Main activity;

    DialogCancelClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.blurDialog.cancel();
    }
}
