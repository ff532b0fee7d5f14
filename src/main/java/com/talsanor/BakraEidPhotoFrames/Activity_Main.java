/*
 * Second editing screen built around a square layout as wide as the screen. Its background is a
 * gallery photo cropped in a dialog or a bundled background, optionally blurred, and an inner
 * layer holds stickers, saved cut-outs and text as TextStickerView children. Buttons open dialogs
 * whose listener classes call back into the methods here. The finished square is captured as a
 * bitmap and written by SaveBitmapTask through saveImage. Interstitial and native ads are
 * requested when the screen is created.
 */
package com.talsanor.BakraEidPhotoFrames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.beldarex.constant.EditorConstants;
import com.beldarex.constant.ImageGridAdapter;
import com.beldarex.constant.ImageItem;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * Second editor: a gallery photo or background as the square's background, blurred at will, with
 * stickers, saved cut-outs and text on top; saves the square through SaveBitmapTask.
 */
public class Activity_Main extends Activity implements EditorCallbacks, ToolbarListener {

    /** Static so listeners reach them; reassigned on every onCreate. */
    static RelativeLayout middleLayout;
    /**
     * Layer holding the sticker and text views; refreshOverlayViews walks its children and
     * captureEditorBitmap treats any child as content worth saving.
     */
    static RelativeLayout cutFaceLayout;
    static Bitmap savedBitmap;

    ImageView overlayImage;
    int counter;
    View panelView;
    TextStickerView overlayView;
    Dialog textDialog;
    EditText1 textEditor;
    ImageView keyboardButton;
    ImageView fontButton;
    ImageView textColorButton;
    ImageView textBgColorButton;
    ImageView alignButton;
    ImageView doneButton;
    GridView textGridOne;
    GridView textGridTwo;
    GridView textGridThree;
    LinearLayout textToolbar;
    TextColorAdapter textColorAdapter;
    FontAdapter fontAdapter;
    TextBgColorAdapter textBgColorAdapter;
    /** The same asset names as Activity_Frame's (mind .ttf against .TTF). */
    String fontPaths[] = {"fonts/typeface_1.ttf", "fonts/typeface_2.ttf","fonts/typeface_3.TTF", "fonts/typeface_4.ttf", "fonts/typeface_5.ttf", "fonts/typeface_6.ttf", "fonts/typeface_7.ttf", "fonts/typeface_8.ttf", "fonts/typeface_9.TTF", "fonts/typeface_10.ttf", "fonts/typeface_11.ttf", "fonts/typeface_12.ttf", "fonts/typeface_13.ttf", "fonts/typeface_14.TTF", "fonts/typeface_15.ttf"};
    /** Text alignment step of TextAlignClickListener: 1, 2, 3. */
    int textAlignment = 1;
    /**
     * Current text background colour; 0, fully transparent, until a swatch sets it.
     */
    int textBgColor;
    /** Blur level of BackgroundSeekListener. */
    int fontIndex;
    Bitmap cachedBitmap;
    /** The unblurred background that every blur starts from. */
    BitmapDrawable backgroundDrawable;
    Dialog blurDialog;
    Dialog cropDialog;
    RelativeLayout cropLayout;
    TouchImageViews1 cropImageView;
    Uri imageUri;
    ArrayList<ImageItem> savedItems;
    Dialog saveDialog;
    String unusedLabel;
    NativeAd facebookNativeAd;
    private Dialog pickerDialog;
    /** 1: the picker shows backgrounds; 2: stickers. */
    private int dialogMode = 1;
    private InterstitialAd interstitialAd;

    /**
     * Calls deselect on every TextStickerView child of the sticker layer, skipping other view
     * types; it needs onCreate to have set cutFaceLayout first.
     */
    static void refreshOverlayViews() {
        for (int i = 0; i < cutFaceLayout.getChildCount(); i++) {
            if (cutFaceLayout.getChildAt(i) instanceof TextStickerView) {
                ((TextStickerView) cutFaceLayout.getChildAt(i)).deselect();
            }
        }
    }

    // Decodes nothing: hands the text back unchanged.
    static String decryptString(String text) {
        return text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_main);

        middleLayout = findViewById(R.id.middleLayout);
        // Width and height both take screenWidth, making the editing area a square as wide as the
        // display; screenWidth must already be set by the home screen, or the layout gets size 0.
        middleLayout.getLayoutParams().width = EditorConstants.screenWidth;
        middleLayout.getLayoutParams().height = EditorConstants.screenWidth;
        cutFaceLayout = findViewById(R.id.cutFaceLayout);
        panelView = findViewById(R.id.opacityPanel);
        ((SeekBar) findViewById(R.id.opacitySeekBar)).setOnSeekBarChangeListener(new TextOpacitySeekListener(this));
        findViewById(R.id.opacityClose).setOnClickListener(new HideMenuClickListener(this));
        findViewById(R.id.btnGallery).setOnClickListener(new PickImageClickListener(this));
        findViewById(R.id.btnBlur).setOnClickListener(new ShowBlurClickListener(this));
        findViewById(R.id.btnBackgrounds).setOnClickListener(new ShowBackgroundPickerClickListener(this));
        findViewById(R.id.btnStickers).setOnClickListener(new ShowStickerPickerClickListener(this));
        findViewById(R.id.btnCutouts).setOnClickListener(new ShowCutoutsClickListener(this));
        findViewById(R.id.btnText).setOnClickListener(new ShowTextDialogClickListener(this));
        findViewById(R.id.btnSave).setOnClickListener(new SaveImageClickListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ads_interstial));
        interstitialAd.setAdListener(new MainAdClosedListener(this));
        // The ad is requested at start so one may be ready when showInterstitial is called later.
        loadInterstitial();

        facebookNativeAd = new NativeAd(this, getString(R.string.FB_nativeAd));
        facebookNativeAd.setAdListener(new MainAdListener(this));
        facebookNativeAd.loadAd();

        // The cut-out just made in Activity_FreeCrop starts as a sticker.
        if (Activity_FreeCrop.resultBitmap != null) {
            // onFrameSelected builds stickers with the same arguments, so a cut-out is added like
            // any other sticker.
            overlayView = new TextStickerView(this, 0, this, Activity_FreeCrop.resultBitmap, "text", "vector_color");
            cutFaceLayout.addView(overlayView);
        }
    }

    /**
     * Opens a fresh full-screen text dialog each time and rebinds every control field to its
     * views, so textEditor and the grids used by the listeners refer to the most recent dialog.
     */
    final void showTextDialog() {
        textDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        textDialog.setContentView(R.layout.item_dialog_text);
        textDialog.setCancelable(true);
        textDialog.setCanceledOnTouchOutside(true);
        textDialog.show();

        // The text area is fixed at half the screen height, whatever the dialog layout says.
        textDialog.findViewById(R.id.textRelative).getLayoutParams().height = EditorConstants.screenHeight / 2;
        keyboardButton = textDialog.findViewById(R.id.imgKeyboard);
        fontButton = textDialog.findViewById(R.id.imgFont);
        textColorButton = textDialog.findViewById(R.id.imgTextColor);
        textBgColorButton = textDialog.findViewById(R.id.imgTextBgColor);
        alignButton = textDialog.findViewById(R.id.imgALighn);
        doneButton = textDialog.findViewById(R.id.imgDone);
        textEditor = textDialog.findViewById(R.id.mainEditText);
        textGridOne = textDialog.findViewById(R.id.textgv1);
        textGridTwo = textDialog.findViewById(R.id.textgv2);
        textGridThree = textDialog.findViewById(R.id.textgv3);
        textToolbar = textDialog.findViewById(R.id.textLinear);

        // A new dialog starts centred, the first step of the align cycle.
        textEditor.setGravity(Gravity.CENTER);
        // Resetting the field keeps the align cycle in step with the gravity just set.
        textAlignment = 1;

        ((SeekBar) textDialog.findViewById(R.id.textSeekbar)).setOnSeekBarChangeListener(new BackgroundAlphaSeekListener(this));
        doneButton.setOnClickListener(new AddTextClickListener(this));
        textBgColorButton.setOnClickListener(new ShowTextBgColorsClickListener(this));
        alignButton.setOnClickListener(new TextAlignClickListener(this));
        textColorButton.setOnClickListener(new ShowTextColorsClickListener(this));
        fontButton.setOnClickListener(new ShowFontsClickListener(this));
        keyboardButton.setOnClickListener(new ShowKeyboardClickListener(this));

        // 2 is SHOW_FORCED and 1 is HIDE_IMPLICIT_ONLY.
        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).toggleSoftInput(2, 1);
    }

    // A full-screen dialog_background with its header, its banner (collapsed when offline) and its grid.
    private Dialog gridDialog(String title) {
        Dialog dialog = new Dialog(this, R.style.Theme_AppCompat);
        dialog.setContentView(R.layout.dialog_background);
        ((TextView) dialog.findViewById(R.id.headerText)).setText(title);
        AdView bannerAdView = dialog.findViewById(R.id.bannerAds);
        if (EditorConstants.isNetworkAvailable(getApplicationContext())) {
            bannerAdView.loadAd(new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").tagForChildDirectedTreatment(true).build());
        } else {
            // A height of 0 collapses the banner so the grid takes its space.
            bannerAdView.getLayoutParams().height = 0;
        }
        return dialog;
    }

    final void showPickerDialog(int mode) {
        // The mode is stored first so onFrameSelected, called later from the grid, knows whether
        // the pick is a background or a sticker.
        dialogMode = mode;
        pickerDialog = gridDialog(mode == 1 ? "Please select background" : "Sticker");
        ((GridView) pickerDialog.findViewById(R.id.gridViewSticker)).setAdapter(new ImageAdapter(this, R.layout.item_imageview1,
                mode == 1 ? BackgroundResources.backgrounds : StickerResources.stickers, this));
        pickerDialog.show();
    }

    final void showBlurDialog() {
        // BackgroundSeekListener blurs backgroundDrawable, so there must be one.
        if (backgroundDrawable == null) {
            Toast.makeText(this, "Please Add photo!!!", Toast.LENGTH_SHORT).show();
            return;
        }
        blurDialog = new Dialog(this);
        blurDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        blurDialog.setContentView(R.layout.dialog_blur);
        // At the bottom and without dimming, so the photo shows while blurring.
        blurDialog.getWindow().setGravity(Gravity.BOTTOM);
        blurDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        ((SeekBar) blurDialog.findViewById(R.id.blurSeekBar)).setOnSeekBarChangeListener(new BackgroundSeekListener(this));
        blurDialog.findViewById(R.id.blurClose).setOnClickListener(new DialogCancelClickListener(this));
        blurDialog.show();
    }

    /**
     * Returns a blurred copy: three box-blur passes each way (close to a Gaussian) of the given
     * radius, 1 to 25.
     */
    final Bitmap blurBitmap(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        // Two full-size int arrays: pixels holds the image and buffer the intermediate result,
        // each pass writing into the other.
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int pass = 0; pass < 3; pass++) {
            // Horizontal pass: one line per row (lineStep = width), neighbouring pixels one apart
            // (step 1), reading pixels and writing buffer.
            boxBlur(pixels, buffer, height, width, width, 1, radius);
            // Vertical pass: one line per column (lineStep 1), neighbours a row apart (step =
            // width), written back into pixels so the next round and the final copy read from it.
            boxBlur(buffer, pixels, width, height, 1, width, radius);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    // Averages each channel over 2r+1 pixels along each line (rows or columns, by the steps),
    // repeating the edge pixels past the ends.
    private static void boxBlur(int[] in, int[] out, int lines, int length, int lineStep, int step, int r) {
        // size is the window length; e.g. radius 2 gives 5 pixels, so each output channel is the
        // integer average of five samples.
        int size = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            int start = line * lineStep;
            int[] sum = new int[4];
            // Seeds the window centred on the first pixel; indexes below 0 clamp to 0, so the
            // first pixel counts r + 1 times. E.g. r = 1 sums pixel 0 twice and pixel 1 once.
            for (int i = -r; i <= r; i++) {
                add(sum, in[start + Math.max(0, Math.min(i, length - 1)) * step], 1);
            }
            for (int i = 0; i < length; i++) {
                // Channels are packed back as ARGB with alpha in the top byte; each average is at
                // most 255, so no channel spills into its neighbour.
                out[start + i * step] = (sum[0] / size) << 24 | (sum[1] / size) << 16 | (sum[2] / size) << 8 | sum[3] / size;
                // Slides the window one step: the pixel entering at i + r + 1 (clamped to the
                // last) is added and the one leaving at i - r (clamped to the first) is
                // subtracted, so each sum always spans exactly size samples.
                add(sum, in[start + Math.min(i + r + 1, length - 1) * step], 1);
                add(sum, in[start + Math.max(i - r, 0) * step], -1);
            }
        }
    }

    private static void add(int[] sum, int pixel, int sign) {
        // Alpha uses the unsigned shift so an opaque pixel's top byte reads as 255 rather than a
        // negative number; the other channels are masked to one byte.
        sum[0] += sign * (pixel >>> 24);
        sum[1] += sign * ((pixel >> 16) & 0xFF);
        sum[2] += sign * ((pixel >> 8) & 0xFF);
        sum[3] += sign * (pixel & 0xFF);
    }

    // The cut-outs that Activity_FreeCrop saved directly in DCIM/<app_name>/.
    final void showSavedImagesDialog() {
        savedItems = new ArrayList<>();
        // listFiles gives null when the folder is missing or unreadable, which the null check
        // below turns into an empty list; PngFileFilter decides which entries count.
        File[] files = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name) + "/").listFiles(new PngFileFilter(this));
        // The pattern gives the month abbreviation, day, 12-hour time and AM/PM marker in the
        // default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MMM dd hh:mm aaa");
        if (files != null) {
            for (File file : files) {
                savedItems.add(new ImageItem(dateFormat.format(new Date(file.lastModified())), file.getAbsolutePath()));
            }
        }
        // An empty folder still opens the dialog, using its header to tell the user to make a
        // cut-out first.
        saveDialog = gridDialog(savedItems.isEmpty() ? "Please click on start button and cut some image first" : "Cut-outs");
        GridView gridView = saveDialog.findViewById(R.id.gridViewSticker);
        // Two columns, as My creations: each thumbnail is screenWidth / 2.5 wide.
        gridView.setNumColumns(2);
        gridView.setAdapter(new ImageGridAdapter(this, R.layout.img_txt_view, savedItems));
        gridView.setOnItemClickListener(new PhotoItemClickListener(this));
        saveDialog.show();
    }

    // Null while the square holds neither a photo nor a sticker.
    final Bitmap captureEditorBitmap() {
        if (middleLayout.getBackground() == null && cutFaceLayout.getChildCount() == 0) {
            return null;
        }
        return EditorConstants.captureLayout(middleLayout);
    }

    final void runBitmapTask(Bitmap bitmap) {
        // The bitmap goes in through the constructor, so execute passes an empty parameter array.
        new SaveBitmapTask(this, this, bitmap).execute(new Void[0]);
    }

    // As Activity_Frame.saveToGallery: DCIM/<app_name>/saved/<EditorConstants.fileName>.png.
    boolean saveImage(String name, int quality, Bitmap bitmap) {
        // The file name comes from EditorConstants.fileName, so saves under the same fileName
        // replace each other.
        File file = new File(Environment.getExternalStorageDirectory() + "/DCIM/" + getString(R.string.app_name) + "/saved/", EditorConstants.fileName + ".png");
        // The parent is the saved/ folder; mkdirs creates it and DCIM/<app_name>/ when they are
        // missing.
        file.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, quality, stream);
        } catch (IOException e) {
            // Any write failure is reported to the caller as false, and the media scan is then
            // skipped.
            return false;
        }
        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return true;
    }

    final void loadInterstitial() {
        // Skips the request while a loaded ad is waiting, so an unshown ad is not replaced.
        if (!interstitialAd.isLoaded()) {
            interstitialAd.loadAd(new AdRequest.Builder().tagForChildDirectedTreatment(true).build());
        }
    }

    final void showInterstitial() {
        // When no ad is ready, nothing is shown and a new load starts instead, so a later call may
        // succeed.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
            return;
        }
        loadInterstitial();
    }

    // As Activity_Delete_Share_Bitmap's, with the smaller layout under the editor.
    final void populateNativeAd(NativeAd ad) {
        fillNativeAd(this, ad, R.layout.native_ad_layout_150);
    }

    // Inflates the ad layout into the activity's native_ad_container and fills it from the ad;
    // the share screen uses it too.
    static void fillNativeAd(Activity activity, NativeAd ad, int layout) {
        // Views registered for this ad before are released first, since the ad is registered again
        // at the end.
        ad.unregisterView();
        LinearLayout container = activity.findViewById(R.id.native_ad_container);
        LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(layout, container, false);
        container.addView(adView);
        ((LinearLayout) adView.findViewById(R.id.ad_choices_container)).addView(new AdChoicesView(activity, ad, true), 0);

        TextView title = adView.findViewById(R.id.native_ad_title);
        Button callToAction = adView.findViewById(R.id.native_ad_call_to_action);
        title.setText(ad.getAdvertiserName());
        ((TextView) adView.findViewById(R.id.native_ad_body)).setText(ad.getAdBodyText());
        ((TextView) adView.findViewById(R.id.native_ad_social_context)).setText(ad.getAdSocialContext());
        ((TextView) adView.findViewById(R.id.native_ad_sponsored_label)).setText(ad.getSponsoredTranslation());
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        callToAction.setVisibility(ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        callToAction.setText(ad.getAdCallToAction());

        ArrayList<View> clickableViews = new ArrayList<>();
        clickableViews.add(title);
        clickableViews.add(callToAction);
        // Only the title and call-to-action are clickable; the media and icon views go in their
        // own arguments.
        ad.registerViewForInteraction(adView, (MediaView) adView.findViewById(R.id.native_ad_media), (AdIconView) adView.findViewById(R.id.native_ad_icon), clickableViews);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful reply to request 100 is handled; a cancelled pick leaves everything as
        // it was.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            imageUri = data.getData();
            // onPreExecute builds cropDialog at once; the photo arrives later in cropImageView.
            new LoadImageTask(this).execute(new String[0]);
            cropLayout = cropDialog.findViewById(R.id.cropLayout);
            // A fixed square, so it has a size when Apply captures it.
            cropLayout.getLayoutParams().width = EditorConstants.screenWidth;
            cropLayout.getLayoutParams().height = EditorConstants.screenWidth;
            cropImageView = cropDialog.findViewById(R.id.cropImageView);
            cropDialog.findViewById(R.id.cropRotate).setOnClickListener(new RotateImageClickListener(this));
            cropDialog.findViewById(R.id.cropApply).setOnClickListener(new ApplyBackgroundClickListener(this));
            cropDialog.show();
        }
    }

    @Override
    public void onFrameSelected(int resId) {
        // The resource is decoded at full size; in background mode it replaces backgroundDrawable,
        // which every blur starts from, so a new background also drops any earlier blur.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        if (dialogMode == 1) {
            backgroundDrawable = new BitmapDrawable(getResources(), bitmap);
            middleLayout.setBackgroundDrawable(backgroundDrawable);
        } else {
            overlayView = new TextStickerView(this, 0, this, bitmap, "text", "vector_color");
            cutFaceLayout.addView(overlayView);
        }
        // The picker closes after one pick; the isShowing check avoids dismissing a dialog that
        // has already closed.
        if (pickerDialog.isShowing()) {
            pickerDialog.dismiss();
        }
    }

    @Override
    public void onImageSelected(int viewId, boolean hidePanel, String fontFile) {
        overlayImage = findViewById(viewId);
        panelView.setVisibility(hidePanel ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onTypefaceSelected(Object font) {
        // The object's toString must be an asset path like the entries of fontPaths;
        // createFromAsset throws for a name not found in the assets.
        textEditor.setTypeface(Typeface.createFromAsset(getAssets(), font.toString()));
    }

    @Override
    public void onTextColorSelected(int color) {
        // The marker swatch opens the colour picker.
        if (Color.parseColor("#123123") == color) {
            // The picker starts at red, and its third argument true turns on the alpha slider of
            // the AmbilWarna dialog.
            new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new TextColorListener(this)).show();
        } else {
            textEditor.setTextColor(color);
        }
    }

    @Override
    public void onTextBgColorSelected(int color) {
        // #f2f1f0 opens the picker, #123123 clears the background.
        if (Color.parseColor("#f2f1f0") == color) {
            new yuku.ambilwarna.AmbilWarnaDialog(this, Color.RED, true, new BackgroundColorListener(this)).show();
        } else {
            // A background of 0 is fully transparent, which is how the clear swatch removes it.
            textBgColor = Color.parseColor("#123123") == color ? 0 : color;
            textEditor.setBackgroundColor(textBgColor);
        }
        ((SeekBar) textDialog.findViewById(R.id.textSeekbar)).setProgress(255);
    }
}
