/*
 * Drawable ids offered as stickers in the picker dialog.
 */
package com.talsanor.BakraEidPhotoFrames;

/**
 * The stickers of the picker dialog.
 */
public class StickerResources {

    /**
     * The order here is the order of the picker cells.
     */
    public static final int[] stickers = {R.drawable.sticker_1, R.drawable.sticker_2, R.drawable.sticker_3,
            R.drawable.sticker_4, R.drawable.sticker_5, R.drawable.sticker_6};
}
