/*
 * Lists the PNG files directly under DCIM/<app_name>/ as a grid of dated thumbnails for the crop
 * screen, with a native ad above the grid. It reuses the saved-images layout and differs in title,
 * folder, empty text and what a tap does. onCreate collapses the ad area without network and
 * requests the ad; RoundCutAdListener calls showNativeAd once it loads. onResume rescans and
 * refreshes the grid; a tap runs RoundCutItemClickListener, which stores the path in selectedPath
 * and offers Edit or Delete, and both of those finish this activity. onDestroy clears the image
 * loader's caches.
 */
package com.beldarex.constant;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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
public class Activity_Save_Round_Cut extends Activity {
	private GridView gridView;
	private ImageGridAdapter adapter;
	/**
	 * Builder for the Edit/Delete dialog, set by RoundCutItemClickListener on each tap.
	 */
	AlertDialog.Builder dialogBuilder;
	ArrayList savedImages=new ArrayList();
	private TextView title;
	/**
	 * Absolute path of the last tapped image; RoundCutItemClickListener sets it, and
	 * EditDialogListener and DeleteDialogListener read it when their button is pressed.
	 */
	String selectedPath;

	private RelativeLayout adContainerLayout;
	private LinearLayout adContainer, adView;
	NativeAd nativeAd;
	/**
	 * As on the saved screen, 14:05 on 7 March formats as "Mar 07 02:05 PM" in an English locale.
	 */
	private static final SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");

	private void loadSavedImages() {
		savedImages= new ArrayList();
		// Scans the app folder itself, not its saved subfolder; the filter passes only names
		// ending in .png, so the subfolder is not listed.
		File saveFolder=new File(Environment.getExternalStorageDirectory().toString()
				+ "/DCIM/"
				+  getApplicationContext().getResources().getString(R.string.app_name)
				+ "/");
		if (saveFolder.exists()) {
			File[] files= saveFolder.listFiles(new RoundCutFileFilter(this));
			// A folder that cannot be listed gives null: the list stays empty.
			if (files == null) return;
			// The sorted order decides which file each grid position, and so each tap, refers to.
			Arrays.sort(files, new RoundCutFileComparator(this));
			for (int i = 0; i < files.length; i++) {
				savedImages.add(new ImageItem(dateFormat.format(new Date((Long.valueOf(files[i].lastModified())))), files[i].getAbsolutePath()));
			}

		}
	}

	final void showNativeAd(NativeAd nativeAdLocal) {
		// Clears any earlier registration of this ad's views before new ones are bound.
		nativeAdLocal.unregisterView();

		adContainer = (LinearLayout) findViewById(R.id.native_ad_container);

		// Inflate the Ad view.
		LinearLayout adViewGroup = (LinearLayout) LayoutInflater.from(Activity_Save_Round_Cut.this).inflate(R.layout.native_ad_layout_150, adContainer, false);
		adView = adViewGroup;
		// Inflation did not attach the view, so this call is what shows it.
		adContainer.addView(adView);

		// Add the AdChoices icon
		LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
		AdChoicesView adChoicesView = new AdChoicesView(this, nativeAdLocal, true);
		// The AdChoices icon goes in as the first child.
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
		// INVISIBLE keeps the button's space in the layout when hasCallToAction() is false.
		nativeAdCallToAction.setVisibility(nativeAdLocal.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
		nativeAdCallToAction.setText(nativeAdLocal.getAdCallToAction());
		sponsoredLabel.setText(nativeAdLocal.getSponsoredTranslation());

		// Create a list of clickable views
		List<View> clickableViews = new ArrayList<>();
		// Title and call-to-action are the clickable parts; media and icon views go to
		// registerViewForInteraction as separate arguments.
		clickableViews.add(nativeAdTitle);
		clickableViews.add(nativeAdCallToAction);

		// Register the Title and CTA button to listen for clicks.
		nativeAdLocal.registerViewForInteraction(adView, nativeAdMedia, nativeAdIcon, clickableViews);
	}


	private void loadNativeAd() {

		// Placement ID from the FB_nativeAd string resource; the result arrives in
		// RoundCutAdListener.
		nativeAd = new NativeAd(Activity_Save_Round_Cut.this, getString(R.string.FB_nativeAd));
		nativeAd.setAdListener(new RoundCutAdListener(this));
		// Request an ad
		nativeAd.loadAd();

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_save);
		title = findViewById(R.id.txtNames123);
		// Same activity_save layout as the saved-images screen, retitled here.
		title.setText("Crop Image");
		adContainerLayout = (RelativeLayout) findViewById(R.id.native_ad_container123);
		// Without network the ad area is held at zero height, yet the ad is still requested.
		if(!EditorConstants.isNetworkAvailable(getApplicationContext())) {
			adContainerLayout.getLayoutParams().height = 0;
		}
		loadNativeAd();


	}

	@Override
	protected void onDestroy() {
		// The adapter exists only after a resume found images; clearCaches empties the shared
		// loader's memory and disk caches and stops it.
		if (adapter != null) {
			adapter.clearCaches();
		}
		super.onDestroy();
	}

	@Override
	public void onResume(){
		super.onResume();

		// Rescanning on every resume reflects crops made or deleted while another screen was in
		// front.
		loadSavedImages();

		gridView = (GridView)findViewById(R.id.gv_viewcreation);
		TextView textView = (TextView) findViewById(R.id.text_viewcreation);
		textView.setText("Please click on start button and cut some image first");
		if(savedImages.size()>0){
			textView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
			// The first non-empty scan creates the adapter and tap listener; later scans swap in
			// the new list, the same object the tap listener reads through savedImages.
			if (adapter == null) {
				adapter = new ImageGridAdapter(this, R.layout.img_txt_view , savedImages);
				gridView.setAdapter(adapter);
				gridView.setOnItemClickListener(new RoundCutItemClickListener(this));
			} else {
				adapter.updateItems(savedImages);
			}

		}else{
			// With no files, the grid is hidden and the prompt is shown.
			gridView.setVisibility(View.GONE);
			textView.setVisibility(View.VISIBLE);
		}

	}

}
