/*
 * Renders a mixed list in a RecyclerView, where entries that are Ad objects show as native ads and
 * all others as Recipe titles. getItemViewType picks the row type by instanceof,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it. A title tap
 * follows the same shared splashscrren counter rule as the home screen: other taps open answere
 * directly with the row's position and catposition, while the tap that reaches
 * splashscrren.counter goes through refresh, which waits for the interstitial first.
 */
package com.valrotro.jiotv;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

 class Videolistadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Held by reference; onBindViewHolder casts each entry to NativeAd or Recipe, so any other
     * type fails there.
     */
    private List<Object> recipeList;
    private Context context;
    private static final int RECIPE = 0;
    private static final int NATIVE_AD = 1;
    /**
     * Passed through unchanged as the catposition extra to answere.
     */
    int catposition;

    Videolistadapter(Context context, List<Object> recipeList,int catposition) {
        this.recipeList = recipeList;
        this.catposition=catposition;
        this.context=context;
    }

    /**
     * NATIVE_AD rows use the ad_item layout and every other type uses gridviewvalue; attachToRoot
     * is false so that the RecyclerView does the attaching.
     */
    @Override
    public  RecyclerView.ViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == NATIVE_AD) {
            View itemView = inflater.inflate(R.layout.ad_item, parent, false);
            return new NativeAdViewHolder(itemView);
        } else {
            View itemView = inflater.inflate(R.layout.gridviewvalue, parent, false);
            return new MyViewHolder1(itemView);
        }
    }

    @Override
    public void onBindViewHolder( final RecyclerView.ViewHolder holder, final int position) {
        // Set the data for the ad on the NativeAdViewHolder.
        if (getItemViewType(position)==NATIVE_AD)
        {
            NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
            // getItemViewType only checks for Ad, so this cast needs every Ad in the list to be a
            // NativeAd.
            NativeAd nativeAd = (NativeAd) recipeList.get(position);


            // Set the Text.
            adHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
            adHolder.tvAdBody.setText(nativeAd.getAdBodyText());
            adHolder.btnCTA.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
            adHolder.btnCTA.setText(nativeAd.getAdCallToAction());
            adHolder.sponsorLabel.setText(nativeAd.getSponsoredTranslation());

            // Add the AdChoices icon
            adHolder.adChoicesContainer.removeAllViews();
            AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
            adHolder.adChoicesContainer.addView(adChoicesView);


            // Create a list of clickable views
            List<View> clickableViews=new ArrayList<>();
            // Here the call-to-action button and the media view are the clickable parts.
            clickableViews.add(adHolder.btnCTA);
            clickableViews.add(adHolder.mediaView);

            nativeAd.registerViewForInteraction(adHolder.container,adHolder.mediaView,adHolder.adIconView,clickableViews);

            // An empty listener makes the frame clickable, so a tap landing on the frame itself is
            // consumed without effect.
            adHolder.frm_media.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

            else
        {
            MyViewHolder1 recipeHolder = (MyViewHolder1) holder;
            // position is the index in the mixed list, so ads before a recipe count toward it; for
            // example, with one ad at index 0, the recipe after it is sent as position 1.
            final Recipe recipe = (Recipe) recipeList.get(position);


            recipeHolder.txttitle.setText(recipe.getRecipeName());
            recipeHolder.txttitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {




                    // Same counter cycle as the home screen categories, shared through
                    // splashscrren, so taps here and there count toward one cycle. The matching
                    // tap resets increment to 1 and goes through refresh; every other tap raises
                    // increment by one and opens answere at once.
                    if (splashscrren.counter==splashscrren.increment)
                    {
                        splashscrren.increment=1;

                        refresh(position);

                    }
                    else
                    {
                        splashscrren.increment=splashscrren.increment+1;

                        Intent in = new Intent(context, answere.class);
                        in.putExtra("position", position);
                        in.putExtra("catposition",catposition);
                        context.startActivity(in);
                    }


                }
            });
        }


    }

         private class NativeAdViewHolder extends RecyclerView.ViewHolder {
            AdIconView adIconView;
             TextView tvAdTitle;
             TextView tvAdBody;
             Button btnCTA;
             LinearLayout adChoicesContainer;
             MediaView mediaView;
             TextView sponsorLabel;
             View container;
             FrameLayout frm_media;


            /**
             * Looks up each ad child view once per holder, so binding only sets values; container
             * is the whole row, which onBindViewHolder registers with the ad.
             */
            NativeAdViewHolder(View view) {
        super(view);
                container = view;
                adIconView = view.findViewById(R.id.native_ad_icon);
                tvAdTitle = view.findViewById(R.id.native_ad_title);
                tvAdBody = view.findViewById(R.id.native_ad_body);
                btnCTA = view.findViewById(R.id.native_ad_call_to_action);
                adChoicesContainer = view.findViewById(R.id.ad_choices_container);
                mediaView = view.findViewById(R.id.native_ad_media);
                sponsorLabel = view.findViewById(R.id.native_ad_sponsored_label);
                frm_media = view.findViewById(R.id.frm_media);

    }
}

    private static class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView txttitle;
        MyViewHolder1(View view) {
            super(view);
            txttitle  = view.findViewById(R.id.txt1);

        }
    }


    @Override
    public int getItemCount() {
        return recipeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Decides the row type by instanceof Ad alone, so any entry that is not an ad is treated
        // as a Recipe.
        if (recipeList.get(position) instanceof Ad) {
            return NATIVE_AD;
        } else {
            return RECIPE;
        }
    }

    /**
     * Opens answere for the given position once the interstitial allows it. Without a connection,
     * a non-cancellable dialog's Retry calls it again. With ads on and an interstitial present, it
     * opens answere and then shows the ad when loaded, or checks again after 1000 ms; otherwise it
     * opens answere at once. There is no HUD here to dismiss.
     */
    private void refresh(final int position) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            new AlertDialog.Builder(context)
                    .setTitle(context.getResources().getString(R.string.app_name))
                    .setMessage("Please check your internet connection.")
                    .setPositiveButton("Retry", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            refresh(position);
                        }
                    })
                    .show()
                    .setCancelable(false);
        } else {

            if (splashscrren.ads && splashscrren.interstitialAd!=null)
            {

                if (splashscrren.interstitialAd.isAdLoaded()) {


                    // answere is started before the interstitial is shown, carrying the same
                    // extras as the direct path.
                    Intent in = new Intent(context, answere.class);
                    in.putExtra("position", position);
                    in.putExtra("catposition",catposition);
                    context.startActivity(in);

                    splashscrren.interstitialAd.show();
                }
                else
                {
                    if (splashscrren.ads) {
                        // Checks again every 1000 ms until the interstitial reports loaded, or
                        // until a load error turns splashscrren.ads off.
                        new Handler().postDelayed(new Runnable() {

                            @Override
                            public void run() {
                                refresh(position);
                            }
                        }, 1000);
                    }
                    else
                    {
                        Intent in = new Intent(context, answere.class);
                        in.putExtra("position", position);
                        in.putExtra("catposition",catposition);
                        context.startActivity(in);

                    }
                }
            }
            else
            {
                Intent in = new Intent(context, answere.class);
                in.putExtra("position", position);
                in.putExtra("catposition",catposition);
                context.startActivity(in);

            }


        }
    }





}
