// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only the
// types and members this app calls, so that its screens run. It shows a plain local test ad.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

/**
 * What native and interstitial ads share here: loadAd() answers on the main thread, onError for an
 * empty placement id, else onAdLoaded with the ad itself.
 */
abstract class StandInAd<L extends AdListener> implements Ad {
    private final String placementId;
    L listener;
    boolean loaded;

    StandInAd(String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(L listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (placementId == null || placementId.isEmpty()) {
                    listener.onError(StandInAd.this, new AdError("No fill: the placement id is empty"));
                } else {
                    loaded = true;
                    listener.onAdLoaded(StandInAd.this);
                }
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }
}
