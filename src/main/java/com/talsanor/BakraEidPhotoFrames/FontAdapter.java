/*
 * An ImageAdapter whose items are asset font paths rather than drawables. Each cell is bound to
 * one font, and a tap reports the chosen path to a ToolbarListener.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

/**
 * Font grid of the text dialog: each cell shows sample text in one asset font, and a tap hands
 * the font's path to onTypefaceSelected.
 */
public class FontAdapter extends ImageAdapter {

    private final String[] fontPaths;
    private final ToolbarListener listener;

    public FontAdapter(Context context, int layout, String[] fontPaths, ToolbarListener listener) {
        // No int items are needed, so null is passed and the count comes from the number of font
        // paths.
        super(context, layout, null, fontPaths.length);
        this.fontPaths = fontPaths;
        this.listener = listener;
    }

    @Override
    void bind(View view, int position) {
        ((TextView) view.findViewById(R.id.itemText)).setTypeface(Typeface.createFromAsset(context.getAssets(), fontPaths[position]));
    }

    @Override
    void onPick(int position) {
        // Reports the path itself, not a Typeface.
        listener.onTypefaceSelected(fontPaths[position]);
    }
}
