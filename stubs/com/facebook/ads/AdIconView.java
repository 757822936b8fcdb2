// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only the
// types and members this app calls, so that its screens run. It shows a plain local test ad.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** Where a native ad's icon would show; here only its background. */
public class AdIconView extends View {
    public AdIconView(Context context) {
        super(context);
    }

    public AdIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
