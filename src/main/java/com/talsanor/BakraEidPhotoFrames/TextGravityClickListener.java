/*
 * Cycles the text field's alignment and the align button's icon each time the button is tapped.
 * The align button gets the black active background. The other tool buttons get the textdialog_13
 * background. The current step is held in frame.textAlignment, which other code can set.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.Gravity;
import android.view.View;

class TextGravityClickListener implements View.OnClickListener {

    final Activity_Frame frame;

    TextGravityClickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // Only the highlight changes here; it is the same pattern the keyboard and done actions
        // use, with a different active button.
        frame.keyboardButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.fontButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.textColorButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.textBgColorButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.alignButton.setBackgroundResource(R.color.black_color);
        frame.doneButton.setBackgroundResource(R.drawable.textdialog_13);

        // textAlignment 1 means centred, 2 left, 3 right. Each tap moves on one step: centre, left,
        // right, centre. Any other value leaves alignment unchanged.
        if (frame.textAlignment == 1) {
            frame.textAlignment = 2;
            frame.mainEditText.setGravity(Gravity.LEFT);
            // The icon shown is the one for the next step, and it changes together with the
            // gravity and the stored state.
            frame.alignButton.setImageResource(R.drawable.textdialog_3);
        } else if (frame.textAlignment == 2) {
            frame.textAlignment = 3;
            frame.mainEditText.setGravity(Gravity.RIGHT);
            frame.alignButton.setImageResource(R.drawable.textdialog_2);
        } else if (frame.textAlignment == 3) {
            frame.textAlignment = 1;
            frame.mainEditText.setGravity(Gravity.CENTER);
            frame.alignButton.setImageResource(R.drawable.textdialog_1);
        }
    }
}
