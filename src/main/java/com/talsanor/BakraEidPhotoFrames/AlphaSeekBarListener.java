/*
 * Maps the seek bar position to the icon image's opacity. Higher values make the icon more
 * transparent.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.widget.SeekBar;

class AlphaSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    final Activity_Frame frame;

    AlphaSeekBarListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int percent, boolean arg2) {

        // The raw position is also stored in selectedIndex for other code to read.
        frame.selectedIndex = percent;
        // Each band of ten steps lowers alpha by 0.1: 0–10 gives 1.0, 35 gives 0.7, 95 gives 0.1;
        // negative values give 1.0 and values above 100 leave alpha unchanged.
        if (percent == 0 || percent <= 10) {
            frame.iconImage.setAlpha(1.0f);

        } else if ((percent == 11 || percent <= 20)) {
            frame.iconImage.setAlpha(0.9f);

        } else if ((percent == 21 || percent <= 30)) {
            frame.iconImage.setAlpha(0.8f);

        } else if ((percent == 31 || percent <= 40)) {
            frame.iconImage.setAlpha(0.7f);

        } else if ((percent == 41 || percent <= 50)) {
            frame.iconImage.setAlpha(0.6f);

        } else if ((percent == 51 || percent <= 60)) {
            frame.iconImage.setAlpha(0.5f);

        } else if ((percent == 61 || percent <= 70)) {
            frame.iconImage.setAlpha(0.4f);

        } else if ((percent == 71 || percent <= 80)) {
            frame.iconImage.setAlpha(0.3f);

        } else if ((percent == 81 || percent <= 90)) {
            frame.iconImage.setAlpha(0.2f);

        } else if ((percent == 91 || percent <= 100)) {
            frame.iconImage.setAlpha(0.1f);

        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
