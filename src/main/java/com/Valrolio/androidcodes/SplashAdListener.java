package com.Valrolio.androidcodes;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

class SplashAdListener extends AdListener {
	final Splash outerInstance;

	SplashAdListener(Splash inst) {
		this.outerInstance = inst;
	}

	/*
	 * on the splash screen; when the onClose-event is fired (which means you
	 * closed an advertisement); a new advertisement will be loaded
	 */
	public void onAdClosed() {
		// A fresh ad is requested after each close, so the next isLoaded check can pass.
		outerInstance.interstitialAd.loadAd(new AdRequest.Builder().build());
	}

}
