/*
 * Renders the app's first screens to PNG files instead of asserting anything. It builds the
 * launcher activity from the package's launch intent and draws its window, then saves one
 * wallpaper frame from a WallpaperHost. The qualifiers fix a 360 by 640 dp screen, the same
 * numbers the host's frame uses.
 */
package naveen.LoveFall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, with Robolectric as its host (mvn test -Dtest=StartApp): opens the launcher
 * activity and the live wallpaper as a phone would, and writes what they show to
 * target/launcher.png and target/wallpaper.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class StartApp {

	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Activity launcher = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class), launch).setup().get();
		View screen = launcher.getWindow().getDecorView();
		// setup has laid the window out, so the decor view's size sets the bitmap's size and draw
		// captures the whole window.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		write(shot, "target/launcher.png");
		// The host draws a frame while starting, so its bitmap needs no idling.
		write(new WallpaperHost(360, 640).frame, "target/wallpaper.png");
	}

	private static void write(Bitmap bitmap, String path) throws Exception {
		// The relative path resolves against the working directory, so target must already exist.
		try (FileOutputStream out = new FileOutputStream(path)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("wrote " + path);
	}
}
