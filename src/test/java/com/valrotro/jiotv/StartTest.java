/*
 * Provides startFromLauncher, which the other test classes use to reach the home screen as the
 * launcher would. Also checks what the home screen shows once started: a loaded interstitial, one
 * shown dialog, which is the closed HUD, and NativeAd's texts in the ad container.
 */
package com.valrotro.jiotv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Starts the app from its launcher, as a user would, and follows it to the home screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** Launches splashscrren and returns the home screen it opens; the ads answer during setup. */
    static ActivityController<MainActivity> startFromLauncher() {
        // increment is static and taps in earlier tests move it, so it is reset here for
        // every-third-tap counts to start fresh.
        splashscrren.increment = 1;
        ActivityController<splashscrren> splash = Robolectric.buildActivity(splashscrren.class).setup();
        Intent next = shadowOf(splash.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
        // The home screen is built from the very intent that splashscrren started, since
        // Robolectric does not launch it.
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    @Test
    public void launcherOpensHomeWithAdRowAfterTheHud() {
        MainActivity home = startFromLauncher().get();

        assertTrue(splashscrren.interstitialAd.isAdLoaded());
        // The HUD is the only dialog shown, so no offline dialog appeared.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(home.hud.isShowing());
        ViewGroup container = home.findViewById(R.id.native_ad_container);
        assertEquals(1, container.getChildCount());
        assertEquals("Test Ad", ((TextView) home.findViewById(R.id.native_ad_title)).getText().toString());
        assertEquals("This is a local test ad.",
                ((TextView) home.findViewById(R.id.native_ad_body)).getText().toString());
        assertEquals("Learn More",
                ((TextView) home.findViewById(R.id.native_ad_call_to_action)).getText().toString());
    }
}
