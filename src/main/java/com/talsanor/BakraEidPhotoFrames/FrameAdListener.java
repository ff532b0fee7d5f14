package com.talsanor.BakraEidPhotoFrames;

import com.facebook.ads.a_2;

/**
 * Ad listener for the frame screen. Only the single-argument a callback does anything.
 */
class FrameAdListener implements com.facebook.ads.as {

    final Activity_Frame frame;

    FrameAdListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void a(a_2 ad) {
        // Fills the banner only when the ad given is the screen's current nativeBannerAd.
        if (frame.nativeBannerAd != null && frame.nativeBannerAd == ad) {
            frame.populateNativeBanner(frame.nativeBannerAd);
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
