/*
 * Cycles the editor's text alignment on each click of the align button. Align becomes the
 * highlighted tool among the six toolbar buttons, and the align icon changes to match the new
 * step.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.Gravity;
import android.view.View;

class TextAlignClickListener implements View.OnClickListener {

    final Activity_Main activity;

    TextAlignClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.fontButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.textColorButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.textBgColorButton.setBackgroundResource(R.drawable.textdialog_13);
        // Only the align button is highlighted; the other five get the plain background.
        this.activity.alignButton.setBackgroundResource(R.color.black_color);
        this.activity.doneButton.setBackgroundResource(R.drawable.textdialog_13);
        // Each click advances textAlignment from 1 to 2 to 3 and back to 1. This sets gravity LEFT
        // (3), RIGHT (5) and CENTER (17) in turn. Any other value only updates the button
        // highlights.
        if(this.activity.textAlignment == 1) {
            // The state is kept on the activity, so it carries over between clicks. For example, 2
            // becomes 3 and the text aligns right.
            this.activity.textAlignment = 2;
            this.activity.textEditor.setGravity(Gravity.LEFT);
            // The icon changes at every step, so it follows textAlignment.
            this.activity.alignButton.setImageResource(R.drawable.textdialog_3);
        } else if(this.activity.textAlignment == 2) {
            this.activity.textAlignment = 3;
            this.activity.textEditor.setGravity(Gravity.RIGHT);
            this.activity.alignButton.setImageResource(R.drawable.textdialog_2);
        } else if(this.activity.textAlignment == 3) {
            this.activity.textAlignment = 1;
            this.activity.textEditor.setGravity(Gravity.CENTER);
            this.activity.alignButton.setImageResource(R.drawable.textdialog_1);
        }

    }
}
