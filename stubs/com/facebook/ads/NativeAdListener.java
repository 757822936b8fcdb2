// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only the
// types and members this app calls, so that its screens run. It shows a plain local test ad.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    default void onMediaDownloaded(Ad ad) {
    }
}
