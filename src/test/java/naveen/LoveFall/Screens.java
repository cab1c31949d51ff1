/*
 * Helpers that open activities from the intents they were started with, read and write the app's
 * cube2settings preferences, click preference rows by title, and sample drawable colours; open
 * runs the full activity lifecycle, so callers get a resumed screen.
 */
package naveen.LoveFall;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.widget.ListAdapter;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Opens screens the way the app starts them and clicks what a user clicks. */
final class Screens {

	static <T extends Activity> T open(Intent intent) throws Exception {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName())
				.asSubclass(Activity.class);
		// Unchecked cast: the caller's declared type must match the started class, or the
		// assignment throws ClassCastException.
		return (T) Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Opens the screen that {@code from} started last. */
	static <T extends Activity> T next(Activity from) throws Exception {
		// Consumes the next started intent; if none is pending, open is given null and throws.
		return open(shadowOf(from).getNextStartedActivity());
	}

	/** The started intent as "package.Class", or as its action and data. */
	static String describe(Intent started) {
		// Explicit intents are given as their class name, and implicit ones as action, a space and
		// the data string.
		return started.getComponent() != null ? started.getComponent().getClassName()
				: started.getAction() + " " + started.getDataString();
	}

	static void store(String key, String value) {
		// commit writes before returning, so a screen built right after reads the value.
		RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", 0).edit()
				.putString(key, value).commit();
	}

	static String stored(String key) {
		return RuntimeEnvironment.getApplication().getSharedPreferences("cube2settings", 0).getString(key, null);
	}

	static void click(PreferenceActivity settings, String title) {
		ListAdapter items = settings.getListView().getAdapter();
		for (int i = 0; i < items.getCount(); i++)
			if (title.equals(((Preference) items.getItem(i)).getTitle().toString())) {
				settings.getListView().performItemClick(null, i, i);
				return;
			}
		// Reached only when no row has the title.
		fail("no preference " + title);
	}

	/** The colour at the middle of a drawable's placeholder art. */
	static int colour(int drawable) {
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable)
				.getPixel(32, 32);
	}

	/** How often the ad stand-in showed an interstitial on this screen. */
	static int interstitialsShown(Activity screen) {
		return (int) ShadowLog.getLogsForTag("Ads").stream()
				.filter(log -> log.msg.endsWith(" " + screen.getClass().getSimpleName())).count();
	}
}
