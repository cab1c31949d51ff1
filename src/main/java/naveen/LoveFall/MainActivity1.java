/*
 * Main screen. onCreate adds a banner ad to the root layout, starts loading an interstitial and
 * wires the three buttons, one of them hidden. Each touch-down builds a fresh one-shot frame
 * animation from the cube2settings preferences, the saved custom image first and then the chosen
 * shape's frames, and plays it in the img1 view. The options menu opens the settings screen or
 * store pages by item id.
 */
package naveen.LoveFall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;

public class MainActivity1 extends Activity {
	AdView adView;
	String storedValueA = "";
	String storedValueB = "";
	String storedValueC = "";
 
	/**
	 * Called when the activity is first created.
	 */

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		// requestWindowFeature must come before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.main2);

		// The banner is built in code and attached to the rootViewGroup layout, and its ad is
		// requested once it is in the view tree.
		adView = new AdView(this);
		adView.setAdUnitId(getResources().getString(R.string.ad_unit_idb));
		adView.setAdSize(AdSize.BANNER);
		adView.setAdListener(new BannerAdListener(this));
		
		LinearLayout layout = (LinearLayout) findViewById(R.id.rootViewGroup);
		RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(adView, adParams);
		adView.loadAd(new AdRequest.Builder().build());
		
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
		// Loading starts at once here, unlike the settings screen, which loads only on its
		// wallpaper click.
		interstitialAd.loadAd(new AdRequest.Builder().build());
		interstitialAd.setAdListener(new InterstitialLoadListener(this,this));
		 
	    
		
		
		Button buttons = (Button) findViewById(R.id.play_pause);
		buttons.setOnClickListener(new SettingsClickListener(this));

		Button buttons2 = (Button) findViewById(R.id.sms);
		buttons2.setOnClickListener(new SmsButtonListener(this));
		 
		Button buttons3 = (Button) findViewById(R.id.nar);
		// Invisible views receive no touches, so this listener has no effect until something makes
		// the button visible.
		buttons3.setVisibility(Button.INVISIBLE);
		buttons3.setOnClickListener(new NarButtonListener(this));
	}
	
	 /**
	  * Rebuilt on every touch-down, so each new touch replaces the previous animation object.
	  */
	 AnimationDrawable frameAnimation;
	@Override
	 public boolean onTouchEvent(MotionEvent event) {
	  if (event.getAction() == MotionEvent.ACTION_DOWN) {
	 
	   frameAnimation = new AnimationDrawable();
	   
	 	// The same file that the settings screen and MainActivity write; the shape defaults to
	 	// "lipsch2" when unset.
	 	SharedPreferences pref = getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
	 	
		String storedValue = pref.getString("ownkiss", "");
	 	String name = pref.getString("name", "");
	 	String shape = pref.getString("cube2_shape", "lipsch2");
	 	boolean isMute = pref.getString("set_sound", "Mute").equals("Mute");

		if (name.length() > 1) {
			try {
				TextView text1=(TextView)findViewById(R.id.txt1);
			} catch (Exception e) {
			}
		}

		// The custom image, if its path is set and the file exists, becomes the first frame, shown
		// for 400 ms; errors leave it out silently.
		if (storedValue.length() > 1) {

			try {
				File localFile = new File(storedValue);
				
				 
				if (localFile.exists()) {

					Bitmap bitmapx = BitmapFactory.decodeFile(storedValue);
					 BitmapDrawable drawable = new BitmapDrawable(bitmapx);
					 frameAnimation.addFrame(drawable,400);
				}
			} catch (Exception e) {
			}
			
			 

		}
		// lipsch1 to lipsch3 each add their four frames twice at 200 ms, giving 8 frames and 1600
		// ms; lipsch4 adds one 700 ms frame; any other value adds none. With a custom image and
		// the default lipsch2, the sequence is 400 + 1600 + 400 ms for the final trans frame, 2400
		// ms in ten frames.
		if (shape.length() > 1)  
		{
			try {
				if (shape.equals("lipsch1")) {
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s1a),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s1b),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s1c),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s1d),200);
					
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s1a),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s1b),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s1c),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s1d),200);
				}
				
				if (shape.equals("lipsch2")) {
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s2a),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s2b),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s2c),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s2d),200);
					
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s2a),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s2b),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s2c),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s2d),200);

				}
				
				if (shape.equals("lipsch3")) {
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s3a),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s3b),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s3c),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s3d),200);
					
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s3a),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s3b),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s3c),200);
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.s3d),200);

				}

				if (shape.equals("lipsch4")) { 
					frameAnimation.addFrame(getResources().getDrawable(R.drawable.p4a),700);
				}
				
	 
			} catch (Exception e) {
			}
		}
	  
		// Appended for every shape. Because the animation is one-shot it stops on its last frame,
		// so this frame is what the view keeps showing.
		frameAnimation.addFrame(getResources().getDrawable(R.drawable.trans),400);
		
		frameAnimation.setOneShot(true);

	   final ImageView img = (ImageView) findViewById(R.id.img1);
	  // Start the animation once the view has been laid out.
	  
	   img.setImageDrawable(frameAnimation);
	   img.post(new AnimationStartRunnable(this));

	  
	   
	  }
	  return true;
	}
	
	 /**
	  * Back finishes this activity. Every other key goes to the default handling.
	  */
	 public boolean onKeyDown(int keyCode, KeyEvent event)  {
         if (keyCode == KeyEvent.KEYCODE_BACK) {
     		finish();
             return true;
         } 
         return super.onKeyDown(keyCode, event);
     }
	 
	 InterstitialAd interstitialAd = null;

 
	/**
	 * Item ids 1, 2, 3, 4, 5 and 7 are the cases matched in onOptionsItemSelected, so a new item
	 * needs a matching case. In setShortcut the first argument is the numeric key and the second
	 * the letter key.
	 */
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);

		MenuItem settingsmenu = menu.add(0, 1, 0, "Settings");
		settingsmenu.setShortcut('3', 'c');
		settingsmenu.setIcon(R.drawable.icon36);
		MenuItem moreappmenu = menu.add(0, 2, 1, "More Apps");
		moreappmenu.setShortcut('4', 'd');
		moreappmenu.setIcon(R.drawable.moreap);

		MenuItem sgetmenu = menu.add(0, 3, 1, "SMS On Live Wallpaper");
		sgetmenu.setShortcut('5', 'e');
		sgetmenu.setIcon(R.drawable.smsicon36);
		
		MenuItem dgame = menu.add(0, 4, 4, "Diwali Lights");
		dgame.setShortcut('6', 'f');
		dgame.setIcon(R.drawable.diwaicon);
		
		MenuItem ngetmenu = menu.add(0, 5, 5, "Narkasur Vadha");
		ngetmenu.setShortcut('7', 'g');
		ngetmenu.setIcon(R.drawable.narnew36);
		
		MenuItem tmenu = menu.add(0, 7, 6, "Transparent Screen");
		tmenu.setShortcut('8', 'h');
		tmenu.setIcon(R.drawable.tranicon36);
 
		return true;
	}

	/**
	 * Id 1 opens KissWallpaperSettings; ids 2 to 5 and 7 open a fixed https Play Store search or
	 * listing. Each handled id returns true, and any other goes to the base class.
	 */
	public boolean onOptionsItemSelected(MenuItem item) {

		switch (item.getItemId()) {
		case 1:
			System.out.println("..............................");
			Intent localIntent = new Intent().setClass(this,
					KissWallpaperSettings.class);
			startActivity(localIntent);
			return true;

		case 2:
			System.out.println("..............................");
			Intent intent1 = new Intent(Intent.ACTION_VIEW);
			intent1.setData(Uri
					.parse("https://play.google.com/store/search?q=Sample+Studio"));
			startActivity(intent1);
			return true;
			
		case 3:
			System.out.println("..............................");
			Intent intent3 = new Intent(Intent.ACTION_VIEW);
			intent3.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.samplestudio.SMS"));
			startActivity(intent3);
			return true; 
			
		case 4:
			System.out.println("..............................");
			Intent intent5 = new Intent(Intent.ACTION_VIEW);
			intent5.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.samplestudio.Diwali"));
			startActivity(intent5);
			return true; 
			
		case 5:
			System.out.println("..............................");
			Intent intent6 = new Intent(Intent.ACTION_VIEW);
			intent6.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.samplestudio.Narakasur"));
			startActivity(intent6);
			return true; 
			
		case 7:
			System.out.println("..............................");
			Intent intent8 = new Intent(Intent.ACTION_VIEW);
			intent8.setData(Uri
					.parse("https://play.google.com/store/apps/details?id=com.samplestudio.Transparent"));
			startActivity(intent8);
			return true; 
		
			
		}
		return super.onOptionsItemSelected(item);

	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		super.onPrepareOptionsMenu(menu);
		return true;

	}
}
