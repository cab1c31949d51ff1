/*
 * Cancel handler for a dialog on MainActivity. If the activity's imageUri is set, it deletes that
 * content through the ContentResolver.
 */
package naveen.LoveFall;

import android.content.DialogInterface;

final class UriCleanupCancelListener
    implements DialogInterface.OnCancelListener
{
    final MainActivity activity;

    UriCleanupCancelListener(MainActivity mainactivity)
    {
        activity = mainactivity;
    }

    @Override
    public final void onCancel(DialogInterface dialoginterface)
    {
        if(activity.imageUri != null)
        {
            activity.getContentResolver().delete(activity.imageUri, null, null);
            // Clearing the field after the delete stops a later cancel from deleting the same Uri
            // again.
            activity.imageUri = null;
        }
    }
}
