package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad (obfuscated name am): not the real SDK.
 */
public class am extends an {
    public am(Context context, String placementId) {
        super(context, placementId);
    }

    /** Registers the ad's views for clicks; does nothing here. */
    public void a(View view, MediaView mediaView, AdIconView iconView, List clickableViews) {
    }
}
