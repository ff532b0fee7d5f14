/*
 * A BaseAdapter that inflates one layout per cell and routes each tap through onPick. The base
 * bind shows items[position] as an image resource. The public constructor sets callbacks, and the
 * package constructor lets subclasses supply their own items and count and override bind and
 * onPick.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

/**
 * Grid of pictures for the picker dialog; a tap on a cell hands its drawable id to
 * onFrameSelected. The swatch and font grids extend it and change only bind and onPick.
 */
public class ImageAdapter extends BaseAdapter {

    /**
     * Used for inflation and, in FontAdapter, for asset access.
     */
    final Context context;
    /**
     * Drawable ids in the base class, colour values in the swatch subclasses, and null in
     * FontAdapter.
     */
    final int[] items;
    private final int layout;
    /**
     * Stored separately so a subclass with null items can still report a size.
     */
    private final int count;
    /**
     * Set only by the public constructor; the package constructor leaves it null.
     */
    private EditorCallbacks callbacks;

    public ImageAdapter(Context context, int layout, int[] drawables, EditorCallbacks callbacks) {
        // The count equals the number of drawables, so positions 0 to length minus 1 index items.
        this(context, layout, drawables, drawables.length);
        this.callbacks = callbacks;
    }

    ImageAdapter(Context context, int layout, int[] items, int count) {
        this.context = context;
        this.layout = layout;
        this.items = items;
        this.count = count;
    }

    @Override
    public int getCount() {
        return count;
    }

    @Override
    public Object getItem(int position) {
        // The position itself stands in for the item; callers read items through bind and onPick
        // instead.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled views are reused as they are; bind overwrites their content for the new
        // position.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layout, parent, false);
        bind(view, position);
        // The listener is replaced on every call so a recycled view reports its new position, not
        // the one it first held.
        view.setOnClickListener(v -> onPick(position));
        return view;
    }

    void bind(View view, int position) {
        ((ImageView) view.findViewById(R.id.itemImage)).setImageResource(items[position]);
    }

    void onPick(int position) {
        // With five frame thumbnails, a tap on position 2 reports the third drawable id.
        callbacks.onFrameSelected(items[position]);
    }
}
