/*
 * Turns the text typed in the text dialog into a sticker on the frame. An empty field only shows a
 * toast. Otherwise it ends editing and marks the done button as active. It then snapshots the edit
 * field as an image and adds that image as a new TextStickerView to the shared cut-face container.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.view.View;
import android.widget.Toast;

import com.beldarex.constant.EditorConstants;

class AddTextClickListener2 implements View.OnClickListener {

    final Activity_Frame frame;

    AddTextClickListener2(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onClick(View v) {
        if (frame.mainEditText.getText().toString().length() == 0) {
            Toast.makeText(frame, "Please Add Text", Toast.LENGTH_SHORT).show();
        } else {
            // Removing focus from the field before the snapshot keeps it from taking input while
            // the keyboard is hidden.
            frame.mainEditText.setFocusableInTouchMode(false);
            frame.mainEditText.setFocusable(false);
            frame.mainEditText.clearFocus();

            frame.keyboardButton.setBackgroundResource(R.drawable.textdialog_13);
            frame.fontButton.setBackgroundResource(R.drawable.textdialog_13);
            frame.textColorButton.setBackgroundResource(R.drawable.textdialog_13);
            frame.textBgColorButton.setBackgroundResource(R.drawable.textdialog_13);
            frame.alignButton.setBackgroundResource(R.drawable.textdialog_13);
            frame.doneButton.setBackgroundResource(R.color.black_color);

            Activity_Frame.hideKeyboard(frame, frame.mainEditText);

            // A new sticker is made on each tap; earlier stickers stay in the container, and only
            // this field points to the newest.
            frame.frameView = new TextStickerView(frame, 0, frame,Activity_Frame.captureView(frame.mainEditText), "text", "vector_color");
            // The container is sized to a square of EditorConstants.frameSize before the sticker
            // is added.
            Activity_Frame.cutFaceContainer.getLayoutParams().width = EditorConstants.frameSize;
            Activity_Frame.cutFaceContainer.getLayoutParams().height = EditorConstants.frameSize;
            Activity_Frame.cutFaceContainer.addView(frame.frameView);
            if (frame.textDialog.isShowing()) frame.textDialog.dismiss();
        }
    }
}
