/*
 * Fills each list row with the icon and label of a ListItem. It inflates the crop_selector layout
 * only when the list hands over no recycled row to reuse.
 */
package naveen.LoveFall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public final class CropSelectorAdapter extends ArrayAdapter {
	
	private ArrayList items;
	private LayoutInflater inflater;
	
	public CropSelectorAdapter(Context context, ArrayList arraylist) {
		super(context, R.layout.crop_selector, arraylist);
		items = arraylist;
		inflater = LayoutInflater.from(context);
	}
	
	public final View getView(int i, View view, ViewGroup viewgroup) {
		View itemView = view;
		if (itemView == null)
			itemView = inflater.inflate(R.layout.crop_selector, null);
		// Reads the list given to the constructor, so position i must lie within its bounds. A
		// null entry makes this method return null instead of a row.
		ListItem listitem = (ListItem)items.get(i);
		if (listitem != null) {
			((ImageView) (itemView.findViewById(R.id.iv_icon))).setImageDrawable(listitem.icon);
			((TextView) (itemView.findViewById(R.id.tv_name))).setText(listitem.label);
		} else {
			itemView = null;
		}
		return itemView;
	}
}
