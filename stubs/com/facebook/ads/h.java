package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's ad error (obfuscated name h): not the real SDK.
 */
public class h {
}
