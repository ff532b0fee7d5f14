/*
 * Fills the main activity's native ad view once its Facebook native ad has loaded. Errors, clicks,
 * impressions and media downloads are ignored.
 */
package com.talsanor.BakraEidPhotoFrames;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class MainAdListener implements NativeAdListener {

    final Activity_Main activity;

    MainAdListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Compared by identity, so callbacks from any ad other than the one held in
        // facebookNativeAd, such as one replaced since, are skipped.
        if (this.activity.facebookNativeAd != null && this.activity.facebookNativeAd == ad) {
            this.activity.populateNativeAd(this.activity.facebookNativeAd);
        }

    }

    @Override
    public void onError(Ad ad, AdError error) {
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
