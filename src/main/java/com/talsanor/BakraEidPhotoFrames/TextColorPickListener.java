/*
 * Applies the colour picked in the dialog straight to the text field's text; cancelling changes
 * nothing.
 */
package com.talsanor.BakraEidPhotoFrames;

class TextColorPickListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {

    final Activity_Frame frame;

    TextColorPickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        frame.mainEditText.setTextColor(color);
    }
}
