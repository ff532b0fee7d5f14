/*
 * Drives the creations list and the delete-and-share screen under Robolectric, using real picture
 * files in the app folder's saved subfolder. savePhotos writes two 40x40 pictures and backdates
 * one, so the newest-first order is fixed. creations() builds the list only after the files exist.
 * open() clicks a grid cell and builds the next screen from the intent the list started. Some
 * results are read back from static EditorConstants fields after each screen is built.
 */
package com.talsanor.BakraEidPhotoFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.beldarex.constant.Activity_Save;
import com.beldarex.constant.EditorConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** My creations, and the delete and share screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CreationsTest {

    /**
     * Both files are assigned by savePhotos and checked by the assertions that follow.
     */
    private File older;
    private File newer;

    private void savePhotos() throws Exception {
        // The home activity is built only to supply a context for locating the app folder.
        File saved = new File(TestSupport.appFolder(Robolectric.setupActivity(Activity_Slash.class)), "saved");
        older = TestSupport.photo(saved, "older.png", 40, 40);
        newer = TestSupport.photo(saved, "newer.png", 40, 40);
        // Only the older file is backdated; the newer one keeps the time it was written, so it
        // sorts first.
        older.setLastModified(1_600_000_000_000L);
    }

    private ActivityController<Activity_Save> creations() throws Exception {
        savePhotos();
        ActivityController<Activity_Save> controller = Robolectric.buildActivity(Activity_Save.class).setup();
        // Runs pending work so the grid is filled before the caller inspects it.
        TestSupport.idle();
        return controller;
    }

    private Activity_Delete_Share_Bitmap open(Activity_Save list, int position) {
        GridView grid = list.findViewById(R.id.gv_viewcreation);
        // Clicking a cell makes the list start the next screen; the intent is then taken from the
        // shadow's record of started activities.
        grid.performItemClick(grid.getChildAt(position), position, position);
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(Activity_Delete_Share_Bitmap.class, intent).setup().get();
    }

    @Test
    public void listShowsBothNewestFirstWithDatesAndThumbnails() throws Exception {
        // Nothing has been saved yet, so the list starts out empty and shows the message.
        ActivityController<Activity_Save> controller = Robolectric.buildActivity(Activity_Save.class).setup();
        Activity_Save list = controller.get();
        TextView message = list.findViewById(R.id.text_viewcreation);
        assertEquals("Please save some image first.", message.getText().toString());
        // A file where the folder should be cannot be listed: the list stays empty.
        File saved = new File(TestSupport.appFolder(list), "saved");
        // Places a plain file named saved where the folder belongs.
        saved.getParentFile().mkdirs();
        saved.createNewFile();
        controller.pause().resume();
        assertEquals(View.VISIBLE, message.getVisibility());

        // Images saved while away show on the next resume.
        saved.delete();
        // The placeholder file is removed first, so the folder can be created and filled.
        savePhotos();
        controller.pause().resume();
        TestSupport.idle();
        GridView grid = list.findViewById(R.id.gv_viewcreation);
        TestSupport.screenshot(list, "creations");
        // Two children means both files are listed. Child 1 is the older file because newer files
        // come first.
        assertEquals(2, grid.getChildCount());
        TextView oldDate = grid.getChildAt(1).findViewById(R.id.gridtext_item);
        // The older file's label begins with the month and day of its backdated timestamp.
        assertTrue(oldDate.getText().toString().startsWith("Sep 13"));
        ImageView thumbnail = grid.getChildAt(0).findViewById(R.id.gridimage_item);
        // Polls until the thumbnail has become a bitmap whose corner pixel is red, which is the
        // colour the test pictures have there.
        TestSupport.until(() -> thumbnail.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0) == Color.RED);
        assertEquals(Color.RED, ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(0, 0));
        TestSupport.screenshot(list, "creations");

        Activity_Delete_Share_Bitmap shown = open(list, 0);
        // Position 0 is the newer file, and the click leaves its path in
        // EditorConstants.imagePath.
        assertEquals(newer.getPath(), EditorConstants.imagePath);
        ImageView picture = shown.findViewById(R.id.imageView_shareimage);
        // The full-size picture keeps its width of 40, so it is not scaled to the grid's thumbnail
        // size.
        assertEquals(40, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void deleteAsksFirstThenRemovesTheFile() throws Exception {
        ActivityController<Activity_Save> controller = creations();
        // Position 1 is the older file.
        Activity_Delete_Share_Bitmap shown = open(controller.get(), 1);
        TestSupport.screenshot(shown, "delete_share");

        shown.findViewById(R.id.imageView_share_delete).performClick();
        // Cancelling leaves both the file and the screen in place.
        TestSupport.answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(older.exists());
        assertFalse(shown.isFinishing());

        shown.findViewById(R.id.imageView_share_delete).performClick();
        // Confirming deletes the file, shows a toast and finishes the screen.
        TestSupport.answer(DialogInterface.BUTTON_POSITIVE);
        assertFalse(older.exists());
        assertEquals("Creation deleted.", ShadowToast.getTextOfLatestToast());
        assertTrue(shown.isFinishing());

        // Pausing and resuming reloads the list, which now contains a single item.
        GridView grid = controller.pause().resume().get().findViewById(R.id.gv_viewcreation);
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void shareOpensTheShareScreenWithThatPicture() throws Exception {
        // Position 0 opens the newer file.
        Activity_Delete_Share_Bitmap shown = open(creations().get(), 0);
        shown.findViewById(R.id.imageView_share_btn).performClick();
        Intent toShare = shadowOf(shown).getNextStartedActivity();
        // The share screen is built from the captured intent, so it receives the same extras.
        Activity_Share_Image share = Robolectric.buildActivity(Activity_Share_Image.class, toShare).setup().get();
        assertEquals(newer.getPath(), share.picturePath);
        // Opening the share screen from this path sets shareMode to 0.
        assertEquals(0, EditorConstants.shareMode);
    }
}
