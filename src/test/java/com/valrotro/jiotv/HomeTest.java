/*
 * Starts the app as the launcher does under Robolectric and checks how the home screen reads and
 * changes the static settings in splashscrren: the native ad row, the offline retry dialog, the
 * tap count that sends every third category tap through the interstitial, and the exit question.
 * Ads answer through posts to the main looper, so tests idle it, or advance its clock by one
 * second where the home screen is expected to wait for an interstitial. An empty placement id
 * makes a load fail.
 */
package com.valrotro.jiotv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The home screen: its ad, the offline dialog, the category taps and the exit question. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * splashscrren's fields are static, so an emptied placement id or ads turned off would
     * otherwise carry into later tests; increment is reset by StartTest.startFromLauncher instead.
     */
    @After
    public void restoreSettings() {
        splashscrren.fb_native = "native_placement";
        splashscrren.fb_interstitial = "interstitial_placement";
        splashscrren.ads = true;
    }

    /**
     * With no active network the app's connectivity check finds no connection, which the tests
     * expect to bring up the retry dialog.
     */
    static void setOffline() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(null);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks a dialog button; the dialog hands the click on through its handler. */
    static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The idle lets whatever the click posted, such as a new dialog or a started activity, run
        // before the assertions.
        idle();
    }

    static String nextStarted(MainActivity home) {
        // Each call takes one started intent off the queue; null means nothing was started, which
        // tests use to show that a tap was held back.
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void adErrorHidesTheHudAndLeavesNoAdRow() {
        // An empty native placement id makes loadAd report onError, so the HUD must close and no
        // ad view is added.
        splashscrren.fb_native = "";
        MainActivity home = StartTest.startFromLauncher().get();

        assertFalse(home.hud.isShowing());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());
    }

    @Test
    public void offlineStartShowsRetryThatChecksAgain() {
        setOffline();
        // Built straight from its class, not from the launcher, since the offline dialog is
        // expected during setup itself.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please check your internet connection.", shadowOf(dialog).getMessage().toString());
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_container)).getChildCount());

        // Retry while still offline is expected to show a fresh dialog, which together with the
        // first makes the two shown.
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertEquals(2, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void tapsOneAndTwoOpenLanguageAndTapThreeShowsTheInterstitial() {
        MainActivity home = StartTest.startFromLauncher().get();

        // The first two taps move increment toward counter, which is 3, and open the language
        // screen directly.
        home.findViewById(R.id.txt_livetv).performClick();
        assertEquals(langauge.class.getName(), nextStarted(home));
        home.findViewById(R.id.txt_sports).performClick();
        assertEquals(langauge.class.getName(), nextStarted(home));
        assertTrue(splashscrren.interstitialAd.isAdLoaded());

        // On the third tap, show() reports displayed and then dismissed at once, so the language
        // screen still opens, increment is back at 1 and the ad is left unloaded.
        home.findViewById(R.id.txt_movies).performClick();
        assertEquals(langauge.class.getName(), nextStarted(home));
        assertEquals(1, splashscrren.increment);
        assertFalse(home.hud.isShowing());
        assertFalse(splashscrren.interstitialAd.isAdLoaded());

        // Dismissal made splashscrren call loadAd, which only posts; idling runs that post and the
        // ad is loaded again.
        idle();
        assertTrue(splashscrren.interstitialAd.isAdLoaded());
    }

    @Test
    public void tapThreeWaitsForTheInterstitialEverySecond() {
        MainActivity home = StartTest.startFromLauncher().get();
        // Showing it here leaves the ad unloaded, and the reload that dismissal posts has not run
        // yet, so the third tap below finds no ad and must wait.
        splashscrren.interstitialAd.show();
        home.findViewById(R.id.txt_mobiletv).performClick();
        home.findViewById(R.id.txt_news).performClick();
        // These take the two language intents from the first two taps off the queue.
        nextStarted(home);
        nextStarted(home);

        home.findViewById(R.id.txt_livetv).performClick();
        assertNull(nextStarted(home));
        assertTrue(home.hud.isShowing());

        // One second on runs the posted reload and the home screen's delayed check, which then
        // finds the ad, shows it and opens the language screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(langauge.class.getName(), nextStarted(home));
        assertFalse(home.hud.isShowing());
    }

    @Test
    public void tapThreeOpensLanguageWhenTheInterstitialFails() {
        // The interstitial load posted during start fails and sets splashscrren.ads to false, so
        // the one-second wait gives up and opens the language screen.
        splashscrren.fb_interstitial = "";
        MainActivity home = StartTest.startFromLauncher().get();
        for (int tap = 0; tap < 3; tap++) {
            home.findViewById(R.id.txt_news).performClick();
        }
        nextStarted(home);
        nextStarted(home);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(langauge.class.getName(), nextStarted(home));
        assertFalse(home.hud.isShowing());
    }

    @Test
    public void tapThreeOfflineShowsRetry() {
        MainActivity home = StartTest.startFromLauncher().get();
        // Going offline only after the start leaves the home screen set up and makes the third
        // tap's check fail.
        setOffline();
        for (int tap = 0; tap < 3; tap++) {
            home.findViewById(R.id.txt_news).performClick();
        }
        nextStarted(home);
        nextStarted(home);

        assertNull(nextStarted(home));
        // The retry here is expected to be the support-library AlertDialog, which is why
        // ShadowDialog is asked rather than ShadowAlertDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void backAsksNoStaysYesOpensExitThroughTheInterstitial() {
        MainActivity home = StartTest.startFromLauncher().get();

        home.onBackPressed();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Exit App", shadowOf(ask).getTitle().toString());
        assertEquals("Are you sure you want to exit?", shadowOf(ask).getMessage().toString());
        // No closes the question and leaves the home screen running, with nothing started.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertFalse(home.isFinishing());
        assertNull(nextStarted(home));

        final List<Ad> displayed = new ArrayList<>();
        // This listener replaces splashscrren's reload on dismissal and records each display, so a
        // count of one shows that Yes went through exactly one interstitial.
        splashscrren.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                displayed.add(ad);
            }
        });
        home.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertEquals(exit.class.getName(), nextStarted(home));
        assertTrue(home.isFinishing());
        assertEquals(1, displayed.size());
    }

    @Test
    public void yesWaitsForTheInterstitialWithoutAskingAgain() {
        MainActivity home = StartTest.startFromLauncher().get();
        // A new ad that is not loaded yet, with a listener that does nothing, so Yes finds no ad
        // and nothing reloads it on its own.
        splashscrren.interstitialAd = new InterstitialAd(home, "interstitial_placement");
        splashscrren.interstitialAd.setAdListener(new InterstitialAdListener() {
        });

        home.onBackPressed();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        assertNull(nextStarted(home));
        // Loading it now lets the one-second wait find it and open the exit screen; the dialog
        // count below shows that the wait did not ask the exit question again.
        splashscrren.interstitialAd.loadAd();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(exit.class.getName(), nextStarted(home));
        assertEquals(2, ShadowDialog.getShownDialogs().size()); // the start's HUD and one question
    }
}
