/*
 * Stores lipsch5 as cube2_shape in the cube2settings preferences, which KissEngine listens to, so
 * the wallpaper reloads its shape images. It then requests an interstitial and closes the picker.
 */
package naveen.LoveFall;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

final class ShapeSelectClickListener implements View.OnClickListener {

	final chselect activity;

	ShapeSelectClickListener(chselect chselectActivity) {
		activity = chselectActivity;
	}

	public final void onClick(View view) {
	SharedPreferences settings = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
	SharedPreferences.Editor editor = settings.edit();
	editor.putBoolean("is", false);
	editor.putString("cube2_shape", "lipsch5");
	// commit writes synchronously, so the value is stored before the activity finishes.
	editor.commit();
		activity.interstitialAd.loadAd(new AdRequest.Builder().build());
		activity.finish();
	}
}
