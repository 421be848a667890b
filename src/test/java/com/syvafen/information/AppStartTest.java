/*
 * Checks what the manifest's Application does at startup under Robolectric: it is the MasaApp
 * singleton, sets the framework's primary colour, places the image cache under the app cache
 * directory and initialises the image loader. It then reads the stored push value, runs the main
 * looper so the register broadcast arrives, and expects a new, non-empty value.
 */
package com.syvafen.information;

import android.app.Application;
import android.os.Looper;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rentalor.appframework.AppFilePath;
import com.rentalor.appframework.AppMaterial;
import com.syvafen.information.util.SharedPreferenceHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The manifest's application sets up the framework and registers for push. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startSetsUpFrameworkAndStoresPushToken() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MasaApp);
        assertSame(app, MasaApp.getInstance());
        assertNotEquals(0, AppMaterial.COLOR_PRIMARY);
        // The "imagecache" directory must sit directly in the app's cache directory.
        assertEquals(app.getCacheDir(), AppFilePath.getDiskCacheDir("imagecache").getParentFile());
        assertTrue(ImageLoader.getInstance().isInited());

        // The register result is a broadcast, delivered once the main looper runs.
        SharedPreferenceHelper prefs = SharedPreferenceHelper.getInstance(app);
        // Read before the looper runs, so it holds the value from before the broadcast.
        String before = prefs.getValue("push_addition");
        shadowOf(Looper.getMainLooper()).idle();
        String token = prefs.getValue("push_addition");
        assertFalse(token.isEmpty());
        assertNotEquals(before, token);
    }
}
