// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only the
// types and members this app calls, so that its screens run. It shows a plain local test ad.
package com.facebook.ads;

/** An ad that can be asked to load; native and interstitial ads are both Ads. */
public interface Ad {
    void loadAd();
}
