/*
 * Animated live-wallpaper engine that loads a shape set and a background from the cube2settings
 * preferences and redraws on a Handler loop every 125 ms while visible. Each frame fills the
 * preference color, then draws the background and one of four shape bitmaps, chosen by a cycling
 * counter or by a moving touch. A vertex model read from array resources is rotated and
 * perspective-projected each frame from elapsed time and the launcher's horizontal offset.
 * Preference changes decode new bitmaps and reset sceneInitialized, so the next drawScene rescales
 * them to the surface size that onSurfaceChanged recorded.
 */
package naveen.LoveFall;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.SystemClock;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

final class KissEngine extends WallpaperService.Engine implements SharedPreferences.OnSharedPreferenceChangeListener {

	final KissWallpaper wallpaper;
	private SharedPreferences prefs;
	/**
	 * Created on the thread that constructs the engine, so FrameRunnable, and with it drawFrame,
	 * runs on that thread's looper.
	 */
	private final Handler handler = new Handler();
	private final Paint paint = new Paint();
	/**
	 * Model vertices parsed from the cubepoints array and rebuilt on every preference change.
	 */
	Point3D points[];
	/**
	 * Same length as points; entry i holds the projection of points[i] and is overwritten each
	 * frame.
	 */
	Point3D projectedPoints[];
	/**
	 * Integer pairs parsed from the cubelines array and rebuilt together with points.
	 */
	Edge edges[];
	Bitmap background;
	/**
	 * backgroundA and backgroundB start as the same bitmap as background. They are replaced only
	 * when the background setting is random.
	 */
	Bitmap backgroundA;
	Bitmap backgroundB;
	Bitmap shapeFront;
	Bitmap shapeLeft;
	Bitmap shapeRight;
	Bitmap shapeBottom;
	Bitmap placeholderBitmap;
	float scale;
	int width;
	int height;
	int shakeX;
	int shakeY;
	int sceneIndex;
	/**
	 * Last move position set by onTouchEvent; -1 in both fields means no finger is moving.
	 */
	private float touchX;
	private float touchY;
	/**
	 * After the first frame rotationFrame cycles 1 to 39, pulseFrame 1 to 4 and blinkFrame 1 to
	 * 29. They hold 0 only before any frame is drawn.
	 */
	int rotationFrame;
	int pulseFrame;
	int blinkFrame;
	private final Runnable frameRunnable;
	private long startTime;
	private float centerX;
	private float centerY;
	private float offsetX;
	private boolean visible;
	String backgroundColor;
	String shapeName;
	String ownKissName;
	String soundSetting;
	String extraSetting1;
	String extraSetting2;
	String kissStyle;
	String darlingName;
	int unusedCounter;
	/**
	 * 0 tells drawScene to rescale the background and shapes to the surface before drawing. Every
	 * preference change sets it back to 0.
	 */
	int sceneInitialized;

	/**
	 * Default bitmaps are decoded first, so the fields are set before the preference handler
	 * replaces any of them. Registering and then calling the handler with a null key applies the
	 * stored settings at once, because the listener fires only on later changes.
	 */
	KissEngine(KissWallpaper kisswallpaper) {
		kisswallpaper.super();
		touchX = -1F;
		touchY = -1F;
		rotationFrame = 0;
		pulseFrame = 0;
		blinkFrame = 0;
		backgroundColor = "#FF0000";
		shapeName = "lips12";
		ownKissName = "no";
		soundSetting = "no";
		extraSetting1 = "no";
		extraSetting2 = "no";
		kissStyle = "kiss";
		darlingName = "Dear";
		unusedCounter = 0;
		sceneInitialized = 0;
		wallpaper = kisswallpaper;
		placeholderBitmap = BitmapFactory.decodeResource(wallpaper.getResources(),
				R.drawable.bg1);
		background = BitmapFactory.decodeResource(wallpaper.getResources(),
				R.drawable.bg1);
		backgroundA = background;
		backgroundB = background;
		shapeFront = BitmapFactory.decodeResource(wallpaper.getResources(),
				R.drawable.s2a);
		shapeLeft = BitmapFactory.decodeResource(wallpaper.getResources(),
				R.drawable.s2b);
		shapeRight = BitmapFactory.decodeResource(wallpaper.getResources(),
				R.drawable.s2c);
		shapeBottom = BitmapFactory.decodeResource(wallpaper.getResources(),
				R.drawable.s2d);
		frameRunnable = new FrameRunnable(this);
		paint.setColor(Color.WHITE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(2.0F);
		paint.setStrokeCap(android.graphics.Paint.Cap.ROUND);
		paint.setStyle(android.graphics.Paint.Style.STROKE);
		startTime = SystemClock.elapsedRealtime();
		prefs = wallpaper.getSharedPreferences("cube2settings", Context.MODE_PRIVATE);
		prefs.registerOnSharedPreferenceChangeListener(this);
		onSharedPreferenceChanged(prefs, null);
	}

	/**
	 * Draws one full scene: a color fill, then either the background alone on some frames (shape
	 * setting Enable) or the background plus one shape bitmap centered on the surface.
	 */
	private void drawScene(Canvas canvas) {
		float currentTouchX = touchX;
		float currentTouchY = touchY;
		// Any value Color.parseColor rejects lands in the catch and fills with #FDD017. The
		// preference handler stores background names such as back31 here, and those take this
		// path. An empty string skips the fill.
		try {
			if (backgroundColor.length() > 0)
				canvas.drawColor(Color.parseColor(backgroundColor));
		} catch (Exception exception) {
			canvas.drawColor(Color.parseColor("#FDD017"));
		}
		// With the shape setting Enable only the background is drawn, centered, and it is rescaled
		// to the surface on every frame that draws it.
		if (shapeName.equals("Enable")) {
			// The three blocks together cover rotationFrame 1 to 30. On 31 to 39 only the color
			// fill shows, so 9 of every 39 frames, about 1.1 s at 125 ms, show plain color.
			if (rotationFrame == 1 || rotationFrame == 2 || rotationFrame == 3
					|| rotationFrame == 4 || rotationFrame == 5
					|| rotationFrame == 6 || rotationFrame == 7
					|| rotationFrame == 9 || rotationFrame == 8
					|| rotationFrame == 10) {
				background = Bitmap.createScaledBitmap(background, (width * 4)
						/ 4, (height * 4) / 4, true);
				int halfBgHeight = background.getHeight() / 2;
				int halfBgWidth = background.getWidth() / 2;
				int halfWidth = width / 2;
				int halfHeight = height / 2;
				canvas.drawBitmap(background, halfWidth - halfBgWidth, halfHeight - halfBgHeight, paint);
			}
			if (rotationFrame == 11 || rotationFrame == 12
					|| rotationFrame == 13 || rotationFrame == 14
					|| rotationFrame == 15 || rotationFrame == 16
					|| rotationFrame == 17 || rotationFrame == 19
					|| rotationFrame == 18 || rotationFrame == 20) {
				background = Bitmap.createScaledBitmap(background, (width * 4)
						/ 4, (height * 4) / 4, true);
				int halfBgHeight = background.getHeight() / 2;
				int halfBgWidth = background.getWidth() / 2;
				int halfWidth = width / 2;
				int halfHeight = height / 2;
				canvas.drawBitmap(background, halfWidth - halfBgWidth, halfHeight - halfBgHeight, paint);
			}
			if (rotationFrame == 21 || rotationFrame == 22
					|| rotationFrame == 23 || rotationFrame == 24
					|| rotationFrame == 25 || rotationFrame == 26
					|| rotationFrame == 27 || rotationFrame == 29
					|| rotationFrame == 28 || rotationFrame == 30) {
				background = Bitmap.createScaledBitmap(background, (width * 4)
						/ 4, (height * 4) / 4, true);
				int halfBgHeight = background.getHeight() / 2;
				int halfBgWidth = background.getWidth() / 2;
				int halfWidth = width / 2;
				int halfHeight = height / 2;
				canvas.drawBitmap(background, halfWidth - halfBgWidth, halfHeight - halfBgHeight, paint);
			}
		} 
		else
		{
		// Rescales the background and all four shapes to the full surface once after each reset.
		// (width * 4) / 4 equals width, so 1080 stays 1080.
		if (sceneInitialized == 0) {
			scale = 0.2F;
			shakeX = 0;
			shakeY = 0;
			sceneIndex = 1;
			background = Bitmap.createScaledBitmap(background, (width * 4) / 4,
					(height * 4) / 4, true);
			shapeFront = Bitmap.createScaledBitmap(shapeFront, (width * 4) / 4,
					(height * 4) / 4, true);
			shapeLeft = Bitmap.createScaledBitmap(shapeLeft, (width * 4) / 4,
					(height * 4) / 4, true);
			shapeRight = Bitmap.createScaledBitmap(shapeRight, (width * 4) / 4, (height * 4) / 4, true);
			shapeBottom = Bitmap.createScaledBitmap(shapeBottom,
					(width * 4) / 4, (height * 4) / 4, true);
			sceneInitialized = 1;
		}
		int halfWidth = width / 2;
		int halfHeight = height / 2;
		canvas.drawBitmap(background, 0F, 0F, null);
		// After the rescale a shape matches the surface size, so the centering offset below works
		// out to 0.
		int halfShapeHeight = shapeFront.getHeight() / 2;
		int halfShapeWidth = shapeFront.getWidth() / 2;
		// A moving finger pins the front shape and skips the pulse cycle.
		if (currentTouchX >= 0F && currentTouchY >= 0F) {
			canvas.drawBitmap(shapeFront, halfWidth - halfShapeWidth, halfHeight - halfShapeHeight, paint);
			return;
		}
		// pulseFrame 1 to 4 picks front, left, right and bottom. 0, before the first frame, falls
		// through to the front shape.
		if (pulseFrame == 1) {
			canvas.drawBitmap(shapeFront, halfWidth - halfShapeWidth, halfHeight - halfShapeHeight, paint);
			return;
		}
		if (pulseFrame == 2) {
			canvas.drawBitmap(shapeLeft, halfWidth - halfShapeWidth, halfHeight - halfShapeHeight, paint);
			return;
		}
		if (pulseFrame == 3) {
			canvas.drawBitmap(shapeRight, halfWidth - halfShapeWidth, halfHeight - halfShapeHeight, paint);
			return;
		}
		if (pulseFrame == 4) {
			canvas.drawBitmap(shapeBottom, halfWidth - halfShapeWidth, halfHeight - halfShapeHeight, paint);
			return;
		}
		canvas.drawBitmap(shapeFront, halfWidth - halfShapeWidth, halfHeight - halfShapeHeight, paint);
	   }
	}
	/**
	 * Locks the surface, draws, projects the model, advances the counters and posts the canvas.
	 * While visible it schedules itself again in 125 ms, about 8 frames per second.
	 */
	final void drawFrame() {
		SurfaceHolder surfaceholder = getSurfaceHolder();
		Canvas canvas = null;
		try {
			canvas = surfaceholder.lockCanvas();
			if (canvas != null) {
				canvas.save();
				// The first drawScene pass runs with the origin moved to the surface center.
				canvas.translate(centerX, centerY);
				canvas.drawColor(Color.BLACK);
				// Seconds since construction, used directly as a rotation angle in radians, so one
				// full turn takes about 6.3 s.
				float elapsed = (SystemClock.elapsedRealtime() - startTime) / 1000F;
				// Maps the launcher offset to radians: xOffset 0 gives 1, 0.5 gives 0 and 1 gives
				// -1.
				float tilt = 2F * (0.5F - offsetX);
				Edge edgeArray[] = edges;
				int edgeCount = edgeArray.length;
				for (int n = 0; n < edgeCount; n++)
					try {
						if (backgroundColor.length() > 0)
							canvas.drawColor(Color.parseColor(backgroundColor));
					} catch (Exception exception) {
					}

				drawScene(canvas);
				int pointCount = points.length;
				for (int idx = 0; idx < pointCount; idx++) {
					Point3D point3d = points[idx];
					float px = point3d.x;
					float py = point3d.y;
					float pz = point3d.z;
					// Rotates each vertex about the x axis by elapsed, then about the y axis by
					// tilt.
					float rotY = (float) (pz * Math.sin(elapsed) + py * Math.cos(elapsed));
					float rotZ = (float) (pz * Math.cos(elapsed) - py * Math.sin(elapsed));
					float projX = (float) (rotZ * Math.sin(tilt) + px * Math.cos(tilt));
					float depth = (float) (rotZ * Math.cos(tilt) - px * Math.sin(tilt));
					// Perspective divide by 4 minus depth/400. Vertex (100, 0, 0) at elapsed 0 and
					// tilt 0 gives rotZ 0 and depth 0, so x becomes 100 / 4 = 25. A depth of 1600
					// makes the divisor 0.
					projectedPoints[idx].x = projX / (4F - depth / 400F);
					projectedPoints[idx].y = rotY / (4F - depth / 400F);
					projectedPoints[idx].z = 0.0F;
				}

				// The counters advance between the two drawScene passes, so the second pass uses
				// the next pulse and rotation step.
				rotationFrame++;
				if (rotationFrame == 40)
					rotationFrame = 1;
				pulseFrame++;
				if (pulseFrame == 5)
					pulseFrame = 1;
				blinkFrame++;
				if (blinkFrame == 30)
					blinkFrame = 1;
				canvas.restore();
				// The scene is drawn again in untranslated coordinates. drawScene starts with a
				// full-canvas color fill whenever the color is non-empty, and that fill covers the
				// first pass.
				drawScene(canvas);
			}
		} finally {
			// Posting happens in finally, so a draw that throws does not leave the surface locked.
			if (canvas != null)
				surfaceholder.unlockCanvasAndPost(canvas);
		}
		// Removing first keeps a single pending frame when drawFrame is also called from
		// onOffsetsChanged or onSurfaceChanged. Once visible is false nothing is posted again, and
		// the loop stops.
		handler.removeCallbacks(frameRunnable);
		if (visible)
			handler.postDelayed(frameRunnable, 125L);
	}

	public final void onCreate(SurfaceHolder surfaceholder) {
		super.onCreate(surfaceholder);
		// Required for onTouchEvent to receive events.
		setTouchEventsEnabled(true);
	}

	public final void onDestroy() {
		super.onDestroy();
		// Undoes the constructor's registration and cancels any pending frame.
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		handler.removeCallbacks(frameRunnable);
	}

	public final void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
			int xPixelOffset, int yPixelOffset) {
		// Only the x offset is kept, as the input to tilt. A frame is drawn at once so the tilt
		// follows scrolling.
		offsetX = xOffset;
		drawFrame();
	}

	/**
	 * Runs for any key and once from the constructor with a null key. It rereads every setting
	 * whatever key changed, decodes new bitmaps and rebuilds the model arrays.
	 */
	public final void onSharedPreferenceChanged(SharedPreferences sharedpreferences, String key) {
		String shapePref = sharedpreferences.getString("cube2_shape", "lipsch2");
		String backgroundPref = sharedpreferences.getString("set_background", "back31");
		String soundPref = sharedpreferences.getString("set_sound", "Mute");
		String ownKissPref = sharedpreferences.getString("ownkiss", "cube");
		String namePref = sharedpreferences.getString("name", "Darling");
		if (backgroundColor.length() > 0)
			backgroundColor = backgroundPref;
		if (kissStyle.length() > 0)
			kissStyle = soundPref;
		// An empty stored shape, ownkiss or name value keeps the previous field value.
		if (shapePref.length() > 0)
			shapeName = shapePref;
		if (ownKissPref.length() > 0)
			ownKissName = ownKissPref;
		if (namePref.length() > 0)
			darlingName = namePref;
		// Reset so that drawScene rescales the bitmaps decoded below on its next call.
		sceneInitialized = 0;
		
		try {
			// lipsch1, lipsch2 and lipsch3 load s1a to s1d, s2a to s2d and s3a to s3d. lipsch5
			// loads trans for all four shapes. Any other name, including Enable, keeps the current
			// bitmaps.
			if (shapeName.equals("lipsch1")) {
				shapeFront = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s1a);
				shapeLeft = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s1b);
				shapeRight = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s1c);
				shapeBottom = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s1d);
			}
		} catch (Exception ignored) {
		}

		try {
			if (shapeName.equals("lipsch2")) {
				shapeFront = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s2a);
				shapeLeft = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s2b);
				shapeRight = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s2c);
				shapeBottom = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s2d);
			}
		} catch (Exception ignored) {
		}

		try {
			if (shapeName.equals("lipsch3")) {
				shapeFront = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s3a);
				shapeLeft = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s3b);
				shapeRight = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s3c);
				shapeBottom = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s3d);
			}
		} catch (Exception ignored) {
		}

		try {
			// lipsch4 decodes only three images, so shapeBottom keeps whatever the previous shape
			// set loaded.
			if (shapeName.equals("lipsch4")) {
				shapeFront = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.p4a);
				shapeLeft = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.p4b);
				shapeRight = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.p4c);
			}
		} catch (Exception ignored) {
		}

		try {
			if (shapeName.equals("lipsch5")) {
				shapeFront = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.trans);
				shapeLeft = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.trans);
				shapeRight = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.trans);
				shapeBottom = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.trans);
			}
		} catch (Exception ignored) {
		}

		try {
			if (shapeName.equals("lipsch3")) {
				shapeFront = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s3a);
				shapeLeft = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s3b);
				shapeRight = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s3c);
				shapeBottom = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.s3d);
			}
		} catch (Exception ignored) {
		}

		try {
			if (shapeName.equals("lipsch4")) {
				shapeFront = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.p4a);
				shapeLeft = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.p4b);
				shapeRight = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.p4c);
			}
		} catch (Exception ignored) {
		}

		try {
			if (shapeName.equals("lipsch5")) {
				shapeFront = BitmapFactory.decodeResource(wallpaper.getResources(),R.drawable.trans);
			}
		} catch (Exception ignored) {
		}

		try {
			// back31 to back34 select bg1 to bg4. random decodes bg1 into both backgroundA and
			// backgroundB and leaves background unchanged. Results are scaled to the width and
			// height last set by onSurfaceChanged.
			if (backgroundColor.length() > 0) {
				if (backgroundColor.equals("back31")) {
					background = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.bg1);
					background = Bitmap.createScaledBitmap(background,(width * 4) / 4, (height * 4) / 4, true);
				}
				if (backgroundColor.equals("back32")) {
					background = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.bg2);
					background = Bitmap.createScaledBitmap(background,(width * 4) / 4, (height * 4) / 4, true);
				}
				if (backgroundColor.equals("back33")) {
					background = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.bg3);
					background = Bitmap.createScaledBitmap(background,(width * 4) / 4, (height * 4) / 4, true);
				}
				if (backgroundColor.equals("back34")) {
					background = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.bg4);
					background = Bitmap.createScaledBitmap(background,(width * 4) / 4, (height * 4) / 4, true);
				}
				if (backgroundColor.equals("random")) {
					backgroundA = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.bg1);
					backgroundA = Bitmap.createScaledBitmap(backgroundA,(width * 4) / 4, (height * 4) / 4, true);
					backgroundB = BitmapFactory.decodeResource(wallpaper.getResources(), R.drawable.bg1);
					backgroundB = Bitmap.createScaledBitmap(backgroundB,(width * 4) / 4, (height * 4) / 4, true);
				}
			}
		} catch (Exception ignored) {
		}

	 	// The model comes from the cubepoints and cubelines arrays whatever shape is selected.
	 	String shapeResName = "cube";
		String pointsName = shapeResName + "points";
		// getIdentifier returns 0 for a missing array, and getStringArray then throws
		// Resources.NotFoundException, which nothing here catches.
		int pointsId = wallpaper.getResources().getIdentifier(pointsName, "array",
				wallpaper.getPackageName());
		String linesName = shapeResName + "lines";
		int linesId = wallpaper.getResources().getIdentifier(linesName, "array",
				wallpaper.getPackageName());
		String pointLines[] = wallpaper.getResources().getStringArray(pointsId);
		int pointCount = pointLines.length;
		points = new Point3D[pointCount];
		projectedPoints = new Point3D[pointCount];
		for (int idx = 0; idx < pointCount; idx++) {
			points[idx] = new Point3D();
			projectedPoints[idx] = new Point3D();
			// Each entry must be three numbers separated by single spaces, such as "100 -100 100".
			// Fewer parts or non-numeric text throw out of this method.
			String pointParts[] = pointLines[idx].split(" ");
			points[idx].x = Float.valueOf(pointParts[0]);
			points[idx].y = Float.valueOf(pointParts[1]);
			points[idx].z = Float.valueOf(pointParts[2]);
		}

		String edgeLines[] = wallpaper.getResources().getStringArray(linesId);
		int edgeCount = edgeLines.length;
		edges = new Edge[edgeCount];
		for (int idx = 0; idx < edgeCount; idx++) {
			edges[idx] = new Edge();
			String edgeParts[] = edgeLines[idx].split(" ");
			// Each edge entry is two integers separated by a single space.
			edges[idx].start = Integer.valueOf(edgeParts[0]);
			edges[idx].end = Integer.valueOf(edgeParts[1]);
		}
	}
	

	public final void onSurfaceChanged(SurfaceHolder surfaceholder, int format,int newWidth, int newHeight) {
		super.onSurfaceChanged(surfaceholder, format, newWidth, newHeight);
		// centerX and centerY are the translation for drawFrame's first pass, and width and height
		// drive every rescale.
		centerX = newWidth / 2.0F;
		centerY = newHeight / 2.0F;
		width = newWidth;
		height = newHeight;
		drawFrame();
	}

	public final void onSurfaceCreated(SurfaceHolder surfaceholder) {
		super.onSurfaceCreated(surfaceholder);
	}

	public final void onSurfaceDestroyed(SurfaceHolder surfaceholder) {
		super.onSurfaceDestroyed(surfaceholder);
		// Clearing visible stops a frame that is already running from rescheduling itself.
		visible = false;
		handler.removeCallbacks(frameRunnable);
	}

	public final void onTouchEvent(MotionEvent motionevent) {
		// Down, up and every other action than a move clear the touch point, so the shape is held
		// only while the finger moves.
		if (motionevent.getAction() == MotionEvent.ACTION_MOVE) {
			touchX = motionevent.getX();
			touchY = motionevent.getY();
		} else {
			touchX = -1F;
			touchY = -1F;
		}
		super.onTouchEvent(motionevent);
	}

	public final void onVisibilityChanged(boolean flag) {
		// Becoming visible starts the loop through drawFrame; hiding cancels the pending frame.
		visible = flag;
		if (flag)
			drawFrame();
		else
			handler.removeCallbacks(frameRunnable);
	}

}
