/*
 * Photo-frame editor: a picked gallery photo is shown inside a chosen frame, stickers and styled
 * text are laid over it, and the square composed area can be captured and saved as a PNG. onCreate
 * sizes the save area to a square of EditorConstants.screenWidth, finds the views and passes this
 * activity to the listener classes of the gallery, frame, sticker, text and save buttons. The
 * activity also implements the editor callbacks that the pickers and adapters call. One picker
 * dialog serves both frames and stickers. The dialogMode it stores decides whether onFrameSelected
 * swaps the frame background or adds a sticker view to the static cutFaceContainer. The text
 * dialog's callbacks set the typeface and the text and background colors of mainEditText. The
 * screen also carries a native banner ad, an interstitial ad, and a banner ad inside the picker
 * dialog.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beldarex.constant.EditorConstants;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.NativeBannerAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Activity_Frame extends Activity implements EditorCallbacks, ToolbarListener {

    private TextView headerTextView;
    private LinearLayout emojisButtonLayout;
    private LinearLayout textButtonLayout;
    private LinearLayout backgroundButtonLayout;
    private LinearLayout galleryButtonLayout;
    private LinearLayout doneLayout;
    private ImageView backgroundImage;
    /**
     * Static so the static updateFrameViews can reach it. Each onCreate reassigns it, so it points
     * to the container of the most recently created instance.
     */
    static RelativeLayout cutFaceContainer;
    RelativeLayout galleryImageContainer;
    int selectedIndex;
    private Dialog dialogBackground;
    View transparencyPanel;
    private SeekBar transparencySeekBar;
    TextBgColorAdapter textBgColorAdapter;
    FontAdapter fontAdapter;
    ImageView iconImage;
    private GridView stickerGridView;
    /**
     * A value of 1 means the picker shows frame backgrounds, and any other value means stickers.
     * It is set by showPickerDialog and read by onFrameSelected.
     */
    private int dialogMode = 1;
    boolean imageChanged = false;
    TextColorAdapter textColorAdapter;
    TextStickerView frameView;
    private RelativeLayout saveContainer;
    private InterstitialAd interstitialAd;
    private LinearLayout nativeAdContainer;
    private LinearLayout nativeAdView;
    NativeBannerAd nativeBannerAd;
    private AdView bannerAdView;
    ImageView keyboardButton;
    ImageView fontButton;
    ImageView textColorButton;
    ImageView textBgColorButton;
    ImageView alignButton;
    ImageView doneButton;
    EditText1 mainEditText;
    GridView textGridView1;
    GridView textGridView2;
    GridView textGridView3;
    LinearLayout textLinearLayout;
    private SeekBar textSeekBar;
    /**
     * Holds 0 after the background is cleared, or else the last directly chosen background color.
     */
    int textBgColor;
    Dialog textDialog;
    /**
     * Asset paths for the fonts. Asset lookup is case-sensitive, so the mixed ".ttf" and ".TTF"
     * endings must match the real file names exactly.
     */
    String fontPaths[] = {"fonts/typeface_1.ttf", "fonts/typeface_2.ttf","fonts/typeface_3.TTF", "fonts/typeface_4.ttf", "fonts/typeface_5.ttf", "fonts/typeface_6.ttf", "fonts/typeface_7.ttf", "fonts/typeface_8.ttf", "fonts/typeface_9.TTF", "fonts/typeface_10.ttf", "fonts/typeface_11.ttf", "fonts/typeface_12.ttf", "fonts/typeface_13.ttf", "fonts/typeface_14.TTF", "fonts/typeface_15.ttf"};
    int textAlignment = 1;

    // Renders the view into a bitmap, measuring and laying it out first if it has not been measured yet.
    public static Bitmap captureView(View view) {
        Bitmap bitmap;
        // A measured height of 0 or less means the view has not been laid out yet. It is then
        // measured and laid out at (0, 0) at its measured size. A laid-out view keeps its current
        // bounds; for example, a 300×200 view gives a 300×200 bitmap. If the width or height still
        // comes out as 0, createBitmap throws IllegalArgumentException.
        if (view.getMeasuredHeight() <= 0) {
            view.measure(-2, -2);
            bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            view.draw(canvas);
        } else {
            bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            view.draw(canvas);
        }
        return bitmap;
    }

    public static void updateFrameViews() {
        // Calls deselect on every TextStickerView child and skips all other child types. onCreate
        // must have run first, because cutFaceContainer is null until then.
        for (int i = 0; i < cutFaceContainer.getChildCount(); i++) {
            if (cutFaceContainer.getChildAt(i) instanceof TextStickerView) {
                ((TextStickerView) cutFaceContainer.getChildAt(i)).deselect();
            }
        }
    }

    /**
     * The view supplies the window token, so it must be attached to a window for the keyboard to
     * close.
     */
    public static void hideKeyboard(Context context, View view) {
        ((InputMethodManager) context.getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Saving runs as an asynchronous task with no parameters, and this activity is passed as both
     * of its first two arguments.
     */
    void saveImage(Bitmap bitmap) {
        (new SaveImageTask(this, this, bitmap)).execute(new Void[0]);
    }

    void populateNativeBanner(NativeBannerAd nativeBannerAd) {

        // Detaches the ad from any earlier view before it is bound to the new one. Every call
        // inflates and appends another banner view.
        nativeBannerAd.unregisterView();

        nativeAdContainer = (LinearLayout) this.findViewById(R.id.native_ad_container);
        nativeAdView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.native_banner_ad_unit, nativeAdContainer, false);
        nativeAdContainer.addView(nativeAdView);

        // Here the AdChoices container is looked up inside the inflated banner view.
        RelativeLayout adChoicesContainer = (RelativeLayout) nativeAdView.findViewById(R.id.ad_choices_container);
        AdChoicesView adChoicesView = new AdChoicesView(this, nativeBannerAd, true);
        adChoicesContainer.addView(adChoicesView, 0);

        TextView nativeAdTitle = (TextView) nativeAdView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = (TextView) nativeAdView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = (TextView) nativeAdView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeIconView = (AdIconView) nativeAdView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = (Button) nativeAdView.findViewById(R.id.native_ad_call_to_action);

        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE, so a hidden button still reserves its space.
        nativeAdCallToAction.setVisibility(nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());

        ArrayList clickableViews = new ArrayList();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // The icon view is passed to the SDK for the ad icon. Only the title and the
        // call-to-action button are registered as clickable.
        nativeBannerAd.registerViewForInteraction(nativeAdView, nativeIconView, clickableViews);
    }

    /**
     * Draws the whole save container, with its frame, photo, stickers and text, into a bitmap of
     * the container's current size. With a screenWidth of 1080 this is 1080×1080 pixels at 4 bytes
     * each, about 4.7 MB. The container must already be laid out, because a width of 0 makes
     * createBitmap throw.
     */
    final Bitmap captureSaveArea() {
        Bitmap bitmap = Bitmap.createBitmap(this.saveContainer.getWidth(), this.saveContainer.getHeight(), Bitmap.Config.ARGB_8888);
        this.saveContainer.draw(new Canvas(bitmap));
        return bitmap;
    }

    final void showTextDialog() {

        // A new full-screen dialog is built on every call, and the fields below are overwritten
        // with the newest dialog's views.
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.item_dialog_text);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();

        RelativeLayout textContainer = (RelativeLayout) textDialog.findViewById(R.id.textRelative);
        // The text area takes half the screen height; for example, a screenHeight of 1920 gives
        // 960.
        textContainer.getLayoutParams().height = EditorConstants.screenHeight / 2;

        keyboardButton = (ImageView) textDialog.findViewById(R.id.imgKeyboard);
        fontButton = (ImageView) textDialog.findViewById(R.id.imgFont);
        textColorButton = (ImageView) textDialog.findViewById(R.id.imgTextColor);
        textBgColorButton = (ImageView) textDialog.findViewById(R.id.imgTextBgColor);
        alignButton = (ImageView) textDialog.findViewById(R.id.imgALighn);
        doneButton = (ImageView) textDialog.findViewById(R.id.imgDone);

        mainEditText = (EditText1) textDialog.findViewById(R.id.mainEditText);
        textGridView1 = (GridView) textDialog.findViewById(R.id.textgv1);
        textGridView2 = (GridView) textDialog.findViewById(R.id.textgv2);
        textGridView3 = (GridView) textDialog.findViewById(R.id.textgv3);
        textLinearLayout = (LinearLayout) textDialog.findViewById(R.id.textLinear);
        textSeekBar = (SeekBar) textDialog.findViewById(R.id.textSeekbar);

        mainEditText.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

        // Each tool button and the seek bar get a listener class that receives this activity, so
        // their effects go through its fields and callbacks.
        textSeekBar.setOnSeekBarChangeListener(new BackgroundColorSeekListener(this));
        doneButton.setOnClickListener(new AddTextClickListener2(this));
        textBgColorButton.setOnClickListener(new TextBgColorTabClickListener(this));
        alignButton.setOnClickListener(new TextGravityClickListener(this));
        textColorButton.setOnClickListener(new TextColorTabClickListener(this));
        fontButton.setOnClickListener(new FontTabClickListener(this));
        keyboardButton.setOnClickListener(new KeyboardClickListener(this));

        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService("input_method");
        // Toggles the soft keyboard so that it comes up together with the dialog.
        inputMethodManager.toggleSoftInput(2, 1);
    }

    final void showPickerDialog(int mode) {

        // The mode is stored before the dialog is shown, so onFrameSelected can tell which list
        // the pick came from.
        this.dialogMode = mode;
        this.dialogBackground = new Dialog(this, R.style.Theme_AppCompat);
        this.dialogBackground.setContentView(R.layout.dialog_background);
        this.dialogBackground.setCancelable(true);
        this.dialogBackground.setCanceledOnTouchOutside(true);
        this.bannerAdView = (AdView) this.dialogBackground.findViewById(R.id.bannerAds);
        // The banner is only requested with a network; otherwise its height is set to 0 so it
        // takes no room. bannerAdView always points to the banner of the most recent dialog.
        if (EditorConstants.isNetworkAvailable(getApplicationContext())) {
            AdRequest adRequest = new AdRequest.Builder()
                    .addTestDevice("YOUR_TEST_DEVICE_ID")
                    .tagForChildDirectedTreatment(true)
                    .build();
            this.bannerAdView.loadAd(adRequest);
        } else {
            this.bannerAdView.getLayoutParams().height = 0;
        }
        this.stickerGridView = (GridView) this.dialogBackground.findViewById(R.id.gridViewSticker);
        this.headerTextView = ((TextView) this.dialogBackground.findViewById(R.id.headerText));
        ImageAdapter imageAdapter;
        // Mode 1 lists the frame thumbnails, and any other mode lists stickers. In both cases this
        // activity is the callback for a pick.
        if (mode == 1) {
            this.headerTextView.setText("Please select background");
            imageAdapter = new ImageAdapter(this, R.layout.item_imageview1, BackgroundResources.backgrounds, this);
        } else {
            this.headerTextView.setText("Sticker");
            imageAdapter = new ImageAdapter(this, R.layout.item_imageview1, StickerResources.stickers, this);
        }
        this.stickerGridView.setAdapter(imageAdapter);
        this.dialogBackground.show();
    }

    final void showInterstitial() {
        // Shows a ready interstitial; otherwise it starts a load for a later call.
        if (this.interstitialAd != null && this.interstitialAd.isLoaded()) {
            this.interstitialAd.show();
            return;
        }
        loadInterstitial();
    }

    final void loadInterstitial() {
        // A load is started only when no ad is ready, so an unshown ad is not replaced.
        if (!this.interstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest
                    .Builder()
                    .tagForChildDirectedTreatment(true)
                    .build();
            this.interstitialAd.loadAd(adRequest);
        }
    }

    @Override
    public void onFrameSelected(int resId) {

        // In frame mode each small thumbnail id maps to its big frame drawable. An id that is not
        // listed falls back to big frame 1.
        if (this.dialogMode == 1) {
            switch (resId) {
                case R.drawable.small_photo_frame_1:
                    backgroundImage.setBackgroundResource(R.drawable.big_photo_frame_1);
                    break;
                case R.drawable.small_photo_frame_2:
                    backgroundImage.setBackgroundResource(R.drawable.big_photo_frame_2);
                    break;
                case R.drawable.small_photo_frame_3:
                    backgroundImage.setBackgroundResource(R.drawable.big_photo_frame_3);
                    break;
                case R.drawable.small_photo_frame_4:
                    backgroundImage.setBackgroundResource(R.drawable.big_photo_frame_4);
                    break;
                case R.drawable.small_photo_frame_5:
                    backgroundImage.setBackgroundResource(R.drawable.big_photo_frame_5);
                    break;
                default:
                    backgroundImage.setBackgroundResource(R.drawable.big_photo_frame_1);
                    break;
            }
        } else {
            // In sticker mode the picked drawable is decoded and wrapped in a new TextStickerView.
            // The container is set back to a screenWidth square, undoing the 0×0 size a gallery
            // pick gives it. Every pick adds one more view.
            Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
            frameView = new TextStickerView(this, 0, this, bitmap, "text", "vector_color");
            cutFaceContainer.getLayoutParams().width = EditorConstants.screenWidth;
            cutFaceContainer.getLayoutParams().height = EditorConstants.screenWidth;
            cutFaceContainer.addView(frameView);
        }
        // dialogBackground must exist here, so this callback relies on showPickerDialog having
        // run. It closes the picker only if it is still open.
        if (this.dialogBackground.isShowing())
            this.dialogBackground.dismiss();
    }

    @Override
    public void onImageSelected(int viewId, boolean hidePanel, String fontFile) {

        // iconImage keeps the view with the given id for the alpha listener. When hidePanel is
        // true the transparency panel is hidden; otherwise it is shown and its seek bar gets a new
        // listener.
        this.iconImage = ((ImageView) findViewById(viewId));
        if (hidePanel) {
            this.transparencyPanel.setVisibility(View.GONE);
        } else {
            this.transparencyPanel.setVisibility(View.VISIBLE);
            this.transparencySeekBar = ((SeekBar) findViewById(R.id.seekBarTrans123));
            this.transparencySeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(this));
        }
    }

    @Override
    public void onTypefaceSelected(Object font) {

        // font.toString() must be an asset path, as the entries of fontPaths are. If no such asset
        // exists, createFromAsset throws.
        Typeface typefaces = Typeface.createFromAsset(getAssets(), font.toString());
        mainEditText.setTypeface(typefaces);
    }

    /**
     * Writes to <external storage>/DCIM/<app_name>/saved/ under the name EditorConstants.fileName
     * plus ".png"; for example, a fileName of "frame_1" gives .../saved/frame_1.png. The name and
     * index parameters are not read.
     */
    public boolean saveToGallery(String name, int index, Bitmap bitmap) {

        boolean saved = true;
        File file = null;
        String path = Environment.getExternalStorageDirectory().toString() + "/DCIM/" + getApplicationContext().getResources().getString(R.string.app_name) + "/" + "saved" + "/";

        try {
            File directory = new File(path);
            if (!directory.exists())
                directory.mkdirs();
            // The whole PNG is first compressed into memory and then written to the file in a
            // single write.
            ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
            Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
            file = new File(path, EditorConstants.fileName + ".png");
            Uri uri = Uri.fromFile(file);
            scanIntent.setData(uri);
            file.createNewFile();
            try (FileOutputStream fileStream = new FileOutputStream(file, true)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteStream);
                fileStream.write(byteStream.toByteArray());
            }
            // The scan is asked for once the file is written.
            sendBroadcast(scanIntent);
        } catch (IOException e) {
            e.printStackTrace();
            // Only an IOException turns the result to false; any other exception reaches the
            // caller.
            saved = false;
        }
        return saved;
    }

    @Override
    public void onTextColorSelected(int color) {

        // A color equal to the one parsed from "#123123" opens a color picker that starts at red,
        // and its result goes to TextColorPickListener. Any other color is applied to the text at
        // once.
        if (Color.parseColor("#123123") == color) {
            new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new TextColorPickListener(this)).show();
        } else {
            mainEditText.setTextColor(color);
        }
    }

    @Override
    public void onTextBgColorSelected(int color) {

        // The color parsed from "#f2f1f0" opens the color picker. The color parsed from "#123123"
        // clears the background to transparent 0. Any other color is stored and applied.
        if (Color.parseColor("#f2f1f0") == color) {
            new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorPickListener(this)).show();
        } else if (Color.parseColor("#123123") == color) {
            this.textBgColor = 0;
            mainEditText.setBackgroundColor(0);
        } else {
            this.textBgColor = color;
            mainEditText.setBackgroundColor(color);
        }
        // The seek bar is reset to 255 after every choice, which needs the text dialog to have
        // been shown so that textSeekBar is set.
        this.textSeekBar.setProgress(255);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a result code of -1, which is Activity.RESULT_OK, together with request code 100 is
        // handled, and data is assumed to be non-null.
        if ((resultCode == -1) && (requestCode == 100)) {
            Uri uri = data.getData();
            CutFaceView cutFaceView = null;
            // try-with-resources closes the stream whether or not decoding succeeds.
            try (InputStream inputStream = getContentResolver().openInputStream(uri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                cutFaceView = new CutFaceView(this, bitmap);
            } catch (IOException e) {
                // A photo that cannot be opened leaves the editor without a new one.
                e.printStackTrace();
                return;
            }
            // The sticker container is shrunk to 0×0, which hides existing stickers until the next
            // sticker pick sets it back to a screenWidth square.
            cutFaceContainer.getLayoutParams().width = 0;
            cutFaceContainer.getLayoutParams().height = 0;
            // The earlier photo view is removed, so only the newest photo is shown.
            this.galleryImageContainer.removeAllViews();
            this.galleryImageContainer.addView(cutFaceView);
            EditorConstants.imageSelected = true;
            this.imageChanged = true;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_photo_frame);


        // The native banner is requested at once, and its listener receives this activity so it
        // can call populateNativeBanner.
        this.nativeBannerAd = new NativeBannerAd(this, getString(R.string.FB_nativeAd_Banner));
        this.nativeBannerAd.setAdListener(new FrameAdListener(this));
        this.nativeBannerAd.loadAd();

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.setAdListener(new AdClosedListener(this));
        // The interstitial is created before loadInterstitial runs, because that method reads it
        // without a null check.
        loadInterstitial();

        this.saveContainer = ((RelativeLayout) findViewById(R.id.relSave123));
        // The save area is made square at screen width; for example, 1080 gives a 1080×1080 area,
        // and captureSaveArea captures at that size.
        this.saveContainer.getLayoutParams().width = EditorConstants.screenWidth;
        this.saveContainer.getLayoutParams().height = EditorConstants.screenWidth;
        this.transparencyPanel = findViewById(R.id.clorincuderas);
        this.emojisButtonLayout = ((LinearLayout) findViewById(R.id.imgEmojis1));
        this.textButtonLayout = ((LinearLayout) findViewById(R.id.imgText1));
        this.backgroundImage = ((ImageView) findViewById(R.id.imgBackGround));
        this.galleryImageContainer = ((RelativeLayout) findViewById(R.id.galleryImage));
        cutFaceContainer = ((RelativeLayout) findViewById(R.id.cutFace));
        // A tap on the sticker container goes to HideOverlayClickListener.
        cutFaceContainer.setOnClickListener(new HideOverlayClickListener(this));
        this.galleryButtonLayout = ((LinearLayout) findViewById(R.id.imgGallery1));
        this.backgroundButtonLayout = ((LinearLayout) findViewById(R.id.imgBackground1));
        this.doneLayout = ((LinearLayout) findViewById(R.id.imgdone));
        this.galleryButtonLayout.setOnClickListener(new PickGalleryClickListener(this));
        this.backgroundButtonLayout.setOnClickListener(new ShowFramePickerClickListener(this));
        this.doneLayout.setOnClickListener(new SaveClickListener(this));
        this.emojisButtonLayout.setOnClickListener(new FrameStickerPickerClickListener(this));
        this.textButtonLayout.setOnClickListener(new FrameTextDialogClickListener(this));

    }

    @Override
    public void onDestroy() {
        // bannerAdView exists only after the picker dialog has been opened, so every lifecycle
        // call checks for null. Only the most recent dialog's banner receives these calls.
        if (this.bannerAdView != null)
            this.bannerAdView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (this.bannerAdView != null)
            this.bannerAdView.pause();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (this.bannerAdView != null)
            this.bannerAdView.resume();
    }
}
