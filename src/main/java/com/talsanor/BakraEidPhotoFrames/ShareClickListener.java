/*
 * Opens the share screen from the delete/share screen and then shows an interstitial.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Intent;
import android.view.View;

class ShareClickListener implements View.OnClickListener {

    final Activity_Delete_Share_Bitmap activity;

    ShareClickListener(Activity_Delete_Share_Bitmap activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // shareMode is set on the shared EditorConstants before the share activity is started.
            com.beldarex.constant.EditorConstants.shareMode = 1;
            Intent intent = new Intent(activity, Activity_Share_Image.class);
            activity.startActivity(intent);

            activity.showInterstitial();
        } catch (Exception e) {

        }
    }
}
