/*
 * Exit screen, laid out from exitpagem, whose view handlers either return to MainActivity1 and
 * finish this screen or open a store listing. Store links try the market scheme first and fall
 * back to the web listing when that launch throws. Five handlers pass a fixed app name to the
 * shared helper, and note2 uses this app's own package.
 */
package naveen.LoveFall;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class Fullpage extends Activity {

	private SurfaceView surfaceView = null;
	private SurfaceHolder surfaceHolder = null;
	private Camera camera = null;
	private boolean hasPreview = false;
	private boolean isRecording = false;

	/**
	 * Builds the listing id by joining a fixed package prefix and pkgName, so "speeddialer"
	 * becomes that prefix followed by speeddialer. If no activity accepts the market: URI,
	 * startActivity throws and the catch retries the same id as an https Play Store page; a throw
	 * from that second launch is not caught.
	 */
	private void openStoreListing(String pkgName) {
		try {
			String str2 = "market://details?id=" + "com.samplestudio." + pkgName;
			Intent localIntent2 = new Intent("android.intent.action.VIEW");
			localIntent2.setData(Uri.parse(str2));
			startActivity(localIntent2);
		} catch (Exception localException) {
			String str1 = "https://play.google.com/store/apps/details?id="
					+ "com.samplestudio." + pkgName;
			Intent localIntent1 = new Intent("android.intent.action.VIEW");
			localIntent1.setData(Uri.parse(str1));
			startActivity(localIntent1);
		}
	}

	/**
	 * Opens MainActivity1 and finishes this screen so Back does not return here; note, start and
	 * starts do the same.
	 */
	public void exit(View view) {
		Intent localIntent = new Intent().setClass(this, MainActivity1.class);
		startActivity(localIntent);
		finish();
	}

	public void game11(View view) {
		openStoreListing("speeddialer");
	}

	public void game12(View view) {
		openStoreListing("groupslefie");
	}

	public void game13(View view) {
		openStoreListing("ianalogwatch");
	}

	public void game14(View view) {
		openStoreListing("aquariumphotoframes");
	}

	public void game15(View view) {
		openStoreListing("speakkeyboardlite");
	}

	public void note(View view) {
		Intent localIntent = new Intent().setClass(this, MainActivity1.class);
		startActivity(localIntent);
		finish();
	}

	/**
	 * Same market-then-web fallback as openStoreListing, but the id is this app's own package name
	 * with no prefix.
	 */
	public void note2(View view) {
		String packageName = getPackageName();
		try {
			String str2 = "market://details?id=" + packageName;
			Intent localIntent2 = new Intent("android.intent.action.VIEW");
			localIntent2.setData(Uri.parse(str2));
			startActivity(localIntent2);
		} catch (Exception localException) {
			String str1 = "https://play.google.com/store/apps/details?id="
					+ packageName;
			Intent localIntent1 = new Intent("android.intent.action.VIEW");
			localIntent1.setData(Uri.parse(str1));
			startActivity(localIntent1);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.exitpagem);

	}

	/**
	 * Back goes to MainActivity1. Every other key goes to the default handling.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent localIntent = new Intent().setClass(this, MainActivity1.class);
			startActivity(localIntent);
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void start(View view) {
		Intent localIntent = new Intent().setClass(this, MainActivity1.class);
		startActivity(localIntent);
		finish();
	}

	public void starts(View view) {
		Intent localIntent = new Intent().setClass(this, MainActivity1.class);
		startActivity(localIntent);
		finish();
	}
}
