/*
 * Lets the user make a custom image. It shows the previously saved one, or the app icon, and
 * builds a one-item dialog that it hands to the crop button's listener. Results reach
 * onActivityResult, which sends them through startCrop to an external crop activity. The 150 by
 * 150 result is written under a KissYou folder on external storage, shown, and its path saved as
 * "ownkiss" in the cube2settings preferences that MainActivity1 reads, then the screen finishes.
 * imageUri is the state shared between these steps.
 */
package naveen.LoveFall;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class MainActivity extends Activity {
	private ImageView photoView;
	SharedPreferences prefs ;
	
	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.main);

		photoView = (ImageView) findViewById(R.id.iv_photo);
		
		// An empty or one-character value counts as no saved image. A saved path whose file is
		// gone gets a toast and falls back to the icon, and any exception in this block is
		// swallowed.
		String str = getSharedPreferences("cube2settings", Context.MODE_PRIVATE).getString("ownkiss", "");
		if (str.length() > 1) {
			File localFile;
			try {
				Bitmap bitmapx;
			localFile=	new File(str);
			if(!localFile.exists()){
				Toast.makeText
				(MainActivity.this, "" + localFile.getName()+"\n Select new image make your own lips", 9).show();
			 bitmapx = BitmapFactory.decodeResource( getResources(), R.drawable.icon);
			 photoView.setImageBitmap(bitmapx);	
			}else
			 {
				 bitmapx = BitmapFactory.decodeFile(str);
				 photoView.setImageBitmap(bitmapx);
			}
			} catch (Exception e) {
			}
		 
		}else
		{
			 Bitmap bitmapx = BitmapFactory.decodeResource( getResources(), R.drawable.icon);
			 photoView.setImageBitmap(bitmapx);	
		}

		String[] items = new String[] { "Select from gallery"};
				

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.select_dialog_item, items);
		AlertDialog.Builder builder = new AlertDialog.Builder(this);

		builder.setTitle("Select Image");
		builder.setAdapter(adapter, new ImagePickerDialogListener(this));
		final AlertDialog dialog = builder.create();

		Button button = (Button) findViewById(R.id.btn_crop);
		button.setOnClickListener(new ShowDialogClickListener(this,dialog));
	}

	Uri imageUri;

	/**
	 * Request codes for onActivityResult. PICK_MSG and CROP_MSG both lead into startCrop, CROP_MSG
	 * first taking imageUri from the returned data, while CROP_MSG_INTERNAL carries the finished
	 * crop.
	 */
	static final int CROP_MSG = 3;
	static final int CROP_MSG_INTERNAL = 2;
	static final int PICK_MSG = 1;

	/**
	 * Needs imageUri set first, since it becomes the crop input. The extras ask for a square,
	 * scaled 150 by 150 crop returned inline as the "data" extra that the CROP_MSG_INTERNAL branch
	 * reads. With no crop activity only a toast shows; with one, it is launched directly. With
	 * several, each gets its own copy of the intent aimed at its component, and the user picks
	 * from a labelled list; cancelling goes to UriCleanupCancelListener.
	 */
	private void startCrop() {
		
		
		// Use existing crop activity.
		ArrayList<ListItem> list = new ArrayList<ListItem>();

		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setType("image/*");

		List<ResolveInfo> cropInfo = getPackageManager()
				.queryIntentActivities(intent, 0);

		int size = cropInfo.size();
		if (size == 0) {
			Toast.makeText(this, "Can not find image crop app",
					Toast.LENGTH_SHORT).show();
			return;
		} else {
			intent.setData(imageUri);
			intent.putExtra("outputX", 150);
			intent.putExtra("outputY", 150);
			intent.putExtra("aspectX", 1);
			intent.putExtra("aspectY", 1);
			intent.putExtra("scale", true);
			intent.putExtra("return-data", true);

			if (size == 1) {

				Intent i = new Intent(intent);
				ResolveInfo res = cropInfo.get(0);
				i.setComponent(new ComponentName(res.activityInfo.packageName,
						res.activityInfo.name));
				startActivityForResult(i, CROP_MSG_INTERNAL);
			} else {
				for (ResolveInfo res : cropInfo) {
					ListItem item = new ListItem();
					item.label = getPackageManager().getApplicationLabel(
							res.activityInfo.applicationInfo);
					item.icon = getPackageManager().getApplicationIcon(
							res.activityInfo.applicationInfo);
					item.intent = new Intent(intent);
					item.intent.setComponent(new ComponentName(
							res.activityInfo.packageName, res.activityInfo.name));
					list.add(item);
				}
				CropSelectorAdapter adapter = new CropSelectorAdapter(
						getApplicationContext(), list);
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("Choose Crop App");
				builder.setAdapter(adapter, new ItemClickListener(this, list));
				builder.setOnCancelListener(new UriCleanupCancelListener(this));
				builder.create().show();
			}
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// If the activity did not return a result - return
		if (resultCode != RESULT_OK)
			return;

		// Any result other than RESULT_OK returns above, so cancelled picks and crops change
		// nothing.
		switch (requestCode) {
		case PICK_MSG:
			startCrop();

			break;

		case CROP_MSG:
			
			imageUri = data.getData();
			startCrop();

			break;

		case CROP_MSG_INTERNAL:
		{
			/*	Save the cropped bitmap, show it and remember its path */
		Bundle extras = data.getExtras();
		if (extras != null) {
			try {
		Bitmap	 bitmap = (Bitmap) extras.getParcelable("data");

			// Names the file by the current time, as kissYYYYMMDD_HHMMSS.jpg, so each save gets a
			// new file unless two land in the same second.
			String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
			
			/* Creates an directory */
	        File dir=new File(Environment.getExternalStorageDirectory(),"KissYou");
	        // mkdir creates only this last folder and its result is not checked; a failed create
	        // surfaces below as FileNotFoundException.
	        if(!dir.exists()){
	        dir.mkdir();
	        }
	        
	        File file = new File(dir, "kiss" + timeStamp + ".jpg");
         OutputStream output;
         try {
			output = new FileOutputStream(file);
		
             // Compress into png format image at quality 100
             bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
             output.flush();
             output.close();
        
		} catch (FileNotFoundException e) {
            e.printStackTrace();
            Log.i("Hub", "FileNotFoundException: " + e.toString());
            // The rethrow lands in the outer catch, which drops it, so a failed write skips
            // showing the bitmap, saving the path and finishing.
            throw e;
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("Hub", "IOException: " + e.toString());
            throw e;
        }
			photoView.setImageBitmap(bitmap);
	
         // commit writes synchronously, so the new path is stored before finish; "is" is set false
         // alongside it.
         prefs = getSharedPreferences("cube2settings", MODE_PRIVATE);
   		SharedPreferences.Editor editor = prefs.edit();
   		editor.putBoolean("is", false);
   		editor.putString("ownkiss", file.getAbsolutePath());
   		editor.commit();
			
			// finish does not stop this method, so the imageUri cleanup below still runs.
			finish();
			} catch (Exception e) {
		}
		}

		// imageUri is null when this screen was recreated while the cropper was open. Otherwise the
		// file behind it is deleted once the cropped copy is saved.
		if (imageUri != null) {
			File croppedfile = new File(imageUri.getPath());
			Toast.makeText(MainActivity.this, imageUri.getPath(), 9).show();

			if (croppedfile.exists()) {
				croppedfile.delete();
			}
		}
			break;	
		}
		default:
			break;
		}
		
	}
}
