package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK's NativeAdBase: not the real SDK. It requests
 * nothing: loadAd() reports the ad loaded on the main thread, with empty texts.
 */
public class NativeAdBase implements Ad {
    private NativeAdListener listener;

    public NativeAdBase(Context context, String placementId) {
    }

    /** Sets the ad's kind; nothing depends on it here. */
    public void a(com.facebook.ads.internal.r.i type) {
    }

    public void setAdListener(NativeAdListener adListener) {
        listener = adListener;
    }

    /** Posts the loaded callback to the main looper. */
    public void loadAd() {
        // Unlike the real SDK, which fetches an ad and can report onError, this stub never calls
        // onError, so every load here succeeds.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onAdLoaded(this);
            }
        });
    }

    /** Unregisters the views of an earlier registration. */
    public void unregisterView() {
    }

    public boolean hasCallToAction() {
        // The real ad reports whether it has a call to action; here this is always false.
        return false;
    }

    public String getAdvertiserName() {
        return "";
    }

    public String getAdBodyText() {
        return "";
    }

    public String getAdCallToAction() {
        return "";
    }

    public String getAdSocialContext() {
        return "";
    }

    public String getSponsoredTranslation() {
        return "";
    }

    /** The registration helper of a native banner. */
    public Registrar g() {
        return new Registrar();
    }

    /** Registers views for clicks; does nothing here. */
    public static class Registrar {
        public void a(View view, AdIconView iconView, List<View> clickableViews) {
        }

        public void a(View view, AdIconView iconView) {
        }
    }
}
