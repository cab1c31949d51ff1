/*
 * On a click, starts a view intent for a fixed store page from the screen the listener was built
 * with.
 */
package naveen.LoveFall;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the "Narkasur Vadha" store page, as the options menu's item 5 does.
 */
final class NarButtonListener implements View.OnClickListener {

	final MainActivity1 activity;

	NarButtonListener(MainActivity1 mainactivity1) {
		activity = mainactivity1;
	}

	public final void onClick(View view) {
		// No component is set, so the system picks the app that shows the page.
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.Narakasur"));
		activity.startActivity(intent);
	}
}
