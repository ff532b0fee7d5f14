/*
 * Decides which picture to show from the shared EditorConstants fields, decodes it into the
 * preview and wires two buttons. Share sends that same path through an ACTION_SEND chooser, and
 * home starts Activity_Exit. A Facebook NativeAd starts loading at the end of onCreate with a
 * ShareAdListener bound to this activity. populateNativeAd is the hook that lays a given ad out in
 * the 300 layout.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

import com.beldarex.constant.EditorConstants;
import com.facebook.ads.NativeAd;

import java.io.File;

/**
 * Shows the picture just saved (or, in share mode 1, the creation picked in the list), shares it,
 * goes on to the exit screen, and shows a native ad.
 */
public class Activity_Share_Image extends Activity {

    /** The picture shown and shared. */
    String picturePath;
    /**
     * Held in a field so the ad object stays reachable after onCreate returns while it loads.
     */
    NativeAd nativeAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share_image);

        // Share mode 1 (set by ShareClickListener) is used once, then cleared.
        if (EditorConstants.shareMode == 1) {
            picturePath = EditorConstants.imagePath;
            // After clearing, a later visit that follows a save falls through to savedPath instead
            // of reusing the list pick.
            EditorConstants.shareMode = 0;
        } else {
            picturePath = EditorConstants.savedPath;
        }
        ((ImageView) findViewById(R.id.imgShared)).setImageBitmap(BitmapFactory.decodeFile(picturePath));

        findViewById(R.id.btnShare).setOnClickListener(v -> sharePicture());
        findViewById(R.id.btnHome).setOnClickListener(v -> startActivity(new Intent(this, Activity_Exit.class)));

        nativeAd = new NativeAd(this, getString(R.string.FB_nativeAd));
        nativeAd.setAdListener(new ShareAdListener(this));
        nativeAd.loadAd();
    }

    // Hands the file to a chooser of apps that take a PNG.
    final void sharePicture() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/png");
        // A file Uri built from picturePath, the same path that was decoded for the preview.
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(picturePath)));
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    final void populateNativeAd(NativeAd ad) {
        // The layout work is left to Activity_Main's static helper; only the layout id is chosen
        // here.
        Activity_Main.fillNativeAd(this, ad, R.layout.native_ad_layout_300);
    }
}
