package com.talsanor.BakraEidPhotoFrames;

/**
 * Colour picker callback for the text colour.
 */
class TextColorPickListener implements yuku.ambilwarna.i {

    final Activity_Frame frame;

    TextColorPickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        // Applied directly and not stored, unlike the background colour.
        frame.mainEditText.setTextColor(color);
    }
}
