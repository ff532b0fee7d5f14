package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK's NativeAd: the plain-named twin of am, reporting
 * to a NativeAdListener. Not the real SDK.
 */
public class NativeAd extends am implements Ad {
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void setAdListener(NativeAdListener adListener) {
        listener = adListener;
    }

    @Override
    void loaded() {
        super.loaded();
        if (listener != null) {
            listener.a(this);
        }
    }

    public void registerViewForInteraction(View view, MediaView mediaView, AdIconView iconView, List clickableViews) {
        a(view, mediaView, iconView, clickableViews);
    }
}
