/*
 * Holds process-wide static state that the screens read and write directly. It also offers two
 * helpers: a connectivity check used before loading banners, and a view capture that defers to
 * Activity_Frame. Fields keep Java defaults (0, false, null) until a screen assigns them; only
 * webAdsUrl starts as an empty string.
 */
package com.beldarex.constant;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.talsanor.BakraEidPhotoFrames.Activity_Frame;

/**
 * State shared by the screens: sizes set by the home screen, the names and paths of saved pictures
 * and the flags that the editors and lists hand on to each other.
 */
public class EditorConstants {
    public static int screenWidth;
    public static int screenHeight;
    public static int frameSize;
    public static String fileName;
    public static String imagePath;
    public static String savedPath;
    public static String selectedPath;
    public static boolean imageSelected;
    public static boolean fromGallery;
    public static int savedType;
    public static int shareMode;
    public static String webAdsUrl = "";

    public static boolean isNetworkAvailable(Context context) {
        // Reports true only when an active network exists and is connected; with no active network
        // getActiveNetworkInfo gives null and the result is false.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // The view drawn into a new bitmap, as Activity_Frame.captureView does it.
    public static Bitmap captureLayout(View view) {
        return Activity_Frame.captureView(view);
    }
}
