package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's Ad interface: not the real SDK.
 */
public interface Ad {
}
