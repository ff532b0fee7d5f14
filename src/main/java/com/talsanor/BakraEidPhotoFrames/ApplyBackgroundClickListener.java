/*
 * Finishes the crop step: it closes the crop dialog, captures cropLayout as the new saved bitmap
 * and sets it as middleLayout's background.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.beldarex.constant.EditorConstants;

class ApplyBackgroundClickListener implements View.OnClickListener {

    final Activity_Main activity;

    ApplyBackgroundClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.cropDialog.dismiss();
        // PickImageClickListener sets this to true when a gallery pick starts, and this click
        // clears it.
        EditorConstants.fromGallery = false;
        Activity_Main.savedBitmap = EditorConstants.captureLayout(this.activity.cropLayout);
        Activity_Main.middleLayout.setBackgroundDrawable(new BitmapDrawable(Activity_Main.savedBitmap));
        // BackgroundSeekListener blurs from this unblurred drawable's bitmap, so each blur starts
        // from the original.
        this.activity.backgroundDrawable = (BitmapDrawable)Activity_Main.middleLayout.getBackground();
    }
}
