/*
 * Saves the current edit: the overlays are refreshed, the editor is captured, and a non-null
 * capture is passed to runBitmapTask.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;
import android.widget.Toast;

class SaveImageClickListener implements View.OnClickListener {

    final Activity_Main activity;

    SaveImageClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Main.refreshOverlayViews();

        try {
            // captureEditorBitmap runs twice, once for the null test and once more for the bitmap
            // that is passed on.
            if(this.activity.captureEditorBitmap() != null) {
                this.activity.runBitmapTask(this.activity.captureEditorBitmap());
            } else {
                Toast.makeText(this.activity, "Please Add photo!!!", Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(this.activity, "Saving Failed", Toast.LENGTH_SHORT).show();
        }
    }
}
