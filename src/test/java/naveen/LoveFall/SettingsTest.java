/*
 * Tests of the settings screen and the two choosers it opens: each choice must be stored in
 * cube2settings and, where a WallpaperHost runs, must reach what the wallpaper draws. The settings
 * screen is reached through the main screen's play_pause button and the choosers through settings
 * rows, as a user reaches them. Interstitial counts are read before and after idling the main
 * looper, which separates ads shown during a click or create from ads shown once loaded.
 */
package naveen.LoveFall;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Looper;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsTest {

	/** The settings screen as the main screen's Settings button opens it. */
	private static KissWallpaperSettings settings() throws Exception {
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		// play_pause starts the settings screen rather than controlling playback.
		main.findViewById(R.id.play_pause).performClick();
		return Screens.next(main);
	}

	/**
	 * Lets one 125 ms frame period pass, then samples the centre of a 360 by 640 frame, where the
	 * shape sits.
	 */
	private static int shapeColour(WallpaperHost host) {
		ShadowLooper.idleMainLooper(125, MILLISECONDS);
		return host.frame.getPixel(180, 320);
	}

	@Test
	public void setLiveWallpaperAsksForKissWallpaperAndShowsTheLoadedInterstitial() throws Exception {
		KissWallpaperSettings settings = settings();
		Screens.click(settings, "Set live wallpaper");
		ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
		// The request uses code 0 and names KissWallpaper as the live wallpaper component.
		assertEquals(0, request.requestCode);
		assertEquals(new ComponentName("naveen.LoveFall", "naveen.LoveFall.KissWallpaper"),
				request.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// Nothing shows during the click; idling the looper lets exactly one interstitial show.
		assertEquals(0, Screens.interstitialsShown(settings));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, Screens.interstitialsShown(settings));
	}

	/** Opens the chooser from the settings screen once a button, the way a user does. */
	private static void choose(String entry, String key, int[] buttons, String... values) throws Exception {
		KissWallpaperSettings settings = settings();
		// buttons and values pair by index; each round opens a fresh chooser from the same
		// settings screen, then expects its value stored and the chooser finished.
		for (int i = 0; i < buttons.length; i++) {
			Screens.click(settings, entry);
			Activity chooser = Screens.next(settings);
			chooser.findViewById(buttons[i]).performClick();
			assertEquals(values[i], Screens.stored(key));
			assertTrue(chooser.isFinishing());
		}
	}

	@Test
	public void shapeChoiceIsStoredAndReachesTheWallpaper() throws Exception {
		// The host starts before any choice, so the new shape must reach an engine that is already
		// running.
		WallpaperHost host = new WallpaperHost(360, 640);
		// a moving finger holds the front frame
		host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
		// Clicked in this order, the buttons leave lipsch1 stored last, so the held front frame
		// must be s1a.
		choose("Choose lips shape", "cube2_shape", new int[] { R.id.record_start_stop4, R.id.record_start_stop1,
				R.id.record_start_stop2, R.id.record_start_stop }, "lipsch5", "lipsch2", "lipsch3", "lipsch1");
		assertEquals(Screens.colour(R.drawable.s1a), shapeColour(host));
	}

	@Test
	public void backgroundChoiceIsStoredAndReachesTheWallpaper() throws Exception {
		WallpaperHost host = new WallpaperHost(360, 640);
		// The buttons are not in value order: stop3 stores back34 and stop2 stores back33, which
		// leaves back33 stored.
		choose("Choose background", "set_background", new int[] { R.id.record_start_stop, R.id.record_start_stop1,
				R.id.record_start_stop3, R.id.record_start_stop2 }, "back31", "back32", "back34", "back33");
		// Called only to let a frame pass; the background is sampled in the corner.
		shapeColour(host);
		assertEquals(Screens.colour(R.drawable.bg3), host.frame.getPixel(2, 2));
	}

	@Test
	public void choosersSaveOnAndroid7AndLater() throws Exception {
		// Raising the target to API 24 applies the platform's rules for that target, and each
		// click must still finish its chooser.
		RuntimeEnvironment.getApplication().getApplicationInfo().targetSdkVersion = Build.VERSION_CODES.N;
		// four background buttons, then four shape buttons
		int[] buttons = { R.id.record_start_stop, R.id.record_start_stop1, R.id.record_start_stop2,
				R.id.record_start_stop3, R.id.record_start_stop, R.id.record_start_stop1, R.id.record_start_stop2,
				R.id.record_start_stop4 };
		for (int i = 0; i < buttons.length; i++) {
			// a chooser restored in a new process is the first to open the file
			ReflectionHelpers.setStaticField(Class.forName("android.app.ContextImpl"), "sSharedPrefsCache", null);
			// Indices 0 to 3 build Tree and indices 4 to 7 build chselect, matching the order of
			// the buttons.
			Class<? extends Activity> screen = i < 4 ? Tree.class : chselect.class;
			Activity chooser = Robolectric.buildActivity(screen).setup().get();
			chooser.findViewById(buttons[i]).performClick();
			assertTrue(chooser.isFinishing());
		}
	}

	@Test
	public void choosersShowTheirInterstitialOnlyOnceLoaded() throws Exception {
		// Only create runs, so the counts show what creation and loading alone trigger.
		chselect shapes = Robolectric.buildActivity(chselect.class).create().get();
		Tree backgrounds = Robolectric.buildActivity(Tree.class).create().get();
		assertEquals(0, Screens.interstitialsShown(shapes) + Screens.interstitialsShown(backgrounds));
		// Idling lets each chooser's ad load and show once.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, Screens.interstitialsShown(shapes));
		assertEquals(1, Screens.interstitialsShown(backgrounds));
		// Firing onAdLoaded on fresh listeners shows nothing more: the total stays at two, one per
		// chooser.
		new ChselectAdListener(shapes, shapes).onAdLoaded();
		new TreeAdListener(backgrounds, backgrounds).onAdLoaded();
		assertEquals(2, Screens.interstitialsShown(shapes) + Screens.interstitialsShown(backgrounds));
	}

	@Test
	public void backClosesTheShapeChooserAndLeadsTheBackgroundChooserToSettings() throws Exception {
		chselect shapes = Robolectric.buildActivity(chselect.class).setup().get();
		// Back on the shape chooser only finishes it.
		shapes.onBackPressed();
		assertTrue(shapes.isFinishing());
		assertNull(shadowOf(shapes).getNextStartedActivity());
		Tree backgrounds = Robolectric.buildActivity(Tree.class).setup().get();
		// Back on the background chooser also starts the settings screen.
		backgrounds.onBackPressed();
		assertTrue(backgrounds.isFinishing());
		Activity settings = Screens.next(backgrounds);
		assertTrue(settings instanceof KissWallpaperSettings);
	}

	@Test
	public void settingsLinksOpenTheirScreensAndPages() throws Exception {
		KissWallpaperSettings settings = settings();
		// Ten rows: the eight links below, Send Email, and Set live wallpaper, which has its own
		// test.
		assertEquals(10, settings.getListView().getAdapter().getCount());
		String view = Intent.ACTION_VIEW + " ";
		String[][] links = { { "Choose lips shape", "naveen.LoveFall.chselect" },
				{ "Choose background", "naveen.LoveFall.Tree" },
				{ "Make your own lips", "naveen.LoveFall.MainActivity" },
				{ "More apps", view + "https://play.google.com/store/search?q=Sample+Studio" },
				{ "SMS On Live Wallpaper", view + "https://play.google.com/store/apps/details?id=com.samplestudio.SMS" },
				{ "Kick Chat", view + "https://play.google.com/store/apps/details?id=com.samplestudio.kickchat" },
				{ "Transparent Screen", view + "https://play.google.com/store/apps/details?id=com.samplestudio.Transparent" },
				{ "Diwali Lights", view + "https://play.google.com/store/apps/details?id=com.samplestudio.Diwali" } };
		for (String[] link : links) {
			Screens.click(settings, link[0]);
			Intent started = shadowOf(settings).getNextStartedActivity();
			assertEquals(link[1], Screens.describe(started));
			// Screens with a component are opened too, so one that throws during creation fails
			// here.
			if (started.getComponent() != null)
				Screens.open(started);
		}
		Screens.click(settings, "Send Email");
		// Send Email wraps a send intent in a chooser titled Send Email; the subject and text must
		// match exactly, trailing full stop included.
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Send Email", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("Moving Blue Skies & More apps by Sample Studio", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertEquals("https://play.google.com/store/search?q=Sample+Studio.", send.getStringExtra(Intent.EXTRA_TEXT));
	}
}
