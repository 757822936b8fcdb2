// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only the
// types and members this app calls, so that its screens run. It shows a plain local test ad.
package com.facebook.ads;

/** Callbacks common to every ad; each does nothing unless overridden. */
public interface AdListener {
    default void onError(Ad ad, AdError adError) {
    }

    default void onAdLoaded(Ad ad) {
    }

    default void onAdClicked(Ad ad) {
    }

    default void onLoggingImpression(Ad ad) {
    }
}
