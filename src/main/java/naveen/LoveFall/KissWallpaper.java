/*
 * Live wallpaper service that returns a new KissEngine, built with this service, whenever the
 * system requests an engine.
 */
package naveen.LoveFall;

import android.service.wallpaper.WallpaperService;

public class KissWallpaper extends WallpaperService {

	 
	@Override
	public void onCreate() {
		super.onCreate();
	}
	
	@Override
	public Engine onCreateEngine() {
		return new KissEngine(this);
	}


	@Override
	public void onDestroy() {
		super.onDestroy();
	}
 

}
