/*
 * Drives the home, share and exit activities under Robolectric and checks each click by the intent
 * it records as started, read off the activity's shadow queue. The share screen gets its data only
 * through static fields of EditorConstants, so they are set before that screen is created. The
 * home test likewise reads the static Activity_Slash.sourceImage after a pick. Picks and prompts
 * go through TestSupport, which answers the latest request or dialog, so each answer must follow
 * straight after the click that opened it.
 */
package com.talsanor.BakraEidPhotoFrames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.beldarex.constant.Activity_Save;
import com.beldarex.constant.Activity_Save_Round_Cut;
import com.beldarex.constant.EditorConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The home screen, the share screen and the exit screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeShareExitTest {

    /**
     * Takes the next started intent off the shadow's queue, so each call uses up one start. With
     * nothing queued the intent is null and getComponent throws.
     */
    private static String next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void homeButtonsOpenTheirScreensAndBackThenYesLeaves() throws Exception {
        Activity_Slash home = Robolectric.setupActivity(Activity_Slash.class);
        assertEquals(320, EditorConstants.frameSize);
        home.findViewById(R.id.btnFrames).performClick();
        assertEquals(Activity_Frame.class.getName(), next(home));
        home.findViewById(R.id.btnCreations).performClick();
        assertEquals(Activity_Save.class.getName(), next(home));
        home.findViewById(R.id.btnCropImages).performClick();
        assertEquals(Activity_Save_Round_Cut.class.getName(), next(home));

        // Start opens a gallery request, and pick uses up that intent. The next start read is then
        // the crop screen, which the home screen opens after the 40 x 30 photo comes back.
        home.findViewById(R.id.btnStart).performClick();
        TestSupport.pick(home, TestSupport.photo(home.getCacheDir(), "photo.png", 40, 30));
        assertEquals(Activity_FreeCrop.class.getName(), next(home));
        assertEquals(40, Activity_Slash.sourceImage.getWidth());

        // Back opens a yes/no prompt: the negative button keeps the home screen open, and the
        // positive one finishes it.
        home.onBackPressed();
        TestSupport.answer(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(home.isFinishing());
        home.onBackPressed();
        TestSupport.answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(home.isFinishing());
    }

    @Test
    public void shareScreenShowsTheSavedPictureAndSendsItsFile() throws Exception {
        Activity_Slash home = Robolectric.setupActivity(Activity_Slash.class);
        // The share screen reads shareMode and savedPath when it is set up, so they are written
        // first. The 30 px width asserted below shows it loaded this file.
        File saved = TestSupport.photo(new File(TestSupport.appFolder(home), "saved"), "saved.png", 30, 20);
        EditorConstants.shareMode = 0;
        EditorConstants.savedPath = saved.getPath();
        Activity_Share_Image share = Robolectric.setupActivity(Activity_Share_Image.class);
        ImageView shown = share.findViewById(R.id.imgShared);
        assertEquals(30, ((BitmapDrawable) shown.getDrawable()).getBitmap().getWidth());
        // The native ad views appear only after posted work has run on the main looper.
        TestSupport.idle();
        assertNotNull(share.findViewById(R.id.native_ad_title));

        share.findViewById(R.id.btnShare).performClick();
        // Share starts a chooser. The actual ACTION_SEND intent sits inside it as EXTRA_INTENT,
        // carrying the file's Uri as EXTRA_STREAM.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(Uri.fromFile(saved), send.getParcelableExtra(Intent.EXTRA_STREAM));
        TestSupport.screenshot(share, "share");
    }

    @Test
    public void exitScreenClosesOrGoesHome() throws Exception {
        Activity_Share_Image share = Robolectric.setupActivity(Activity_Share_Image.class);
        share.findViewById(R.id.btnHome).performClick();
        Intent toExit = shadowOf(share).getNextStartedActivity();
        assertEquals(Activity_Exit.class.getName(), toExit.getComponent().getClassName());

        // The exit screen is built with the very intent the share screen sent, so it sees any
        // extras that came with it.
        Activity_Exit exit = Robolectric.buildActivity(Activity_Exit.class, toExit).setup().get();
        TestSupport.screenshot(exit, "exit");
        exit.findViewById(R.id.editAds3).performClick();
        assertEquals(Activity_Slash.class.getName(), next(exit));
        assertTrue(exit.isFinishing());

        // A second exit screen, started without that intent, shows that editAds2 only finishes and
        // starts nothing.
        Activity_Exit again = Robolectric.setupActivity(Activity_Exit.class);
        again.findViewById(R.id.editAds2).performClick();
        assertTrue(again.isFinishing());
        assertEquals(null, shadowOf(again).getNextStartedActivity());
    }
}
