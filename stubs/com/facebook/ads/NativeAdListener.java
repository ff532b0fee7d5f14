package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's NativeAdListener: a(ad) is "loaded". Not the real
 * SDK.
 */
public interface NativeAdListener {
    void a(Ad ad);

    void onError(Ad ad, AdError error);

    void b(Ad ad);

    void c(Ad ad);

    void d(Ad ad);
}
