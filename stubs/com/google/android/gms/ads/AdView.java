package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner AdView: an empty layout-inflatable view that loads
 * nothing, not the real SDK.
 */
public class AdView extends FrameLayout {
    /**
     * The ad size and ad unit ID set in XML attributes are ignored here; the real AdView reads
     * them.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
    }
}
