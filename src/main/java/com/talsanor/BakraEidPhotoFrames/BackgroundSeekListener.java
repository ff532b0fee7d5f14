/*
 * Blurs the middleLayout background with a radius taken from a seek bar. Each move stores the
 * radius, capped at 25, in fontIndex, and releasing the bar applies it.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.graphics.drawable.BitmapDrawable;
import android.widget.SeekBar;

class BackgroundSeekListener implements SeekBar.OnSeekBarChangeListener {

    final Activity_Main activity;

    BackgroundSeekListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // For example, a progress of 40 is stored as 25.
        if(progress > 25) {
            progress = 25;
        }

        this.activity.fontIndex = progress;
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Zero means no blur, so the plain bitmap is shown. fontIndex becomes 1, so a later
        // release without moving the bar blurs at radius 1.
        if(this.activity.fontIndex == 0) {
            this.activity.fontIndex = 1;
            this.activity.cachedBitmap = this.activity.backgroundDrawable.getBitmap();
        } else {
            // Always blurs from backgroundDrawable's bitmap, not from cachedBitmap, so repeated
            // blurs do not stack.
            this.activity.cachedBitmap = this.activity.blurBitmap(this.activity.backgroundDrawable.getBitmap(), this.activity.fontIndex);
        }

        Activity_Main.middleLayout.setBackgroundDrawable(new BitmapDrawable(this.activity.cachedBitmap));
    }
}
