package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's Ad type (obfuscated name a_2): not the real SDK.
 */
public interface a_2 {
}
