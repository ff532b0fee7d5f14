/*
 * Selects the keyboard tool in the text dialog and toggles the soft keyboard.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

class KeyboardClickListener implements View.OnClickListener {

    final Activity_Frame frame;

    KeyboardClickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // The keyboard button gets the black active background and every other tool button is
        // reset to textdialog_13.
        frame.keyboardButton.setBackgroundResource(R.color.black_color);
        frame.fontButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.textColorButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.textBgColorButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.alignButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.doneButton.setBackgroundResource(R.drawable.textdialog_13);
        ((InputMethodManager) frame.getSystemService(Context.INPUT_METHOD_SERVICE)).toggleSoftInput(InputMethodManager.SHOW_FORCED, 1);
    }
}
