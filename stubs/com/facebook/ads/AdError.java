// Stand-in for the Facebook Audience Network SDK, an ad service that is not rebuilt here: only the
// types and members this app calls, so that its screens run. It shows a plain local test ad.
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
