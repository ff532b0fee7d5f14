/*
 * Rebuilds the text editor's background color from two parts: the seek bar progress as alpha, and
 * the red, green and blue of textBgColor.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundAlphaSeekListener implements SeekBar.OnSeekBarChangeListener {

    final Activity_Main activity;

    BackgroundAlphaSeekListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Color.argb takes alpha in the range 0 to 255, and progress is used as that alpha
        // directly. For example, 128 with a red textBgColor gives a half-transparent red.
        this.activity.textEditor.setBackgroundColor(Color.argb(progress, Color.red(this.activity.textBgColor), Color.green(this.activity.textBgColor), Color.blue(this.activity.textBgColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
