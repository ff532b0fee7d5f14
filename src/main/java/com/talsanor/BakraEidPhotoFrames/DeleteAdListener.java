/*
 * Fills the delete/share screen's native ad view once the ad it requested has loaded.
 */
package com.talsanor.BakraEidPhotoFrames;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Ad listener for the delete/share screen. Only onAdLoaded does anything.
 */
class DeleteAdListener implements NativeAdListener {

    final Activity_Delete_Share_Bitmap activity;

    DeleteAdListener(Activity_Delete_Share_Bitmap activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Only a callback for the very Ad object now held in nativeAd is populated; callbacks for
        // any other Ad instance are ignored.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            activity.populateNativeAd(activity.nativeAd);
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
