package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's AdError: not the real SDK.
 */
public class AdError {
}
