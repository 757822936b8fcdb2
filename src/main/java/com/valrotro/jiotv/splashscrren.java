package com.valrotro.jiotv;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/**
 * Launcher. Holds the settings that the other screens read, sets up the interstitial that they
 * show, and opens the home screen.
 */
public class splashscrren extends AppCompatActivity {
    /** Every counter-th tap on a list or category goes through the interstitial path. */
    public static int counter = 3;
    /** The tap count towards counter, shared by the home screen and the question list. */
    public static int increment = 1;
    /** Whether ads are shown at all, off once the interstitial fails; the exit path reads ads_bool. */
    public static boolean ads = true;
    public static boolean ads_bool = true;
    /** Placement id of the native ads. */
    public static String fb_native = "native_placement";
    /** Placement id of the interstitial. */
    public static String fb_interstitial = "interstitial_placement";
    public static InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        interstitialAd = new InterstitialAd(getApplicationContext(), fb_interstitial);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Loaded again, so that a later third tap can show one too.
                interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ends the screens' waits for an interstitial that will not come.
                ads = false;
            }
        });
        interstitialAd.loadAd();

        startActivity(new Intent(splashscrren.this, MainActivity.class));
        finish();
    }
}
