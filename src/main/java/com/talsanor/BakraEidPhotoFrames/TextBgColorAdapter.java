/*
 * Reuses TextColorAdapter's swatch drawing and sends taps to the background callback.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Context;

/**
 * Colour swatches for the text background; a tap hands the colour to onTextBgColorSelected.
 */
public class TextBgColorAdapter extends TextColorAdapter {

    public TextBgColorAdapter(Context context, int layout, int[] colours, ToolbarListener listener) {
        // Same colours and layout as the text colour grid; only the callback differs.
        super(context, layout, colours, listener);
    }

    @Override
    void onPick(int position) {
        // The first entry, 0xFF123123, is passed unchanged; what it means for a background is up
        // to the listener.
        listener.onTextBgColorSelected(items[position]);
    }
}
