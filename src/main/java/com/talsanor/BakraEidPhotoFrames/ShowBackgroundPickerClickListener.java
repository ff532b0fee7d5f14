/*
 * Click handler that refreshes Activity_Main's overlay views and then opens its picker in mode 1.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class ShowBackgroundPickerClickListener implements View.OnClickListener {

    final Activity_Main activity;

    ShowBackgroundPickerClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Main.refreshOverlayViews();
        // Opens category 1, refreshing overlay views first, unlike category 2.
        this.activity.showPickerDialog(1);
    }
}
