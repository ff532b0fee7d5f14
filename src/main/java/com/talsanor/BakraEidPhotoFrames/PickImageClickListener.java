/*
 * After refreshing the overlays, starts a gallery pick of a photo from external media storage.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

import com.beldarex.constant.EditorConstants;

class PickImageClickListener implements View.OnClickListener {

    final Activity_Main activity;

    PickImageClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Main.refreshOverlayViews();
        // Marks the flow as a gallery pick; ApplyBackgroundClickListener clears it after cropping.
        EditorConstants.fromGallery = true;
        // The result comes back to the activity with request code 100.
        this.activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
    }
}
