/*
 * Turns the text typed in the main activity's editor into a sticker. An empty editor only shows a
 * toast. Otherwise the editor is locked, the toolbar highlight moves to the done button and the
 * keyboard is hidden. A snapshot of the editor then becomes a TextStickerView on the static
 * cutFaceLayout.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;
import android.widget.Toast;

class AddTextClickListener implements View.OnClickListener {

    final Activity_Main activity;

    AddTextClickListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only a zero length is refused, so text made only of spaces still becomes a sticker.
        if(this.activity.textEditor.getText().toString().length() == 0) {
            Toast.makeText(this.activity, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Focus is taken away from the editor before the keyboard is hidden and the editor is
            // captured.
            this.activity.textEditor.setFocusableInTouchMode(false);
            this.activity.textEditor.setFocusable(false);
            this.activity.textEditor.clearFocus();
            this.activity.keyboardButton.setBackgroundResource(R.drawable.textdialog_13);
            this.activity.fontButton.setBackgroundResource(R.drawable.textdialog_13);
            this.activity.textColorButton.setBackgroundResource(R.drawable.textdialog_13);
            this.activity.textBgColorButton.setBackgroundResource(R.drawable.textdialog_13);
            this.activity.alignButton.setBackgroundResource(R.drawable.textdialog_13);
            this.activity.doneButton.setBackgroundResource(R.color.black_color);
            Activity_Frame.hideKeyboard(this.activity, this.activity.textEditor);
            this.activity.overlayView = new TextStickerView(this.activity, 0, this.activity, Activity_Frame.captureView(this.activity.textEditor), "text", "vector_color");
            Activity_Main.cutFaceLayout.addView(this.activity.overlayView);
            // The isShowing check keeps dismiss from running on a dialog that is already closed.
            if(this.activity.textDialog.isShowing()) {
                this.activity.textDialog.dismiss();
            }
        }
    }
}
