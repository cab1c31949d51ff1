/*
 * Shape picker screen with four buttons, each wired to its own listener constructed with this
 * activity. The fourth button saves lipsch5 and closes through ShapeSelectClickListener. A banner
 * is appended to the root layout, and the interstitialAd field that listener reloads is created
 * here first.
 */
package naveen.LoveFall;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class chselect extends Activity {
	
	AdView adView;
	InterstitialAd interstitialAd = null;
	String titleText = "";
	String subtitleText = "";
	String footerText = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window features requested after
		// the content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.chr);
		
		adView = new AdView(this);
		adView.setAdUnitId(this.getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new BannerAdListener(this));

		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.FILL_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adView, adParams);

		adView.loadAd(new AdRequest.Builder().build());

		// ShapeSelectClickListener calls loadAd on this field, so it must be created before any
		// button can be clicked, as it is here in onCreate.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(this.getResources().getString(R.string.ad_unit_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new ChselectAdListener(this, this));

		// The ids used are record_start_stop, 1, 2 and 4 from the chr layout; record_start_stop3
		// is not wired here.
		Button button_start_stop = (Button) findViewById(R.id.record_start_stop);
		Button button_start_stop1 = (Button) findViewById(R.id.record_start_stop1);
		Button button_start_stop2 = (Button) findViewById(R.id.record_start_stop2);
		Button button_start_stop4 = (Button) findViewById(R.id.record_start_stop4);

		button_start_stop.setOnClickListener(new ShapeLipsch1Listener(this));
		button_start_stop1.setOnClickListener(new ShapeLipsch2Listener(this));
		button_start_stop2.setOnClickListener(new ShapeLipsch3Listener(this));
		button_start_stop4.setOnClickListener(new ShapeSelectClickListener(this));

	}

	@Override
	public void onBackPressed() {
		// Finishing returns to whichever screen started this one, with no shape change saved.
		finish();
	}

}
