/*
 * Shows the frame screen's native banner once its requested ad has loaded.
 */
package com.talsanor.BakraEidPhotoFrames;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * Ad listener for the frame screen. Only onAdLoaded does anything.
 */
class FrameAdListener implements NativeAdListener {

    final Activity_Frame frame;

    FrameAdListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Identity comparison: the banner is filled only when the loaded ad is the exact object
        // stored in nativeBannerAd, so no other ad instance reaches populateNativeBanner.
        if (frame.nativeBannerAd != null && frame.nativeBannerAd == ad) {
            frame.populateNativeBanner(frame.nativeBannerAd);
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
