/*
 * An ad listener that calls loadInterstitial on Activity_Delete_Share_Bitmap whenever an
 * interstitial closes.
 */
package com.talsanor.BakraEidPhotoFrames;

import com.google.android.gms.ads.AdListener;

/**
 * Requests the delete/share screen's next interstitial each time one is closed.
 */
class InterstitialListener extends AdListener {

    final Activity_Delete_Share_Bitmap activity;

    InterstitialListener(Activity_Delete_Share_Bitmap activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Requesting here means the next ad loads while the user continues on the screen.
        activity.loadInterstitial();
    }
}
