/*
 * Click handler for a chselect screen. It stores "lipsch1" as the "cube2_shape" choice in the
 * private "cube2settings" preferences, with "is" set to false, then requests an interstitial and
 * closes the screen.
 */
package naveen.LoveFall;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class ShapeLipsch1Listener
    implements View.OnClickListener
{

    ShapeLipsch1Listener(chselect chselect1)
    {
        chselect = chselect1;
    }

    @Override
    public final void onClick(View view)
    {
        SharedPreferences.Editor editor = chselect.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("cube2_shape", "lipsch1");
        editor.commit();
        // The ad request starts before finish, so loading begins while the screen is still open.
        chselect.interstitialAd.loadAd((new com.google.android.gms.ads.AdRequest.Builder()).build());
        chselect.finish();
    }

    final chselect chselect;
}
