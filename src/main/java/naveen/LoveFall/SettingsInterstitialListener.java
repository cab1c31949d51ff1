/*
 * Shows the settings screen's interstitial as soon as it finishes loading. Load failures go only
 * to the base listener.
 */
package naveen.LoveFall;

import android.content.Context;

final class SettingsInterstitialListener extends BannerAdListener {

	final KissWallpaperSettings settings;

	SettingsInterstitialListener(KissWallpaperSettings settingsActivity, Context context) {
		super(context);
		settings = settingsActivity;
	}

	public final void onAdFailedToLoad(int i) {
		super.onAdFailedToLoad(i);
	}

	public final void onAdLoaded() {
		super.onAdLoaded();
		// The isLoaded check keeps show from running on an ad that has not finished loading.
		if (settings.interstitialAd.isLoaded()) {
			settings.interstitialAd.show();
		}
	}
}
