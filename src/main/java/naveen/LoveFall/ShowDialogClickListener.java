/*
 * Opens a dialog built elsewhere when the view is clicked; the same dialog instance is shown on
 * every click.
 */
package naveen.LoveFall;

import android.app.AlertDialog;
import android.view.View;

final class ShowDialogClickListener implements View.OnClickListener {

	final MainActivity activity;
	private final AlertDialog dialog;

	ShowDialogClickListener(MainActivity mainactivity, AlertDialog alertdialog) {
		activity = mainactivity;
		dialog = alertdialog;
	}

	public final void onClick(View view) {
		dialog.show();
	}
}
