package naveen.LoveFall;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

/**
 * Selects the "lipsch5" shape and closes the chooser screen.
 */
final class ShapeSelectClickListener implements View.OnClickListener {

	final chselect activity;

	ShapeSelectClickListener(chselect chselectActivity) {
		activity = chselectActivity;
	}

	public final void onClick(View view) {
	SharedPreferences settings = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
	settings.edit();
	settings.getString("cube2_shape", "");
	// KissEngine listens on this same "cube2settings" file, so committing here triggers its
	// reload; commit() writes synchronously before finish().
	SharedPreferences settings12 = activity.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
	SharedPreferences.Editor editor12 = settings12.edit();
	boolean check=false;
	editor12.putBoolean("is",check);
	editor12.putString("cube2_shape", "lipsch5");
	editor12.commit();
		activity.interstitialAd.loadAd(new AdRequest.Builder().build());
		activity.finish();
	}
}
