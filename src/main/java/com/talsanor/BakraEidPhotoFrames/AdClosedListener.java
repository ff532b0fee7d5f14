/*
 * Reloads the interstitial ad on the frame screen each time the shown one is closed.
 */
package com.talsanor.BakraEidPhotoFrames;

import com.google.android.gms.ads.AdListener;

class AdClosedListener extends AdListener {

    final Activity_Frame frame;

    AdClosedListener(Activity_Frame frame) {
        this.frame = frame;
    }

    @Override
    public void onAdClosed() {
        frame.loadInterstitial();
    }
}
