/*
 * Tests the free-hand cut and the list of saved cuts under Robolectric. The cut test picks a
 * 100x100 test picture and draws a triangle in screen coordinates, converting picture pixels
 * through the outline view's image rectangle. It then checks the result through the static
 * Activity_FreeCrop.resultBitmap, the PNG written to the app folder and the editor it opens. The
 * list test writes files straight into the app folder and drives the item dialog, where the
 * positive answer edits a cut and the negative answer deletes it.
 */
package com.talsanor.BakraEidPhotoFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldarex.constant.Activity_Save_Round_Cut;
import com.beldarex.constant.ImageItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The free-hand cut and the crop images list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FreeCropTest {

    @Test
    public void outlineCutsTheInsideOntoTransparencyAndOpensTheEditor() throws Exception {
        Activity_Slash home = Robolectric.setupActivity(Activity_Slash.class);
        // The start button leads to a picture pick; picking a file makes the home screen start the
        // cut screen.
        home.findViewById(R.id.btnStart).performClick();
        TestSupport.pick(home, TestSupport.photo(home.getCacheDir(), "photo.png", 100, 100));
        Intent toCut = shadowOf(home).getNextStartedActivity();
        Activity_FreeCrop cut = Robolectric.buildActivity(Activity_FreeCrop.class, toCut).setup().get();

        // The static result is cleared so that a bitmap left over from another test cannot satisfy
        // the assertions.
        Activity_FreeCrop.resultBitmap = null;
        // Cutting before anything is drawn only shows a toast.
        cut.findViewById(R.id.btnCrop).performClick();
        assertEquals("Please draw around the part to cut", ShadowToast.getTextOfLatestToast());
        // No screen is started by the refused cut.
        assertNull(shadowOf(cut).getNextStartedActivity());

        // A triangle over the picture: (10,10), (90,10), (10,90) in picture pixels.
        Activity_FreeCrop.OutlineView outline = cut.findViewById(R.id.outlineView);
        // imageRect is where the picture is drawn inside the view.
        RectF shown = outline.imageRect();
        // k is the number of screen pixels per picture pixel, so each point below maps picture
        // coordinates to screen coordinates.
        float k = shown.width() / 100;
        TestSupport.touch(outline, MotionEvent.ACTION_DOWN, shown.left + 10 * k, shown.top + 10 * k);
        TestSupport.touch(outline, MotionEvent.ACTION_MOVE, shown.left + 90 * k, shown.top + 10 * k);
        // The release point is the third corner, and the cut keeps what the three points enclose.
        TestSupport.touch(outline, MotionEvent.ACTION_UP, shown.left + 10 * k, shown.top + 90 * k);
        TestSupport.screenshot(cut, "free_crop");
        cut.findViewById(R.id.btnCrop).performClick();

        Bitmap result = Activity_FreeCrop.resultBitmap;
        // The triangle spans 10 to 90, so the cut is about 80 px wide, within a tolerance of 2.
        assertEquals(80, result.getWidth(), 2);
        // Result pixel (10,10) is picture pixel (20,20), which lies inside the triangle, and it
        // keeps the picture's red.
        assertEquals(Color.RED, result.getPixel(10, 10));
        // Result pixel (50,10) is picture pixel (60,20), where the picture is blue; 60+20 = 80 is
        // below the x+y = 100 edge.
        assertEquals(Color.BLUE, result.getPixel(50, 10));
        // Result pixel (75,75) is picture pixel (85,85). Its sum of 170 is past the x+y = 100
        // edge, so it is transparent.
        assertEquals(0, Color.alpha(result.getPixel(75, 75)));
        // Exactly one PNG is written to the app folder.
        File[] saved = TestSupport.appFolder(cut).listFiles((dir, name) -> name.endsWith(".png"));
        assertEquals(1, saved.length);
        // The saved file keeps the transparency when decoded again.
        assertEquals(0, Color.alpha(BitmapFactory.decodeFile(saved[0].getPath()).getPixel(75, 75)));

        Intent toEditor = shadowOf(cut).getNextStartedActivity();
        // After the cut, the editor screen is started.
        assertEquals(Activity_Main.class.getName(), toEditor.getComponent().getClassName());
        Robolectric.buildActivity(Activity_Main.class, toEditor).setup();
        // The editor places the cut on its static cutFaceLayout as a TextStickerView.
        assertTrue(Activity_Main.cutFaceLayout.getChildAt(0) instanceof TextStickerView);
    }

    @Test
    public void cropListShowsCutsNewestFirstAndOffersEditAndDelete() throws Exception {
        // No cuts exist yet, so the list starts empty.
        ActivityController<Activity_Save_Round_Cut> controller = Robolectric.buildActivity(Activity_Save_Round_Cut.class).setup();
        Activity_Save_Round_Cut list = controller.get();
        TextView message = list.findViewById(R.id.text_viewcreation);
        // The empty list shows its own prompt, which differs from the creations list's prompt.
        assertEquals("Please click on start button and cut some image first", message.getText().toString());
        // A file where the folder should be cannot be listed: the list stays empty.
        File folder = TestSupport.appFolder(list);
        // This time the app folder itself is replaced by a plain file.
        folder.getParentFile().mkdirs();
        folder.createNewFile();
        controller.pause().resume();
        assertEquals(View.VISIBLE, message.getVisibility());

        // Cuts made while away show on the next resume.
        folder.delete();
        File older = TestSupport.photo(folder, "older.png", 40, 40);
        File newer = TestSupport.photo(folder, "newer.png", 40, 40);
        // The older file is backdated so that the newer one sorts first.
        older.setLastModified(1_600_000_000_000L);
        controller.pause().resume();
        TestSupport.idle();
        GridView grid = list.findViewById(R.id.gv_viewcreation);
        // The adapter holds both cuts.
        assertEquals(2, grid.getAdapter().getCount());
        // Adapter item 0 is the newer file.
        assertEquals(newer.getPath(), ((ImageItem) grid.getAdapter().getItem(0)).getPath());
        ImageView thumbnail = grid.getChildAt(0).findViewById(R.id.gridimage_item);
        // Polls until the first thumbnail is a bitmap with a red corner.
        TestSupport.until(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
        assertEquals(Color.RED, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0));
        TestSupport.screenshot(list, "crop_list");

        // Clicking a cell opens a dialog offering edit and delete.
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The positive answer edits: it starts the cut screen with the picture loaded into
        // Activity_Slash.sourceImage, and finishes the list.
        TestSupport.answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Activity_FreeCrop.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // The loaded picture keeps its width of 40.
        assertEquals(40, Activity_Slash.sourceImage.getWidth());
        assertTrue(list.isFinishing());

        // A fresh list is built, because the previous one has finished.
        Activity_Save_Round_Cut again = Robolectric.setupActivity(Activity_Save_Round_Cut.class);
        TestSupport.idle();
        GridView grid2 = again.findViewById(R.id.gv_viewcreation);
        // Cell 1 is the older file.
        grid2.performItemClick(grid2.getChildAt(1), 1, 1);
        // The negative answer deletes that cut.
        TestSupport.answer(DialogInterface.BUTTON_NEGATIVE);
        // Only the older file is removed, and a toast confirms the deletion.
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
    }
}
