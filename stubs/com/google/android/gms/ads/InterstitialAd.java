// Stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt here: a load completes
// later on the main looper, as the real service's does, and show() logs and uses the loaded ad up.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InterstitialAd {

	private final Context context;
	private String adUnitId;
	private AdListener adListener;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context = context;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				loaded = true;
				if (adListener != null)
					adListener.onAdLoaded();
			}
		});
	}

	public boolean isLoaded() {
		return loaded;
	}

	/**
	 * Shows nothing and fires no listener callbacks, unlike the SDK's full-screen ad with
	 * onAdOpened and onAdClosed.
	 */
	public void show() {
		Log.i("Ads", "interstitial shown in " + context.getClass().getSimpleName());
		loaded = false;
	}
}
