/*
 * Sets the alpha of the activity's overlayImage from a seek bar in ten bands. It also records the
 * raw progress in the activity's counter field.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.widget.SeekBar;

class TextOpacitySeekListener implements SeekBar.OnSeekBarChangeListener {

    final Activity_Main activity;

    TextOpacitySeekListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Stored before any range check, so counter keeps values outside 0 to 100 as they are
        // given.
        this.activity.counter = progress;
        // Each step of ten lowers the alpha by 0.1, from 1.0 down to 0.1
        if(progress != 0 && progress > 10) {
            // Each test moves one band deeper. For example, 35 passes the tests for above 10, 20
            // and 30, fails the one for above 40, and gets 0.7.
            if(progress != 11 && progress > 20) {
                if(progress != 21 && progress > 30) {
                    if(progress != 31 && progress > 40) {
                        if(progress != 41 && progress > 50) {
                            if(progress != 51 && progress > 60) {
                                if(progress != 61 && progress > 70) {
                                    if(progress != 71 && progress > 80) {
                                        if(progress != 81 && progress > 90) {
                                            // Values from 91 to 100 get 0.1. Above 100 no branch
                                            // sets an alpha, so the previous one stays.
                                            if(progress == 91 || progress <= 100) {
                                                this.activity.overlayImage.setAlpha(0.1F);
                                            }
                                        } else {
                                            this.activity.overlayImage.setAlpha(0.2F);
                                        }
                                    } else {
                                        this.activity.overlayImage.setAlpha(0.3F);
                                    }
                                } else {
                                    this.activity.overlayImage.setAlpha(0.4F);
                                }
                            } else {
                                this.activity.overlayImage.setAlpha(0.5F);
                            }
                        } else {
                            this.activity.overlayImage.setAlpha(0.6F);
                        }
                    } else {
                        this.activity.overlayImage.setAlpha(0.7F);
                    }
                } else {
                    this.activity.overlayImage.setAlpha(0.8F);
                }
            } else {
                this.activity.overlayImage.setAlpha(0.9F);
            }
        } else {
            // Reached for 10 or less, which includes 0 and negative values.
            this.activity.overlayImage.setAlpha(1.0F);
        }

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
