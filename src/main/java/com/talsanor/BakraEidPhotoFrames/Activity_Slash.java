/*
 * Launcher screen that writes the display width and height into the static EditorConstants fields
 * the editors read, then routes the user onward. The start button asks the gallery for a picture.
 * onActivityResult decodes the picture into the static sourceImage and opens Activity_FreeCrop
 * only when decoding produced a bitmap. Every onward move goes through openScreen, which starts
 * the target and then shows a loaded interstitial or requests a new one. Back asks for
 * confirmation through a dialog.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.Window;

import com.beldarex.constant.Activity_Save;
import com.beldarex.constant.Activity_Save_Round_Cut;
import com.beldarex.constant.EditorConstants;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

/**
 * Launcher and home screen: records the screen size, then opens the cutter (after a gallery pick),
 * the frame editor or the two lists of saved pictures.
 */
public class Activity_Slash extends Activity {

    /**
     * Request code that onActivityResult matches to recognise the gallery pick.
     */
    static final int PICK_IMAGE = 1;
    /** The picture to cut; Activity_FreeCrop shows it. */
    public static Bitmap sourceImage;
    /**
     * One ad instance serves the whole screen; openScreen and loadInterstitialAd share it.
     */
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_slash);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        EditorConstants.screenWidth = metrics.widthPixels;
        // These are static, so every later screen sees the sizes recorded here on launch.
        EditorConstants.screenHeight = metrics.heightPixels;
        // The editors work on a square as wide as the screen.
        EditorConstants.frameSize = metrics.widthPixels;

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        // SplashAdClosedListener gets this activity so it can act on it when the ad closes.
        interstitialAd.setAdListener(new SplashAdClosedListener(this));
        loadInterstitialAd();

        findViewById(R.id.btnStart).setOnClickListener(v -> startActivityForResult(
                new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK_IMAGE));
        findViewById(R.id.btnFrames).setOnClickListener(v -> openScreen(Activity_Frame.class));
        findViewById(R.id.btnCreations).setOnClickListener(v -> openScreen(Activity_Save.class));
        findViewById(R.id.btnCropImages).setOnClickListener(v -> openScreen(Activity_Save_Round_Cut.class));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code or an empty result Intent is ignored without
        // touching sourceImage.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            // Cleared first so a failed decode cannot leave an earlier picture in place for the
            // cropper.
            sourceImage = null;
            // try-with-resources closes the stream even when decoding throws.
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                sourceImage = BitmapFactory.decodeStream(in);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // decodeStream can yield null for data it cannot read; then no screen opens.
            if (sourceImage != null) {
                openScreen(Activity_FreeCrop.class);
            }
        }
    }

    // Opens a screen, then shows the interstitial if one is ready.
    private void openScreen(Class<?> screen) {
        startActivity(new Intent(this, screen));
        // The target starts first and the ad is shown over it. When no ad is ready, the click only
        // triggers a new request.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        } else {
            loadInterstitialAd();
        }
    }

    final void loadInterstitialAd() {
        // Skips the request when an ad is already waiting, so repeated calls do not reload it.
        if (!this.interstitialAd.isLoaded()) {
            // Every request is tagged for child-directed treatment.
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onBackPressed() {
        // Asks before leaving: Yes finishes, No only closes the prompt.
        AlertDialog.Builder exitDialogBuilder = new AlertDialog.Builder(this);
        exitDialogBuilder.setMessage("Do you want to exit?");
        exitDialogBuilder.setCancelable(true);
        // ExitDialogClickListener receives this activity for the Yes action.
        exitDialogBuilder.setPositiveButton("Yes", new ExitDialogClickListener(this));
        exitDialogBuilder.setNegativeButton("No", (dialog, which) -> dialog.cancel());
        exitDialogBuilder.create().show();
    }
}
