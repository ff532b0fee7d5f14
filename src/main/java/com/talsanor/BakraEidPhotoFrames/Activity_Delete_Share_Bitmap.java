/*
 * Shows the image stored at the path in the launching intent's "imgPath" extra and wires the
 * delete and share buttons to listener classes that receive this activity. The path is also
 * written to the shared static EditorConstants.imagePath before the file is decoded. It also hosts
 * two ads. A native ad is requested at creation and drawn by populateNativeAd, which the ad's
 * listener can call once the ad arrives. An interstitial is preloaded so that showInterstitial can
 * display it later or start another load. The decoded bitmap is recycled in onDestroy.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beldarex.constant.EditorConstants;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

public class Activity_Delete_Share_Bitmap extends Activity {

    private ImageView shareImage;
    private LinearLayout shareDeleteLayout;
    private LinearLayout shareButtonLayout;
    private Bitmap bitmap;
    private LinearLayout nativeAdView;
    private LinearLayout nativeAdContainer;
    private RelativeLayout adContainer;
    /**
     * Package-private so the listener classes built in this package can reach the ad.
     */
    NativeAd nativeAd;
    AlertDialog.Builder dialogBuilder;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_delete);

        adContainer = (RelativeLayout) findViewById(R.id.native_ad_container123);
        // Without a network the ad container gets zero height, so it takes no room on screen. The
        // native ad is still requested below.
        if (!EditorConstants.isNetworkAvailable(getApplicationContext())) {
            adContainer.getLayoutParams().height = 0;
        }

        loadNativeAd();
        // The interstitial must exist before loadInterstitial runs, because that method reads it
        // without a null check.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.setAdListener(new InterstitialListener(this));
        loadInterstitial();


        shareImage = (ImageView) findViewById(R.id.imageView_shareimage);

        shareDeleteLayout = (LinearLayout) findViewById(R.id.imageView_share_delete);

        shareButtonLayout = (LinearLayout) findViewById(R.id.imageView_share_btn);

        // The static field keeps this path after the activity ends, where other code can read it.
        EditorConstants.imagePath = getIntent().getStringExtra("imgPath");

        // decodeFile returns null when the file cannot be decoded, and the image view is then left
        // empty.
        bitmap = BitmapFactory.decodeFile(EditorConstants.imagePath);

        shareImage.setImageBitmap(bitmap);
        shareImage.invalidate();

        shareDeleteLayout.setOnClickListener(new DeleteClickListener(this));

        shareButtonLayout.setOnClickListener(new ShareClickListener(this));

    }

    @Override
    protected void onDestroy() {
        // Recycling frees the pixel memory at once instead of waiting for the collector. The null
        // check covers a file that failed to decode.
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
        System.gc();
        super.onDestroy();
    }

    private void loadNativeAd() {
        this.nativeAd = new NativeAd(this, getString(R.string.FB_nativeAd));
        this.nativeAd.setAdListener(new DeleteAdListener(this));
        this.nativeAd.loadAd();
    }

    /**
     * Each call inflates a new ad view and appends it to the container, so two calls show two ad
     * views. unregisterView first detaches the ad from any view it was bound to before.
     */
    final void populateNativeAd(NativeAd ad) {
        ad.unregisterView();

        nativeAdContainer = (LinearLayout) this.findViewById(R.id.native_ad_container);
        nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout_300, this.nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // The AdChoices container is looked up from the activity's own layout, not from the
        // inflated ad view. The AdChoices view is inserted at index 0 so it comes first in that
        // container.
        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, ad, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdBody.setText(ad.getAdBodyText());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        // INVISIBLE rather than GONE, so a hidden button still keeps its space and the layout
        // does not shift.
        nativeAdCallToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Only the title and the call-to-action button respond to clicks; the media and icon views
        // are passed to the SDK separately.
        ArrayList clickableViews = new ArrayList();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        ad.registerViewForInteraction(this.nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    final void loadInterstitial() {
        // A load is started only when no ad is ready, so a loaded ad that has not been shown is
        // kept. Requests are tagged for child-directed treatment.
        if (!this.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().tagForChildDirectedTreatment(true).build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    final void showInterstitial() {
        // Shows a ready ad and returns. Otherwise it starts a load so that a later call can show
        // the ad.
        if ((this.interstitialAd != null) && (this.interstitialAd.isLoaded())) {
            this.interstitialAd.show();
            return;
        }
        loadInterstitial();
    }
}
