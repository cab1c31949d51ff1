package naveen.LoveFall;

import android.content.DialogInterface;

import java.util.ArrayList;

final class ItemClickListener implements DialogInterface.OnClickListener
{
    final MainActivity activity;
    private final ArrayList items;

    ItemClickListener(MainActivity mainactivity, ArrayList arraylist)
    {
        activity = mainactivity;
        items = arraylist;
    }

    /**
     * Starts the tapped entry's intent with CROP_MSG_INTERNAL; items must hold ListItem objects in
     * the dialog's order.
     */
    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        activity.startActivityForResult(((ListItem)items.get(i)).intent, MainActivity.CROP_MSG_INTERNAL);
    }
}
