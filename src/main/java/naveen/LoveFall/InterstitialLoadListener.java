/*
 * Ad listener for MainActivity1. On a load event it first runs the base BannerAdListener handler,
 * then shows the activity's interstitialAd only if isLoaded returns true, so an ad that is not
 * ready is skipped.
 */
package naveen.LoveFall;

import android.content.Context;

final class InterstitialLoadListener extends BannerAdListener
{

    InterstitialLoadListener(MainActivity1 mainactivity1, Context context)
    {
        super(context);
        activity = mainactivity1;
    }

    @Override
    public final void onAdFailedToLoad(int i)
    {
        super.onAdFailedToLoad(i);
    }

    @Override
    public final void onAdLoaded()
    {
        super.onAdLoaded();
        if(activity.interstitialAd.isLoaded())
            activity.interstitialAd.show();
    }

    final MainActivity1 activity;
}
