/*
 * An AdListener that overrides no callback; its constructor ignores the context it is given.
 */
package naveen.LoveFall;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener of the screens' banners; the interstitial listeners extend it.
 */
class BannerAdListener extends AdListener {

	BannerAdListener(Context context) {
	}
}
