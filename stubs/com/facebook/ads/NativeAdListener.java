package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's NativeAdListener: not the real SDK.
 */
public interface NativeAdListener {
    void onAdLoaded(Ad ad);

    void onError(Ad ad, AdError error);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);

    void onMediaDownloaded(Ad ad);
}
