/*
 * Click handler for the font tab of Activity_Frame's text dialog. It resets the six tab buttons so
 * only fontButton is highlighted and hides the keyboard. It then shows only the font grid and
 * installs a new FontAdapter on it.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

/**
 * Shows the font grid, textGridView1, and marks fontButton as the selected tab.
 */
class FontTabClickListener implements View.OnClickListener {

    final Activity_Frame frame;

    FontTabClickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // Each tab listener sets all six buttons, so the highlight never depends on which tab was
        // open before.
        frame.keyboardButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.fontButton.setBackgroundResource(R.color.black_color);
        frame.textColorButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.textBgColorButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.alignButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.doneButton.setBackgroundResource(R.drawable.textdialog_13);

        // The keyboard is hidden so the grid shown below is not covered.
        Activity_Frame.hideKeyboard(frame, frame.mainEditText);

        frame.textGridView1.setVisibility(View.VISIBLE);
        frame.textGridView2.setVisibility(View.GONE);
        frame.textGridView3.setVisibility(View.GONE);
        // The colour grids and textLinearLayout are hidden so only the font grid remains.
        frame.textLinearLayout.setVisibility(View.GONE);

        // Built from frame.fontPaths on every tap, so changes to that list appear the next time
        // the tab opens.
        frame.fontAdapter = new FontAdapter(frame, R.layout.view_textview, frame.fontPaths, frame);
        frame.textGridView1.setAdapter(frame.fontAdapter);
    }
}
