/*
 * Constructs through NativeAdBase, then calls a with NATIVE_BANNER. Registration hands this ad to
 * the icon view first, then passes the views on through g().a, with or without the clickable list.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

public class NativeBannerAd extends NativeAdBase {
    public NativeBannerAd(Context context, String placementId) {
        super(context, placementId);
        a(com.facebook.ads.internal.r.i.NATIVE_BANNER);
    }

    /**
     * The icon view gets this ad before registration; a null clickable list falls back to the
     * two-argument registration.
     */
    public void registerViewForInteraction(View view, AdIconView iconView, List<View> clickableViews) {
        if (iconView != null) {
            iconView.setNativeBannerAd(this);
        }
        if (clickableViews != null) {
            g().a(view, iconView, clickableViews);
        } else {
            g().a(view, iconView);
        }
    }
}
