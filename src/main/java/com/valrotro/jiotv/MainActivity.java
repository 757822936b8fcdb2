/*
 * Shows a home screen of five category entries plus a native ad, and puts an interstitial held in
 * splashscrren in front of moving on to the langauge and exit screens. On creation refresh_check
 * checks the network, then shows the progress HUD and loads the native ad, whose listener
 * dismisses the HUD and, on success, builds the ad view with inflateAd. Each category tap advances
 * the shared splashscrren.increment; when it equals splashscrren.counter the tap goes through
 * refresh, which waits for the interstitial, otherwise langauge opens at once. The back key asks
 * for confirmation and waits in the same way before opening exit.
 */
package com.valrotro.jiotv;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity {
    /**
     * The five category entries; all of them share one click rule and all lead to the langauge
     * screen.
     */
    TextView txt_livetv,txt_mobiletv,txt_sports,txt_news,txt_movies;

    /**
     * Root of the inflated ad_item layout, set by inflateAd and used there to look up the ad's
     * child views.
     */
    private LinearLayout adView;


    /**
     * Blocking spinner shared by the native ad load and by refresh; it is not cancellable, so it
     * stays up until code calls dismiss.
     */
    KProgressHUD hud;

    /**
     * Native ad created by loadNativeAd; its listener passes this field to inflateAd once the ad
     * has loaded.
     */
    private NativeAd nativeAd;
    private NativeAdLayout nativeAdLayout;
    private final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        txt_livetv=findViewById(R.id.txt_livetv);
        txt_mobiletv=findViewById(R.id.txt_mobiletv);
        txt_sports=findViewById(R.id.txt_sports);
        txt_news=findViewById(R.id.txt_news);
        txt_movies=findViewById(R.id.txt_movies);

        // Built here, before refresh_check or any click handler can call show on it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);


        // Must run after hud is built, because on a connected device it shows the HUD straight
        // away.
        refresh_check();

        // Taps alternate between direct navigation and the ad path by comparing the shared
        // counters. For example, with counter 3 and increment 1, the first two taps raise
        // increment to 2 and then 3 and open langauge directly; the third tap matches, resets
        // increment to 1 and calls refresh.
        txt_livetv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashscrren.counter==splashscrren.increment)
                {
                    // Reset before refresh, so the count restarts even if refresh then keeps
                    // waiting or shows the network dialog.
                    splashscrren.increment=1;

                    // Shown before refresh because refresh may poll for the interstitial for a
                    // while; each path in refresh that opens langauge dismisses it first.
                    hud.show();
                    refresh();

                }
                else
                {
                    splashscrren.increment=splashscrren.increment+1;
                    // Guarded by isShowing so dismiss is only called on a visible HUD.
                    if (hud.isShowing()) {
                        hud.dismiss();
                    }
                    Intent intent=new Intent(MainActivity.this,langauge.class);
                    startActivity(intent);
                }



            }
        });
        // Same rule as the live TV entry; all entries share splashscrren.increment, so taps on
        // different entries count toward the same cycle.
        txt_mobiletv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashscrren.counter==splashscrren.increment)
                {
                    splashscrren.increment=1;

                    hud.show();
                    refresh();

                }
                else
                {
                    splashscrren.increment=splashscrren.increment+1;
                    if (hud.isShowing()) {
                        hud.dismiss();
                    }
                    Intent intent=new Intent(MainActivity.this,langauge.class);
                    startActivity(intent);
                }
            }
        });
        // Same counter rule as the entries above.
        txt_sports.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashscrren.counter==splashscrren.increment)
                {
                    splashscrren.increment=1;

                    hud.show();
                    refresh();

                }
                else
                {
                    splashscrren.increment=splashscrren.increment+1;
                    if (hud.isShowing()) {
                        hud.dismiss();
                    }
                    Intent intent=new Intent(MainActivity.this,langauge.class);
                    startActivity(intent);
                }
            }
        });
        // Same counter rule as the entries above.
        txt_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashscrren.counter==splashscrren.increment)
                {
                    splashscrren.increment=1;

                    hud.show();
                    refresh();

                }
                else
                {
                    splashscrren.increment=splashscrren.increment+1;
                    if (hud.isShowing()) {
                        hud.dismiss();
                    }
                    Intent intent=new Intent(MainActivity.this,langauge.class);
                    startActivity(intent);
                }
            }
        });
        // Same counter rule as the entries above.
        txt_movies.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (splashscrren.counter==splashscrren.increment)
                {
                    splashscrren.increment=1;

                    hud.show();
                    refresh();

                }
                else
                {
                    splashscrren.increment=splashscrren.increment+1;
                    if (hud.isShowing()) {
                        hud.dismiss();
                    }
                    Intent intent=new Intent(MainActivity.this,langauge.class);
                    startActivity(intent);
                }
            }
        });





    }

    /**
     * Opens langauge once the interstitial allows it. Without a connection it shows a dialog whose
     * Retry calls refresh again, leaving the HUD up behind it. With ads on and an interstitial
     * present it opens langauge and shows the ad only when the ad reports loaded, and otherwise
     * checks again later; with ads off or no interstitial it opens langauge at once.
     */
    public void refresh() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Only a null active network counts as offline here; a network that exists but does not
        // work still passes this check.
        if (activeNetworkInfo == null) {
            // setCancelable is applied to the dialog returned by show, so tapping outside it or
            // pressing Back cannot close it, and Retry is the only way out.
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please check your internet connection.")
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            refresh();
                        }
                    })
                    .show()
                    .setCancelable(false);
        } else {

            if (splashscrren.ads && splashscrren.interstitialAd!=null)
            {

                if (splashscrren.interstitialAd.isAdLoaded()) {
                    if (hud.isShowing()) {
                        hud.dismiss();
                    }

                    // langauge is started first and the interstitial is shown after it, with the
                    // HUD already gone.
                    Intent startAcc = new Intent(MainActivity.this, langauge.class);
                    startActivity(startAcc);

                    splashscrren.interstitialAd.show();
                }
                else
                {
                    if (splashscrren.ads) {
                        // The interstitial is not loaded yet, so this checks again after 1000 ms
                        // with the HUD still up. It keeps repeating until the ad reports loaded,
                        // or until a load error turns splashscrren.ads off.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                refresh();
                            }
                        }, 1000);
                    }
                    else
                    {
                        if (hud.isShowing()) {
                            hud.dismiss();
                        }

                        Intent startAcc = new Intent(MainActivity.this, langauge.class);
                        startActivity(startAcc);

                    }
                }
            }
            else
            {
            // Ads are off or there is no interstitial object, so there is nothing to wait for and
            // langauge opens at once.
            if (hud.isShowing()) {
                hud.dismiss();
            }

            Intent startAcc = new Intent(MainActivity.this, langauge.class);
            startActivity(startAcc);

        }}


    }

    /**
     * Runs from onCreate to make the native ad load depend on connectivity; Retry repeats the
     * check until a connection exists. When connected it shows the HUD and starts loadNativeAd,
     * whose error and loaded callbacks are the only places that dismiss it on this path.
     */
    public void refresh_check() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            new android.app.AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.app_name))
                    .setMessage("Please check your internet connection.")
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            refresh_check();
                        }
                    })
                    .show()
                    .setCancelable(false);
        } else {


            hud.show();
            loadNativeAd();

        }


    }


    /**
     * Creates a NativeAd for the placement id in splashscrren.fb_native, attaches the listener and
     * starts the load; the result arrives later through the listener, not as a return value.
     */
    private void loadNativeAd() {

        // Instantiate a NativeAd object.
        nativeAd = new NativeAd(this, splashscrren.fb_native);

        // Set a listener to get notified on changes or when the user interact
        // with the ad.
        nativeAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {
                // Native ad finished downloading all assets
                Log.e(TAG, "Native ad finished downloading all assets.");
            }

            // On failure the HUD is dismissed and nothing is added to the ad container, so the
            // screen stays usable without an ad.
            @Override
            public void onError(Ad ad, AdError adError) {
                if (hud.isShowing()) {
                    hud.dismiss();
                }
                // Native ad failed to load
                Log.e(TAG, "Native ad failed to load: " + adError.getErrorMessage());
            }

            // inflateAd runs before the HUD goes away, so the filled ad view is already in place
            // when the screen is uncovered.
            @Override
            public void onAdLoaded(Ad ad) {
                inflateAd(nativeAd);
                if (hud.isShowing()) {
                    hud.dismiss();
                }

                // Native ad is loaded and ready to be displayed
                Log.d(TAG, "Native ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
                Log.d(TAG, "Native ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Native ad impression
                Log.d(TAG, "Native ad impression logged!");
            }

        });

        // Initiate a request to load an ad.
        nativeAd.loadAd();
    }


    /**
     * Builds the ad view inside native_ad_container and binds the ad's metadata to it.
     * unregisterView first detaches the ad from any views it was registered with. The layout is
     * inflated with attachToRoot false and then added by hand, and nothing is removed first, so
     * each call appends one more ad_item to the container.
     */
    private void inflateAd(NativeAd nativeAd) {

        // Unregister last ad
        nativeAd.unregisterView();

        // Add the Ad view into the ad container.
        nativeAdLayout = findViewById(R.id.native_ad_container);
        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
        // Inflate the Ad view.
        adView = (LinearLayout) inflater.inflate(R.layout.ad_item, nativeAdLayout, false);
        nativeAdLayout.addView(adView );

        // Add the AdOptionsView
        LinearLayout adChoicesContainer = findViewById(R.id.ad_choices_container);
        // The choices container above is found by searching the whole activity, which by now
        // includes the newly added ad view.
        AdOptionsView adOptionsView = new AdOptionsView(MainActivity.this, nativeAd, nativeAdLayout);
        // Cleared first so that only one options view remains, placed at index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        AdIconView nativeAdIcon = adView .findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adView .findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adView .findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adView .findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adView .findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adView .findViewById(R.id.native_ad_sponsored_label);
        Button nativeAdCallToAction = adView .findViewById(R.id.native_ad_call_to_action);


        FrameLayout frm_media = adView.findViewById(R.id.frm_media);
        // The listener does nothing; setting it makes the frame clickable, so a tap landing on the
        // frame itself is consumed without effect.
        frm_media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });


        // Set the Text.
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());



        // Create a list of clickable views
        List<View> clickableViews = new ArrayList<>();
        // Only the title and the call-to-action button are given as clickable views; the media and
        // icon views are passed separately.
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Register the Title and CTA button to listen for clicks.
        nativeAd.registerViewForInteraction(
                adView ,
                nativeAdMedia,
                nativeAdIcon,
                clickableViews);

    }









        /**
         * Replaces the default back action with a non-cancellable exit confirmation. Yes opens
         * exit and finishes this activity, showing the interstitial afterwards when
         * splashscrren.ads_bool is on and the ad is loaded; No only closes the dialog and the user
         * stays here.
         */
        @Override
        public void onBackPressed() {
            android.app.AlertDialog.Builder build = new android.app.AlertDialog.Builder(MainActivity.this);

            build.setMessage("Are you sure you want to exit?")
                    .setIcon(R.mipmap.icon)
                    .setTitle("Exit App")
                    .setCancelable(false)
                    .setPositiveButton("Yes",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // This check reads ads_bool while the wait below reads ads, so
                                    // the two flags together choose the path: with ads_bool on and
                                    // the ad not loaded, a true ads means waiting and a false ads
                                    // means leaving at once.
                                    if (splashscrren.ads_bool && splashscrren.interstitialAd!=null) {
                                        if (splashscrren.interstitialAd.isAdLoaded()) {
                                            Intent exitIntent = new Intent(MainActivity.this, exit.class);
                                            startActivity(exitIntent);
                                            // finish is called before show, so this activity is
                                            // already closing when the interstitial is requested.
                                            finish();
                                            splashscrren.interstitialAd.show();
                                        } else {

                                            if (splashscrren.ads) {
                                                // The interstitial is not ready, so after 1000 ms
                                                // this Yes is checked again, without asking again.
                                                new Handler().postDelayed(new Runnable() {

                                                    @Override
                                                    public void run() {
                                                        onClick(dialog, id);
                                                    }
                                                }, 1000);
                                            } else {
                                                Intent exitIntent = new Intent(MainActivity.this, exit.class);
                                                startActivity(exitIntent);
                                                finish();
                                            }


                                        }
                                    }
                                    else
                                    {
                                        // ads_bool is off or there is no interstitial, so the app
                                        // leaves straight away.
                                        Intent exitIntent = new Intent(MainActivity.this, exit.class);
                                        startActivity(exitIntent);
                                        finish();
                                    }
                                }
                            })


                    .setNegativeButton("No",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int id) {
                                    // cancel closes the dialog only; the activity stays open.
                                    dialog.cancel();
                                }
                            });
            android.app.AlertDialog alert = build.create();
            alert.show();

        }


    }
