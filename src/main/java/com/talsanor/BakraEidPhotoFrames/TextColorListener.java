/*
 * Applies the color chosen in the picker to the editor's text; cancel leaves it as it was.
 */
package com.talsanor.BakraEidPhotoFrames;

class TextColorListener implements yuku.ambilwarna.AmbilWarnaDialog.OnAmbilWarnaListener {
    final Activity_Main activity;

    TextColorListener(Activity_Main activity) {
        this.activity = activity;
     }

    @Override
    public void onCancel(yuku.ambilwarna.AmbilWarnaDialog dialog) {
    }

    @Override
    public void onOk(yuku.ambilwarna.AmbilWarnaDialog dialog, int color) {
        // Unlike the background color, the text color is not stored on the activity.
        this.activity.textEditor.setTextColor(color);
    }
}
