/*
 * Font tab of Activity_Main's text dialog. It leaves fontButton as the only highlighted button and
 * hides the keyboard over textEditor. It then shows only textGridOne and installs a new
 * FontAdapter on it.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class ShowFontsClickListener implements View.OnClickListener {

    final Activity_Main activity;

    ShowFontsClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.textdialog_13);
        // Highlights fontButton in black and resets the other five buttons.
        this.activity.fontButton.setBackgroundResource(R.color.black_color);
        this.activity.textColorButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.textBgColorButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.alignButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.doneButton.setBackgroundResource(R.drawable.textdialog_13);
        // The keyboard helper is Activity_Frame's static method, used here with Activity_Main's
        // editor.
        Activity_Frame.hideKeyboard(this.activity, this.activity.textEditor);
        // Only grid one shows, and the toolbar is hidden.
        this.activity.textGridOne.setVisibility(0);
        this.activity.textGridTwo.setVisibility(8);
        this.activity.textGridThree.setVisibility(8);
        this.activity.textToolbar.setVisibility(8);
        // Rebuilds a FontAdapter over fontPaths on every click.
        this.activity.fontAdapter = new FontAdapter(this.activity, R.layout.view_textview, this.activity.fontPaths, this.activity);
        this.activity.textGridOne.setAdapter(this.activity.fontAdapter);
    }
}
