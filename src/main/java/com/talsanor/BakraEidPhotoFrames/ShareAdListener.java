package com.talsanor.BakraEidPhotoFrames;

import com.facebook.ads.a_2;

/**
 * Fills the share screen's native ad view when its own ad reports back.
 */
class ShareAdListener implements com.facebook.ads.as {

    final Activity_Share_Image activity;

    ShareAdListener(Activity_Share_Image activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 ad) {
        // Callbacks for any ad other than nativeAd are ignored.
        if(this.activity.nativeAd != null && this.activity.nativeAd == ad) {
            this.activity.populateNativeAd(this.activity.nativeAd);
        }

    }

    @Override
    public void a(a_2 ad, com.facebook.ads.h error) {
    }

    @Override
    public void b(a_2 ad) {
    }

    @Override
    public void c(a_2 ad) {
    }

    @Override
    public void d(a_2 ad) {
    }
}
