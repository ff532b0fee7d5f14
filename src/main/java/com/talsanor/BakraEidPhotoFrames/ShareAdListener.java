/*
 * Fills the share screen's native ad view when its Facebook native ad finishes loading. All other
 * callbacks are ignored.
 */
package com.talsanor.BakraEidPhotoFrames;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

class ShareAdListener implements NativeAdListener {

    final Activity_Share_Image activity;

    ShareAdListener(Activity_Share_Image activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Compared by identity, so callbacks for any ad other than the one held in nativeAd are
        // skipped.
        if(this.activity.nativeAd != null && this.activity.nativeAd == ad) {
            this.activity.populateNativeAd(this.activity.nativeAd);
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
