/*
 * Receives native ad events for the saved-images screen; only a successful load does anything, and
 * it calls Activity_Save.showNativeAd.
 */
package com.beldarex.constant;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class SaveAdListener implements NativeAdListener {
    final Activity_Save activity;

    SaveAdListener(Activity_Save activity_Save) {
        this.activity = activity_Save;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The identity check skips any ad other than the activity's current nativeAd.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            // Render the Native Ad
            activity.showNativeAd(activity.nativeAd);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {

    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    public void onLoggingImpression(Ad ad) {

    }

    @Override
    public void onMediaDownloaded(Ad ad) {

    }
}
