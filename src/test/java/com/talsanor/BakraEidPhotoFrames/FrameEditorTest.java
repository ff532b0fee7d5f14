/*
 * Runs the photo frames editor under Robolectric exactly as a user reaches it from the home
 * screen. Each test calls open() first and usually addPhoto(), because the sticker and text tools
 * are refused until a photo is present. Gestures are sent as synthetic MotionEvents through
 * TestSupport. The resulting geometry is then read from view properties and image matrices, and
 * frames are identified by the drawable resource ids recorded by Robolectric. State shared with
 * other screens, such as the saved path, is read from static EditorConstants fields.
 */
package com.talsanor.BakraEidPhotoFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beldarex.constant.EditorConstants;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** The photo frames editor: frames, the gallery photo, stickers, text and saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameEditorTest {

    /**
     * Assigned by open(), which every test calls before touching the editor.
     */
    private Activity_Frame frame;

    // The editor as the home screen's frames button opens it.
    private void open() {
        Activity_Slash home = Robolectric.setupActivity(Activity_Slash.class);
        home.findViewById(R.id.btnFrames).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The editor is built from the home screen's own intent, so any extras that screen adds
        // reach the editor.
        frame = Robolectric.buildActivity(Activity_Frame.class, intent).setup().get();
        TestSupport.idle();
    }

    /**
     * Picks a 200x100 picture, which the 320 px photo view fits to 320x160.
     */
    private void addPhoto() throws Exception {
        frame.findViewById(R.id.imgGallery1).performClick();
        TestSupport.pick(frame, TestSupport.photo(frame.getCacheDir(), "photo.png", 200, 100));
    }

    // Taps a cell of the picker (mode 1 frames, mode 2 stickers) opened by the given button.
    private void pickFromPicker(int button, int cell) {
        // The button opens a picker dialog; its grid is then looked up on the most recently shown
        // dialog.
        frame.findViewById(button).performClick();
        TestSupport.tap(ShadowDialog.getLatestDialog().findViewById(R.id.gridViewSticker), cell);
    }

    /**
     * Assumes the background is a ColorDrawable; any other background makes the cast fail.
     */
    private static int bgColor(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static float matrixValue(Matrix matrix, int index) {
        float[] values = new float[9];
        matrix.getValues(values);
        return values[index];
    }

    /**
     * The Robolectric shadow records the resource id each drawable was created from.
     */
    private static int frameRes(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    @Test
    public void framesPickerListsFiveFramesAndAPickShowsItsBigFrame() {
        open();
        frame.findViewById(R.id.imgBackground1).performClick();
        TestSupport.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        GridView grid = picker.findViewById(R.id.gridViewSticker);
        assertEquals("Please select background", ((TextView) picker.findViewById(R.id.headerText)).getText().toString());
        // The frames picker shows five thumbnails.
        assertEquals(5, grid.getChildCount());
        // Cell 2 is the third thumbnail and maps to big_photo_frame_3. The pick also closes the
        // picker.
        grid.getChildAt(2).performClick();
        assertEquals(R.drawable.big_photo_frame_3, frameRes(frame.findViewById(R.id.imgBackGround)));
        assertFalse(picker.isShowing());
    }

    @Test
    public void galleryPhotoShowsBehindTheFramePinchZoomsAndOneFingerPans() throws Exception {
        open();
        // A photo that cannot be opened leaves the editor as it was.
        frame.findViewById(R.id.imgGallery1).performClick();
        // The file is never written, so it cannot be opened.
        TestSupport.pick(frame, new File(frame.getCacheDir(), "gone.png"));
        assertEquals(0, ((ViewGroup) frame.findViewById(R.id.galleryImage)).getChildCount());
        // Before a photo is added, both the sticker button and the text button answer with a toast
        // instead of a dialog.
        frame.findViewById(R.id.imgEmojis1).performClick();
        assertEquals("Please add gallery image first!!!", ShadowToast.getTextOfLatestToast());
        frame.findViewById(R.id.imgText1).performClick();
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(ShadowDialog.getLatestDialog());

        addPhoto();
        // The photo view is the only child of the galleryImage container.
        CutFaceView photo = (CutFaceView) ((ViewGroup) frame.findViewById(R.id.galleryImage)).getChildAt(0);
        // The 200x100 photo fits the 320 px view at scale 1.6, so it is 320 px wide.
        assertEquals(320, photo.getWidth());
        assertEquals(320, photo.getImageWidth(), 0.5f);

        // Fingers 180 px apart (more than the detector's minimum span) spread to 800: past maxZoom.
        TestSupport.touch(photo, MotionEvent.ACTION_DOWN, 70, 160);
        TestSupport.touch2(photo, MotionEvent.ACTION_POINTER_DOWN, 70, 160, 250, 160);
        // The span grows from 200 to 800 in steps of 40. Against the starting 180 px span, that is
        // about 4.4 times the fitted size, which is past maxZoom.
        for (int d = 100; d <= 400; d += 20) {
            TestSupport.touch2(photo, MotionEvent.ACTION_MOVE, 160 - d, 160, 160 + d, 160);
        }
        assertTrue(photo.zoom > photo.maxZoom);
        TestSupport.touch2(photo, MotionEvent.ACTION_POINTER_UP, -240, 160, 560, 160);
        TestSupport.touch(photo, MotionEvent.ACTION_UP, -240, 160);
        // Idling runs the spring-back steps until the zoom rests on maxZoom.
        TestSupport.idle();
        assertEquals(photo.maxZoom, photo.zoom, 0.001f);
        // At maxZoom the width is 320 x 3 = 960.
        assertEquals(960, photo.getImageWidth(), 0.5f);

        // The offsets are recorded before the one-finger pan.
        float x = matrixValue(photo.getImageMatrix(), Matrix.MTRANS_X);
        float y = matrixValue(photo.getImageMatrix(), Matrix.MTRANS_Y);
        TestSupport.touch(photo, MotionEvent.ACTION_DOWN, 160, 160);
        // The finger moves by (-20, -10). At 3x the picture is 960x480, larger than 320 on both
        // axes, so the pan is allowed on both.
        TestSupport.touch(photo, MotionEvent.ACTION_MOVE, 140, 150);
        TestSupport.touch(photo, MotionEvent.ACTION_UP, 140, 150);
        assertEquals(x - 20, matrixValue(photo.getImageMatrix(), Matrix.MTRANS_X), 0.01f);
        assertEquals(y - 10, matrixValue(photo.getImageMatrix(), Matrix.MTRANS_Y), 0.01f);
    }

    @Test
    public void stickerDragsScalesRotatesAndItsOpacityPanelSetsItsAlpha() throws Exception {
        open();
        addPhoto();
        // Cell 1 of the sticker picker adds a sticker, and the pick closes the dialog.
        pickFromPicker(R.id.imgEmojis1, 1);
        RelativeLayout cutFace = frame.findViewById(R.id.cutFace);
        TextStickerView sticker = (TextStickerView) cutFace.getChildAt(0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The sticker's centre in cutFace's coordinates. Touches are sent to cutFace and reach the
        // sticker through normal dispatch.
        float cx = sticker.getLeft() + sticker.getWidth() / 2f;
        float cy = sticker.getTop() + sticker.getHeight() / 2f;

        // The two moves add up to a drag of (20, 10), which becomes the sticker's translation.
        TestSupport.touch(cutFace, MotionEvent.ACTION_DOWN, cx, cy);
        TestSupport.touch(cutFace, MotionEvent.ACTION_MOVE, cx + 12, cy + 6);
        TestSupport.touch(cutFace, MotionEvent.ACTION_MOVE, cx + 20, cy + 10);
        TestSupport.touch(cutFace, MotionEvent.ACTION_UP, cx + 20, cy + 10);
        assertEquals(20, sticker.getTranslationX(), 0.01f);
        assertEquals(10, sticker.getTranslationY(), 0.01f);
        // Selecting the sticker shows the opacity panel and the sticker's border.
        View panel = frame.findViewById(R.id.clorincuderas);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertTrue(sticker.getBackground() != null);

        // Fingers 60 px apart along x turn to 60 px along both axes: x1.41 and 45 degrees.
        cx += 20;
        cy += 10;
        TestSupport.touch(cutFace, MotionEvent.ACTION_DOWN, cx - 30, cy);
        TestSupport.touch2(cutFace, MotionEvent.ACTION_POINTER_DOWN, cx - 30, cy, cx + 30, cy);
        // A move at the starting positions sets the baseline that the next move is measured
        // against.
        TestSupport.touch2(cutFace, MotionEvent.ACTION_MOVE, cx - 30, cy, cx + 30, cy);
        TestSupport.touch2(cutFace, MotionEvent.ACTION_MOVE, cx - 30, cy - 30, cx + 30, cy + 30);
        TestSupport.touch2(cutFace, MotionEvent.ACTION_POINTER_UP, cx - 30, cy - 30, cx + 30, cy + 30);
        TestSupport.touch(cutFace, MotionEvent.ACTION_UP, cx - 30, cy - 30);
        assertEquals(Math.sqrt(2), sticker.getScaleX(), 0.01);
        assertEquals(45, sticker.getRotation(), 0.1);

        View picture = sticker.getChildAt(0);
        SeekBar opacity = frame.findViewById(R.id.seekBarTrans123);
        // A progress of 35 gives alpha 0.7, so a higher progress makes the picture more
        // transparent.
        opacity.setProgress(35);
        assertEquals(0.7f, picture.getAlpha(), 0.001f);
        opacity.setProgress(100);
        // A progress of 100 still leaves alpha 0.1, not 0.
        assertEquals(0.1f, picture.getAlpha(), 0.001f);
        opacity.setProgress(5);
        // A progress of 5 already gives full opacity.
        assertEquals(1f, picture.getAlpha(), 0.001f);

        // Tapping the empty layout deselects the sticker, hides the panel and clears the border.
        cutFace.performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertNull(sticker.getBackground());
    }

    @Test
    public void textDialogFontColourBackgroundAndAlignmentThenDoneAddsASticker() throws Exception {
        open();
        addPhoto();
        // The text dialog only opens because a photo was added first.
        frame.findViewById(R.id.imgText1).performClick();
        EditText1 text = frame.mainEditText;
        text.setText("Eid");

        // The font tab shows textGridView1, and tapping its cell 2 changes the typeface.
        frame.fontButton.performClick();
        Object before = text.getTypeface();
        TestSupport.tap(frame.textGridView1, 2);
        assertNotSame(before, text.getTypeface());

        frame.textColorButton.performClick();
        // Cell 0 of the colour grid opens a colour picker dialog instead of applying a colour.
        TestSupport.tap(frame.textGridView2, 0);
        List<SeekBar> bars = TestSupport.seekBars(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), new ArrayList<>());
        // The third bar is set to 0x80; with the other bars at their starting values, the answered
        // colour is 0xFFFF8000.
        bars.get(2).setProgress(0x80);
        TestSupport.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFFFF8000, text.getCurrentTextColor());
        // Any other cell applies its BackgroundResources.images entry directly as the text colour.
        TestSupport.tap(frame.textGridView2, 4);
        assertEquals(BackgroundResources.images[4], text.getCurrentTextColor());

        frame.textBgColorButton.performClick();
        // Unlike the text colour tab, the background tab shows textLinearLayout, which holds the
        // opacity seekbar.
        assertEquals(View.VISIBLE, frame.textLinearLayout.getVisibility());
        // Cell 9 applies its entry as the field's background colour.
        TestSupport.tap(frame.textGridView3, 9);
        assertEquals(BackgroundResources.images[9], bgColor(text));
        ((SeekBar) frame.textDialog.findViewById(R.id.textSeekbar)).setProgress(128);
        // Progress 128 replaces only the top byte, giving alpha 0x80 and keeping the colour bits.
        assertEquals((BackgroundResources.images[9] & 0xFFFFFF) | 0x80000000, bgColor(text));

        // Each tap of the align button moves to the next gravity in this order, starting from the
        // dialog's default.
        int[] cycle = {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL};
        for (int gravity : cycle) {
            frame.alignButton.performClick();
            assertEquals(gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        TestSupport.screenshot(frame.textDialog.getWindow().getDecorView(), "frame_text_dialog");

        // Done turns the text into a sticker on cutFace and closes the dialog.
        frame.doneButton.performClick();
        ViewGroup cutFace = frame.findViewById(R.id.cutFace);
        assertTrue(cutFace.getChildAt(0) instanceof TextStickerView);
        assertFalse(frame.textDialog.isShowing());

        // The dialog is reopened and Done is tapped without typing anything.
        frame.findViewById(R.id.imgText1).performClick();
        frame.doneButton.performClick();
        // Empty text is refused with a toast: no second sticker is added and the dialog stays
        // open.
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(1, cutFace.getChildCount());
        assertTrue(frame.textDialog.isShowing());
    }

    @Test
    public void doneSavesTheSquareAsPngOpensShareAndShowsTheInterstitial() throws Exception {
        open();
        // The ad field is private, so reflection is used to attach a listener to it.
        Field field = Activity_Frame.class.getDeclaredField("interstitialAd");
        field.setAccessible(true);
        boolean[] shown = {false};
        ((InterstitialAd) field.get(frame)).setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // The flag records that onAdClosed was called.
                shown[0] = true;
            }
        });
        addPhoto();
        // A sticker and a text sticker are added so that the saved image has layers to combine.
        pickFromPicker(R.id.imgEmojis1, 0);
        frame.findViewById(R.id.imgText1).performClick();
        frame.mainEditText.setText("Eid Mubarak");
        frame.doneButton.performClick();
        TestSupport.idle();
        TestSupport.screenshot(frame, "frame_editor");

        // The done button in the toolbar saves the picture and opens the share screen.
        frame.findViewById(R.id.imgdone).performClick();
        // Polls until a started activity has been recorded.
        TestSupport.until(() -> shadowOf(frame).peekNextStartedActivity() != null);
        Intent share = shadowOf(frame).getNextStartedActivity();
        assertEquals(Activity_Share_Image.class.getName(), share.getComponent().getClassName());
        File saved = new File(EditorConstants.savedPath);
        // The saved file sits in the saved subfolder of the app folder.
        assertEquals(new File(TestSupport.appFolder(frame), "saved"), saved.getParentFile());
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        // The saved PNG is a 320x320 square, matching the photo area.
        assertEquals(320, png.getWidth());
        assertEquals(320, png.getHeight());
        // The ad's close callback has run by the time the share screen is started.
        assertTrue(shown[0]);
    }

    @Test
    public void unknownFrameIdFallsBackToFrameOne() {
        open();
        // This opens the picker in frame mode and picks a frame first.
        pickFromPicker(R.id.imgBackground1, 2);
        // The picker stays in mode 1; a sticker's id is no frame thumbnail.
        frame.onFrameSelected(R.drawable.sticker_1);
        // An id that is not a frame thumbnail falls back to big_photo_frame_1.
        assertEquals(R.drawable.big_photo_frame_1, frameRes(frame.findViewById(R.id.imgBackGround)));
    }

    @Test
    public void textButtonIsGatedByImageChangedAlone() {
        open();
        // The flag is set directly, with no photo added.
        frame.imageChanged = true;
        frame.findViewById(R.id.imgText1).performClick();
        assertTrue(frame.textDialog.isShowing());
        // The text dialog opens without any toast, so this flag alone gates the text button.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void backgroundMarkersOpenThePickerOrClearToTransparent() throws Exception {
        open();
        addPhoto();
        frame.findViewById(R.id.imgText1).performClick();
        frame.textBgColorButton.performClick();
        // Cell 1 of the background grid opens the colour picker, and confirming it applies red.
        TestSupport.tap(frame.textGridView3, 1);
        TestSupport.answer(DialogInterface.BUTTON_POSITIVE);
        // The chosen colour is stored in textBgColor as well as on the field.
        assertEquals(Color.RED, frame.textBgColor);
        assertEquals(Color.RED, bgColor(frame.mainEditText));

        // Cell 0 sets the background to 0, which is fully transparent, without opening a dialog.
        TestSupport.tap(frame.textGridView3, 0);
        assertEquals(0, frame.textBgColor);
        assertEquals(0, bgColor(frame.mainEditText));
    }
}
