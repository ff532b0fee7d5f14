/*
 * Tests the main editor, Activity_Main, whose layouts and bitmaps are static fields shared with
 * other activities and across tests, so every test begins by calling open. open sets
 * Activity_FreeCrop.resultBitmap before creating the editor, which shows that cut as the first
 * child of cutFaceLayout. Photos enter through the gallery button, TestSupport.pick and the crop
 * dialog; applying the dialog turns the photo into the square background of middleLayout. Saving
 * and image loads run off the main thread, so those tests poll with TestSupport.until before
 * asserting.
 */
package com.talsanor.BakraEidPhotoFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beldarex.constant.EditorConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The second editor: background photo, blur, backgrounds and stickers, cut-outs, text, opacity and saving. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainEditorTest {

    /**
     * The editor of the running test, set by open and used by the helpers below.
     */
    private Activity_Main main;

    // The editor as a cut opens it: the cut (or nothing) stands as a sticker.
    private Activity_Main open(Bitmap cut) {
        Robolectric.setupActivity(Activity_Slash.class);
        // Static and read when the editor is created. Null leaves cutFaceLayout empty, as the text
        // test shows by counting one child after adding one text sticker.
        Activity_FreeCrop.resultBitmap = cut;
        main = Robolectric.setupActivity(Activity_Main.class);
        // Runs layout so stickers have sizes and positions before tests touch them.
        TestSupport.idle();
        return main;
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    // Gallery photo (left red, right blue) into the crop dialog, loaded.
    private void pickPhoto() throws Exception {
        main.findViewById(R.id.btnGallery).performClick();
        TestSupport.pick(main, TestSupport.photo(main.getCacheDir(), "photo.png", 200, 100));
        // The photo decodes off the main thread, so this polls until the crop view has a drawable.
        TestSupport.until(() -> main.cropImageView.getDrawable() != null);
    }

    private Bitmap background() {
        // Throws ClassCastException if the background is not a BitmapDrawable, so it is called
        // only once a photo or frame has been applied.
        return ((BitmapDrawable) Activity_Main.middleLayout.getBackground()).getBitmap();
    }

    // A finger down and up on the view at the given fraction of its width.
    private static void slide(View view, float fraction) {
        // Down and up at one point make the seek bar jump there: fraction 1 gives its maximum and
        // 0 gives its minimum.
        TestSupport.touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * fraction, view.getHeight() / 2f);
        TestSupport.touch(view, MotionEvent.ACTION_UP, view.getWidth() * fraction, view.getHeight() / 2f);
    }

    @Test
    public void galleryPhotoLoadsIntoCropDialogRotatesAndApplyMakesTheBackground() throws Exception {
        open(null);
        pickPhoto();
        assertEquals(View.GONE, main.cropDialog.findViewById(R.id.crop_image_linear).getVisibility());
        // savedBitmap keeps the picked photo at its full 200 x 100 size, not a scaled copy.
        assertEquals(200, Activity_Main.savedBitmap.getWidth());
        TestSupport.idle();
        TestSupport.screenshot(main.cropDialog.getWindow().getDecorView(), "main_crop_dialog");

        main.cropDialog.findViewById(R.id.cropRotate).performClick();
        // Rotation is a quarter turn clockwise: 200 x 100 becomes 100 x 200, and the red left half
        // moves to the top.
        assertEquals(100, Activity_Main.savedBitmap.getWidth());
        assertEquals(200, Activity_Main.savedBitmap.getHeight());
        assertEquals(Color.RED, Activity_Main.savedBitmap.getPixel(50, 10));
        assertEquals(Color.BLUE, Activity_Main.savedBitmap.getPixel(50, 190));
        TestSupport.idle();

        main.cropDialog.findViewById(R.id.cropApply).performClick();
        assertFalse(main.cropDialog.isShowing());
        Bitmap square = background();
        int side = EditorConstants.screenWidth;
        assertEquals(side, square.getWidth());
        assertEquals(side, square.getHeight());
        // The rotated photo fits the square's height, centred: red on top, blue below, clear at the sides.
        assertEquals(Color.RED, square.getPixel(side / 2, side / 4));
        assertEquals(Color.BLUE, square.getPixel(side / 2, side * 3 / 4));
        // Scaling 200 to side makes the photo side/2 wide, so it spans side/4 to 3*side/4. x = 2
        // lies outside it and is fully transparent.
        assertEquals(0, square.getPixel(2, side / 2));
        // The activity keeps its own drawable holding the same pixels as the background.
        assertTrue(main.backgroundDrawable.getBitmap().sameAs(square));
    }

    @Test
    public void blurSeekBarBlursTheBackgroundOnReleaseLevelZeroRestoresAndCloseCloses() throws Exception {
        open(null);
        main.findViewById(R.id.btnBlur).performClick();
        // Blur without a background photo only shows a toast and opens no dialog.
        assertEquals("Please Add photo!!!", ShadowToast.getTextOfLatestToast());
        pickPhoto();
        main.cropDialog.findViewById(R.id.cropApply).performClick();
        Bitmap sharp = background();
        int y = sharp.getHeight() / 2;
        // The last red and the first blue pixel of the middle row: a sharp edge, softened by scaling alone.
        int red = 0;
        while (sharp.getPixel(red + 1, y) == Color.RED) red++;
        int blue = red + 1;
        while (sharp.getPixel(blue, y) != Color.BLUE) blue++;
        // Scaling alone leaves at most two blended pixels between pure red and pure blue.
        assertTrue(blue - red <= 3);

        main.findViewById(R.id.btnBlur).performClick();
        TestSupport.idle();
        SeekBar bar = main.blurDialog.findViewById(R.id.blurSeekBar);
        slide(bar, 1);
        // Sliding to the end stops at 25, the blur maximum.
        assertEquals(25, bar.getProgress());
        Bitmap blurred = background();
        // After blurring, blue bleeds into the last red pixel and red into the first blue pixel,
        // each above 60 in that channel.
        assertTrue(Color.blue(blurred.getPixel(red, y)) > 60);
        assertTrue(Color.red(blurred.getPixel(blue, y)) > 60);
        TestSupport.idle();
        TestSupport.screenshot(main, "main_blurred");

        slide(bar, 0);
        // Level 0 gives back exactly the sharp background, so the unblurred bitmap is kept and not
        // rebuilt from the blurred one.
        assertTrue(background().sameAs(sharp));
        main.blurDialog.findViewById(R.id.blurClose).performClick();
        assertFalse(main.blurDialog.isShowing());
    }

    @Test
    public void categoryOneSetsAFrameAsBackgroundAndCategoryTwoAddsASticker() throws Exception {
        open(solid(60, 40, Color.MAGENTA));
        main.findViewById(R.id.btnBackgrounds).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        assertEquals("Please select background", ((TextView) picker.findViewById(R.id.headerText)).getText().toString());
        // Grid cell 2 shows small_photo_frame_3: cells count from 0 and the resource names from 1.
        // A tap also closes the picker.
        TestSupport.tap(picker.findViewById(R.id.gridViewSticker), 2);
        assertTrue(background().sameAs(BitmapFactory.decodeResource(main.getResources(), R.drawable.small_photo_frame_3)));
        assertFalse(picker.isShowing());

        main.findViewById(R.id.btnStickers).performClick();
        picker = ShadowDialog.getLatestDialog();
        TestSupport.tap(picker.findViewById(R.id.gridViewSticker), 1);
        // The cut from open stays as child 0, and the chosen sticker_2 is added after it as child
        // 1.
        assertEquals(2, Activity_Main.cutFaceLayout.getChildCount());
        // Each sticker is a view group whose first child is the ImageView holding the picture.
        ImageView picture = (ImageView) ((ViewGroup) Activity_Main.cutFaceLayout.getChildAt(1)).getChildAt(0);
        assertTrue(((BitmapDrawable) picture.getDrawable()).getBitmap().sameAs(BitmapFactory.decodeResource(main.getResources(), R.drawable.sticker_2)));
        assertFalse(picker.isShowing());
        TestSupport.screenshot(main, "main_editor");
    }

    @Test
    public void cutOutsListThePngsOfTheAppFolderAndATapAddsOneAsASticker() throws Exception {
        open(null);
        main.findViewById(R.id.btnCutouts).performClick();
        Dialog list = ShadowDialog.getLatestDialog();
        assertEquals("Please click on start button and cut some image first", ((TextView) list.findViewById(R.id.headerText)).getText().toString());
        list.dismiss();

        File folder = TestSupport.appFolder(main);
        TestSupport.photo(folder, "cut_a.png", 40, 30);
        // The upper-case .PNG file is listed and the .jpg file is not, which gives the count of 2.
        TestSupport.photo(folder, "cut_b.PNG", 50, 20);
        TestSupport.photo(folder, "photo.jpg", 10, 10);
        main.findViewById(R.id.btnCutouts).performClick();
        TestSupport.idle();
        GridView grid = main.saveDialog.findViewById(R.id.gridViewSticker);
        assertEquals(2, grid.getAdapter().getCount());
        View cell = grid.getChildAt(0);
        assertTrue("the whole thumbnail fits its cell", cell.findViewById(R.id.gridimage_item).getWidth() <= cell.getWidth() - cell.getPaddingLeft() - cell.getPaddingRight());
        // The listing order is not fixed, so the cell showing cut_b is found through savedItems.
        int b = main.savedItems.get(0).getPath().endsWith("cut_b.PNG") ? 0 : 1;
        grid.performItemClick(grid.getChildAt(b), b, b);
        // A tap loads the file into resultBitmap (50 px wide is cut_b) and adds it as a
        // TextStickerView, the same class used for text stickers.
        assertEquals(50, Activity_FreeCrop.resultBitmap.getWidth());
        assertTrue(Activity_Main.cutFaceLayout.getChildAt(0) instanceof TextStickerView);
        assertFalse(main.saveDialog.isShowing());
    }

    @Test
    public void textDialogFontColourBackgroundAndAlignmentThenDoneAddsASticker() throws Exception {
        open(null);
        main.findViewById(R.id.btnText).performClick();
        EditText1 text = main.textEditor;
        text.setText("Eid");

        main.fontButton.performClick();
        Object before = text.getTypeface();
        TestSupport.tap(main.textGridOne, 2);
        assertNotSame(before, text.getTypeface());

        main.textColorButton.performClick();
        // Cell 0 opens a colour picker alert dialog; the other cells set a colour directly.
        TestSupport.tap(main.textGridTwo, 0);
        // The picker (alpha, red, green, blue) starts at red; green to 0x80.
        TestSupport.seekBars(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), new ArrayList<>()).get(2).setProgress(0x80);
        TestSupport.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0xFFFF8000, text.getCurrentTextColor());
        TestSupport.tap(main.textGridTwo, 4);
        // BackgroundResources.images holds plain colour ints: cell 4 sets the text colour to
        // images[4].
        assertEquals(BackgroundResources.images[4], text.getCurrentTextColor());

        main.textBgColorButton.performClick();
        // Choosing a background colour shows the toolbar with the text seek bar.
        assertEquals(View.VISIBLE, main.textToolbar.getVisibility());
        TestSupport.tap(main.textGridThree, 9);
        ((SeekBar) main.textDialog.findViewById(R.id.textSeekbar)).setProgress(128);
        // The seek bar's 128 becomes alpha 0x80, which replaces the top byte of the colour in
        // images[9]; its red, green and blue bytes are kept.
        assertEquals((BackgroundResources.images[9] & 0xFFFFFF) | 0x80000000, ((ColorDrawable) text.getBackground()).getColor());

        // Each press moves the alignment on one step, from the starting centre to left, right and
        // back to centre.
        for (int gravity : new int[] {Gravity.LEFT, Gravity.RIGHT, Gravity.CENTER_HORIZONTAL}) {
            main.alignButton.performClick();
            assertEquals(gravity, text.getGravity() & Gravity.HORIZONTAL_GRAVITY_MASK);
        }
        TestSupport.screenshot(main.textDialog.getWindow().getDecorView(), "main_text_dialog");

        main.doneButton.performClick();
        assertTrue(Activity_Main.cutFaceLayout.getChildAt(0) instanceof TextStickerView);
        assertFalse(main.textDialog.isShowing());
        TestSupport.idle();
        TestSupport.screenshot(main, "main_text");

        // Done with empty text only shows a toast: no sticker is added and the dialog stays open.
        main.findViewById(R.id.btnText).performClick();
        main.doneButton.performClick();
        assertEquals("Please Add Text", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Activity_Main.cutFaceLayout.getChildCount());
        assertTrue(main.textDialog.isShowing());
    }

    @Test
    public void tappingAStickerShowsTheOpacityPanelWhoseSeekBarStepsItsAlpha() {
        open(solid(60, 40, Color.MAGENTA));
        View sticker = Activity_Main.cutFaceLayout.getChildAt(0);
        View panel = main.findViewById(R.id.opacityPanel);
        assertEquals(View.GONE, panel.getVisibility());
        // getLeft and getTop are relative to cutFaceLayout, so this is the sticker's centre in the
        // layout's own coordinates.
        float x = sticker.getLeft() + sticker.getWidth() / 2f;
        float y = sticker.getTop() + sticker.getHeight() / 2f;
        // The touches go to the layout, not the sticker, so its hit-testing must find and select
        // the sticker.
        TestSupport.touch(Activity_Main.cutFaceLayout, MotionEvent.ACTION_DOWN, x, y);
        TestSupport.touch(Activity_Main.cutFaceLayout, MotionEvent.ACTION_UP, x, y);
        assertEquals(View.VISIBLE, panel.getVisibility());

        ((SeekBar) main.findViewById(R.id.opacitySeekBar)).setProgress(35);
        // Progress 35 falls in the fourth tens step and gives 0.7, the same steps the last test
        // tabulates.
        assertEquals(0.7f, ((ViewGroup) sticker).getChildAt(0).getAlpha(), 0.001f);
        main.findViewById(R.id.opacityClose).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // Closing the panel also clears the selection background from the sticker.
        assertTrue(sticker.getBackground() == null);
    }

    @Test
    public void saveWritesTheTrimmedEditorAsPngAndOpensShareAndAnEmptyEditorToasts() throws Exception {
        open(solid(60, 40, Color.MAGENTA));
        main.findViewById(R.id.btnSave).performClick();
        // Saving runs off the main thread, so the test waits until the share screen is started.
        TestSupport.until(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_Share_Image.class.getName(), share.getComponent().getClassName());
        File saved = new File(EditorConstants.savedPath);
        assertTrue(saved.exists());
        assertEquals(new File(TestSupport.appFolder(main), "saved"), saved.getParentFile());
        // Only the sticker's picture is left: the transparent rest of the square is trimmed.
        Bitmap png = BitmapFactory.decodeFile(saved.getPath());
        View picture = ((ViewGroup) Activity_Main.cutFaceLayout.getChildAt(0)).getChildAt(0);
        // Only the sticker's picture is left after trimming, so the PNG matches its width and
        // height.
        assertEquals(picture.getWidth(), png.getWidth());
        assertEquals(picture.getHeight(), png.getHeight());
        assertEquals(Color.MAGENTA, png.getPixel(0, 0));

        // A fresh editor with no cut and no photo has nothing to save and only shows a toast.
        open(null).findViewById(R.id.btnSave).performClick();
        assertEquals("Please Add photo!!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void blurIsCappedAt25AndKeepsSizeAndOpacityStepsByTens() {
        open(null);
        // The listener stores the blur level in fontIndex and caps 40 at 25.
        new BackgroundSeekListener(main).onProgressChanged(null, 40, true);
        assertEquals(25, main.fontIndex);
        Bitmap blurred = main.blurBitmap(solid(30, 20, Color.GREEN), 25);
        assertEquals(30, blurred.getWidth());
        assertEquals(20, blurred.getHeight());
        // Blurring keeps the size, and a uniform colour stays the same colour, edges included.
        assertEquals(Color.GREEN, blurred.getPixel(0, 0));

        // The opacity listener sets the alpha of overlayImage, so the field needs a view first.
        main.overlayImage = new ImageView(main);
        TextOpacitySeekListener opacity = new TextOpacitySeekListener(main);
        int[] progress = {0, 10, 11, 35, 100, 150};
        // The expected alpha is 1 - 0.1 * (ceil(p/10) - 1), clamped to 0.1..1. For example, 11
        // gives 0.9, 0 stays at 1, and 150 stops at 0.1.
        float[] alpha = {1f, 1f, 0.9f, 0.7f, 0.1f, 0.1f};
        for (int i = 0; i < progress.length; i++) {
            opacity.onProgressChanged(null, progress[i], true);
            assertEquals(alpha[i], main.overlayImage.getAlpha(), 0.001f);
        }
    }
}
