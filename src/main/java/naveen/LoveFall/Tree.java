/*
 * Screen of four buttons, each given its own listener class constructed with this activity. A
 * banner ad is appended to the root layout, and an interstitial is requested as the screen starts.
 * Back opens KissWallpaperSettings instead of simply returning.
 */
package naveen.LoveFall;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Tree extends Activity {
	AdView adView;
	String titleText = "";
	String subtitleText = "";
	String footerText = "";
	InterstitialAd interstitialAd = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.tree);

		adView = new AdView(this);
		// The banner uses ad_unit_idb and the interstitial uses ad_unit_id, both read from string
		// resources.
		adView.setAdUnitId(this.getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new BannerAdListener(this));

		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// addView appends the banner after the layout's existing children.
		layout.addView(adView, adParams);

		adView.loadAd(new AdRequest.Builder().build());

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new TreeAdListener(this, this));

		// The four buttons are looked up by the record_start_stop ids in the tree layout, so each
		// must exist there.
		Button button_start_stop = (Button) findViewById(R.id.record_start_stop);
		Button button_start_stop1 = (Button) findViewById(R.id.record_start_stop1);
		Button button_start_stop2 = (Button) findViewById(R.id.record_start_stop2);
		Button button_start_stop3 = (Button) findViewById(R.id.record_start_stop3);

		button_start_stop.setOnClickListener(new SetBackground31Listener(this));
		button_start_stop1.setOnClickListener(new SetBackground32Listener(this));
		button_start_stop2.setOnClickListener(new SetBackground33Listener(this));
		button_start_stop3.setOnClickListener(new SetBackground34Listener(this));

	}

	@Override
	public void onBackPressed() {
		// Starts the settings screen explicitly and finishes, so this screen is replaced rather
		// than revealing the one beneath it.
		startActivity(new Intent().setClass(this, KissWallpaperSettings.class));
		finish();
	}
}
