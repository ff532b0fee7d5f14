/*
 * Handles a tap on the text dialog's colour tab by writing straight into the shared
 * Activity_Frame's fields, so all of these views and the frame itself must exist before the tab is
 * tapped.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

/**
 * Shows textGridView2 with a TextColorAdapter and marks textColorButton as the selected tab.
 */
class TextColorTabClickListener implements View.OnClickListener {

    final Activity_Frame frame;

    TextColorTabClickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // All six buttons are reset to the plain tab background so that only textColorButton keeps
        // the black highlight. The done button is reset in the same way as the tabs.
        frame.keyboardButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.fontButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.textColorButton.setBackgroundResource(R.color.black_color);
        frame.textBgColorButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.alignButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.doneButton.setBackgroundResource(R.drawable.textdialog_13);

        // hideKeyboard is a static helper on Activity_Frame that takes the activity and the field
        // being edited.
        Activity_Frame.hideKeyboard(frame, frame.mainEditText);

        frame.textGridView1.setVisibility(View.GONE);
        frame.textGridView2.setVisibility(View.VISIBLE);
        frame.textGridView3.setVisibility(View.GONE);
        // Only textGridView2 stays visible; the other grids and textLinearLayout are hidden.
        frame.textLinearLayout.setVisibility(View.GONE);

        // The adapter is rebuilt on every tap from BackgroundResources.images.
        frame.textColorAdapter = new TextColorAdapter(frame, R.layout.item_imageview1, BackgroundResources.images, frame);
        frame.textGridView2.setAdapter(frame.textColorAdapter);
    }
}
