/*
 * Closes the exit screen when its close view is clicked.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class ExitCloseListener implements View.OnClickListener {

    final Activity_Exit activity;

    ExitCloseListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
