/*
 * Rotates the static saved bitmap by 90 degrees and shows the result in the crop view.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class RotateImageClickListener implements View.OnClickListener {

    final Activity_Main activity;

    RotateImageClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90.0F);
            // Width and height swap, so 800 by 600 becomes 600 by 800. The true flag filters the
            // resampled pixels.
            Activity_Main.savedBitmap = Bitmap.createBitmap(Activity_Main.savedBitmap, 0, 0, Activity_Main.savedBitmap.getWidth(), Activity_Main.savedBitmap.getHeight(), matrix, true);
            this.activity.cropImageView.setImageBitmap(Activity_Main.savedBitmap);
        } catch (Exception e) {
            ;
        }
    }
}
