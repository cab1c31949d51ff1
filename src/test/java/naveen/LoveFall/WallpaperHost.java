/*
 * Runs the app's wallpaper engine off a device and captures what it draws in a bitmap. The
 * constructor picks the first wallpaper service the package declares, starts it, then replays the
 * system's lifecycle calls. Tests read frame after idling the main looper.
 */
package naveen.LoveFall;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.service.wallpaper.WallpaperService;
import android.view.Surface;
import android.view.SurfaceHolder;


import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The wallpaper picker's and the system's part, which Robolectric does not play: finds the
 * wallpaper service the manifest declares, creates it and its engine, gives the engine a surface
 * that draws on {@link #frame}, and shows it. Needs {@code @GraphicsMode(NATIVE)}.
 */
final class WallpaperHost {

	final WallpaperService service;
	final WallpaperService.Engine engine;
	final Bitmap frame;

	WallpaperHost(int width, int height) throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// get(0) takes the first match; a package that declares no wallpaper service throws
		// IndexOutOfBoundsException.
		ServiceInfo info = context.getPackageManager().queryIntentServices(
				new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()),
				PackageManager.GET_META_DATA).get(0).serviceInfo;
		service = (WallpaperService) Robolectric.setupService(
				Class.forName(info.name).asSubclass(WallpaperService.class));
		engine = service.onCreateEngine();
		frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		SurfaceHolder holder = engine.getSurfaceHolder();
		// The engine's holder hands out no canvas until mDrawingAllowed is set, and nothing here
		// attaches the engine to set it.
		java.lang.reflect.Field drawing = WallpaperService.Engine.class.getDeclaredField("mDrawingAllowed");
		drawing.setAccessible(true);
		drawing.setBoolean(engine, true);
		// Swapping the holder's surface sends every lockCanvas to frame; posting does nothing,
		// since frame already is the output.
		java.lang.reflect.Field surface = holder.getClass().getField("mSurface");
		surface.setAccessible(true);
		surface.set(holder, new Surface() {
			@Override
			public Canvas lockCanvas(Rect dirty) {
				return new Canvas(frame);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
			}
		});
		// The calls follow the order of a real attach: created, surface, size, then visibility, so
		// the engine knows its size before it is shown.
		engine.onCreate(holder);
		engine.onSurfaceCreated(holder);
		engine.onSurfaceChanged(holder, PixelFormat.RGBA_8888, width, height);
		engine.onVisibilityChanged(true);
	}
}
