/*
 * Lists the PNG images under DCIM/<app_name>/saved on external storage as a grid of thumbnails,
 * each labelled with its modification time, and shows a native ad above the grid. onCreate sets
 * the title, collapses the ad area when there is no network and requests the ad; SaveAdListener
 * calls back into showNativeAd once the ad loads. onResume rescans the folder every time, so
 * images saved or deleted elsewhere appear on return, and then either fills the grid or shows an
 * empty message. Taps go to SaveItemClickListener, which reads savedImages by grid position.
 */
package com.beldarex.constant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.talsanor.BakraEidPhotoFrames.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

@SuppressLint("SimpleDateFormat")
public class Activity_Save extends Activity {
	private GridView gridView;
	private ImageGridAdapter adapter;

	/**
	 * Raw list of ImageItem, replaced by a new list on each scan; SaveItemClickListener indexes it
	 * by grid position, so it must be the same list the adapter is showing.
	 */
	ArrayList savedImages=new ArrayList();
	private TextView title;

	private RelativeLayout adContainerLayout;
	private LinearLayout adContainer, adView;
	/**
	 * Package-visible so SaveAdListener can check that a loaded ad is this one.
	 */
	NativeAd nativeAd;

	/**
	 * Example: a file last modified at 14:05 on 7 March formats as "Mar 07 02:05 PM" in an English
	 * locale; month and AM/PM text follow the default locale.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");

	private void loadSavedImages() {
		// Starting from a fresh list means a missing folder yields an empty list rather than the
		// previous scan.
		savedImages= new ArrayList();
		File saveFolder=new File(Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/"
				+  getApplicationContext().getResources().getString(R.string.app_name)
				+ "/" + "saved" + "/" );
		if (saveFolder.exists()) {
			File[] files= saveFolder.listFiles(new SaveFileFilter(this));
			// A folder that cannot be listed gives null: the list stays empty.
			if (files == null) return;
			// Sorting before the loop fixes the order in which grid positions, and so taps, map to
			// files.
			Arrays.sort(files, new SaveFileComparator(this));
			for (int i = 0; i < files.length; i++) {
				savedImages.add(new ImageItem(dateFormat.format(new Date((Long.valueOf(files[i].lastModified())))), files[i].getAbsolutePath()));
			}

		}
	}

	final void showNativeAd(NativeAd nativeAdLocal) {
		// Drops any earlier registration of this ad's views before new ones are bound.
		nativeAdLocal.unregisterView();

		adContainer = (LinearLayout) findViewById(R.id.native_ad_container);

		// Inflate the Ad view.
		LinearLayout adViewGroup = (LinearLayout) LayoutInflater.from(Activity_Save.this).inflate(R.layout.native_ad_layout_150, adContainer, false);
		adView = adViewGroup;
		// The layout was inflated without attaching it, so this addView is what puts it on screen.
		adContainer.addView(adView);

		// Add the AdChoices icon
		LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
		AdChoicesView adChoicesView = new AdChoicesView(this, nativeAdLocal, true);
		// Index 0 puts the AdChoices icon first in its container.
		adChoicesContainer.addView(adChoicesView, 0);

		// Create native UI using the ad metadata.
		AdIconView nativeAdIcon = (AdIconView) adView.findViewById(R.id.native_ad_icon);
		TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
		MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
		TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
		TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
		TextView sponsoredLabel = (TextView) adView.findViewById(R.id.native_ad_sponsored_label);
		Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

		// Set the Text.
		nativeAdTitle.setText(nativeAdLocal.getAdvertiserName());
		nativeAdBody.setText(nativeAdLocal.getAdBodyText());
		nativeAdSocialContext.setText(nativeAdLocal.getAdSocialContext());
		// INVISIBLE rather than GONE, so the button keeps its space in the layout when
		// hasCallToAction() is false.
		nativeAdCallToAction.setVisibility(nativeAdLocal.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAdLocal.getAdCallToAction());
		sponsoredLabel.setText(nativeAdLocal.getSponsoredTranslation());

		// Create a list of clickable views
		List<View> clickableViews = new ArrayList<>();
		// Only the title and call-to-action button are made clickable; the media and icon views
		// are passed to registerViewForInteraction as their own arguments.
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);

		// Register the Title and CTA button to listen for clicks.
		nativeAdLocal.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
	}


	private void loadNativeAd() {

		// The placement ID comes from the FB_nativeAd string resource.
		nativeAd = new NativeAd(Activity_Save.this, getString(R.string.FB_nativeAd));
		// The listener renders the ad through showNativeAd when it arrives; errors are ignored, so
		// the ad area simply stays empty.
		nativeAd.setAdListener(new SaveAdListener(this));
		// Request an ad
		nativeAd.loadAd();

	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save);
		title = findViewById(R.id.txtNames123);
		title.setText("My creation");
		adContainerLayout = (RelativeLayout) findViewById(R.id.native_ad_container123);
		// With no network the ad area keeps its place but gets zero height; the ad is still
		// requested below.
		if(!EditorConstants.isNetworkAvailable(getApplicationContext())) {
			adContainerLayout.getLayoutParams().height = 0;
		}
		loadNativeAd();


	}

	@Override
	public void onResume(){
		super.onResume();

		// Rescanning here rather than in onCreate picks up changes made while another screen was
		// in front.
		loadSavedImages();


		gridView = findViewById(R.id.gv_viewcreation);
		TextView textView = (TextView) findViewById(R.id.text_viewcreation);
		textView.setText("Please save some image first.");
		if(savedImages.size()>0){
			textView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			// The adapter and click listener are created once; later resumes only hand the adapter
			// the new list.
			if (adapter == null) {
				adapter = new ImageGridAdapter(this, R.layout.img_txt_view , savedImages);
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new SaveItemClickListener(this));
			} else {
				adapter.updateItems(savedImages);
			}

		}else{
			// An empty or missing folder hides the grid and shows the prompt text instead.
			gridView.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
		}

	}


}
