/*
 * Draws each int in items as a solid ColorDrawable cell and reports taps to onTextColorSelected.
 * TextBgColorAdapter extends it and changes only onPick.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * Colour swatches of the text dialog; a tap hands the colour to onTextColorSelected.
 */
public class TextColorAdapter extends ImageAdapter {

    /**
     * Package-visible so TextBgColorAdapter can call its own callback.
     */
    final ToolbarListener listener;

    public TextColorAdapter(Context context, int layout, int[] colours, ToolbarListener listener) {
        // The count is the number of colours; the base class callbacks stay null because onPick is
        // overridden.
        super(context, layout, colours, colours.length);
        this.listener = listener;
    }

    @Override
    void bind(View view, int position) {
        ((ImageView) view.findViewById(R.id.itemImage)).setImageDrawable(new ColorDrawable(items[position]));
    }

    @Override
    void onPick(int position) {
        // Position 0 reports 0xFF123123, which the listener treats as the marker for opening the
        // colour picker.
        listener.onTextColorSelected(items[position]);
    }
}
