/*
 * Stand-in for the AndEngine game engine, which no registry serves: it draws nothing (no OpenGL)
 * and runs the game's logic on the main looper.
 */
package org.anddev.andengine.entity.scene;

import org.anddev.andengine.engine.camera.Camera;

/** A scene laid over the camera, such as the pause and countdown screen; it has no background to draw. */
public class CameraScene extends Scene {
	public CameraScene(final Camera pCamera) {
	}

	public void setBackgroundEnabled(final boolean pEnabled) {
	}
}
