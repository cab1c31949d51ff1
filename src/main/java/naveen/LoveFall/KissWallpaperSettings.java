/*
 * Preference screen backed by the "cube2settings" file, which the two main activities also read.
 * onCreate loads the XML preferences, listens for changes and sends clicks on nine keyed entries
 * to onPreferenceClick. That method opens a picker screen, a store page or search, an email
 * chooser, or the live wallpaper setup. The interstitial ad built in onCreate is requested only
 * when the wallpaper entry is clicked.
 */
package naveen.LoveFall;

import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class KissWallpaperSettings extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener, Preference.OnPreferenceClickListener {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 
	 
		 // Must run before addPreferencesFromResource so the inflated preferences read and write
		 // this named file instead of the default one.
		 getPreferenceManager().setSharedPreferencesName("cube2settings");
		 addPreferencesFromResource(R.xml.cube2_settings);
		 // Registered here and removed in onDestroy; the listener method ignores every change.
		 getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
			
		
		
		    // findPreference returns null for a key absent from cube2_settings, so each key here
		    // must exist or the next call throws.
		    Preference button1 = findPreference("bgImagePref1");   
		    button1.setOnPreferenceClickListener(this); 

		    Preference button10 = findPreference("bgImagePref10");   
		    button10.setOnPreferenceClickListener(this); 
		    
		    Preference button3 = findPreference("bgImagePref3");   
		    button3.setOnPreferenceClickListener(this); 
			 
			 Preference button5 = findPreference("bgImagePref5");   
			    button5.setOnPreferenceClickListener(this); 
			    
			 Preference button7 = findPreference("bgImagePref7");   
			    button7.setOnPreferenceClickListener(this); 
			    
			 Preference button8 = findPreference("bgImagePref8");   
				button8.setOnPreferenceClickListener(this);

				 Preference button9 = findPreference("bgImagePref9");   
				    button9.setOnPreferenceClickListener(this);

			    			    
				    Preference buttonT = findPreference("bgImagePrefT");   
				    buttonT.setOnPreferenceClickListener(this); 
				    
				    Preference buttonCh = findPreference("bgImagePrefCh");   
				    buttonCh.setOnPreferenceClickListener(this); 
				    
				    // Created with its unit id and listener now, but loadAd is called only from
				    // the bgImagePref5 branch of onPreferenceClick.
				    interstitialAd = new InterstitialAd(this);
					interstitialAd.setAdUnitId(getResources().getString(R.string.ad_unit_id));
					interstitialAd.setAdListener(new SettingsInterstitialListener(this,this));
				   		    
	}
	

		
	@Override
	protected void onDestroy() {
		getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
		super.onDestroy();
	}

	
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
	   
	}		
InterstitialAd interstitialAd = null;
	String orgimage = "";
	String targetImage = "";
	String id = "";
	
	/**
	 * The bgImagePrefCh and bgImagePrefT checks and the 8, 9 and 10 checks stand alone, while 1
	 * through 7 form one else-if chain. Only bgImagePref10 makes this return true; every other
	 * key, handled or not, returns false.
	 */
	@Override
	public boolean onPreferenceClick(Preference preference) {
	    if (preference.getKey().equals("bgImagePrefCh")) {
	    	 
	    	Intent localIntent = new Intent().setClass(this, chselect.class);
			
			startActivity(localIntent);
	    }
	    if (preference.getKey().equals("bgImagePrefT")) { 
	    	 
	    	Intent localIntent = new Intent().setClass(this, Tree.class);
			
			startActivity(localIntent);
	    }
	    
	    if (preference.getKey().equals("bgImagePref1")) { 
	    	Intent intent1 = new Intent(Intent.ACTION_VIEW);
	        intent1.setData(Uri.parse("https://play.google.com/store/search?q=Sample+Studio"));
	         startActivity(intent1);
	    	  
	    }else
	    if (preference.getKey().equals("bgImagePref2")) { 
	    	 
	    	Intent intent1 = new Intent(Intent.ACTION_VIEW);
	        intent1.setData(Uri.parse("https://play.google.com/store/search?q=Sample+Studio"));
	         startActivity(intent1);
	      
	    	 
	    }else
	    if (preference.getKey().equals("bgImagePref3")) { 
	    	// Opens a chooser for ACTION_SEND with a text/html type, a subject, a text body and a
	    	// link put under the address extra.
	    	Intent i = new Intent(Intent.ACTION_SEND);  

		    i.setType("text/html");  

		    

		    i.putExtra(Intent.EXTRA_EMAIL, "https://play.google.com/store/search?q=Sample+Studio");  

		    i.putExtra(Intent.EXTRA_SUBJECT, "Moving Blue Skies & More apps by Sample Studio");  

		     

		    i.putExtra(android.content.Intent.EXTRA_TEXT, "https://play.google.com/store/search?q=Sample+Studio.");  

		    startActivity(Intent.createChooser(i, "Send Email")); 
	   
	    }else
	    if (preference.getKey().equals("bgImagePref5")) {   
	    	   	interstitialAd.loadAd(new AdRequest.Builder().build());
			   // Any exception thrown while building or starting either intent is caught below and
			   // dropped, so a failed launch shows nothing.
			   try{
			final Intent intent = new Intent();
			// On API 16 and up, opens the system screen for this app's KissWallpaper. The
			// component is named by Java package and canonical class name, so it matches only
			// while the application id equals that package. Older releases get the generic live
			// wallpaper chooser plus a toast telling the user which one to pick.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
				intent.setAction(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
				intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, new ComponentName(
						KissWallpaperSettings.class.getPackage().getName(),
						KissWallpaper.class.getCanonicalName()));
				startActivityForResult(intent, 0);
				intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			} else {
				try {
					final Intent pickWallpaper = new Intent();
					pickWallpaper
							.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
					startActivity(pickWallpaper);
					Toast.makeText(getApplicationContext(),
							"Set Love Fall Live Wallpaper", Toast.LENGTH_SHORT)
							.show();
				} catch (ActivityNotFoundException e) {

				}
			}
		} catch (Exception e) {

		}
	    }else
	    if (preference.getKey().equals("bgImagePref7")) { 
	    	// bgImagePref7 through bgImagePref10 each open one fixed https Play Store listing.
	    	Intent localIntent = new Intent(Intent.ACTION_VIEW); 
	    	
	    	String str2 = "https://play.google.com/store/apps/details?id=com.samplestudio.SMS";
			localIntent.setData(Uri.parse(str2));

			startActivity(localIntent); 
	    }
	   
	    
	    if (preference.getKey().equals("bgImagePref8")) { 
	    	Intent localIntent = new Intent(Intent.ACTION_VIEW); 
	    	
	    	String str2 = "https://play.google.com/store/apps/details?id=com.samplestudio.kickchat";
			localIntent.setData(Uri.parse(str2));

			startActivity(localIntent); 
	    }
	    
	    if (preference.getKey().equals("bgImagePref9")) { 
	    	Intent localIntent = new Intent(Intent.ACTION_VIEW); 
	    	
	    	String str2 = "https://play.google.com/store/apps/details?id=com.samplestudio.Transparent";
			localIntent.setData(Uri.parse(str2));
			startActivity(localIntent);
	    }
	    
	   if (preference.getKey().equals("bgImagePref10")) { 
		    	Intent localIntent = new Intent(Intent.ACTION_VIEW); 
		    	
		    	String str2 = "https://play.google.com/store/apps/details?id=com.samplestudio.Diwali";
				localIntent.setData(Uri.parse(str2));
				startActivity(localIntent);
				return true;
		    }  
		    
		    
		    return false;
	}	

	@Override
	protected void onResume() {
		super.onResume();
	}

}
