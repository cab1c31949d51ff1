/*
 * Click handler for a Tree screen. It saves "back33" under "set_background" and clears the "is"
 * flag in the private "cube2settings" preferences, then finishes that screen.
 */
package naveen.LoveFall;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

final class SetBackground33Listener
    implements View.OnClickListener
{

    SetBackground33Listener(Tree tree1)
    {
        tree = tree1;
    }

    @Override
    public final void onClick(View view)
    {
        SharedPreferences.Editor editor = tree.getSharedPreferences("cube2settings", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is", false);
        editor.putString("set_background", "back33");
        // commit blocks until the write is done, so finish sees the stored choice.
        editor.commit();
        tree.finish();
    }

    final Tree tree;
}
