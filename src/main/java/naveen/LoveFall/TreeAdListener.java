/*
 * Ad listener for a Tree screen. It runs the base BannerAdListener handlers and, on load, shows
 * the screen's interstitialAd only when isLoaded reports it ready.
 */
package naveen.LoveFall;

import android.content.Context;

final class TreeAdListener extends BannerAdListener
{

    TreeAdListener(Tree tree1, Context context)
    {
        super(context);
        tree = tree1;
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
        if(tree.interstitialAd.isLoaded())
            tree.interstitialAd.show();
    }

    final Tree tree;
}
