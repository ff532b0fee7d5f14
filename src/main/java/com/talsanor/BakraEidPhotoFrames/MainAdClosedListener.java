/*
 * Asks the main activity to request a new interstitial each time the current one is closed.
 */
package com.talsanor.BakraEidPhotoFrames;

import com.google.android.gms.ads.AdListener;

class MainAdClosedListener extends AdListener {

    final Activity_Main activity;

    MainAdClosedListener(Activity_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        this.activity.loadInterstitial();
    }
}
