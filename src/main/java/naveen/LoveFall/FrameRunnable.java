/*
 * Lets the engine's Handler schedule drawFrame, which posts this runnable again.
 */
package naveen.LoveFall;

final class FrameRunnable implements Runnable {

	final KissEngine engine;

	FrameRunnable(KissEngine kissEngine) {
		engine = kissEngine;
	}

	public final void run() {
		engine.drawFrame();
	}
}
