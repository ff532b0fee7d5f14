package com.talsanor.BakraEidPhotoFrames;

/**
 * The frame thumbnails of the picker and the colours of the text dialog's swatch grids.
 */
public class BackgroundResources {

    // Activity_Frame.onFrameSelected maps each of these to its big frame.
    public static final int[] backgrounds = {R.drawable.small_photo_frame_1, R.drawable.small_photo_frame_2,
            R.drawable.small_photo_frame_3, R.drawable.small_photo_frame_4, R.drawable.small_photo_frame_5};

    /**
     * Text and text background colours. The first two are markers: #123123 opens the picker for
     * the text colour and means "no background" for the background; #f2f1f0 opens the picker for
     * the background.
     */
    public static final int[] images = {0xFF123123, 0xFFF2F1F0, 0xFF000000, 0xFFFFFFFF, 0xFFE53935, 0xFFFB8C00,
            0xFFFDD835, 0xFF43A047, 0xFF00ACC1, 0xFF1E88E5, 0xFF8E24AA, 0xFFD81B60};
}
