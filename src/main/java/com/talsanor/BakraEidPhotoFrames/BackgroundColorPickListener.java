package com.talsanor.BakraEidPhotoFrames;

/**
 * Colour picker callback for the text background.
 */
class BackgroundColorPickListener implements yuku.ambilwarna.i {

    final Activity_Frame frame;

    BackgroundColorPickListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {

    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        // Stored so BackgroundColorSeekListener can reapply this colour with a new alpha.
        frame.textBgColor = color;
        frame.mainEditText.setBackgroundColor(color);
    }
}
