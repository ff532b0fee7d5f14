package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

/**
 * Stand-in for the Facebook Audience Network SDK's native ad base class (obfuscated name an): not
 * the real SDK. It requests nothing: i() reports the ad loaded on the main thread, with empty texts.
 */
public class an implements a_2 {
    private as listener;

    public an(Context context, String placementId) {
    }

    /** Sets the ad's kind; nothing depends on it here. */
    public void a(com.facebook.ads.internal.r.i type) {
    }

    public void a(as adListener) {
        listener = adListener;
    }

    /** Loads the ad: posts the loaded callback to the main looper. */
    public void i() {
        new Handler(Looper.getMainLooper()).post(this::loaded);
    }

    void loaded() {
        if (listener != null) {
            listener.a(this);
        }
    }

    /** Unregisters the views of an earlier registration. */
    public void v() {
    }

    /** Whether the ad has a call to action. */
    public boolean k() {
        return false;
    }

    /** Title. */
    public String m() {
        return "";
    }

    /** Body. */
    public String n() {
        return "";
    }

    /** Call-to-action text. */
    public String o() {
        return "";
    }

    /** Social context. */
    public String p() {
        return "";
    }

    /** Sponsored label. */
    public String q() {
        return "";
    }

    /** The registration helper of a native banner. */
    public Registrar g() {
        return new Registrar();
    }

    /** Registers views for clicks; does nothing here. */
    public static class Registrar {
        public void a(View view, AdIconView iconView, List clickableViews) {
        }

        public void a(View view, AdIconView iconView) {
        }
    }
}
