/*
 * Ad listener for a chselect screen: it keeps the base BannerAdListener behaviour and, when an ad
 * finishes loading, shows that screen's interstitialAd only if isLoaded reports it ready.
 */
package naveen.LoveFall;

import android.content.Context;

final class ChselectAdListener extends BannerAdListener
{

    ChselectAdListener(chselect chselect1, Context context)
    {
        super(context);
        chselect = chselect1;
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
        if(chselect.interstitialAd.isLoaded())
            chselect.interstitialAd.show();
    }

    final chselect chselect;
}
