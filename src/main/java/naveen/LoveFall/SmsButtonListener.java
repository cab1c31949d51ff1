/*
 * Click listener that starts a view intent for a fixed store page from the screen it holds.
 */
package naveen.LoveFall;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the "SMS On Live Wallpaper" store page, as the options menu's item 3 does.
 */
final class SmsButtonListener implements View.OnClickListener {

	final MainActivity1 activity;

	SmsButtonListener(MainActivity1 mainactivity1) {
		activity = mainactivity1;
	}

	public final void onClick(View view) {
		// Only action and data are set, so the system resolves which app opens the page.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.SMS"));
		activity.startActivity(intent);
	}
}
