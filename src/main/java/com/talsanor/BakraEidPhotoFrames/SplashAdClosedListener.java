/*
 * Asks the splash activity to load a new interstitial each time the one shown is closed.
 */
package com.talsanor.BakraEidPhotoFrames;

import com.google.android.gms.ads.AdListener;

class SplashAdClosedListener extends AdListener {

    final Activity_Slash activity;

    SplashAdClosedListener(Activity_Slash activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitialAd();
    }
}
