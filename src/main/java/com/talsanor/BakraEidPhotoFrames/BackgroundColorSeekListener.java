/*
 * Uses the seek bar position as the alpha channel of the text field's background colour.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.graphics.Color;
import android.widget.SeekBar;

class BackgroundColorSeekListener implements SeekBar.OnSeekBarChangeListener{

    final Activity_Frame frame;

    BackgroundColorSeekListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

        // RGB comes from textBgColor and only alpha changes, so progress 128 with a red
        // textBgColor gives half-transparent red.
        frame.mainEditText.setBackgroundColor(Color.argb(progress, Color.red(frame.textBgColor), Color.green(frame.textBgColor), Color.blue(frame.textBgColor)));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
