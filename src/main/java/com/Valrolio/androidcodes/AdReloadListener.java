/*
 * Requests a fresh interstitial from the activity's shared ad object whenever the displayed one is
 * closed, so another can load before the next display.
 */
package com.Valrolio.androidcodes;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class AdReloadListener extends AdListener {

    final AndroidCodes activity;

    AdReloadListener(AndroidCodes activity) {
        this.activity = activity;
    }

    @Override
    public void onAdClosed() {
        // Load the next interstitial.
        activity.mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

}
