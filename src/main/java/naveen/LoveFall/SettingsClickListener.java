/*
 * Click handler on MainActivity1. It starts a fresh request for the activity's interstitialAd and
 * then opens the KissWallpaperSettings screen. The settings screen opens without waiting for the
 * ad to load.
 */
package naveen.LoveFall;

import android.content.Intent;
import android.view.View;

final class SettingsClickListener
    implements View.OnClickListener
{
    final MainActivity1 activity;

    SettingsClickListener(MainActivity1 mainactivity1)
    {
        activity = mainactivity1;
    }

    @Override
    public final void onClick(View view)
    {
        activity.interstitialAd.loadAd((new com.google.android.gms.ads.AdRequest.Builder()).build());
        Intent intent = (new Intent()).setClass(activity, naveen.LoveFall.KissWallpaperSettings.class);
        activity.startActivity(intent);
    }
}
