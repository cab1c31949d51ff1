/*
 * Carries the label and icon a list row shows, plus an intent.
 */
package naveen.LoveFall;

import android.content.Intent;
import android.graphics.drawable.Drawable;

public final class ListItem {
	
	public CharSequence label;
	public Drawable icon;
	public Intent intent;
}
