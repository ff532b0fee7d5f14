package com.facebook.ads.internal.r;

/**
 * Stand-in for the Facebook Audience Network SDK's ad kind (obfuscated name i): not the real SDK.
 */
public enum i {
    NATIVE_BANNER
}
