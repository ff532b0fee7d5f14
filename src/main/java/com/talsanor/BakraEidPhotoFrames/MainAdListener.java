package com.talsanor.BakraEidPhotoFrames;

import com.facebook.ads.a_2;

/**
 * Fills the main screen's native ad view when its own ad reports back.
 */
class MainAdListener implements com.facebook.ads.as {

    final Activity_Main activity;

    MainAdListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 ad) {
        // Callbacks for any ad other than facebookNativeAd are ignored.
        if (this.activity.facebookNativeAd != null && this.activity.facebookNativeAd == ad) {
            this.activity.populateNativeAd(this.activity.facebookNativeAd);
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
