/*
 * Shows the splash layout with its progress bar at 0 and starts SplashLoadTask on this activity.
 * It also requests an interstitial ad whose events go to SplashAdListener.
 */
package com.Valrolio.androidcodes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Splash extends Activity {

	ProgressBar progressBar;

	/**
	 * Starting value handed to the progress bar in onCreate.
	 */
	int progress = 0;
    InterstitialAd interstitialAd;

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.splash_screen);
		progressBar = (ProgressBar) findViewById(R.id.prgLoading);
		progressBar.setProgress(progress);
		
        /**Start the splash loading task*/
        
        new SplashLoadTask(this).execute();
	
	/**Create the interstitial ad*/
	
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
        interstitialAd = new InterstitialAd(this);
	    interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
	    AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		// SplashAdListener receives this activity and is attached only after loadAd has been
		// issued.
		interstitialAd.setAdListener(new SplashAdListener(this));
	}
}
