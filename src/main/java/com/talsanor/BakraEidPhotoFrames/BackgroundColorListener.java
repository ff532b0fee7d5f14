/*
 * Handles the color picker for the text background: OK stores the chosen color in textBgColor and
 * applies it to the editor, and cancel changes nothing.
 */
package com.talsanor.BakraEidPhotoFrames;

class BackgroundColorListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

    final Activity_Main activity;

    BackgroundColorListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        // Stored so that BackgroundAlphaSeekListener can reuse its red, green and blue with a new
        // alpha.
        this.activity.textBgColor = color;
        this.activity.textEditor.setBackgroundColor(color);
    }
}
