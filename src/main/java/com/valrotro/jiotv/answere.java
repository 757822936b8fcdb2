/*
 * Shows a screen of answer rows for one help topic picked on an earlier screen. onCreate reads a
 * topic index and a language index from the intent, looks the topic up in question.recipeList, and
 * picks a hard-coded English or Hindi string list by the topic's title. Those strings become
 * cat_wallpaper rows in the static catrecipeList, which is cleared first because it outlives each
 * activity instance. refresh_check then waits for a network connection before binding
 * catlistadapter to that list and requesting a native ad, whose load callback inserts the ad into
 * the same list and refreshes the adapter.
 */
package com.valrotro.jiotv;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;

public class answere extends AppCompatActivity {
    RecyclerView mRecyclerView;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * position indexes question.recipeList; catposition chooses the language, 0 selecting English
     * text and 1 selecting Hindi.
     */
    Integer position,catposition;
    /**
     * One string per row; in the first two topics questions and answers alternate.
     */
    ArrayList<String> alName;
    /**
     * Dismissed from both the ad error and ad loaded callbacks.
     */
    private ProgressDialog pDialog;
    /**
     * Static, so one list is shared by every instance of this screen and by the adapter built over
     * it; it holds ads as well as text rows.
     */
    public static List<Object> catrecipeList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_answere);
        pDialog = new ProgressDialog(answere.this);
        pDialog.setMessage("Please waiting...");
        pDialog.setCancelable(false);


        position = getIntent().getIntExtra("position", 28589);
        catposition = getIntent().getIntExtra("catposition", 28589);
        Recipe t = (Recipe) question.recipeList.get(position);
        // Each topic matches either its English or its Hindi title. alName is assigned only when
        // the title is one of these four and catposition is 0 or 1; in every other case it stays
        // null.
        if (t.getRecipeName().equals("What is jio Recharge?") || t.getRecipeName().equals("Jio रिचार्ज क्या है?")) {
            if (catposition == 0) {
                alName = new ArrayList<>(Arrays.asList("What is jio Recharge?","Jio Recharge is an application which enables jio customers Recharge easily.","Where do i " + "download jio Recharge from?","You can download jio Recharge from Google Play Store","On which device can i " + "use jio Recharge?","Jio Recharge is available for android device. Your device needs to have android " + "OS version 4.1 or higher to enjoy Jio Recharge.","How much space does Jio Recharge occupy on my device?","Jio Recharge occupies about 40MB space on your device"));
            }else if (catposition == 1) {
                alName = new ArrayList<>(Arrays.asList("Jio रिचार्ज क्या है?","Jio रिचार्ज एक ऐसा एप्लिकेशन है जो jio ग्राहकों को आसानी से रिचार्ज करने में सक्षम बनाता है।","मुझे jio रिचार्ज कहाँ से डाउनलोड करना है?","आप Google Play Store से jio Recharge डाउनलोड कर सकते हैं","किस डिवाइस पर मैं jio रिचार्ज का उपयोग कर सकता हूं?","Jio रिचार्ज एंड्रॉइड डिवाइस के लिए उपलब्ध है। Jio रिचार्ज का आनंद लेने के लिए आपके डिवाइस में एंड्रॉइड OS संस्करण 4.1 या उच्चतर होना चाहिए।","Jio रिचार्ज मेरे डिवाइस पर कितना स्थान रखता है?","Jio रिचार्ज आपके डिवाइस पर लगभग 40MB स्थान रखता है"));
            }
        }else if (t.getRecipeName().equals("Offers & Internet Bandwidth") || t.getRecipeName().equals("ऑफ़र और इंटरनेट बैंडविड्थ")){
            if (catposition == 0) {
                // This topic yields four rows, two question and answer pairs, the second answer
                // being a dial code.
                alName = new ArrayList<>(Arrays.asList("Do I need to be connected to the internet to use jio Recharge?", "You need to be connected to internet through a jio4G connection to be able to access Jio Recharge","Dial toll free number for offers", "*333#"));
            }else if (catposition == 1) {
                alName = new ArrayList<>(Arrays.asList("क्या मुझे jio रिचार्ज का उपयोग करने के लिए इंटरनेट से कनेक्ट होने की आवश्यकता है?","Jio रिचार्ज तक पहुंचने में सक्षम होने के लिए आपको jio4G कनेक्शन के माध्यम से इंटरनेट से जुड़ा होना चाहिए","ऑफर के लिए टोल फ्री नंबर डायल करें","*333#"));
            }
        }else if (t.getRecipeName().equals("how to pay?") || t.getRecipeName().equals("भुगतान कैसे करे?")){
            if (catposition == 0) {
                // The payment topic lists three methods only, with no question row.
                alName = new ArrayList<>(Arrays.asList("Paytm", "Net Banking", "Credit card or debit card"));
            }else if (catposition == 1) {
                alName = new ArrayList<>(Arrays.asList("Paytm", "नेट बैंकिंग", "क्रेडिट कार्ड या डेबिट कार्ड"));
            }
        }else if (t.getRecipeName().equals("Payment Pending") || t.getRecipeName().equals("भुगतान लंबित")){
            if (catposition == 0) {
                alName = new ArrayList<>(Arrays.asList("This could be a possible network issue please check your network " + "connection and try again."));
            }else if (catposition == 1) {
                alName = new ArrayList<>(Arrays.asList("यह एक संभव नेटवर्क समस्या हो सकती है कृपया अपने नेटवर्क कनेक्शन की जांच करें और पुनः प्रयास करें।"));
            }
        }

        mRecyclerView = findViewById(R.id.recycler_msg);
        // Item changes do not change the RecyclerView's own size, which lets it skip a relayout on
        // each notify.
        mRecyclerView.setHasFixedSize(true);


        // Replaced by a new manager in refresh_check once a network is found.
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        try {
            // The list is static and getRecipeListFromJSON appends to it, so without clearing,
            // rows from an earlier visit would stay ahead of the new ones.
            catrecipeList.removeAll(catrecipeList);
            // The call returns catrecipeList itself, so the assignment keeps the same object the
            // adapter will hold.
            catrecipeList = getRecipeListFromJSON(loadJSONFromAsset(answere.this));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        refresh_check();
    }


    /**
     * Builds the list only when a network is present. With no active network it shows a
     * non-cancelable dialog whose Retry button calls this method again, repeating until a
     * connection appears; the divider, adapter and ad request are set up once, on the first call
     * that finds a network.
     */
    public void refresh_check() {

        ConnectivityManager cma = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            if (cma.getActiveNetworkInfo() == null) {
                AlertDialog alertDialog = new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.app_name))
                        .setMessage("Please check your internet connection.")
                        .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                refresh_check();
                            }
                        }).show();
                alertDialog.setCancelable(false);
            }else {
                // A default vertical manager, whose orientation also sets the divider direction.
                LinearLayoutManager manager = new LinearLayoutManager(this);
                DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this,
                        manager.getOrientation());
                mRecyclerView.addItemDecoration(mDividerItemDecoration);
                mRecyclerView.setLayoutManager(manager);
                // The adapter keeps a reference to catrecipeList, so ads inserted later in
                // onAdLoaded show after notifyDataSetChanged.
                final catlistadapter recipeListAdapters = new catlistadapter(answere.this, catrecipeList);
                mRecyclerView.setAdapter(recipeListAdapters);
                // The placement ID comes from splashscrren.fb_native.
                NativeAd nativeAd = new NativeAd(answere.this, splashscrren.fb_native);
                nativeAd.setAdListener(new NativeAdListener() {
                    @Override
                    public void onMediaDownloaded(Ad ad) {

                    }

                    @Override
                    public void onError(Ad ad, AdError adError) {
                        // Ad error callback
                        pDialog.dismiss();
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {
                        // A screen left before its ad came must not add to the rows of a newer one.
                        if (isFinishing()) {
                            return;
                        }
                        // Ad loaded callback: insert the ad at every sixth position
                        for (int i = 0; i < catrecipeList.size(); i++) {
                            if (i % 6 == 0) {
                                catrecipeList.add(i, ad);
                            }
                        }
                        // A full refresh, since inserts happened at several positions.
                        recipeListAdapters.notifyDataSetChanged();
                        pDialog.dismiss();
                    }

                    @Override
                    public void onAdClicked(Ad ad) {
                        // Ad clicked callback
                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                });

                // Request an ad
                nativeAd.loadAd();


            }
    }

    /**
     * Appends one cat_wallpaper per alName string, in order, to the static catrecipeList and
     * returns that same list; the rows come from alName alone.
     */
    public List<Object> getRecipeListFromJSON(String json) throws JSONException {
        for (int i = 0; i < alName.size(); i++) {
            cat_wallpaper row = new cat_wallpaper();
            row.setRecipeName(alName.get(i));

            catrecipeList.add(row);
        }

        return catrecipeList;
    }

    /**
     * Reads recipes.json from the app assets as UTF-8 text, sizing the buffer by is.available();
     * returns null if opening or reading throws IOException.
     */
    public static String loadJSONFromAsset(Context context) {
        String json = null;
        try {
            InputStream is = context.getAssets().open("recipes.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
