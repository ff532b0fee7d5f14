/*
 * Returns from the exit screen to the splash activity and closes the exit screen.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;

class HomeClickListener implements View.OnClickListener {

    final Activity_Exit activity;

    HomeClickListener(Activity_Exit activity) {
        this.activity = activity;
    }

    @SuppressLint("InlinedApi")
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, Activity_Slash.class);
        // setFlags replaces any existing flags with CLEAR_TASK, and addFlags then adds CLEAR_TOP
        // on top of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
