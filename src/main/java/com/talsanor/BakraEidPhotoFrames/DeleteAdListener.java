package com.talsanor.BakraEidPhotoFrames;

import com.facebook.ads.a_2;

/**
 * Ad listener for the delete/share screen. Only the single-argument a callback does anything.
 */
class DeleteAdListener implements com.facebook.ads.as {

    final Activity_Delete_Share_Bitmap activity;

    DeleteAdListener(Activity_Delete_Share_Bitmap activity) {
        this.activity = activity;
    }

    @Override
    public void a(a_2 ad) {
        // Acts only when the ad given is the activity's current nativeAd, so other or stale ads
        // are ignored.
        if (activity.nativeAd != null && activity.nativeAd == ad) {
            activity.populateNativeAd(activity.nativeAd);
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
