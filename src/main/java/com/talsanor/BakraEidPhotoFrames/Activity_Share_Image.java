package com.talsanor.BakraEidPhotoFrames;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldarex.constant.EditorConstants;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;

import java.io.File;
import java.util.ArrayList;

/**
 * Shows the picture just saved (or, in share mode 1, the creation picked in the list), shares it,
 * goes on to the exit screen, and shows a native ad.
 */
public class Activity_Share_Image extends Activity {

    /** The picture shown and shared. */
    String picturePath;
    com.facebook.ads.am nativeAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout nativeAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_share_image);

        // Share mode 1 (set by ShareClickListener) is used once, then cleared.
        if (EditorConstants.shareMode == 1) {
            picturePath = EditorConstants.imagePath;
            EditorConstants.shareMode = 0;
        } else {
            picturePath = EditorConstants.savedPath;
        }
        ((ImageView) findViewById(R.id.imgShared)).setImageBitmap(BitmapFactory.decodeFile(picturePath));

        findViewById(R.id.btnShare).setOnClickListener(v -> sharePicture());
        findViewById(R.id.btnHome).setOnClickListener(v -> startActivity(new Intent(this, Activity_Exit.class)));

        nativeAd = new com.facebook.ads.am(this, getString(R.string.FB_nativeAd));
        nativeAd.a(new ShareAdListener(this));
        nativeAd.i();
    }

    // Hands the file to a chooser of apps that take a PNG.
    final void sharePicture() {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/png");
        sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(picturePath)));
        startActivity(Intent.createChooser(sendIntent, "Share via"));
    }

    final void populateNativeAd(com.facebook.ads.am ad) {
        ad.v();

        nativeAdContainer = (LinearLayout) this.findViewById(R.id.native_ad_container);
        nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_ad_layout_300, this.nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
        com.facebook.ads.b adChoicesView = new com.facebook.ads.b(this, ad, true);
        adChoicesContainer.addView(adChoicesView, 0);

        AdIconView nativeAdIcon = (AdIconView) nativeAdView.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = (MediaView) nativeAdView.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = (TextView) nativeAdView.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdTitle.setText(ad.m());
        nativeAdBody.setText(ad.n());
        nativeAdSocialContext.setText(ad.p());
        // INVISIBLE rather than GONE keeps the button's space.
        nativeAdCallToAction.setVisibility(ad.k() ? 0 : 4);
        nativeAdCallToAction.setText(ad.o());
        sponsoredLabel.setText(ad.q());

        // Only the title and the call-to-action are clickable.
        ArrayList clickableViews = new ArrayList();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        ad.a(this.nativeAdView, nativeAdMedia, nativeAdIcon, clickableViews);
    }
}
