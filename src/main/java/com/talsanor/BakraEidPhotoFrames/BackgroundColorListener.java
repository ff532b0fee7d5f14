package com.talsanor.BakraEidPhotoFrames;

class BackgroundColorListener implements yuku.ambilwarna.i {

    final Activity_Main activity;

    BackgroundColorListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        // Kept so BackgroundAlphaSeekListener can reuse its RGB with a new alpha.
        this.activity.textBgColor = color;
        this.activity.textEditor.setBackgroundColor(color);
    }
}
