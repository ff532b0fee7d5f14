/*
 * Opens the launcher, draws its screen and checks the Start button's label.
 */
package com.talsanor.BakraEidPhotoFrames;

import static org.junit.Assert.assertEquals;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The README's start command: runs the launcher and draws its screen into target/screens/home.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartAppTest {

    @Test
    public void launcherShowsTheHomeScreen() throws Exception {
        Activity_Slash home = Robolectric.setupActivity(Activity_Slash.class);
        // The screenshot comes before the assertion, so the picture is written even if the label
        // check fails.
        TestSupport.screenshot(home, "home");
        assertEquals("Start", ((Button) home.findViewById(R.id.btnStart)).getText().toString());
    }
}
