/*
 * Selects the keyboard tool in the text dialog. Its button gets black_color and the other five
 * buttons get textdialog_13, the same six buttons that AddTextClickListener and
 * TextAlignClickListener restyle.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

class ShowKeyboardClickListener implements View.OnClickListener {

    final Activity_Main activity;

    ShowKeyboardClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.color.black_color);
        this.activity.fontButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.textColorButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.textBgColorButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.alignButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.doneButton.setBackgroundResource(R.drawable.textdialog_13);
        // The string names the input method service. toggleSoftInput flips the keyboard, so a
        // second click may close it.
        InputMethodManager inputMethodManager = (InputMethodManager) this.activity.getSystemService("input_method");
        inputMethodManager.toggleSoftInput(2, 1);
    }
}
