/*
 * Click handler for a Tree screen. It stores "back31" under "set_background" in the private
 * "cube2settings" preferences, sets "is" to false, then closes the screen.
 */
package naveen.LoveFall;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class SetBackground31Listener
    implements View.OnClickListener
{
    final Tree tree;

    SetBackground31Listener(Tree tree1)
    {
        tree = tree1;
    }

    @Override
    public final void onClick(View view)
    {
        SharedPreferences.Editor editor = tree.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("set_background", "back31");
        // commit writes synchronously, so the choice is stored before finish runs.
        editor.commit();
        tree.finish();
    }
}
