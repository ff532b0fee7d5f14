package com.talsanor.BakraEidPhotoFrames;

/**
 * What the picker grid and the stickers tell an editor screen.
 */
public interface EditorCallbacks {

    // A picture of the picker grid was tapped; resId is its drawable.
    void onFrameSelected(int resId);

    // A sticker's picture view was selected (hidePanel false) or deleted (hidePanel true).
    void onImageSelected(int viewId, boolean hidePanel, String fontFile);
}
