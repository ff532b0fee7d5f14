/*
 * Opens Activity_Main's picker in mode 2 without refreshing overlay views or checking for an
 * image.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class ShowStickerPickerClickListener implements View.OnClickListener {

    final Activity_Main activity;

    ShowStickerPickerClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showPickerDialog(2);
    }
}
