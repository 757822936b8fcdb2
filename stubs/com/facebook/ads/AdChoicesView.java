// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only the
// types and members this app calls, so that its screens run. It shows a plain local test ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.TextView;

/** The small "AdChoices" label beside a native ad in a list row. */
public class AdChoicesView extends TextView {
    public AdChoicesView(Context context, NativeAd nativeAd, boolean expandable) {
        super(context);
        setText("AdChoices");
    }
}
