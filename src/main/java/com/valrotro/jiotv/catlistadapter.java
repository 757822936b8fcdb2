/*
 * Adapter that shows a mixed list of plain text rows and native ad rows in a RecyclerView.
 * getItemViewType decides the kind at each position by whether the entry is an Ad,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills it. The
 * list is held by reference, not copied, so the caller can insert ads into it and then call
 * notifyDataSetChanged to have them shown.
 */
package com.valrotro.jiotv;

import android.content.Context;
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

class catlistadapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holder for a text row; it caches the single TextView so binding skips the lookup.
     */
    private static class MyViewHolder1 extends RecyclerView.ViewHolder {
        TextView txttitle;

        MyViewHolder1(View view) {
            super(view);
            txttitle = view.findViewById(R.id.txt1);
        }
    }

    /**
     * View type codes returned by getItemViewType and received by onCreateViewHolder.
     */
    private static final int RECIPE = 0;
    private static final int NATIVE_AD = 1;
    /**
     * Holds cat_wallpaper rows and Ad entries; the caller shares it.
     */
    private List<Object> recipeList;
    private Context context;

    catlistadapter(Context context, List<Object> recipeList) {
        this.recipeList = recipeList;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder viewHolder;

                // Any type other than NATIVE_AD gets the text row layout.
                if (viewType == NATIVE_AD) {
                    view = inflater.inflate(R.layout.ad_item, parent, false);
                    viewHolder = new NativeAdViewHolder(view);
                } else {
                    view = inflater.inflate(R.layout.gridviewvalue, parent, false);
                    viewHolder = new MyViewHolder1(view);
                }

                return viewHolder;



    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


                if (getItemViewType(position) == NATIVE_AD) {

                    NativeAdViewHolder adHolder = (NativeAdViewHolder) holder;
                    // Entries typed NATIVE_AD are cast to NativeAd; the Ad that answere inserts
                    // comes from its NativeAd listener.
                    NativeAd nativeAd = (NativeAd)recipeList.get(position);



                    // Set the Text.
                    adHolder.tvAdTitle.setText(nativeAd.getAdvertiserName());
                    adHolder.tvAdBody.setText(nativeAd.getAdBodyText());
                    // When the ad has no call to action, the button is hidden but still takes its
                    // space in the layout.
                    adHolder.btnCTA.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
                    adHolder.btnCTA.setText(nativeAd.getAdCallToAction());
                    adHolder.sponsorLabel.setText(nativeAd.getSponsoredTranslation());

                    // Add the AdChoicesView
                    adHolder.adChoicesContainer.removeAllViews();
                    AdChoicesView adChoicesView = new AdChoicesView(context, nativeAd, true);
                    adHolder.adChoicesContainer.addView(adChoicesView);

                    // Register the CTA button and media view to listen for clicks.
                    List<View> clickableViews = new ArrayList<>();
                    clickableViews.add(adHolder.btnCTA);
                    clickableViews.add(adHolder.mediaView);
                    // Ties the ad to this holder's views so that the CTA button and media view
                    // report clicks to the ad.
                    nativeAd.registerViewForInteraction(
                            adHolder.container,
                            adHolder.mediaView,
                            adHolder.adIconView,
                            clickableViews);
                    // Setting a listener makes the frame clickable; the handler itself does
                    // nothing.
                    adHolder.frm_media.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });

                } else {
                    MyViewHolder1 rowHolder = (MyViewHolder1) holder;
                    // Every non-Ad entry is treated as a cat_wallpaper.
                    cat_wallpaper row = (cat_wallpaper) recipeList.get(position);
                    rowHolder.txttitle.setText(row.getRecipeName());

                }



    }

    @Override
    public int getItemCount() {
        // Ad entries count as well, since they sit in the same list.
        return recipeList.size();
    }
    @Override
    public int getItemViewType(int position) {
        // Chooses by the entry's runtime class, so the type follows any inserts without a stored
        // index.
        if (recipeList.get(position) instanceof Ad) {
            return NATIVE_AD;
        }
        return RECIPE;
    }
    /**
     * Holder for an ad row, caching every view that binding fills or registers; container is the
     * whole row, passed as the ad's root view.
     */
    private class NativeAdViewHolder extends RecyclerView.ViewHolder {
        View container;
        AdIconView adIconView;
        TextView tvAdTitle;
        TextView tvAdBody;
        Button btnCTA;
        LinearLayout adChoicesContainer;
        MediaView mediaView;
        TextView sponsorLabel;
        FrameLayout frm_media;

        NativeAdViewHolder(View container) {
            super(container);
            this.container=container;
            adIconView = container.findViewById(R.id.native_ad_icon);
            tvAdTitle = container.findViewById(R.id.native_ad_title);
            tvAdBody = container.findViewById(R.id.native_ad_body);
            btnCTA = container.findViewById(R.id.native_ad_call_to_action);
            adChoicesContainer = container.findViewById(R.id.ad_choices_container);
            mediaView = container.findViewById(R.id.native_ad_media);
            sponsorLabel = container.findViewById(R.id.native_ad_sponsored_label);
            frm_media = container.findViewById(R.id.frm_media);
        }
    }


}
