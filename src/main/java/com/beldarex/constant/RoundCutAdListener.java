/*
 * Receives native ad events for the crop screen and renders the ad through
 * Activity_Save_Round_Cut.showNativeAd once it loads; errors, clicks, impressions and media
 * downloads are ignored.
 */
package com.beldarex.constant;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class RoundCutAdListener implements NativeAdListener {
    final Activity_Save_Round_Cut activity;

    RoundCutAdListener(Activity_Save_Round_Cut activity_Save_Round_Cut) {
        this.activity = activity_Save_Round_Cut;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Renders only when the loaded ad is the one the activity currently holds.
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
