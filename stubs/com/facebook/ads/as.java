package com.facebook.ads;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad listener (obfuscated name as): a(ad) is
 * "loaded", a(ad, error) the error; b, c and d the click and impression callbacks. Not the real SDK.
 */
public interface as {
    void a(a_2 ad);

    void a(a_2 ad, h error);

    void b(a_2 ad);

    void c(a_2 ad);

    void d(a_2 ad);
}
