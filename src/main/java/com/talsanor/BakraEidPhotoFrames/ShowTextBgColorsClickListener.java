/*
 * Text background tab of Activity_Main's text dialog. It highlights textBgColorButton and hides
 * the keyboard. It then shows textGridThree together with textToolbar and installs a new
 * TextBgColorAdapter over BackgroundResources.images.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class ShowTextBgColorsClickListener implements View.OnClickListener {

    final Activity_Main activity;

    ShowTextBgColorsClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Highlights textBgColorButton in black and resets the other five buttons.
        this.activity.keyboardButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.fontButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.textColorButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.textBgColorButton.setBackgroundResource(R.color.black_color);
        this.activity.alignButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.doneButton.setBackgroundResource(R.drawable.textdialog_13);
        // Hidden so the grid and toolbar shown next are not covered.
        Activity_Frame.hideKeyboard(this.activity, this.activity.textEditor);
        // 8 is GONE and 0 is VISIBLE. Only grid three and the toolbar show.
        this.activity.textGridOne.setVisibility(8);
        this.activity.textGridTwo.setVisibility(8);
        this.activity.textGridThree.setVisibility(0);
        this.activity.textToolbar.setVisibility(0);
        // A new adapter over BackgroundResources.images is built on every click.
        this.activity.textBgColorAdapter = new TextBgColorAdapter(this.activity, R.layout.item_imageview1, BackgroundResources.images, this.activity);
        this.activity.textGridThree.setAdapter(this.activity.textBgColorAdapter);
    }
}
