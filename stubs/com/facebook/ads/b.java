package com.facebook.ads;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the Facebook Audience Network SDK's AdChoices view (obfuscated name b): an empty
 * view, not the real SDK.
 */
public class b extends View {
    public b(Context context, an ad, boolean expandable) {
        super(context);
    }

    // A small mark, whatever room its parent offers.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(size, size);
    }
}
