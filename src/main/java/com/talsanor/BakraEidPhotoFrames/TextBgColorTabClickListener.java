/*
 * Text background tab of Activity_Frame's text dialog. It highlights textBgColorButton and hides
 * the keyboard. It shows textGridView3 together with textLinearLayout and installs a new
 * TextBgColorAdapter over BackgroundResources.images.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;

/**
 * Shows the image grid, textGridView3, in the text dialog and marks textBgColorButton as the
 * selected tab.
 */
class TextBgColorTabClickListener implements View.OnClickListener {

    final Activity_Frame frame;

    TextBgColorTabClickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        // All six buttons are set, so the result is the same whichever tab was open before.
        frame.keyboardButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.fontButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.textColorButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.textBgColorButton.setBackgroundResource(R.color.black_color);
        frame.alignButton.setBackgroundResource(R.drawable.textdialog_13);
        frame.doneButton.setBackgroundResource(R.drawable.textdialog_13);

        // The keyboard is hidden before the grid appears so it does not cover the swatches.
        Activity_Frame.hideKeyboard(frame, frame.mainEditText);

        frame.textGridView1.setVisibility(View.GONE);
        frame.textGridView2.setVisibility(View.GONE);
        frame.textGridView3.setVisibility(View.VISIBLE);
        // textLinearLayout is visible only on this tab. The other tabs hide it.
        frame.textLinearLayout.setVisibility(View.VISIBLE);

        // A fresh adapter is built on every tap, so earlier grid state is not kept.
        frame.textBgColorAdapter = new TextBgColorAdapter(frame, R.layout.item_imageview1, BackgroundResources.images, frame);
        frame.textGridView3.setAdapter(frame.textBgColorAdapter);
    }
}
