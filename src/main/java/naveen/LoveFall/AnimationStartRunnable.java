/*
 * Wraps a MainActivity1 so its frame animation can be started later as a Runnable, reading the
 * field only when run.
 */
package naveen.LoveFall;

final class AnimationStartRunnable
    implements Runnable
{
    final MainActivity1 activity;

    AnimationStartRunnable(MainActivity1 mainactivity1)
    {
        activity = mainactivity1;
    }

    /**
     * Starts the activity's frame animation whenever this runnable is run.
     */
    @Override
    public final void run()
    {
        activity.frameAnimation.start();
    }
}
