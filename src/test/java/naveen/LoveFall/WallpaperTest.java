/*
 * Checks the wallpaper engine's frames at two pixels: the centre, where the shape sits, and a
 * corner, where only the background shows. Time moves only when a test idles the main looper, in
 * 125 ms steps of one frame each, so frame positions are exact.
 */
package naveen.LoveFall;

import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.junit.Assert.assertEquals;

import android.graphics.Color;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WallpaperTest {

	/**
	 * Set by each test before any assertFrame call.
	 */
	private WallpaperHost host;

	private void assertFrame(int shape, int background) {
		assertEquals("shape", shape, host.frame.getPixel(180, 320));
		assertEquals("background", background, host.frame.getPixel(2, 2));
	}

	/**
	 * frames is the number of 125 ms steps run before sampling; 0 checks the frame already drawn.
	 */
	private void assertFrame(int shape, int background, int frames) {
		for (int i = 0; i < frames; i++)
			ShadowLooper.idleMainLooper(125, MILLISECONDS);
		assertFrame(Screens.colour(shape), Screens.colour(background));
	}

	@Test
	public void drawsTheStoredShapeOverTheStoredBackgroundAndFollowsANewChoice() throws Exception {
		Screens.store("cube2_shape", "lipsch3");
		Screens.store("set_background", "back32");
		host = new WallpaperHost(360, 640);
		// the surface's size and then visibility each drew a frame: front, then left
		assertFrame(R.drawable.s3b, R.drawable.bg2, 0);
		Screens.store("cube2_shape", "lipsch1");
		Screens.store("set_background", "back34");
		// One step after new choices are stored, both the shape and the background follow them.
		assertFrame(R.drawable.s1c, R.drawable.bg4, 1);
	}

	@Test
	public void defaultsCycleFrontLeftRightBottomEvery125MsAndOnOffsets() throws Exception {
		host = new WallpaperHost(360, 640);
		assertFrame(R.drawable.s2b, R.drawable.bg1, 0);
		// At 124 ms the frame has not moved; the next millisecond brings the next frame.
		ShadowLooper.idleMainLooper(124, MILLISECONDS);
		assertFrame(R.drawable.s2b, R.drawable.bg1, 0);
		ShadowLooper.idleMainLooper(1, MILLISECONDS);
		assertFrame(R.drawable.s2c, R.drawable.bg1, 0);
		assertFrame(R.drawable.s2d, R.drawable.bg1, 1);
		// An offset change draws at once, back at the front frame, and the cycle continues from
		// there.
		host.engine.onOffsetsChanged(0.5F, 0F, 0.25F, 0F, 0, 0);
		assertFrame(R.drawable.s2a, R.drawable.bg1, 0);
		assertFrame(R.drawable.s2b, R.drawable.bg1, 1);
	}

	@Test
	public void movingFingerHoldsTheFrontFrameAndOtherActionsReleaseIt() throws Exception {
		host = new WallpaperHost(360, 640);
		// A moving finger keeps s2a across three frame periods; ACTION_UP lets the cycle continue.
		host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, 10, 0));
		for (int i = 0; i < 3; i++)
			assertFrame(R.drawable.s2a, R.drawable.bg1, 1);
		host.engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
		assertFrame(R.drawable.s2b, R.drawable.bg1, 1);
	}

	@Test
	public void hiddenOrDestroyedEngineDrawsNoFurtherFrame() throws Exception {
		host = new WallpaperHost(360, 640);
		host.engine.onVisibilityChanged(false);
		// The frame is erased after each change so any later draw would show; a second of idling
		// must leave it white.
		host.frame.eraseColor(Color.WHITE);
		ShadowLooper.idleMainLooper(1000, MILLISECONDS);
		assertFrame(Color.WHITE, Color.WHITE);
		host.engine.onVisibilityChanged(true);
		// The engine is visible again, but a destroyed surface must also stop drawing.
		host.engine.onSurfaceDestroyed(host.engine.getSurfaceHolder());
		host.frame.eraseColor(Color.WHITE);
		ShadowLooper.idleMainLooper(1000, MILLISECONDS);
		assertFrame(Color.WHITE, Color.WHITE);
	}

	@Test
	public void enableDrawsOnlyTheBackgroundOnRotationFrames1To30() throws Exception {
		host = new WallpaperHost(360, 640);
		// Stored after the host starts, so the choice takes effect from the next frame.
		Screens.store("cube2_shape", "Enable");
		// rotation frames 3 to 30 show the background alone, 31 to 39 the fill, then it returns
		assertFrame(R.drawable.bg1, R.drawable.bg1, 1);
		assertFrame(R.drawable.bg1, R.drawable.bg1, 27);
		// One more step lands on a fill frame, solid at both sample points.
		ShadowLooper.idleMainLooper(125, MILLISECONDS);
		assertFrame(Color.parseColor("#FDD017"), Color.parseColor("#FDD017"));
		// Nine steps later the background shows again.
		assertFrame(R.drawable.bg1, R.drawable.bg1, 9);
	}
}
