package com.talsanor.BakraEidPhotoFrames;

class TextColorListener implements yuku.ambilwarna.i {
    final Activity_Main activity;

    TextColorListener(Activity_Main activity) {
        this.activity = activity;
     }

    @Override
    public void a(yuku.ambilwarna.a dialog) {
    }

    @Override
    public void a(yuku.ambilwarna.a dialog, int color) {
        // Only the picked color is applied. The other callback does nothing.
        this.activity.textEditor.setTextColor(color);
    }
}
