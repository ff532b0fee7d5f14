/*
 * Receives the colour dialog's choice for the text background.
 */
package com.talsanor.BakraEidPhotoFrames;

class BackgroundColorPickListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

    final Activity_Frame frame;

    BackgroundColorPickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        // Keeps the chosen colour so the background-opacity seek bar can reuse its RGB; cancelling
        // leaves both unchanged.
        frame.textBgColor = color;
        frame.mainEditText.setBackgroundColor(color);
    }
}
