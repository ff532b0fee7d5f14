/*
 * Opens the system image picker after the shared frame-view update and after clearing the
 * fromGallery flag.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

class PickGalleryClickListener implements View.OnClickListener {

    final Activity_Frame frame;

    PickGalleryClickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        Activity_Frame.updateFrameViews();
        com.beldarex.constant.EditorConstants.fromGallery = false;
        // The result returns to the frame activity under request code 100, which its result
        // handler has to match.
        frame.startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 100);
    }
}
