package naveen.LoveFall;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

/**
 * Dialog item 1 opens the camera; every other item opens a gallery chooser.
 */
final class ImagePickerDialogListener implements DialogInterface.OnClickListener {

	final MainActivity activity;

	ImagePickerDialogListener(MainActivity mainactivity) {
		activity = mainactivity;
	}

	public final void onClick(DialogInterface dialoginterface, int i) {
		if (i == 1) {
			Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
			// The photo goes to TouchMe_<current millis>.jpg on external storage; imageUri is kept
			// on the activity so the result for PICK_MSG can find the file.
			activity.imageUri = Uri.fromFile(new File(Environment
					.getExternalStorageDirectory(), "TouchMe_" + System.currentTimeMillis() + ".jpg"));
			intent.putExtra("output", activity.imageUri);
			try {
				intent.putExtra("return-data", true);
				activity.startActivityForResult(intent, MainActivity.PICK_MSG);
			} catch (ActivityNotFoundException activitynotfoundexception) {
				activitynotfoundexception.printStackTrace();
			}
		} else {
			Intent pickIntent = new Intent();
			pickIntent.setType("image/*");
			pickIntent.setAction("android.intent.action.GET_CONTENT");
			// CROP_MSG tells this result apart from the camera's PICK_MSG.
			activity.startActivityForResult(Intent.createChooser(pickIntent,
					"Complete action using"), MainActivity.CROP_MSG);
		}
	}
}
