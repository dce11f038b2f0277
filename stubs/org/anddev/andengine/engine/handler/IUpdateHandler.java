/*
 * Stand-in for the AndEngine game engine, which no registry serves: it draws nothing (no OpenGL)
 * and runs the game's logic on the main looper.
 */
package org.anddev.andengine.engine.handler;

public interface IUpdateHandler {
	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
