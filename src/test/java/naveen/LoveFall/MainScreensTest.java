/*
 * Robolectric tests of the launch page, the animated main screen and the own-image screen, driven
 * as a user drives them: keys, clicks on labelled views, touches, dialog items and delivered
 * activity results. Screens builds each next screen from the intent the previous one started, so a
 * screen that starts nothing fails the test at that point. The cube2settings preferences set up
 * the stored shape and record the saved image path. Colours are compared at the centre pixels of
 * drawables.
 */
package naveen.LoveFall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreensTest {

	/**
	 * Casts to BitmapDrawable, so any other drawable type throws ClassCastException and fails the
	 * calling test.
	 */
	private static int colour(Drawable drawable) {
		Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
		return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
	}

	/**
	 * Goes through the launcher intent, so it opens whatever the manifest marks as launcher; the
	 * assignment to Fullpage fails if that activity changes.
	 */
	private static Fullpage launcher() throws Exception {
		return Screens.open(RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("naveen.LoveFall"));
	}

	/**
	 * findViewsWithText matches text that contains the label, ignoring case, so the equals check
	 * keeps "Start" from also clicking "Start Now"; a label with no match clicks nothing.
	 */
	private static void press(android.app.Activity screen, String label) {
		ArrayList<View> found = new ArrayList<>();
		screen.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
		for (View view : found)
			if (((TextView) view).getText().toString().equals(label))
				view.performClick();
	}

	/**
	 * Touches at (10,10), then idles the main looper so that work posted by the touch has run
	 * before the drawable is read.
	 */
	private static AnimationDrawable touch(MainActivity1 main) {
		main.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		shadowOf(Looper.getMainLooper()).idle();
		AnimationDrawable animation = (AnimationDrawable) ((ImageView) main.findViewById(R.id.img1)).getDrawable();
		assertTrue(animation.isRunning());
		assertTrue(animation.isOneShot());
		return animation;
	}

	/**
	 * Arguments alternate colour and duration in ms, so n frames take 2n values; e.g. (a, 200, t,
	 * 400) expects two frames.
	 */
	private static void assertFrames(AnimationDrawable animation, int... colourAndMillis) {
		assertEquals(colourAndMillis.length / 2, animation.getNumberOfFrames());
		for (int i = 0; i < animation.getNumberOfFrames(); i++) {
			assertEquals("frame " + i, colourAndMillis[2 * i], colour(animation.getFrame(i)));
			assertEquals(colourAndMillis[2 * i + 1], animation.getDuration(i));
		}
	}

	@Test
	public void launchPageButtonsAndBackOpenTheMainScreen() throws Exception {
		Fullpage page = launcher();
		assertFalse(page.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP)));
		// Back must start the main screen; if nothing was started, Screens.next gets a null intent
		// and throws.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		MainActivity1 main = Screens.next(page);
		// The banner is expected as the root group's sixth child, so reordering the layout's
		// children breaks this check.
		View banner = ((android.view.ViewGroup) main.findViewById(R.id.rootViewGroup)).getChildAt(5);
		assertTrue(banner instanceof AdView);
		assertEquals(View.INVISIBLE, main.findViewById(R.id.nar).getVisibility());
		assertEquals(1, Screens.interstitialsShown(main));
		// volume and menu keys are left to the system
		for (int key : new int[] { KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_MENU })
			assertFalse(main.onKeyDown(key, new KeyEvent(KeyEvent.ACTION_DOWN, key)));
		main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(main.isFinishing());
		for (String label : new String[] { "Start", "Start Now", "Enter", "Open" }) {
			page = launcher();
			press(page, label);
			assertTrue(page.isFinishing());
			assertTrue(Screens.next(page) instanceof MainActivity1);
		}
	}

	@Test
	public void touchPlaysTheChosenShapeOnceAndEndsOnTrans() throws Exception {
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		// Expected colours are read from the shape resources, so the test follows the art rather
		// than fixed ARGB values.
		int a = Screens.colour(R.drawable.s2a), b = Screens.colour(R.drawable.s2b),
				c = Screens.colour(R.drawable.s2c), d = Screens.colour(R.drawable.s2d);
		// With no stored shape, four frames play twice at 200 ms each and trans holds 400 ms: nine
		// frames, 8 x 200 + 400 = 2000 ms.
		assertFrames(touch(main), a, 200, b, 200, c, 200, d, 200, a, 200, b, 200, c, 200, d, 200,
				Screens.colour(R.drawable.trans), 400);
	}

	@Test
	public void lipsch4PlaysOneLongFrame() throws Exception {
		// Stored before the screen is built and touched, so the choice is in place whenever the
		// screen reads it.
		Screens.store("cube2_shape", "lipsch4");
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		assertFrames(touch(main), Screens.colour(R.drawable.p4a), 700, Screens.colour(R.drawable.trans), 400);
	}

	/** Installs another program's activity that takes what the filter takes. */
	private static void install(ComponentName activity, IntentFilter filter) throws Exception {
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(activity);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(activity, filter);
	}

	private static void cropApps(String... packages) throws Exception {
		// Adds one crop activity per package, named package.Crop, that accepts the crop action for
		// any image type; with no packages, no crop app is installed.
		IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
		filter.addDataType("image/*");
		for (String name : packages)
			install(new ComponentName(name, name + ".Crop"), filter);
	}

	/** Opens the own-image screen from the settings screen and picks a gallery image. */
	private static MainActivity pick() throws Exception {
		KissWallpaperSettings settings = Robolectric.buildActivity(KissWallpaperSettings.class).setup().get();
		Screens.click(settings, "Make your own lips");
		MainActivity own = Screens.next(settings);
		own.findViewById(R.id.btn_crop).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Select Image", shadowOf(dialog).getTitle().toString());
		shadowOf(dialog).clickOnItem(0);
		// The gallery request is expected with request code 3, as a chooser whose wrapped intent
		// is GET_CONTENT.
		ShadowActivity.IntentForResult gallery = shadowOf(own).getNextStartedActivityForResult();
		assertEquals(3, gallery.requestCode);
		Intent get = gallery.intent.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_GET_CONTENT, get.getAction());
		ContentValues image = new ContentValues();
		image.put(MediaStore.Images.Media.DISPLAY_NAME, "picked.jpg");
		// Earlier starts are dropped, so what callers read next was started by handling the picked
		// image.
		shadowOf(own).clearNextStartedActivities();
		Uri picked = own.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image);
		// Delivers the URI as a successful gallery result; what the screen starts next depends on
		// how many crop apps are installed.
		shadowOf(own).receiveResult(gallery.intent, MainActivity.RESULT_OK, new Intent().setData(picked));
		return own;
	}

	@Test
	public void croppedImageIsSavedShownAndStartsTheNextTouch() throws Exception {
		// With one crop app, the screen starts it directly with request code 2 instead of offering
		// a list.
		cropApps("com.crop");
		MainActivity own = pick();
		ShadowActivity.IntentForResult crop = shadowOf(own).getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		assertEquals("com.crop.Crop", crop.intent.getComponent().getClassName());
		Bitmap cropped = Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888);
		cropped.eraseColor(Color.rgb(10, 200, 30));
		// The crop returns its bitmap in the data extra; a solid colour makes the saved image
		// recognisable later.
		shadowOf(own).receiveResult(crop.intent, MainActivity.RESULT_OK, new Intent().putExtra("data", cropped));
		assertTrue(own.isFinishing());
		// The path is stored under ownkiss and must name an existing file in a KissYou folder
		// whose name begins with kiss.
		String path = Screens.stored("ownkiss");
		assertTrue(path, path.contains("/KissYou/kiss") && new java.io.File(path).exists());
		own = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertEquals(Color.rgb(10, 200, 30), colour(((ImageView) own.findViewById(R.id.iv_photo)).getDrawable()));
		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		// The next touch plays ten frames, and the first is the own image held for 400 ms.
		AnimationDrawable animation = touch(main);
		assertEquals(10, animation.getNumberOfFrames());
		assertEquals(Color.rgb(10, 200, 30), colour(animation.getFrame(0)));
		assertEquals(400, animation.getDuration(0));
	}

	@Test
	public void cropIsKeptOnlyOnceSavedAndReachesARecreatedScreen() throws Exception {
		// One result intent is delivered twice: once while the save must fail, and once after the
		// blocking file is gone.
		Intent result = new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888));
		// KissYou is a file here, so the crop can't be written
		File blocked = new File(Environment.getExternalStorageDirectory(), "KissYou");
		assertTrue(blocked.createNewFile());
		MainActivity own = pick();
		// With the write failing, no path is stored and the screen stays open.
		own.onActivityResult(MainActivity.CROP_MSG_INTERNAL, MainActivity.RESULT_OK, result);
		assertNull(Screens.stored("ownkiss"));
		assertFalse(own.isFinishing());
		assertTrue(blocked.delete());
		// the screen was recreated while the cropper was open, so it holds no pending image
		own = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The bitmap in the result is saved even though this instance never started a crop.
		own.onActivityResult(MainActivity.CROP_MSG_INTERNAL, MainActivity.RESULT_OK, result);
		assertTrue(own.isFinishing());
		assertTrue(new File(Screens.stored("ownkiss")).exists());
	}

	@Test
	public void cropWithoutCropAppToastsAndWithSeveralOffersAList() throws Exception {
		// With no crop app installed, picking an image only toasts, and nothing is started for
		// result.
		MainActivity own = pick();
		assertEquals("Can not find image crop app", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(own).getNextStartedActivityForResult());
		// With two crop apps, the screen asks with a list rather than starting either.
		cropApps("com.crop.one", "com.crop.two");
		own = pick();
		AlertDialog list = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Choose Crop App", shadowOf(list).getTitle().toString());
		// Row 1 is built through the list's own adapter and must show an icon and com.crop.two as
		// the name.
		View row = list.getListView().getAdapter().getView(1, null, list.getListView());
		assertTrue(((ImageView) row.findViewById(R.id.iv_icon)).getDrawable() != null);
		assertEquals("com.crop.two", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
		shadowOf(list).clickOnItem(1);
		ShadowActivity.IntentForResult crop = shadowOf(own).getNextStartedActivityForResult();
		assertEquals(2, crop.requestCode);
		assertEquals("com.crop.two.Crop", crop.intent.getComponent().getClassName());
		// The pending URI the screen created for the crop is kept so the test can check that its
		// row is deleted.
		Uri pending = own.imageUri;
		list.cancel();
		// Idling delivers the cancel callback, which must clear imageUri and delete the pending
		// row, so the query returns zero rows.
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(own.imageUri);
		try (Cursor rows = own.getContentResolver().query(pending, null, null, null, null)) {
			assertEquals(0, rows.getCount());
		}
	}

	@Test
	public void missingSavedImageShowsTheIconAndNamesTheFile() throws Exception {
		Screens.store("ownkiss", "/gone/kiss20260101_101010.jpg");
		MainActivity own = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The toast begins with the file name and a line break.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("kiss20260101_101010.jpg\n"));
		assertEquals(Screens.colour(R.drawable.icon), colour(((ImageView) own.findViewById(R.id.iv_photo)).getDrawable()));
	}

	private static String next(android.app.Activity screen) {
		// Reads the next started activity; if there is none, describe gets null and throws
		// NullPointerException.
		return Screens.describe(shadowOf(screen).getNextStartedActivity());
	}

	@Test
	public void linksOpenTheirPagesAndFallBackFromMarketToHttps() throws Exception {
		// view is the action plus a space, as Screens.describe renders it; store extends it with
		// the store page prefix.
		String view = Intent.ACTION_VIEW + " ", store = view + "https://play.google.com/store/apps/details?id=";
		Fullpage page = launcher();
		String[] labels = { "Speed Dialer", "Group Selfie", "iAnalog Watch", "Aquarium Photo Frames",
				"Speak Keyboard Lite", "Rate Us" };
		String[] apps = { "speeddialer", "groupslefie", "ianalogwatch", "aquariumphotoframes", "speakkeyboardlite" };
		for (int i = 0; i < labels.length; i++) {
			press(page, labels[i]);
			// The five app buttons map to packages by index; the sixth, Rate Us, opens this app's
			// own package.
			String app = i < apps.length ? "com.samplestudio." + apps[i] : "naveen.LoveFall";
			assertEquals(view + "market://details?id=" + app, next(page));
		}
		// no market app: only a browser takes the page
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// An https view handler lets the fallback to the store web page resolve, while market URIs
		// still have no taker.
		IntentFilter https = new IntentFilter(Intent.ACTION_VIEW);
		https.addCategory(Intent.CATEGORY_DEFAULT);
		https.addDataScheme("https");
		install(new ComponentName("com.browser", "com.browser.Browser"), https);
		press(page, "Group Selfie");
		assertEquals(store + "com.samplestudio.groupslefie", next(page));
		press(page, "Rate Us");
		assertEquals(store + "naveen.LoveFall", next(page));
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);

		MainActivity1 main = Robolectric.buildActivity(MainActivity1.class).setup().get();
		main.findViewById(R.id.sms).performClick();
		assertEquals(store + "com.samplestudio.SMS", next(main));
		RoboMenu menu = new RoboMenu(main);
		// Items are selected in menu order: the settings screen first, then five pages opened with
		// view intents.
		main.onCreateOptionsMenu(menu);
		String[] items = { "naveen.LoveFall.KissWallpaperSettings",
				view + "https://play.google.com/store/search?q=Sample+Studio", store + "com.samplestudio.SMS",
				store + "com.samplestudio.Diwali", store + "com.samplestudio.Narakasur",
				store + "com.samplestudio.Transparent" };
		assertEquals(items.length, menu.size());
		for (int i = 0; i < items.length; i++) {
			main.onOptionsItemSelected(menu.getItem(i));
			assertEquals(items[i], next(main));
		}
	}
}
