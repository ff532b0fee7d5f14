/*
 * Text colour tab of Activity_Main's text dialog. It highlights textColorButton and hides the
 * keyboard. It then shows only textGridTwo and installs a new TextColorAdapter over
 * BackgroundResources.images, so a tapped swatch reaches onTextColorSelected.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

class ShowTextColorsClickListener implements View.OnClickListener {

    final Activity_Main activity;

    ShowTextColorsClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.keyboardButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.fontButton.setBackgroundResource(R.drawable.textdialog_13);
        // Highlights textColorButton in black and resets the other five buttons.
        this.activity.textColorButton.setBackgroundResource(R.color.black_color);
        this.activity.textBgColorButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.alignButton.setBackgroundResource(R.drawable.textdialog_13);
        this.activity.doneButton.setBackgroundResource(R.drawable.textdialog_13);
        // Keyboard first, then the grid, so the swatches are not covered.
        Activity_Frame.hideKeyboard(this.activity, this.activity.textEditor);
        // Only grid two shows, and the toolbar is hidden. 8 is GONE and 0 is VISIBLE.
        this.activity.textGridOne.setVisibility(8);
        this.activity.textGridTwo.setVisibility(0);
        this.activity.textGridThree.setVisibility(8);
        this.activity.textToolbar.setVisibility(8);
        // Uses the same image list as ShowTextBgColorsClickListener, but through a fresh
        // TextColorAdapter on each click.
        this.activity.textColorAdapter = new TextColorAdapter(this.activity, R.layout.item_imageview1, BackgroundResources.images, this.activity);
        this.activity.textGridTwo.setAdapter(this.activity.textColorAdapter);
    }
}
