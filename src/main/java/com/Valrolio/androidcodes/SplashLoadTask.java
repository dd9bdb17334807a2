/*
 * Runs the splash delay off the main thread, raising progress by 30 each second, then opens the
 * main activity and shows the interstitial if it has loaded.
 */
package com.Valrolio.androidcodes;

import android.content.Intent;
import android.os.AsyncTask;
import android.util.Log;

public class SplashLoadTask extends AsyncTask<Void, Void, Void> {
	final Splash outerInstance;

	public SplashLoadTask(Splash inst) {
		this.outerInstance = inst;
	}

	@Override
	protected void onPreExecute() {
	}

	@Override
	protected Void doInBackground(Void... params) {
		// Starting from 0, progress goes 30, 60, 90, 120, so the loop sleeps four times, about
		// four seconds.
		while (outerInstance.progress < 100) {
			try {
				// The Thread will sleep for 1 second
				Thread.sleep(1000);
				outerInstance.progress = outerInstance.progress + 30;
				// Update the progress of the loading screen
				outerInstance.progressBar.setProgress(outerInstance.progress);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {

		Intent intent = new Intent(outerInstance, AndroidCodes.class);
		// start the main activity
		outerInstance.startActivity(intent);
		// When the ad is not ready yet, only a log line is written.
		if (outerInstance.interstitialAd.isLoaded()) {
			outerInstance.interstitialAd.show();
		} else {
			Log.d("TAG", "The interstitial wasn't loaded yet.");
		}

	}

}
