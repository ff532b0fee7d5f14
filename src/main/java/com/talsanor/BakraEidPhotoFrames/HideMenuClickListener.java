/*
 * When the hide control is clicked, refreshes the main activity's overlay views first and then
 * changes panelView's visibility.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class HideMenuClickListener implements View.OnClickListener {

    final Activity_Main activity;

    HideMenuClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Activity_Main.refreshOverlayViews();
        this.activity.panelView.setVisibility(8);
    }
}
