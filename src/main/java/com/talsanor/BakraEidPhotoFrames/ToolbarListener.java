/*
 * Colours are delivered as int values, while the font is delivered as an untyped Object.
 */
package com.talsanor.BakraEidPhotoFrames;

/**
 * What the text dialog's font and colour grids tell an editor screen.
 */
public interface ToolbarListener {

    // font is an asset path such as "fonts/typeface_1.ttf".
    void onTypefaceSelected(Object font);

    void onTextColorSelected(int color);

    void onTextBgColorSelected(int color);
}
